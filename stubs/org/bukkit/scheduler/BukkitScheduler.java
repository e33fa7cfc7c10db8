// Bukkit API stand-in.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final Map<Long, List<Runnable>> tasks = new HashMap<>();
    private long currentTick;
    private int lastId;

    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        tasks.computeIfAbsent(currentTick + Math.max(delay, 1), tick -> new ArrayList<>()).add(task);
        return ++lastId;
    }

    /**
     * Ticks advance only when called; Bukkit's server ticks itself.
     */
    public void tick() {
        tasks.getOrDefault(++currentTick, List.of()).forEach(Runnable::run);
        tasks.remove(currentTick);
    }
}
