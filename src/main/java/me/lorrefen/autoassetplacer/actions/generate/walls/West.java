/*
 * Fills a west wall with randomly drawn assets laid side by side along Z, starting from pointA's Z
 * and moving toward higher Z, with X anchored at pointB's X. Each pass fetches the asset's facing
 * and dimensions and accepts it only when the footprint fits spaceleft and the height fits the
 * selection. It then rotates the asset toward WEST and passes the anchor to Place.placeAsset.
 * spaceleft and offset persist across passes: an accepted asset takes its footprint from both,
 * while a rejected one takes one block from spaceleft.
 */
package me.lorrefen.autoassetplacer.actions.generate.walls;

import com.sk89q.worldedit.math.BlockVector3;

import java.util.List;

import me.lorrefen.autoassetplacer.actions.generate.Place;
import me.lorrefen.autoassetplacer.actions.generate.Randomize;
import me.lorrefen.autoassetplacer.util.AssetFileManager;
import me.lorrefen.autoassetplacer.util.RotationCalculator;

import org.bukkit.entity.Player;

public class West {
    public static void placeWest(Integer walllength, Player player, BlockVector3 pointA, BlockVector3 pointB, List<String> availableassets, Integer yoffset) {
        int spaceleft = walllength;
        int offset = 0;

        while (spaceleft > 0) {
            String randomasset = Randomize.getRandomAsset(availableassets);
            String facing = AssetFileManager.getFacing(randomasset);

            int assetlength = AssetFileManager.getLength(randomasset);
            int assetwidth  = AssetFileManager.getWidth(randomasset);
            int assetheight  = AssetFileManager.getHeight(randomasset);
            // Selection height as an absolute Y difference: 64 and 70 give 6.
            int wallheight = Math.abs(Math.subtractExact(pointA.getBlockY(), pointB.getBlockY()));

            // Length along Z is the width for NORTH or SOUTH facing assets and the length
            // otherwise; a 5-long asset facing WEST uses 5 blocks.
            int assetsize = 0;
            if (facing.equals("NORTH") || facing.equals("SOUTH")) {
                assetsize = assetwidth;
            } else {
                assetsize = assetlength;
            }

            if (assetsize <= spaceleft && assetheight <= wallheight) {
                BlockVector3 blockVector3;
                int rotation = RotationCalculator.calculateRotation(AssetFileManager.getFacing(randomasset), "WEST");

                // Example with pointA Z=20, offset 4, assetsize 3: rotations 0 and 270 anchor at Z
                // 25, while 90 and 180 anchor at Z 27. Rotation 0 pulls X back from pointB by
                // assetwidth-1 and rotation 90 by assetlength-1.
                switch (rotation) {
                    case 0:
                        blockVector3 = BlockVector3.at(pointB.getBlockX() - assetwidth + 1, pointA.getBlockY() + yoffset, pointA.getBlockZ() + offset + 1);
                        break;
                    case 90:
                        blockVector3 = BlockVector3.at(pointB.getBlockX() - assetlength + 1, pointA.getBlockY() + yoffset, pointA.getBlockZ() + offset + assetsize);
                        break;
                    case 180:
                        blockVector3 = BlockVector3.at(pointB.getBlockX() , pointA.getBlockY() + yoffset, pointA.getBlockZ() + offset + assetsize);
                        break;
                    case 270:
                        blockVector3 = BlockVector3.at(pointB.getBlockX() , pointA.getBlockY() + yoffset, pointA.getBlockZ() + offset + 1);
                        break;
                    default:
                        // Rotations other than 0, 90, 180 and 270 stop the wall here; assets from
                        // earlier passes have already been sent for placement.
                        throw new IllegalStateException("Unexpected value: " + rotation);
                }

                Place.placeAsset(player, randomasset, blockVector3, rotation);
                spaceleft = spaceleft - assetsize;
                // offset advances by the footprint so the next asset begins right after this one.
                offset += assetsize;
            } else {
                // A miss still spends one block so the loop keeps moving toward its end; offset is
                // unchanged, so the lost block is at the far end.
                spaceleft -= 1;
            }
        }
    }
}
