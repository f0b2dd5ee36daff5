package com.sk89q.worldedit;

import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldedit.regions.CuboidRegion;
import com.sk89q.worldedit.regions.Region;
import com.sk89q.worldedit.world.World;

/**
 * Stand-in for WorldEdit's session of a player: the corners of the selection.
 */
public class LocalSession {
    private World world;
    private final BlockVector3[] corners = new BlockVector3[2];

    /**
     * Sets the first (0) or second (1) corner, as WorldEdit's //pos1 and //pos2 do.
     */
    public void setCorner(int index, World world, BlockVector3 position) {
        this.world = world;
        corners[index] = position;
    }

    /**
     * Null until a corner is set.
     */
    public World getSelectionWorld() {
        return world;
    }

    public Region getSelection(World world) throws IncompleteRegionException {
        if (corners[0] == null || corners[1] == null) throw new IncompleteRegionException();
        return new CuboidRegion(world, corners[0], corners[1]);
    }
}
