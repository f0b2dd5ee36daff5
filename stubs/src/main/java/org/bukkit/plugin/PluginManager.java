package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Bukkit's PluginManager: the plug-ins that the console server loaded, by name.
 */
public class PluginManager {
    private final Map<String, Plugin> plugins = new HashMap<>();

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    public void registerPlugin(String name, Plugin plugin) {
        plugins.put(name, plugin);
    }
}
