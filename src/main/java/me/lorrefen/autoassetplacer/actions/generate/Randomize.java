/*
 * Picks a uniformly random entry from a list, which must be non-empty because nextInt(0) throws.
 */
package me.lorrefen.autoassetplacer.actions.generate;

import java.util.List;
import java.util.Random;

public class Randomize {

    public static String getRandomAsset (List<String> assetList) {
        Random rand = new Random();
        return assetList.get(rand.nextInt(assetList.size()));
    }
}
