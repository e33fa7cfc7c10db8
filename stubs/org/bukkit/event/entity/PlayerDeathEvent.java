// Bukkit API stand-in.
package org.bukkit.event.entity;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class PlayerDeathEvent extends Event {
    private final List<ItemStack> drops = new ArrayList<>();

    /**
     * Carries no dying player, unlike Bukkit's event.
     */
    public PlayerDeathEvent(List<ItemStack> drops) {
        drops.forEach(item -> this.drops.add(new ItemStack(item)));
    }

    public List<ItemStack> getDrops() {
        return drops;
    }
}
