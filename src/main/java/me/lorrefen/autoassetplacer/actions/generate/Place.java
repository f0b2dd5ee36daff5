/*
 * Pastes one named schematic asset, rotated about the Y axis, at a given point in the world of the
 * player's current WorldEdit selection, leaving existing blocks wherever the asset has air. The
 * edit session is added to Undo's per-player list so the generation can be reversed later. A
 * missing file or a read error returns without telling the player, and a paste error is only
 * printed to the log.
 */
package me.lorrefen.autoassetplacer.actions.generate;

import com.sk89q.worldedit.EditSession;
import com.sk89q.worldedit.WorldEdit;
import com.sk89q.worldedit.WorldEditException;
import com.sk89q.worldedit.extent.clipboard.Clipboard;
import com.sk89q.worldedit.extent.clipboard.io.ClipboardFormat;
import com.sk89q.worldedit.extent.clipboard.io.ClipboardFormats;
import com.sk89q.worldedit.extent.clipboard.io.ClipboardReader;
import com.sk89q.worldedit.function.operation.Operation;
import com.sk89q.worldedit.function.operation.Operations;
import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldedit.math.transform.AffineTransform;
import com.sk89q.worldedit.session.ClipboardHolder;
import com.sk89q.worldedit.world.World;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.lorrefen.autoassetplacer.Main;
import me.lorrefen.autoassetplacer.actions.Undo;
import me.lorrefen.autoassetplacer.worldedit.GetWorldEdit;

import org.bukkit.entity.Player;

public class Place {

    public static void placeAsset(Player p, String assetname, BlockVector3 pasteLocation, Integer rotation) {
        File assetfile = new File(Main.getAssetfolder() + File.separator + assetname + ".schematic");

        if (!assetfile.exists()) {
            return;
        } else {
            // Lees de asset van het schematic bestand
            ClipboardFormat format = ClipboardFormats.findByFile(assetfile);
            // findByFile picks the format by inspecting the file; the assert runs only when
            // assertions are enabled.
            assert format != null;
            Clipboard clipboard;

            try (FileInputStream inputStream = new FileInputStream(assetfile); ClipboardReader reader = format.getReader(inputStream)) {
                clipboard = reader.read();
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }

            ClipboardHolder clipboardHolder = new ClipboardHolder(clipboard);

            AffineTransform affineTransform = new AffineTransform();
            // rotateY takes degrees, so a rotation of 90 turns the asset a quarter turn about the
            // clipboard's origin.
            affineTransform = affineTransform.rotateY(rotation);
            // The rotation is combined with the holder's current transform instead of replacing
            // it.
            clipboardHolder.setTransform(clipboardHolder.getTransform().combine(affineTransform));

            // The target world is read from the player's selection on each call instead of being
            // passed in.
            World world = GetWorldEdit.getWorldEditPlugin().getSession(p).getSelectionWorld();

            try (EditSession editSession = WorldEdit.getInstance().getEditSessionFactory().getEditSession(world, -1)) {

                // The clipboard's origin lands at pasteLocation, and ignoring air keeps existing
                // blocks where the asset is empty.
                Operation operation = clipboardHolder.createPaste(editSession)
                        .to(pasteLocation)
                        .ignoreAirBlocks(true)
                        .build();

                Operations.complete(operation);

                // The session is stored while it is still open; try-with-resources closes it after
                // this block, and Undo later replays its recorded changes.
                List<EditSession> playerEditSessionList = Undo.playerEditSessionHashMap.get(p);
                if (playerEditSessionList == null) {
                    List<EditSession> editSessionList = new ArrayList<>();
                    editSessionList.add(editSession);
                    Undo.playerEditSessionHashMap.put(p, editSessionList);
                } else {
                    playerEditSessionList.add(editSession);
                    Undo.playerEditSessionHashMap.put(p, playerEditSessionList);
                }

                // Flushing writes the queued changes to the world before the session is closed.
                editSession.flushSession();

            } catch (WorldEditException e) {
                e.printStackTrace();
            }
        }
    }
}
