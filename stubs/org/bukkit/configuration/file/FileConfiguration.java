// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.util.Map;

public record FileConfiguration(Map<String, Object> values) {
    public int getInt(String path) {
        Object value = values;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    /**
     * A fresh fixed options record; Bukkit's options are mutable.
     */
    public Options options() {
        return new Options(false);
    }

    public record Options(boolean copyDefaults) {
    }
}
