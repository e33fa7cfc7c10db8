// Bukkit API stand-in: a player, with a world of its own.
package org.bukkit.entity;

import java.util.Set;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity {
    private final Set<String> permissions;
    private final PlayerInventory inventory = new PlayerInventory();
    /**
     * Each player gets its own World here; in Bukkit players share one.
     */
    private final World world = new World();
    private ItemStack itemOnCursor = new ItemStack(Material.AIR, 1);

    public Player(String... permissions) {
        this.permissions = Set.of(permissions);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public boolean hasPermission(String name) {
        return permissions.contains(name);
    }

    public World getWorld() {
        return world;
    }

    public Location getLocation() {
        return new Location();
    }

    public ItemStack getItemOnCursor() {
        return itemOnCursor;
    }

    public void setItemOnCursor(ItemStack item) {
        itemOnCursor = item;
    }
}
