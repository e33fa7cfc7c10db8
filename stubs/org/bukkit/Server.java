// Bukkit API stand-in: the host server; main() enables the plug-in and lets a player join.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final File folder;
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();

    public Server(File folder) {
        this.folder = folder;
    }

    /**
     * Loads only the class named by main in the classpath plugin.yml, gives it plugins/ plus its
     * name as data folder and enables it; in Bukkit Server is an interface and the plug-in loader
     * finds jars itself.
     */
    public void enable() throws Exception {
        Map<String, Object> description;
        try (InputStream in = Server.class.getResourceAsStream("/plugin.yml")) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        Bukkit.server = this;
        plugin.init(new File(folder, "plugins/" + description.get("name")));
        plugin.onEnable();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        server.enable();
        Player player = new Player();
        PlayerInventory inventory = player.getInventory();
        inventory.setItem(35, new ItemStack(Material.STONE, 1));
        for (String name : args) {
            int slot = 36 + List.of("BOOTS", "LEGGINGS", "CHESTPLATE", "HELMET").indexOf(name.substring(name.indexOf('_') + 1));
            inventory.setItem(slot, new ItemStack(Material.valueOf(name), 1));
        }
        server.pluginManager.callEvent(new PlayerJoinEvent(player));
        server.scheduler.tick();
        for (int i = 0; i < 36; i++) {
            ItemStack item = inventory.getItem(i);
            System.out.print((i % 9 == 0 ? "\nslots " + i + "-" + (i + 8) + ":" : "") + (item == null ? " ." : item.hasItemMeta() ? " #" : " o"));
        }
        System.out.println("\n(# locked) held slot " + inventory.getHeldItemSlot() + ", dropped " + player.getWorld().getDroppedItems().stream().map(ItemStack::getType).toList());
    }
}
