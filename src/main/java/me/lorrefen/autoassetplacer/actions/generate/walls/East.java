/*
 * Fills an east wall with randomly drawn assets laid side by side along Z, starting at pointB's Z
 * and working toward lower Z, with X fixed at pointA's X. On each pass it reads the asset's facing
 * and dimensions through AssetFileManager. It keeps the asset only if its footprint fits the
 * remaining length and its height fits the selection, turns it toward EAST via RotationCalculator,
 * and hands the anchor and rotation to Place.placeAsset. Two counters carry over between passes:
 * spaceleft shrinks on every placement or rejection, and offset records how far along the wall the
 * next asset starts.
 */
package me.lorrefen.autoassetplacer.actions.generate.walls;

import com.sk89q.worldedit.math.BlockVector3;

import java.util.List;

import me.lorrefen.autoassetplacer.actions.generate.Place;
import me.lorrefen.autoassetplacer.actions.generate.Randomize;
import me.lorrefen.autoassetplacer.util.AssetFileManager;
import me.lorrefen.autoassetplacer.util.RotationCalculator;

import org.bukkit.entity.Player;

public class East {
    public static void placeEast(Integer walllength, Player player, BlockVector3 pointA, BlockVector3 pointB, List<String> availableassets, Integer yoffset) {
        // spaceleft counts wall blocks still to fill; offset is the distance from pointB's Z
        // already covered by placed assets.
        int spaceleft = walllength;
        int offset = 0;

        while (spaceleft > 0) {
            String randomasset = Randomize.getRandomAsset(availableassets);
            String facing = AssetFileManager.getFacing(randomasset);

            int assetlength = AssetFileManager.getLength(randomasset);
            int assetwidth  = AssetFileManager.getWidth(randomasset);
            int assetheight  = AssetFileManager.getHeight(randomasset);
            // Vertical span of the selection, whichever point is higher: Y 64 and 70 give 6.
            // subtractExact throws ArithmeticException if the int subtraction overflows.
            int wallheight = Math.abs(Math.subtractExact(pointA.getBlockY(), pointB.getBlockY()));


            // Footprint along the wall is the width for assets stored facing NORTH or SOUTH and
            // the length otherwise, so a 2-wide, 5-long asset facing NORTH takes 2 blocks.
            int assetsize = 0;
            if (facing.equals("NORTH") || facing.equals("SOUTH")) {
                assetsize = assetwidth;
            } else {
                assetsize = assetlength;
            }

            if (assetsize <= spaceleft && assetheight <= wallheight) {
                BlockVector3 blockVector3;
                int rotation = RotationCalculator.calculateRotation(AssetFileManager.getFacing(randomasset), "EAST");

                // Example with pointB Z=100, offset 0, assetsize 3: rotations 0 and 270 anchor at
                // Z 97, while 90 and 180 anchor at Z 99. Rotations 180 and 270 also shift X from
                // pointA by assetwidth-1 or assetlength-1.
                switch (rotation) {
                    case 0:
                        blockVector3 = BlockVector3.at(pointA.getBlockX(), pointA.getBlockY() + yoffset, pointB.getBlockZ() -offset - assetsize);
                        break;
                    case 90:
                        blockVector3 = BlockVector3.at(pointA.getBlockX(), pointA.getBlockY() + yoffset, pointB.getBlockZ() -offset -1 );
                        break;
                    case 180:
                        blockVector3 = BlockVector3.at(pointA.getBlockX() + assetwidth-1, pointA.getBlockY() + yoffset, pointB.getBlockZ() -offset -1);
                        break;
                    case 270:
                        blockVector3 = BlockVector3.at(pointA.getBlockX() + assetlength-1, pointA.getBlockY() + yoffset, pointB.getBlockZ() -offset -assetsize);
                        break;
                    default:
                        // Any other rotation stops the whole wall here, after earlier assets have
                        // already been handed to Place.placeAsset.
                        throw new IllegalStateException("Unexpected value: " + rotation);
                }

                Place.placeAsset(player, randomasset, blockVector3, rotation);
                spaceleft = spaceleft - assetsize;
                offset += assetsize;
            } else {
                // A rejected draw still uses up one block so the loop keeps shrinking; offset
                // stays put, so the lost block comes off the far end of the wall.
                spaceleft -= 1;
            }
        }
    }
}
