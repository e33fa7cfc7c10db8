// Bukkit API stand-in: slots 0-35 (0-8 hotbar), then boots, leggings, chestplate, helmet.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {
    private final ItemStack[] items = new ItemStack[40];
    private int heldItemSlot;

    public ItemStack getItem(int index) {
        return items[index];
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item == null ? null : new ItemStack(item);
    }

    public ItemStack getHelmet() {
        return items[39];
    }

    public ItemStack getChestplate() {
        return items[38];
    }

    public ItemStack getLeggings() {
        return items[37];
    }

    public ItemStack getBoots() {
        return items[36];
    }

    public int getHeldItemSlot() {
        return heldItemSlot;
    }

    /**
     * Accepts any value; Bukkit rejects slots outside 0-8.
     */
    public void setHeldItemSlot(int slot) {
        heldItemSlot = slot;
    }

    public ItemStack getItemInMainHand() {
        return items[heldItemSlot] == null ? new ItemStack(Material.AIR, 1) : items[heldItemSlot];
    }
}
