package com.sk89q.worldedit.regions;

import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldedit.world.World;

/**
 * Stand-in for WorldEdit's Region: a box of blocks, iterated position by position.
 */
public interface Region extends Iterable<BlockVector3> {
    BlockVector3 getMinimumPoint();

    BlockVector3 getMaximumPoint();

    World getWorld();

    /**
     * The X size.
     */
    int getWidth();

    /**
     * The Z size.
     */
    int getLength();

    /**
     * The Y size.
     */
    int getHeight();
}
