/*
 * Plugin entry point that allows PVP only outside a configured daytime tick window, in normal
 * worlds not on the config blacklist. onEnable loads the config, reads the window bounds and
 * records each tracked world's PVP state in worldList while applying it. It then starts PVPChecker
 * and registers WorldListener, which both read these static fields, so the fields must be set
 * first. onDisable turns PVP back on.
 */
package com.zenrera.pvptime;

import com.zenrera.pvptime.listeners.WorldListener;
import com.zenrera.pvptime.runnables.PVPChecker;
import com.zenrera.pvptime.utils.FileManager;

import java.util.HashMap;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {
    public static Main plugin;
    public static Logger logger;

    protected static FileManager fileManager;
    public static YamlConfiguration pluginConfig;

    /**
     * Maps a world name to whether PVP is currently on there. Only worlds that pass the
     * environment and blacklist test get entries, and the other classes skip any world without
     * one.
     */
    public static final HashMap<String, Boolean> worldList = new HashMap<>();

    /**
     * Tick bounds of the no-PVP daytime window, overwritten from the config in onEnable before any
     * world is checked.
     */
    public static Integer DAY_TIME = 0;
    public static Integer NIGHT_TIME = 14000;

    public static String prefix = ChatColor.WHITE + "[" + ChatColor.AQUA + "PVPTime" + ChatColor.WHITE + "] ";

    @Override
    public void onEnable() {
        //region Variable Initializations
        Main.plugin = this;
        Main.logger = this.getLogger();
        //endregion

        //region Config Creation and Reading
        Main.fileManager = new FileManager(this);
        Main.fileManager.getConfig("config.yml").copyDefaults(true).save();
        Main.pluginConfig = Main.fileManager.getConfig("config.yml").get();
        //endregion

        //region Prepare worldList
        Main.logger.info("Enabling Plugin!");
        DAY_TIME = Main.pluginConfig.getInt("DAY_TIME_TICK");
        NIGHT_TIME = Main.pluginConfig.getInt("NIGHT_TIME_TICK");
        for (World world : this.getServer().getWorlds()) {
            if (world.getEnvironment() == World.Environment.NORMAL &&
                !Main.pluginConfig.getStringList("BLACKLISTED_WORLDS").contains(world.getName())) {

                long worldTime = world.getTime();
                // PVP is on outside [DAY_TIME, NIGHT_TIME). With bounds 0 and 14000, time 13999
                // gives false and time 14000 gives true.
                Main.worldList.put(world.getName(), worldTime < DAY_TIME || worldTime >= NIGHT_TIME);
                world.setPVP(worldTime < DAY_TIME || worldTime >= NIGHT_TIME);
            }
        }
        //endregion

        //region PVP Checker Refresh
        Main.logger.info(String.valueOf(Main.pluginConfig.getInt("REFRESH_DELAY")));
        // A delay of 0 runs the first check on the next tick, then repeats it every REFRESH_DELAY
        // ticks.
        new PVPChecker().runTaskTimer(this, 0, Main.pluginConfig.getInt("REFRESH_DELAY"));
        //endregion

        //region Register Listeners
        this.getServer().getPluginManager().registerEvents(new WorldListener(), this);
        //endregion

    }

    @Override
    public void onDisable() {
        Main.logger = this.getLogger();

        //region Restore PVP to non-blacklisted worlds
        for (World world : this.getServer().getWorlds()) {
            // There is no environment test here, so every non-blacklisted world, nether and end
            // included, is left with PVP on.
            if (!Main.pluginConfig.getStringList("BLACKLISTED_WORLDS").contains(world.getName())) {
                world.setPVP(true);
            }
        }
        //endregion

        Main.logger.info("Disabling Plugin!");
    }
}
