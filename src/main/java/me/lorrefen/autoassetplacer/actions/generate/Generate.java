/*
 * Fills the player's WorldEdit selection with random assets of one category along its four walls.
 * It first refuses to run if AssetFileManager reports an asset with incomplete data. It then reads
 * the selection, measures the wall lengths from the corner coordinates and gathers the assets
 * whose recorded category matches. Finally it clears the player's old undo history and passes the
 * corners, lengths, asset list and y offset to the north, east, south and west placers in that
 * order.
 */
package me.lorrefen.autoassetplacer.actions.generate;

import com.sk89q.worldedit.IncompleteRegionException;
import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldedit.regions.Region;
import com.sk89q.worldedit.world.World;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.lorrefen.autoassetplacer.Main;
import me.lorrefen.autoassetplacer.Message;
import me.lorrefen.autoassetplacer.actions.Undo;
import me.lorrefen.autoassetplacer.actions.generate.walls.East;
import me.lorrefen.autoassetplacer.actions.generate.walls.North;
import me.lorrefen.autoassetplacer.actions.generate.walls.South;
import me.lorrefen.autoassetplacer.actions.generate.walls.West;
import me.lorrefen.autoassetplacer.util.AssetFileManager;
import me.lorrefen.autoassetplacer.worldedit.GetWorldEdit;

import org.bukkit.entity.Player;

public class Generate {

    public static void generateAssets (Player p, Integer yOffset, String category) {

        // Check asset file update
        String missingasset = AssetFileManager.checkAssetFileComplete();
        // Any result other than "complete" (in any case) is treated as the name of an asset with
        // missing data and shown to the player.
        if (!missingasset.equalsIgnoreCase("complete")) {
            p.sendMessage(Message.getPrefix() + "The plugin couldn't place any assets because information is missing from the assets.yml");
            p.sendMessage(Message.getPrefix() + "Missing information for asset: "  + missingasset);
            return;
        }

        // WorldEdit
        WorldEditPlugin worldEditPlugin = GetWorldEdit.getWorldEditPlugin();
        World world = worldEditPlugin.getSession(p).getSelectionWorld();
        if (world == null) {
            p.sendMessage(Message.getPrefix() + "Please make a WorldEdit selection first");
            return;
        }
        Region region;
        try {
            region = worldEditPlugin.getSession(p).getSelection(world);
        } catch (IncompleteRegionException e) {
            e.printStackTrace();
            p.sendMessage(Message.getPrefix() + "Please make a complete WorldEdit selection first");
            return;
        }

        BlockVector3 pointA = region.getMinimumPoint();
        BlockVector3 pointB = region.getMaximumPoint();

        // Kijk wat de afstand van elke muur is
        int southWallLength = Math.abs(Math.subtractExact(pointA.getBlockX(), pointB.getBlockX()));
        int westWallLength = Math.abs(Math.subtractExact(pointA.getBlockZ(), pointB.getBlockZ()));
        int northWallLength = Math.abs(Math.subtractExact(pointA.getBlockX(), pointB.getBlockX()));
        int eastWallLength = Math.abs(Math.subtractExact(pointA.getBlockZ(), pointB.getBlockZ()));

        // Genereer een lijst met alle assets per category
        List<String> availableassets = new ArrayList<>();
        // listFiles returns null when the folder is missing or unreadable, and requireNonNull
        // turns that into an exception. Every file is taken, with ".schematic" stripped from its
        // name.
        for (File file : Objects.requireNonNull(Main.getAssetfolder().listFiles())) {
            String assetname = file.getName().replace(".schematic", "");
            String categoryofasset = AssetFileManager.getCategory(assetname);
            // The category argument must not be null, because it is the receiver of this
            // case-insensitive comparison.
            if (category.equalsIgnoreCase(categoryofasset)) {
                availableassets.add(assetname);
            }
        }

        if (availableassets.isEmpty()) {
            p.sendMessage(Message.getPrefix() + "No assets found in that category");
            return;
        }

        // The history is cleared only after all checks pass, so a refused run keeps the old
        // history, and afterwards only this run's pastes can be undone.
        Undo.playerEditSessionHashMap.remove(p);

        // Plaats de assets
        North.placeNorth(northWallLength, p, pointA, pointB, availableassets, yOffset);
        East.placeEast(eastWallLength, p, pointA, pointB, availableassets, yOffset);
        South.placeSouth(southWallLength, p, pointA, pointB, availableassets, yOffset);
        West.placeWest(westWallLength, p, pointA, pointB, availableassets, yOffset);

        // Sent once the four placers return, without checking what they placed.
        p.sendMessage(Message.getPrefix() + "Generation complete");
    }
}
