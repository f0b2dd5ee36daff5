/*
 * Handles the //ap command for players, dispatching on the first argument to the create, generate,
 * delete, undo and list actions, or to the help menu when there is no argument. Each subcommand is
 * gated by its own assetplacer.* permission. Argument counts are checked, and wrong forms get a
 * prefixed usage message. Optional arguments get their defaults here: category "general", generate
 * y offset 0 and list page 1. Numbers are validated before they are parsed, so bad input produces
 * a chat message rather than an exception.
 */
package me.lorrefen.autoassetplacer.commands;

import me.lorrefen.autoassetplacer.Message;
import me.lorrefen.autoassetplacer.actions.Create;
import me.lorrefen.autoassetplacer.actions.Delete;
import me.lorrefen.autoassetplacer.actions.HelpMenu;
import me.lorrefen.autoassetplacer.actions.List;
import me.lorrefen.autoassetplacer.actions.Undo;
import me.lorrefen.autoassetplacer.actions.generate.Generate;

import org.apache.commons.lang.math.NumberUtils;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AssetPlacer implements CommandExecutor {
    /**
     * Returns true once a subcommand has answered the player, including with a usage hint, so
     * Bukkit adds nothing of its own.
     */
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if (commandSender instanceof Player) {
            Player player = (Player) commandSender;
            // The registered command name itself begins with a slash, which is why players type
            // //ap, matching the usage texts below.
            if (command.getName().equalsIgnoreCase("/ap")) {
                if (args.length == 0) {
                    // Without this or a subcommand's permission, control drops through to the
                    // final return false.
                    if (player.hasPermission("assetplacer.help")) {
                        HelpMenu.showHelp(player);
                        return true;
                    }
                } else if (args[0].equalsIgnoreCase("create")) {
                    if (player.hasPermission("assetplacer.create")) {
                        if (args.length == 2) {
                            // args[1] is the asset name; with no third argument the asset goes
                            // into the "general" category.
                            Create.createAsset(args[1], player, "general");
                            return true;
                        } else if (args.length == 3) {
                            Create.createAsset(args[1], player, args[2]);
                            return true;
                        } else {
                            player.sendMessage(Message.getPrefix() + ChatColor.RED + "Use //ap create <assetname> [category]");
                            return true;
                        }
                    }
                } else if (args[0].equalsIgnoreCase("generate")) {
                    if (player.hasPermission("assetplacer.generate")) {
                        if (args.length == 1) {
                            // A bare generate behaves like "//ap generate 0 general".
                            Generate.generateAssets(player, 0, "general");
                            return true;
                        } else if (args.length == 2) {
                            // isInteger guards Integer.parseInt, so text like "abc" or
                            // "99999999999" gets a message instead of a NumberFormatException.
                            if (isInteger(args[1])) {
                                Generate.generateAssets(player, Integer.parseInt(args[1]), "general");
                            } else {
                                player.sendMessage(Message.getPrefix() + ChatColor.RED + args[1] + " is not a number");
                            }
                            return true;
                        } else if (args.length == 3) {
                            if (isInteger(args[1])) {
                                // The third argument picks the asset category in place of
                                // "general".
                                Generate.generateAssets(player, Integer.parseInt(args[1]), args[2]);
                            } else {
                                player.sendMessage(Message.getPrefix() + ChatColor.RED + args[1] + " is not a number");
                            }
                            return true;
                        } else {
                            player.sendMessage(Message.getPrefix() + ChatColor.RED + "Use //ap generate [y axis offset] [category]");
                            return true;
                        }
                    }
                } else if (args[0].equalsIgnoreCase("delete")) {
                    if (player.hasPermission("assetplacer.delete")) {
                        if (args.length == 2) {
                            // Delete takes exactly one asset name; both outcomes return true so
                            // only this plugin's message is shown.
                            Delete.deleteAsset(player, args[1]);
                        } else {
                            player.sendMessage(Message.getPrefix() + "Use //ap delete <assetname>");
                        }
                        return true;
                    }
                } else if (args[0].equalsIgnoreCase("undo")) {
                    if (player.hasPermission("assetplacer.undo")) {
                        if (args.length == 1) {
                            // undo accepts no extra arguments; anything more gets the usage line.
                            Undo.undoGeneration(player);
                        } else {
                            player.sendMessage(Message.getPrefix() + "Use //ap undo");
                        }
                        return true;
                    }
                } else {
                    // list is tested inside the last else, so any other first word reaches the
                    // help hint below.
                    if (args[0].equalsIgnoreCase("list")) {
                        if (player.hasPermission("assetplacer.list")) {
                            if (args.length == 1) {
                                List.listAssets(player, 1);
                            } else {
                                if (args.length == 2) {
                                    // This check uses Commons Lang's isNumber rather than
                                    // isInteger; toInt then returns 0 instead of throwing when the
                                    // text does not parse as an int.
                                    if (NumberUtils.isNumber(args[1])) {
                                        int page = NumberUtils.toInt(args[1]);
                                        List.listAssets(player, page);
                                    } else {
                                        player.sendMessage(Message.getPrefix() + ChatColor.RED + args[1] + " is not a number");
                                    }
                                } else {
                                    player.sendMessage(Message.getPrefix() + "Use //ap list [page]");
                                    return true;
                                }
                            }
                            return true;
                        }
                    } else {
                        // Unknown subcommands are answered with a pointer to the help menu and
                        // count as handled.
                        player.sendMessage(Message.getPrefix() + "Use //ap to get help");
                        return true;
                    }
                }
            }
        }
        // Non-player senders, other command names and missing permissions end here; Bukkit answers
        // a false return with the command's registered usage text.
        return false;
    }

    /**
     * True when Integer.parseInt takes the text: a whole number that fits in an int.
     */
    private static boolean isInteger(String text) {
        try {
            Integer.parseInt(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
