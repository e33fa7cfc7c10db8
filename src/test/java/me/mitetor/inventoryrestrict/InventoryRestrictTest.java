/*
 * Drives the plug-in through the in-process Server and checks where it locks the 36 main slots
 * with red stained-glass panes. Each test gets a new Server in a fresh temp folder, fires events
 * through its plugin manager and reads the outcome with firstLocked, which returns where the
 * locked run starts. relocked adds a timing rule: the event alone must leave the panes as they
 * were, and the new boundary appears only after one scheduler tick.
 */
package me.mitetor.inventoryrestrict;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class InventoryRestrictTest {
    static final ItemStack STONE = new ItemStack(Material.STONE, 1);
    static final ItemStack HELMET = new ItemStack(Material.IRON_HELMET, 1);

    @TempDir
    Path folder;
    Server server;
    Player player = new Player();
    PlayerInventory inventory = player.getInventory();

    @BeforeEach
    void enable() throws Exception {
        server = new Server(folder.toFile());
        server.enable();
    }

    boolean call(Event event) throws Exception {
        server.getPluginManager().callEvent(event);
        return event.isCancelled();
    }

    /**
     * # marks a pane; the regex fails the test if any pane comes before a free slot, e.g. nine
     * dots then 27 #s returns 9, and no panes returns 36.
     */
    int firstLocked(Player who) {
        String slots = "";
        for (int i = 0; i < 36; i++) {
            ItemStack item = who.getInventory().getItem(i);
            slots += item != null && item.getType() == Material.RED_STAINED_GLASS_PANE ? "#" : ".";
        }
        assertTrue(slots.matches("\\.*#*"), slots);
        return slots.indexOf('#') < 0 ? 36 : slots.indexOf('#');
    }

    int join(Player who) throws Exception {
        call(new PlayerJoinEvent(who));
        return firstLocked(who);
    }

    /**
     * Without the tick in between, a handler re-locking at once would fail the middle assertion
     * whenever the boundary moves.
     */
    int relocked(Event event) throws Exception {
        int before = firstLocked(player);
        call(event);
        assertEquals(before, firstLocked(player));
        server.getScheduler().tick();
        return firstLocked(player);
    }

    @Test
    void enableKeepsConfigAndJoinLocksFromStartingSpace() throws Exception {
        Path config = folder.resolve("plugins/InventoryRestrict/config.yml");
        assertEquals(9, join(new Player()));
        // enable() makes a new Server, dropping the old listeners; the unchanged file shows an
        // existing config is kept.
        Files.writeString(config, "slots:\n  startingspace: 4\n");
        enable();
        assertEquals("slots:\n  startingspace: 4\n", Files.readString(config));
        // Stone in slot 20 and held slot 6 both lie in the locked range 4-35, so join should drop
        // the stone and move the selection to slot 3.
        inventory.setItem(20, STONE);
        inventory.setHeldItemSlot(6);
        assertEquals(4, join(player));
        assertEquals(List.of(STONE), player.getWorld().getDroppedItems());
        assertEquals(3, inventory.getHeldItemSlot());
    }

    @Test
    void armourOpensSlotsAndNoLimitsHasNoPanes() throws Exception {
        inventory.setItem(39, HELMET);
        inventory.setItem(36, new ItemStack(Material.DIAMOND_BOOTS, 1));
        // The helmet break below is worth 3 slots, so boots add 4.
        assertEquals(9 + 3 + 4, join(player));
        Player unlimited = new Player("nolimits");
        // Gives the nolimits player a leftover pane; 36 shows join clears it.
        unlimited.getInventory().setItem(30, inventory.getItem(35));
        assertEquals(36, join(unlimited));
    }

    @Test
    void panesCannotBeClickedSwappedOrScrolledTo() throws Exception {
        inventory.setItem(0, STONE);
        join(player);
        inventory.setItem(5, inventory.getItem(35));
        assertTrue(call(new InventoryClickEvent(player, 20, ClickType.LEFT, -1)));
        // Number key 5 would swap the other inventory's stone with the pane in hotbar slot 5.
        InventoryClickEvent chest = new InventoryClickEvent(player, 0, ClickType.NUMBER_KEY, 5);
        chest.clickedInventory = new PlayerInventory();
        chest.clickedInventory.setItem(0, STONE);
        assertTrue(call(chest));
        assertFalse(call(new InventoryClickEvent(player, 0, ClickType.LEFT, -1)));
        assertTrue(call(new PlayerItemHeldEvent(player, 5)));
        assertFalse(call(new PlayerItemHeldEvent(player, 2)));
    }

    @Test
    void armourChangesReLockOneTickLater() throws Exception {
        join(player);
        inventory.setItem(1, STONE);
        inventory.setItem(39, HELMET);
        assertEquals(12, relocked(new InventoryClickEvent(player, 39, ClickType.LEFT, -1)));
        inventory.setItem(39, null);
        // A stone click with an empty cursor and a dispense at a non-player are expected not to
        // re-lock, so 12 stays though the helmet is gone.
        assertEquals(12, relocked(new InventoryClickEvent(player, 1, ClickType.LEFT, -1)));
        assertEquals(12, relocked(new BlockDispenseArmorEvent(new LivingEntity())));
        assertEquals(9, relocked(new PlayerItemBreakEvent(player, HELMET)));
        inventory.setItem(39, HELMET);
        inventory.setItem(0, HELMET);
        assertEquals(12, relocked(new PlayerInteractEvent(player)));
        inventory.setItem(39, null);
        // Armour on the cursor makes the same click re-lock.
        player.setItemOnCursor(HELMET);
        assertEquals(9, relocked(new InventoryClickEvent(player, 1, ClickType.LEFT, -1)));
        inventory.setItem(39, HELMET);
        assertEquals(12, relocked(new BlockDispenseArmorEvent(player)));
    }

    @Test
    void deathDropsNoPanesAndRespawnLocksAgain() throws Exception {
        join(player);
        PlayerDeathEvent death = new PlayerDeathEvent(List.of(STONE, inventory.getItem(35)));
        call(death);
        assertEquals(STONE, death.getDrops().get(0));
        // The pane is expected turned into air, not removed.
        assertEquals(Material.AIR, death.getDrops().get(1).getType());
        Player reborn = new Player();
        call(new PlayerRespawnEvent(reborn));
        assertEquals(9, firstLocked(reborn));
    }
}
