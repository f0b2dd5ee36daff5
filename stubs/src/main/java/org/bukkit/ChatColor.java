package org.bukkit;

/**
 * Stand-in for Bukkit's ChatColor: the colours the plug-in uses. toString gives the colour code.
 */
public enum ChatColor {
    GRAY('7'), GOLD('6'), WHITE('f'), RED('c');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00A7" + code;
    }
}
