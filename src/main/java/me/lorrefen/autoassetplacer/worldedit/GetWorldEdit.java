package me.lorrefen.autoassetplacer.worldedit;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;

import org.bukkit.Bukkit;

public class GetWorldEdit {
    /**
     * Look up the loaded WorldEdit plugin instance
     *
     * @return The {@link WorldEditPlugin}, or null if it is not loaded
     */
    public static WorldEditPlugin getWorldEditPlugin() {
        // Casting null is allowed, so a missing plugin yields null instead of throwing.
        return (WorldEditPlugin) Bukkit.getPluginManager().getPlugin("WorldEdit");
    }

}
