/*
 * Suggests completions for //ap typed by a player. It offers subcommand names for the first
 * argument, asset names for delete, and fixed hints for generate's offset and category. Where no
 * suggestion applies it returns an empty list. Matching is a case-insensitive prefix test, and
 * results are sorted alphabetically. Returning null hands completion to Bukkit's default, which
 * suggests online player names.
 */
package me.lorrefen.autoassetplacer.commands;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.lorrefen.autoassetplacer.util.AssetFileManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TabCompleter implements org.bukkit.command.TabCompleter {
    @Override
    public List<String> onTabComplete(CommandSender commandSender, Command command, String label, String[] args) {
        if (commandSender instanceof Player) {
            if (command.getName().equalsIgnoreCase("/ap")) {
                if (args.length == 1) {
                    List<String> commands = new ArrayList<>();
                    commands.add("create");
                    commands.add("generate");
                    commands.add("delete");
                    commands.add("undo");
                    commands.add("list");

                    // Non-matching names are gathered first and removed in a second loop, because
                    // removing from commands inside its own for-each would throw
                    // ConcurrentModificationException. With "de" only "delete" remains; empty text
                    // keeps all five, sorted create, delete, generate, list, undo.
                    List<String> remove = new ArrayList<>();
                    for (String s : commands) {
                        if (!s.toLowerCase().startsWith(args[0].toLowerCase())) {
                            remove.add(s);
                        }
                    }
                    for (String s : remove) {
                        commands.remove(s);
                    }
                    Collections.sort(commands);
                    return commands;
                } else if (args[0].equalsIgnoreCase("create") || args[0].equalsIgnoreCase("undo") || args[0].equalsIgnoreCase("list")) {
                    return new ArrayList<>();
                } else if (args[0].equalsIgnoreCase("delete") && args.length == 2) {
                    // The list from getAssetList is filtered and sorted in place and returned as
                    // is, using the same two-pass removal as above.
                    List<String> assets = AssetFileManager.getAssetList();
                    List<String> remove = new ArrayList<>();
                    for (String s : assets) {
                        if (!s.toLowerCase().startsWith(args[1].toLowerCase())) {
                            remove.add(s);
                        }
                    }
                    for (String s : remove) {
                        assets.remove(s);
                    }
                    Collections.sort(assets);
                    return assets;
                } else if (args[0].equalsIgnoreCase("generate")) {
                    if (args.length == 2) {
                        // Only the default offset 0 is shown, though the command accepts any
                        // integer here.
                        List<String> number = new ArrayList<>();
                        number.add("0");
                        return number;
                    } else if (args.length == 3) {
                        List<String> category = new ArrayList<>();
                        category.add("general");
                        return category;
                    } else {
                        return new ArrayList<>();
                    }
                }
            }
        }
        // null covers non-players, other commands, delete with other than two arguments and
        // unknown first words, leaving Bukkit's default completion in place.
        return null;

    }
}
