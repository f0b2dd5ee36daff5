/*
 * Fills a south wall with randomly drawn assets laid side by side along X, starting from pointA's
 * X and moving toward higher X, with Z anchored at pointA's Z. On each pass it reads the asset's
 * facing and size from AssetFileManager and compares the footprint with spaceleft and the height
 * with the selection height. A fitting asset is rotated toward SOUTH and passed to
 * Place.placeAsset. spaceleft and offset are shared across passes: a placement consumes its
 * footprint from both, while a rejected draw costs spaceleft one block.
 */
package me.lorrefen.autoassetplacer.actions.generate.walls;

import com.sk89q.worldedit.math.BlockVector3;

import java.util.List;

import me.lorrefen.autoassetplacer.actions.generate.Place;
import me.lorrefen.autoassetplacer.actions.generate.Randomize;
import me.lorrefen.autoassetplacer.util.AssetFileManager;
import me.lorrefen.autoassetplacer.util.RotationCalculator;

import org.bukkit.entity.Player;

public class South {
    public static void placeSouth(Integer walllength, Player player, BlockVector3 pointA, BlockVector3 pointB, List<String> availableassets, Integer yoffset) {
        int spaceleft = walllength;
        int offset = 0;

        while (spaceleft > 0) {
            String randomasset = Randomize.getRandomAsset(availableassets);
            String facing = AssetFileManager.getFacing(randomasset);

            int assetlength = AssetFileManager.getLength(randomasset);
            int assetwidth  = AssetFileManager.getWidth(randomasset);
            int assetheight  = AssetFileManager.getHeight(randomasset);
            // Height of the selection as an absolute difference, so pointA may lie above or below
            // pointB; overflow raises ArithmeticException.
            int wallheight = Math.abs(Math.subtractExact(pointA.getBlockY(), pointB.getBlockY()));


            // Width counts along the wall for NORTH or SOUTH facing assets and length for the
            // others; a 4-wide asset facing SOUTH takes 4 blocks.
            int assetsize = 0;
            if (facing.equals("NORTH") || facing.equals("SOUTH")) {
                assetsize = assetwidth;
            } else {
                assetsize = assetlength;
            }

            if (assetsize <= spaceleft && assetheight <= wallheight) {
                BlockVector3 blockVector3;
                int rotation = RotationCalculator.calculateRotation(AssetFileManager.getFacing(randomasset), "SOUTH");

                // Example with pointA X=10, offset 4, assetsize 3: rotations 0 and 90 anchor at X
                // 15, while 180 and 270 anchor at X 17. Rotation 90 pushes Z out by assetwidth-1
                // and rotation 180 by assetlength-1.
                switch (rotation) {
                    case 0:
                        blockVector3 = BlockVector3.at(pointA.getBlockX() + offset + 1, pointA.getBlockY() + yoffset, pointA.getBlockZ());
                        break;
                    case 90:
                        blockVector3 = BlockVector3.at(pointA.getBlockX() + offset + 1, pointA.getBlockY() + yoffset, pointA.getBlockZ() + assetwidth -1);
                        break;
                    case 180:
                        blockVector3 = BlockVector3.at(pointA.getBlockX() + offset + assetsize , pointA.getBlockY() + yoffset, pointA.getBlockZ() + assetlength - 1);
                        break;
                    case 270:
                        blockVector3 = BlockVector3.at(pointA.getBlockX() + offset + assetsize , pointA.getBlockY() + yoffset, pointA.getBlockZ() );
                        break;
                    default:
                        // An unexpected rotation ends the wall with this exception once earlier
                        // assets have already been placed.
                        throw new IllegalStateException("Unexpected value: " + rotation);
                }

                Place.placeAsset(player, randomasset, blockVector3, rotation);
                spaceleft = spaceleft - assetsize;
                // Moving offset by the footprint lines the next anchor up directly after this
                // asset.
                offset += assetsize;
            } else {
                // Shrinking by one block on a miss keeps the loop heading to its end; since offset
                // stays, the gap this leaves sits at the far end of the wall.
                spaceleft -= 1;
            }
        }
    }
}
