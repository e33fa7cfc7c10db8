// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class InventoryClickEvent extends PlayerEvent {
    private final int slot;
    private final ClickType click;
    private final int hotbarButton;
    /**
     * Public and defaulting to the clicker's inventory; Bukkit derives it from the view and raw
     * slot.
     */
    public PlayerInventory clickedInventory = getPlayer().getInventory();

    public InventoryClickEvent(Player whoClicked, int slot, ClickType click, int hotbarButton) {
        super(whoClicked);
        this.slot = slot;
        this.click = click;
        this.hotbarButton = click == ClickType.NUMBER_KEY ? hotbarButton : -1;
    }

    public Player getWhoClicked() {
        return getPlayer();
    }

    public ItemStack getCurrentItem() {
        return getClickedInventory().getItem(slot);
    }

    public ClickType getClick() {
        return click;
    }

    public PlayerInventory getClickedInventory() {
        return clickedInventory;
    }

    public int getHotbarButton() {
        return hotbarButton;
    }
}
