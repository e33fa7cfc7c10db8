/*
 * Locks the tail of a player's 36 main-inventory slots by filling them with a placeholder item.
 * Each call first clears every earlier placeholder, matched by item meta. It then adds a
 * configured bonus for each worn armour piece to the configured starting count and stores the
 * total in the static firstLockedSlot. Finally it fills each slot from that index through 35,
 * dropping whatever was there at the player's feet. Players with the "nolimits" permission have
 * their placeholders removed but none placed, and their held slot is left alone.
 */
package me.mitetor.inventoryrestrict;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class FillInventory {
    /**
     * Shared by every player and overwritten on each fillInventory call, so readers such as
     * InventoryHandler see the value computed for the most recently processed player.
     */
    public static int firstLockedSlot = InventoryRestrict.getPlugin().getConfig().getInt("slots.startingspace");

    /**
     * Indices 0 to 8 are the hotbar and 9 to 35 the main storage, so the clearing and filling
     * loops never touch armour or offhand slots.
     */
    static void fillInventory(Player p, ItemStack item){
        PlayerInventory inventory = p.getInventory();
        //where from to clean
        for (int i = 0; i < 36; i++){
            if (inventory.getItem(i) != null){
                // Matching compares only item meta, not type or amount, so any item whose meta
                // equals the placeholder's is removed. Clearing before refilling frees slots
                // unlocked by newly worn armour.
                if (inventory.getItem(i).hasItemMeta() && inventory.getItem(i).getItemMeta().equals(item.getItemMeta())){
                    inventory.setItem(i, null);
                }
            }
        }
        // Each worn piece is checked against six material tiers. A piece of any other type, such
        // as a turtle helmet, adds nothing. Example: startingspace 9, ironchestplate 3 and
        // leatherboots 1 give firstLockedSlot 13, so slots 13 to 35 are filled.
        int val = 0;
        if (p.getInventory().getHelmet() != null) {
            if (p.getInventory().getHelmet().getType().equals(Material.LEATHER_HELMET)) {
                val += InventoryRestrict.getPlugin().getConfig().getInt("slots.leatherhelmet");
            }
            if (p.getInventory().getHelmet().getType().equals(Material.GOLDEN_HELMET)) {
                val += InventoryRestrict.getPlugin().getConfig().getInt("slots.goldenhelmet");
            }
            if (p.getInventory().getHelmet().getType().equals(Material.CHAINMAIL_HELMET)) {
                val += InventoryRestrict.getPlugin().getConfig().getInt("slots.chainmailhelmet");
            }
            if (p.getInventory().getHelmet().getType().equals(Material.IRON_HELMET)) {
                val += InventoryRestrict.getPlugin().getConfig().getInt("slots.ironhelmet");
            }
            if (p.getInventory().getHelmet().getType().equals(Material.DIAMOND_HELMET)) {
                val += InventoryRestrict.getPlugin().getConfig().getInt("slots.diamondhelmet");
            }
            if (p.getInventory().getHelmet().getType().equals(Material.NETHERITE_HELMET)) {
                val += InventoryRestrict.getPlugin().getConfig().getInt("slots.netheritehelmet");
            }
        }
        if (p.getInventory().getChestplate() != null) {
            if (p.getInventory().getChestplate().getType().equals(Material.LEATHER_CHESTPLATE)) {
                val += InventoryRestrict.getPlugin().getConfig().getInt("slots.leatherchestplate");
            }
            if (p.getInventory().getChestplate().getType().equals(Material.GOLDEN_CHESTPLATE)) {
                val += InventoryRestrict.getPlugin().getConfig().getInt("slots.goldenchestplate");
            }
            if (p.getInventory().getChestplate().getType().equals(Material.CHAINMAIL_CHESTPLATE)) {
                val += InventoryRestrict.getPlugin().getConfig().getInt("slots.chainmailchestplate");
            }
            if (p.getInventory().getChestplate().getType().equals(Material.IRON_CHESTPLATE)) {
                val += InventoryRestrict.getPlugin().getConfig().getInt("slots.ironchestplate");
            }
            if (p.getInventory().getChestplate().getType().equals(Material.DIAMOND_CHESTPLATE)) {
                val += InventoryRestrict.getPlugin().getConfig().getInt("slots.diamondchestplate");
            }
            if (p.getInventory().getChestplate().getType().equals(Material.NETHERITE_CHESTPLATE)) {
                val += InventoryRestrict.getPlugin().getConfig().getInt("slots.netheritechestplate");
            }
        }
        if (p.getInventory().getLeggings() != null) {
            if (p.getInventory().getLeggings().getType().equals(Material.LEATHER_LEGGINGS)) {
                val += InventoryRestrict.getPlugin().getConfig().getInt("slots.leatherleggings");
            }
            if (p.getInventory().getLeggings().getType().equals(Material.GOLDEN_LEGGINGS)) {
                val += InventoryRestrict.getPlugin().getConfig().getInt("slots.goldenleggings");
            }
            if (p.getInventory().getLeggings().getType().equals(Material.CHAINMAIL_LEGGINGS)) {
                val += InventoryRestrict.getPlugin().getConfig().getInt("slots.chainmailleggings");
            }
            if (p.getInventory().getLeggings().getType().equals(Material.IRON_LEGGINGS)) {
                val += InventoryRestrict.getPlugin().getConfig().getInt("slots.ironleggings");
            }
            if (p.getInventory().getLeggings().getType().equals(Material.DIAMOND_LEGGINGS)) {
                val += InventoryRestrict.getPlugin().getConfig().getInt("slots.diamondleggings");
            }
            if (p.getInventory().getLeggings().getType().equals(Material.NETHERITE_LEGGINGS)) {
                val += InventoryRestrict.getPlugin().getConfig().getInt("slots.netheriteleggings");
            }
        }
        if (p.getInventory().getBoots() != null) {
            if (p.getInventory().getBoots().getType().equals(Material.LEATHER_BOOTS)) {
                val += InventoryRestrict.getPlugin().getConfig().getInt("slots.leatherboots");
            }
            if (p.getInventory().getBoots().getType().equals(Material.GOLDEN_BOOTS)) {
                val += InventoryRestrict.getPlugin().getConfig().getInt("slots.goldenboots");
            }
            if (p.getInventory().getBoots().getType().equals(Material.CHAINMAIL_BOOTS)) {
                val += InventoryRestrict.getPlugin().getConfig().getInt("slots.chainmailboots");
            }
            if (p.getInventory().getBoots().getType().equals(Material.IRON_BOOTS)) {
                val += InventoryRestrict.getPlugin().getConfig().getInt("slots.ironboots");
            }
            if (p.getInventory().getBoots().getType().equals(Material.DIAMOND_BOOTS)) {
                val += InventoryRestrict.getPlugin().getConfig().getInt("slots.diamondboots");
            }
            if (p.getInventory().getBoots().getType().equals(Material.NETHERITE_BOOTS)) {
                val += InventoryRestrict.getPlugin().getConfig().getInt("slots.netheriteboots");
            }
        }//armor
        // Without this reset the static field would keep the previous call's total, and armour
        // bonuses would pile up across calls.
        firstLockedSlot = InventoryRestrict.getPlugin().getConfig().getInt("slots.startingspace"); //reset before adding armor bonus
        firstLockedSlot += val;
        //loop
        if (!p.hasPermission("nolimits")){
            // A total of 36 or more leaves the loop empty, so nothing is locked.
            for (int i = firstLockedSlot; i < 36; i ++){ //where to fill
                if (inventory.getItem(i) != null){
                    // The displaced item is dropped rather than overwritten, so it stays in the
                    // world.
                    p.getWorld().dropItemNaturally(p.getLocation(), inventory.getItem(i));
                }
                inventory.setItem(i, item);
            }
            // Keeps the selected hotbar slot off a placeholder by pulling it back to the highest
            // unlocked index.
            if (p.getInventory().getHeldItemSlot() >= firstLockedSlot){ //move held slot to the last usable slot
                p.getInventory().setHeldItemSlot(firstLockedSlot - 1);
            }
        }
    }
}
