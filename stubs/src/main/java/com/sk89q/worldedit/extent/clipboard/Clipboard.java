package com.sk89q.worldedit.extent.clipboard;

import com.sk89q.worldedit.extent.Extent;
import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldedit.regions.Region;

/**
 * Stand-in for WorldEdit's Clipboard: the blocks of a region, and the origin that pastes are
 * placed from.
 */
public interface Clipboard extends Extent {
    Region getRegion();

    BlockVector3 getOrigin();
}
