// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
    BLACK;

    @Override
    public String toString() {
        return "\u00a7" + ordinal();
    }
}
