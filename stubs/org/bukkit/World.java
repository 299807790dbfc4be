// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.*;

import org.bukkit.entity.Player;

public class World {
    public enum Environment { NORMAL, NETHER, THE_END }

    private final String name;
    private final Environment environment;
    private final List<Player> players = new ArrayList<>();
    long time;
    private boolean pvp;

    public World(String name, Environment environment, long time) {
        this.name = name;
        this.environment = environment;
        this.time = time;
    }

    public String getName() { return name; }

    public Environment getEnvironment() { return environment; }

    public List<Player> getPlayers() { return players; }

    public long getTime() { return time; }

    public boolean getPVP() { return pvp; }

    /**
     * Each change is printed to standard output here, whereas Bukkit's setPVP only sets the flag.
     */
    public void setPVP(boolean pvp) {
        this.pvp = pvp;
        System.out.println(name + ": PVP " + (pvp ? "on" : "off"));
    }
}
