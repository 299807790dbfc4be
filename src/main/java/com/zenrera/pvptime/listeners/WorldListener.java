/*
 * Keeps worldList in step with worlds loaded or unloaded after startup. A newly loaded normal,
 * non-blacklisted world gets the same PVP decision onEnable applies, and an unloaded tracked
 * world's entry is dropped so PVPChecker stops checking it.
 */
package com.zenrera.pvptime.listeners;

import com.zenrera.pvptime.Main;

import org.bukkit.World;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.world.WorldLoadEvent;
import org.bukkit.event.world.WorldUnloadEvent;

public class WorldListener implements Listener {
    @EventHandler
    public void WorldLoadListener(WorldLoadEvent e) {
        World world = e.getWorld();

        if (world.getEnvironment() == World.Environment.NORMAL &&
            !Main.pluginConfig.getStringList("BLACKLISTED_WORLDS").contains(world.getName())) {

            // Same rule as onEnable, so a world loaded at time 20000 with bounds 0 and 14000
            // starts with PVP on.
            long worldTime = world.getTime();
            Main.worldList.put(world.getName(), worldTime < Main.DAY_TIME || worldTime >= Main.NIGHT_TIME);
            world.setPVP(worldTime < Main.DAY_TIME || worldTime >= Main.NIGHT_TIME);

        }
    }

    @EventHandler
    public void WorldUnloadListener(WorldUnloadEvent e) {
        World world = e.getWorld();

        if (world.getEnvironment() == World.Environment.NORMAL &&
            !Main.pluginConfig.getStringList("BLACKLISTED_WORLDS").contains(world.getName()) &&
            Main.worldList.get(world.getName())) {

            Main.worldList.remove(world.getName());
        }
    }
}
