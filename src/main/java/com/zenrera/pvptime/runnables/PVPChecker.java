/*
 * Periodic task, scheduled in onEnable, that flips PVP in each tracked world when its time crosses
 * a window bound and announces the change to that world's players.
 */
package com.zenrera.pvptime.runnables;

import com.zenrera.pvptime.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class PVPChecker extends BukkitRunnable {
    @Override
    public void run() {
        for (World world : Bukkit.getWorlds()) {
            if (!Main.worldList.containsKey(world.getName())) continue;

            long worldTime = world.getTime();
            // Skipping when the stored flag already matches the current rule means messages go out
            // only on a change, not on every run.
            if (Main.worldList.get(world.getName()) == (worldTime < Main.DAY_TIME || worldTime >= Main.NIGHT_TIME))
                continue;

            Main.worldList.remove(world.getName());
            Main.worldList.put(world.getName(), worldTime < Main.DAY_TIME || worldTime >= Main.NIGHT_TIME);
            // This test is the negation of the stored flag. Time 6000 with bounds 0 and 14000
            // falls here and disables PVP.
            if (worldTime >= Main.DAY_TIME && worldTime < Main.NIGHT_TIME) {
                world.setPVP(false);
                for (Player player : world.getPlayers()) {
                    player.sendMessage(Main.prefix + ChatColor.GREEN + Main.pluginConfig.getString("PVP_DISABLE_MESSAGE"));
                }
            } else {
                world.setPVP(true);
                for (Player player : world.getPlayers()) {
                    player.sendMessage(Main.prefix + ChatColor.DARK_RED + Main.pluginConfig.getString("PVP_ENABLE_MESSAGE"));
                }
            }
        }
    }
}
