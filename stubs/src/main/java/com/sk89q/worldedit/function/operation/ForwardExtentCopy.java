package com.sk89q.worldedit.function.operation;

import com.sk89q.worldedit.extent.Extent;
import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldedit.regions.Region;

/**
 * Stand-in for WorldEdit's ForwardExtentCopy: copies each block of a region from one extent to the
 * other. With no destination point set, the copy goes to where it comes from, whatever from is.
 */
public class ForwardExtentCopy implements Operation {
    private final Extent source;
    private final Region region;
    private final Extent destination;

    public ForwardExtentCopy(Extent source, Region region, Extent destination, BlockVector3 from) {
        this.source = source;
        this.region = region;
        this.destination = destination;
    }

    /**
     * The stand-in world holds no entities, so there are none to copy.
     */
    public void setCopyingEntities(boolean copyingEntities) {
    }

    @Override
    public void run() {
        for (BlockVector3 position : region) destination.setBlock(position, source.getBlock(position));
    }
}
