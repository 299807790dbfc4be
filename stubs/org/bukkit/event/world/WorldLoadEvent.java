// Stand-in for the Bukkit API.
package org.bukkit.event.world;

import org.bukkit.World;

public record WorldLoadEvent(World getWorld) {
}
