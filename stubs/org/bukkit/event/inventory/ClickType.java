// Bukkit API stand-in.
package org.bukkit.event.inventory;

public enum ClickType {
    LEFT, NUMBER_KEY
}
