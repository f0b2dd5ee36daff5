package org.bukkit.command;

import java.util.List;

/**
 * Stand-in for Bukkit's PluginCommand: a command of plugin.yml, run by its executor and completed
 * by its tab completer.
 */
public class PluginCommand extends Command {
    private CommandExecutor executor;
    private TabCompleter completer;

    public PluginCommand(String name, String usage) {
        super(name, usage);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public void setTabCompleter(TabCompleter completer) {
        this.completer = completer;
    }

    /**
     * When the executor returns false, the usage goes to the sender with "<command>" replaced by
     * the label, as servers do.
     */
    public boolean execute(CommandSender sender, String label, String[] args) {
        boolean done = executor != null && executor.onCommand(sender, this, label, args);
        if (!done && !getUsage().isEmpty()) {
            for (String line : getUsage().replace("<command>", label).split("\n")) sender.sendMessage(line);
        }
        return done;
    }

    public List<String> tabComplete(CommandSender sender, String label, String[] args) {
        return completer == null ? null : completer.onTabComplete(sender, this, label, args);
    }
}
