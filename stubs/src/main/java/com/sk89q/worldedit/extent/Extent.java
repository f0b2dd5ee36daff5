package com.sk89q.worldedit.extent;

import com.sk89q.worldedit.math.BlockVector3;

/**
 * Stand-in for WorldEdit's Extent: something that holds blocks. A block is its id, "air" where
 * there is none.
 */
public interface Extent {
    String getBlock(BlockVector3 position);

    void setBlock(BlockVector3 position, String block);
}
