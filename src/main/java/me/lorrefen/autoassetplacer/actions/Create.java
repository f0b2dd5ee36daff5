/*
 * Saves the player's current WorldEdit selection as a named asset. The name is turned into a
 * .schematic file in the assets folder, and the name is rejected if it leads outside that folder
 * or the file already exists. The selection's blocks and entities are then copied into a
 * clipboard, written in the Sponge schematic format, and the player's facing, the size and the
 * category are recorded through AssetFileManager. Each failure stops the process with a chat
 * message, so a later step runs only after every earlier one has succeeded.
 */
package me.lorrefen.autoassetplacer.actions;

import com.sk89q.worldedit.EditSession;
import com.sk89q.worldedit.IncompleteRegionException;
import com.sk89q.worldedit.WorldEdit;
import com.sk89q.worldedit.WorldEditException;
import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldedit.extent.clipboard.BlockArrayClipboard;
import com.sk89q.worldedit.extent.clipboard.io.BuiltInClipboardFormat;
import com.sk89q.worldedit.extent.clipboard.io.ClipboardWriter;
import com.sk89q.worldedit.function.operation.ForwardExtentCopy;
import com.sk89q.worldedit.function.operation.Operations;
import com.sk89q.worldedit.regions.CuboidRegion;
import com.sk89q.worldedit.regions.Region;
import com.sk89q.worldedit.world.World;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import me.lorrefen.autoassetplacer.Main;
import me.lorrefen.autoassetplacer.Message;
import me.lorrefen.autoassetplacer.util.AssetFileManager;
import me.lorrefen.autoassetplacer.worldedit.GetWorldEdit;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Create {

    public static void createAsset (String assetname, Player p, String category) {
        // The name is joined into the path as typed, so a name such as "../x" would resolve
        // outside the assets folder; the next check rejects it.
        File assetfile = new File(Main.getAssetfolder() + File.separator + assetname + ".schematic");

        if (!isInAssetFolder(assetfile)) {
            p.sendMessage(Message.getPrefix() + ChatColor.RED + "Invalid asset name");
            return;
        }

        if (assetfile.exists()) {
            p.sendMessage(Message.getPrefix() + ChatColor.RED + "An asset with that name already exists");
            return;
        } else {

            // WorldEdit
            WorldEditPlugin worldEditPlugin = GetWorldEdit.getWorldEditPlugin();
            // A null world means the player has not started a selection, so there is nothing to
            // copy.
            World world = worldEditPlugin.getSession(p).getSelectionWorld();
            if (world == null) {
                p.sendMessage(Message.getPrefix() + "Please make a WorldEdit selection first");
                return;
            }
            Region region;
            try {
                // getSelection throws IncompleteRegionException while a corner of the selection is
                // still unset.
                region = worldEditPlugin.getSession(p).getSelection(world);
            } catch (IncompleteRegionException e) {
                e.printStackTrace();
                p.sendMessage(Message.getPrefix() + "Please make a complete WorldEdit selection first");
                return;
            }

            // Only the minimum and maximum corners are kept, so a non-cuboid selection is saved as
            // its bounding box.
            CuboidRegion cuboidRegion = new CuboidRegion(world, region.getMinimumPoint(), region.getMaximumPoint());
            BlockArrayClipboard blockArrayClipboard = new BlockArrayClipboard(cuboidRegion);
            // A limit of -1 puts no cap on the number of blocks the session may change.
            EditSession editSession = WorldEdit.getInstance().getEditSessionFactory().getEditSession(cuboidRegion.getWorld(), -1);
            // The destination point equals the region's minimum corner, so the copy is not shifted
            // and each block keeps its world coordinates in the clipboard.
            ForwardExtentCopy forwardExtentCopy = new ForwardExtentCopy(editSession, cuboidRegion, blockArrayClipboard, cuboidRegion.getMinimumPoint());
            forwardExtentCopy.setCopyingEntities(true);
            try {
                Operations.complete(forwardExtentCopy);
            } catch (WorldEditException e) {
                e.printStackTrace();
                p.sendMessage(Message.getPrefix() + ChatColor.RED + "Asset '" + assetname + "' could not be saved");
                return;
            } finally {
                // The session is closed whether the copy succeeded or threw.
                editSession.close();
            }

            // Try-with-resources closes the writer and then the stream, and it does so on failure
            // as well.
            try (FileOutputStream outputStream = new FileOutputStream(assetfile); ClipboardWriter clipboardWriter = BuiltInClipboardFormat.SPONGE_SCHEMATIC.getWriter(outputStream)) {
                clipboardWriter.write(blockArrayClipboard);
            } catch (IOException e) {
                e.printStackTrace();
                p.sendMessage(Message.getPrefix() + ChatColor.RED + "Asset '" + assetname + "' could not be saved");
                return;
            }

            // AssetFileManager
            if (!AssetFileManager.putInFile(assetname, p.getFacing(), region.getLength(), region.getWidth(), region.getHeight(), category)) {
                p.sendMessage(Message.getPrefix() + ChatColor.RED + "Asset '" + assetname + "' could not be saved");
                return;
            }

            p.sendMessage(Message.getPrefix() + "Asset '" + assetname + "' created");

        }
    }

    /**
     * Resolves both paths canonically, which follows ".." and links, and accepts the file only
     * when it lies strictly below the assets folder. A sibling folder "assets2" does not pass,
     * because Path.startsWith compares whole name elements. An IOException during resolution
     * counts as outside.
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
