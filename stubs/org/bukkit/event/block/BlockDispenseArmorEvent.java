// Bukkit API stand-in.
package org.bukkit.event.block;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;

public class BlockDispenseArmorEvent extends Event {
    private final LivingEntity target;

    /**
     * Takes no block or item, unlike Bukkit's constructor.
     */
    public BlockDispenseArmorEvent(LivingEntity target) {
        this.target = target;
    }

    public LivingEntity getTargetEntity() {
        return target;
    }
}
