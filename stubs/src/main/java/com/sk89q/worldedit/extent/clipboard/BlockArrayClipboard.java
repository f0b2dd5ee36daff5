/*
 * Keeps blocks by their world position, with the origin fixed at the region's minimum point;
 * WorldEdit's clipboard lets setOrigin move it.
 */
package com.sk89q.worldedit.extent.clipboard;

import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldedit.regions.Region;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for WorldEdit's BlockArrayClipboard: blocks kept at their world positions, with the
 * region's minimum point as origin.
 */
public class BlockArrayClipboard implements Clipboard {
    private final Region region;
    private final Map<BlockVector3, String> blocks = new HashMap<>();

    public BlockArrayClipboard(Region region) {
        this.region = region;
    }

    @Override
    public Region getRegion() {
        return region;
    }

    @Override
    public BlockVector3 getOrigin() {
        return region.getMinimumPoint();
    }

    @Override
    public String getBlock(BlockVector3 position) {
        return blocks.getOrDefault(position, "air");
    }

    @Override
    public void setBlock(BlockVector3 position, String block) {
        if (block.equals("air")) blocks.remove(position);
        else blocks.put(position, block);
    }
}
