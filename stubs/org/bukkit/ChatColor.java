// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
    WHITE, AQUA, GREEN, DARK_RED;

    @Override
    public String toString() { return "\u00a7" + "fba4".charAt(ordinal()); }
}
