package com.sk89q.worldedit.bukkit;

import com.sk89q.worldedit.LocalSession;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the WorldEdit plug-in: one session for each player.
 */
public class WorldEditPlugin extends JavaPlugin {
    private final Map<Player, LocalSession> sessions = new HashMap<>();

    public LocalSession getSession(Player player) {
        return sessions.computeIfAbsent(player, p -> new LocalSession());
    }
}
