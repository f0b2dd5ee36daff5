/*
 * Entry point of a Bukkit plugin: on enable it stores itself and an "assets" folder inside its
 * data folder in static fields, which other classes read through the getters, creates that folder
 * if missing, wires the "/ap" command and starts metrics.
 */
package me.lorrefen.autoassetplacer;

import java.io.File;
import java.util.Objects;

import org.bstats.bukkit.Metrics;
import me.lorrefen.autoassetplacer.commands.AssetPlacer;
import me.lorrefen.autoassetplacer.commands.TabCompleter;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * This is the main class of this plugin
 *
 */
public class AutoAssetPlacer extends JavaPlugin {
    private static Plugin plugin;
    private static File assetfolder;

    @Override
    public void onEnable() {
        plugin = this;
        assetfolder = new File(getDataFolder() + File.separator + "assets");
        if (!assetfolder.exists()) {
            assetfolder.mkdirs();
        }
        // If no "/ap" command is declared, requireNonNull throws and enabling fails.
        Objects.requireNonNull(getCommand("/ap")).setExecutor(new AssetPlacer());
        Objects.requireNonNull(getCommand("/ap")).setTabCompleter(new TabCompleter());
        new Metrics(this, 4528);
    }

    @Override
    public void onDisable() {
        // After disable, getPlugin returns null.
        plugin = null;
    }

    public static Plugin getPlugin() {
        return plugin;
    }

    public static File getAssetfolder() {
        return assetfolder;
    }
}
