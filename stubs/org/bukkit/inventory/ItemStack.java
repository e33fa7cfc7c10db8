// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.Objects;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private Material type;
    private final int amount;
    private String displayName;

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public ItemStack(ItemStack item) {
        this(item.type, item.amount);
        displayName = item.displayName;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    /**
     * Meta holds only a display name here, unlike Bukkit.
     */
    public boolean hasItemMeta() {
        return displayName != null;
    }

    public ItemMeta getItemMeta() {
        ItemMeta meta = new ItemMeta();
        meta.setDisplayName(displayName);
        return meta;
    }

    public void setItemMeta(ItemMeta meta) {
        displayName = meta.getDisplayName();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ItemStack item && type == item.type && amount == item.amount
                && Objects.equals(displayName, item.displayName);
    }
}
