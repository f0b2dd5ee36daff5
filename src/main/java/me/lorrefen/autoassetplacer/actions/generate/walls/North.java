/*
 * Fills a north wall with randomly drawn assets laid side by side along X, starting from pointB's
 * X and moving toward lower X, with Z anchored at pointB's Z. On each pass it looks up the asset's
 * facing and dimensions. It places the asset only if its footprint fits the space left and its
 * height fits the selection, rotates it toward NORTH, and passes the anchor to Place.placeAsset.
 * spaceleft and offset carry over between passes: placing an asset consumes its footprint from
 * both, while rejecting one takes a single block from spaceleft.
 */
package me.lorrefen.autoassetplacer.actions.generate.walls;

import com.sk89q.worldedit.math.BlockVector3;

import java.util.List;

import me.lorrefen.autoassetplacer.actions.generate.Place;
import me.lorrefen.autoassetplacer.actions.generate.Randomize;
import me.lorrefen.autoassetplacer.util.AssetFileManager;
import me.lorrefen.autoassetplacer.util.RotationCalculator;

import org.bukkit.entity.Player;

public class North {
    public static void placeNorth(Integer walllength, Player player, BlockVector3 pointA, BlockVector3 pointB, List<String> availableassets, Integer yoffset) {
        int spaceleft = walllength;
        int offset = 0;

        while (spaceleft > 0) {
            String randomasset = Randomize.getRandomAsset(availableassets);
            String facing = AssetFileManager.getFacing(randomasset);

            int assetlength = AssetFileManager.getLength(randomasset);
            int assetwidth  = AssetFileManager.getWidth(randomasset);
            int assetheight  = AssetFileManager.getHeight(randomasset);
            // Selection height regardless of point order: Y 70 and 64 give 6, so an asset 6 tall
            // fits and one 7 tall is rejected.
            int wallheight = Math.abs(Math.subtractExact(pointA.getBlockY(), pointB.getBlockY()));


            // Footprint along X is the width for NORTH or SOUTH facing assets and the length
            // otherwise; a 3-long asset facing EAST occupies 3 blocks.
            int assetsize = 0;
            if (facing.equals("NORTH") || facing.equals("SOUTH")) {
                assetsize = assetwidth;
            } else {
                assetsize = assetlength;
            }

            if (assetsize <= spaceleft && assetheight <= wallheight) {
                BlockVector3 blockVector3;
                int rotation = RotationCalculator.calculateRotation(AssetFileManager.getFacing(randomasset), "NORTH");

                // Example with pointB X=50, offset 4, assetsize 3: rotations 0 and 90 anchor at X
                // 43, while 180 and 270 anchor at X 45. Rotation 0 pulls Z back by assetlength-1
                // and rotation 270 by assetwidth-1.
                switch (rotation) {
                    case 0:
                        blockVector3 = BlockVector3.at(pointB.getBlockX() - offset - assetsize, pointA.getBlockY() + yoffset, pointB.getBlockZ() -  assetlength + 1);
                        break;
                    case 90:
                        blockVector3 = BlockVector3.at(pointB.getBlockX() - offset - assetsize, pointA.getBlockY() + yoffset, pointB.getBlockZ());
                        break;
                    case 180:
                        blockVector3 = BlockVector3.at(pointB.getBlockX() - offset - 1 , pointA.getBlockY() + yoffset, pointB.getBlockZ() );
                        break;
                    case 270:
                        blockVector3 = BlockVector3.at(pointB.getBlockX() - offset - 1 , pointA.getBlockY() + yoffset, pointB.getBlockZ() - assetwidth + 1);
                        break;
                    default:
                        // Rotations outside the four quarter turns abort the wall; assets placed
                        // on earlier passes have already been sent to Place.placeAsset.
                        throw new IllegalStateException("Unexpected value: " + rotation);
                }

                Place.placeAsset(player, randomasset, blockVector3, rotation);
                spaceleft = spaceleft - assetsize;
                // offset grows by the same footprint, so the next asset starts right after this
                // one.
                offset += assetsize;
            } else {
                // Without this single-block step, repeated draws that don't fit would never reduce
                // spaceleft; offset is untouched, so the skipped block is taken from the far end.
                spaceleft -= 1;
            }
        }
    }
}
