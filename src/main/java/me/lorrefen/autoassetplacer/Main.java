/*
 * Plugin entry point. On enable it stores itself and an "assets" folder under the data folder in
 * static fields, creating the folder if it is absent, binds the "/ap" command's executor and tab
 * completer, and starts bStats metrics. The other classes reach the plugin and folder through the
 * static getters, which return null until onEnable has run.
 */
package me.lorrefen.autoassetplacer;

import java.io.File;
import java.util.Objects;

import org.bstats.bukkit.Metrics;
import me.lorrefen.autoassetplacer.commands.AssetPlacer;
import me.lorrefen.autoassetplacer.commands.TabCompleter;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    private static Plugin plugin;
    private static File assetfolder;

    @Override
    public void onEnable() {
        this.plugin = this;
        this.assetfolder = new File(getDataFolder() + File.separator + "assets");
        if (!assetfolder.exists()) assetfolder.mkdirs();

        // requireNonNull throws at startup if "/ap" is not declared as a command of this plugin,
        // instead of failing later on a null.
        Objects.requireNonNull(getCommand("/ap")).setExecutor(new AssetPlacer());
        Objects.requireNonNull(getCommand("/ap")).setTabCompleter(new TabCompleter());

        int pluginID = 4528;
        new Metrics(this, pluginID);
    }

    @Override
    public void onDisable() {
        this.plugin = null;
    }

    public static Plugin getPlugin() {
        return plugin;
    }

    public static File getAssetfolder() {
        return assetfolder;
    }
}
