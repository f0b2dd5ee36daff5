/*
 * Sends the player a header and the usage lines of the //ap subcommands. The line for the bare
 * command is always shown, and every other line appears only when the player holds its matching
 * assetplacer permission.
 */
package me.lorrefen.autoassetplacer.actions;

import me.lorrefen.autoassetplacer.Message;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class HelpMenu {

    public static void showHelp(Player p) {
        // The header embeds the shared prefix between gray dashes, and the prefix's trailing white
        // is overridden by the gray that follows it.
        p.sendMessage(ChatColor.GRAY + "--------" + Message.getPrefix() + ChatColor.GRAY + "--------");
        // This line has no permission check, so even a player with none of the permissions sees
        // it.
        p.sendMessage(ChatColor.GOLD + "//ap" + ChatColor.GRAY + " - " + ChatColor.WHITE + "Shows all the commands");
        // Angle brackets mark required arguments and square brackets mark optional ones.
        if (p.hasPermission("assetplacer.create")) p.sendMessage(ChatColor.GOLD + "//ap create <assetname> [category]" + ChatColor.GRAY + " - " + ChatColor.WHITE + "Create an asset");
        if (p.hasPermission("assetplacer.delete")) p.sendMessage(ChatColor.GOLD + "//ap delete <assetname>" + ChatColor.GRAY + " - " + ChatColor.WHITE + "Delete an asset");
        if (p.hasPermission("assetplacer.generate")) p.sendMessage(ChatColor.GOLD + "//ap generate [y axis offset] [category]" + ChatColor.GRAY + " - " + ChatColor.WHITE + "Fills a selected room (WorldEdit) with random assets");
        if (p.hasPermission("assetplacer.undo")) p.sendMessage(ChatColor.GOLD + "//ap undo" + ChatColor.GRAY + " - " + ChatColor.WHITE + "Undo the last generation");
        if (p.hasPermission("assetplacer.list")) p.sendMessage(ChatColor.GOLD + "//ap list [page]" + ChatColor.GRAY + " - " + ChatColor.WHITE + "List all the assets");
    }
}
