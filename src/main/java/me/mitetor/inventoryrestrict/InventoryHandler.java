/*
 * Keeps the placeholder slots in force for each player. One red glass pane with a blank-looking
 * name is built per handler and passed to FillInventory on join and respawn. After armour may have
 * changed through a click, a right-click equip, a break or a dispenser, the refill is scheduled
 * one tick later. Other handlers cancel clicks, number-key swaps and scrolling onto the
 * placeholder, and turn placeholder death drops into air.
 */
package me.mitetor.inventoryrestrict;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockDispenseArmorEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemBreakEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InventoryHandler implements Listener {

    ItemStack blockItem = new ItemStack(Material.RED_STAINED_GLASS_PANE,1);
    /**
     * The meta is only applied to blockItem in the constructor, so equality checks against
     * blockItem rely on that having run.
     */
    ItemMeta biMeta = blockItem.getItemMeta();

    public InventoryHandler(){
        // A name made only of a colour code renders as empty.
        biMeta.setDisplayName(ChatColor.BLACK + ""); //keeping it hidden
        blockItem.setItemMeta(biMeta);
    }

    @EventHandler
    public void onJoinEvent(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        FillInventory.fillInventory(p, blockItem);
        // Runs even for "nolimits" players, whom fillInventory exempts, using the shared static
        // value.
        if (p.getInventory().getHeldItemSlot() >= FillInventory.firstLockedSlot){
            p.getInventory().setHeldItemSlot(FillInventory.firstLockedSlot-1);
        }
    }

    @EventHandler
    public void clickEvent(InventoryClickEvent e){
        Player p = (Player) e.getWhoClicked();
        // An empty clicked slot returns here, before the number-key check is reached.
        if (e.getCurrentItem() == null ) return;
        if (e.getCurrentItem().hasItemMeta()){
            // Full ItemStack equality, so type, amount and meta must all match.
            if (e.getCurrentItem().equals(blockItem)){
                e.setCancelled(true);
            }
        }
        // A number key swaps the clicked slot with hotbar slot getHotbarButton, so a placeholder
        // on that hotbar slot blocks the swap.
        if (e.getClick() == ClickType.NUMBER_KEY && p.getInventory().getItem(e.getHotbarButton()) != null){
            if (p.getInventory().getItem(e.getHotbarButton()).equals(blockItem)){
                e.setCancelled(true);
            }
        }
        // The one-tick delay lets this click's armour change apply before the bonus is recounted.
        if (isArmor(e.getCurrentItem()) || isArmor(p.getItemOnCursor())) {
            Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(InventoryRestrict.getPlugin(), new Runnable() {
                @Override
                public void run() {
                    FillInventory.fillInventory(p, blockItem);
                }
            }, 1L);
        }
    }

    @EventHandler
    public void scrollEvent(PlayerItemHeldEvent e){
        Player p = e.getPlayer();

        if (p.getInventory().getItem(e.getNewSlot()) != null){
            if (p.getInventory().getItem(e.getNewSlot()).hasItemMeta()){
                // Only meta is compared here, unlike the full equality used in clickEvent.
                if (p.getInventory().getItem(e.getNewSlot()).getItemMeta().equals(blockItem.getItemMeta())) {
                    e.setCancelled(true);
                }
            }
        }
    }

    @EventHandler
    public void deathEvent(PlayerDeathEvent e){
        for (int i = 0; i < e.getDrops().size(); i ++){
            if (e.getDrops().get(i) != null && e.getDrops().get(i).equals(blockItem)){
                // Changing the type in place instead of removing the entry keeps list indices
                // stable during the loop.
                e.getDrops().get(i).setType(Material.AIR);
            }
        }
    }

    @EventHandler
    public void interactEvent(PlayerInteractEvent e){
        // Right-clicking while holding armour can equip it, so the bonus is recounted a tick
        // later.
        if (isArmor(e.getPlayer().getInventory().getItemInMainHand())){
            Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(InventoryRestrict.getPlugin(), new Runnable() {
                @Override
                public void run() {
                    FillInventory.fillInventory(e.getPlayer(), blockItem);
                }
            }, 1L);
        }
    }

    @EventHandler
    public void spawnEvent(PlayerRespawnEvent e){
        FillInventory.fillInventory(e.getPlayer(), blockItem);
    }

    @EventHandler
    public void itemBreakEvent(PlayerItemBreakEvent e){
        if (isArmor(e.getBrokenItem())) {
            Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(InventoryRestrict.getPlugin(), new Runnable() {
                @Override
                public void run() {
                    FillInventory.fillInventory(e.getPlayer(), blockItem);
                }
            }, 1L);
        }
    }

    @EventHandler
    public void blockDispenseEvent(BlockDispenseArmorEvent e){
        // Dispensers can also put armour on non-player entities; those are ignored.
        if (!(e.getTargetEntity() instanceof Player)) return;
        Player p = (Player) e.getTargetEntity();
        Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(InventoryRestrict.getPlugin(), new Runnable() {
            @Override
            public void run() {
                FillInventory.fillInventory(p, blockItem);
            }
        }, 1L);
    }

    /**
     * Classifies items by material-name suffix. DIAMOND_BOOTS is armour, and so is any other
     * material ending in these words, even if it has no configured bonus.
     */
    public static boolean isArmor(ItemStack item){
        return item.getType().toString().endsWith("HELMET") ||
                item.getType().toString().endsWith("CHESTPLATE") ||
                item.getType().toString().endsWith("LEGGINGS") ||
                item.getType().toString().endsWith("BOOTS");
    }

}
