package com.sk89q.worldedit.world;

import com.sk89q.worldedit.extent.Extent;

/**
 * Stand-in for WorldEdit's World: the blocks of a world.
 */
public interface World extends Extent {
}
