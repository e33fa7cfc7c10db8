/*
 * Plugin entry point: it publishes itself statically for config access, registers the inventory
 * listener and writes the default config file.
 */
package me.mitetor.inventoryrestrict;

import org.bukkit.plugin.java.JavaPlugin;

public final class InventoryRestrict extends JavaPlugin {
    private static InventoryRestrict plugin;

    public static InventoryRestrict getPlugin() {
        return plugin;
    }

    @Override
    public void onEnable() {
        // FillInventory's static field reads config through getPlugin(), so this must be set
        // before any event reaches it.
        plugin = this;
        getServer().getPluginManager().registerEvents(new InventoryHandler(), this);
        getConfig().options().copyDefaults();
        saveDefaultConfig();
        System.out.println("[Inventory Restriction] plugin by Sample Author is enabled");
    }

    @Override
    public void onDisable() {

    }

}
