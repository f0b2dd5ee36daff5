/*
 * Holds the chat prefix, a gray-bracketed gold tag ending in white, which the actions put before
 * player messages.
 */
package me.lorrefen.autoassetplacer;

import org.bukkit.ChatColor;

public class Message {
    private static String prefix = ChatColor.GRAY + "[" + ChatColor.GOLD + "AssetPlacer" + ChatColor.GRAY + "] " + ChatColor.WHITE;

    public static String getPrefix() {
        return prefix;
    }
}
