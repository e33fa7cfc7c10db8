// Bukkit API stand-in.
package org.bukkit.inventory.meta;

import java.util.Objects;

/**
 * A class holding only a display name; Bukkit's ItemMeta is an interface.
 */
public class ItemMeta {
    private String displayName;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ItemMeta meta && Objects.equals(displayName, meta.displayName);
    }
}
