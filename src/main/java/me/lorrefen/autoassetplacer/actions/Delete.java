/*
 * Deletes a named asset. The name maps to a .schematic file that must lie inside the assets folder
 * and must exist. The asset's entry is dropped through AssetFileManager only after the file itself
 * has been removed, and the player is told each outcome.
 */
package me.lorrefen.autoassetplacer.actions;

import java.io.File;
import java.io.IOException;

import me.lorrefen.autoassetplacer.Main;
import me.lorrefen.autoassetplacer.Message;
import me.lorrefen.autoassetplacer.util.AssetFileManager;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Delete {

    public static void deleteAsset(Player p, String assetname) {
        File assetfile = new File(Main.getAssetfolder() + File.separator + assetname + ".schematic");

        // A name that leads outside the folder gets the same reply as a missing asset.
        if (!isInAssetFolder(assetfile) || !assetfile.exists()) {
            p.sendMessage(Message.getPrefix() + ChatColor.RED + "No asset found with that name");
        } else if (!assetfile.delete()) {
            p.sendMessage(Message.getPrefix() + ChatColor.RED + "Asset '" + assetname + "' could not be deleted");
        } else {
            // This runs only after the file was deleted, and its result is not checked.
            AssetFileManager.deleteFromFile(assetname);
            p.sendMessage(Message.getPrefix() + "Asset '" + assetname + "' deleted");

        }
    }

    /**
     * Uses the same canonical containment test as Create: the file must lie strictly inside the
     * assets folder.
     */
    private static boolean isInAssetFolder(File file) {
        try {
            File base = Main.getAssetfolder().getCanonicalFile();
            File target = file.getCanonicalFile();
            return !target.equals(base) && target.toPath().startsWith(base.toPath());
        } catch (IOException e) {
            return false;
        }
    }
}
