// Bukkit API stand-in.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.inventory.ItemStack;

public class World {
    private final List<ItemStack> droppedItems = new ArrayList<>();

    /**
     * Records a copy; Bukkit spawns an item entity.
     */
    public void dropItemNaturally(Location location, ItemStack item) {
        droppedItems.add(new ItemStack(item));
    }

    public List<ItemStack> getDroppedItems() {
        return droppedItems;
    }
}
