// Stand-in for a Minecraft server.
package org.bukkit;

import static org.bukkit.World.Environment.*;

import java.io.InputStreamReader;
import java.util.*;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.world.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    public final JavaPlugin plugin;
    private final List<World> worlds = new ArrayList<>(List.of(new World("world", NORMAL, 0),
        new World("world_nether", NETHER, 0), new World("world_the_end", THE_END, 0)));
    private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private long time;

    public Server() throws Exception {
        Bukkit.server = this;
        YamlConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(Server.class.getResourceAsStream("/plugin.yml")));
        plugin = (JavaPlugin) Class.forName(description.getString("main")).getConstructor().newInstance();
        plugin.init(this, description.getString("name"));
    }

    public List<World> getWorlds() { return worlds; }

    public PluginManager getPluginManager() { return pluginManager; }

    public void schedule(Runnable task, long period) { tasks.put(task, period); }

    public void tick(long ticks) {
        for (long i = 0; i < ticks; i++) {
            time++;
            for (World world : worlds) world.time = (world.time + 1) % 24000;
            // Tasks run whenever the server-wide tick count is a multiple of their period,
            // whatever tick they were scheduled on. Bukkit instead counts each task's period from
            // its own runs.
            tasks.forEach((task, period) -> { if (time % period == 0) task.run(); });
        }
    }

    public void load(World world) throws Exception {
        worlds.add(world);
        pluginManager.callEvent(new WorldLoadEvent(world));
    }

    public void unload(World world) throws Exception {
        pluginManager.callEvent(new WorldUnloadEvent(world));
        worlds.remove(world);
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.plugin.onEnable();
        server.worlds.get(0).getPlayers().add(message -> System.out.println("Steve> " + message));
        server.tick(24000);
        World world2 = new World("world2", NORMAL, 15000);
        server.load(world2);
        server.unload(world2);
        server.plugin.onDisable();
    }
}
