package com.sk89q.worldedit.regions;

import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldedit.world.World;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for WorldEdit's CuboidRegion: the box between two corners.
 */
public class CuboidRegion implements Region {
    private final World world;
    private final BlockVector3 min;
    private final BlockVector3 max;

    public CuboidRegion(World world, BlockVector3 pos1, BlockVector3 pos2) {
        this.world = world;
        min = BlockVector3.at(Math.min(pos1.x(), pos2.x()), Math.min(pos1.y(), pos2.y()), Math.min(pos1.z(), pos2.z()));
        max = BlockVector3.at(Math.max(pos1.x(), pos2.x()), Math.max(pos1.y(), pos2.y()), Math.max(pos1.z(), pos2.z()));
    }

    @Override
    public BlockVector3 getMinimumPoint() {
        return min;
    }

    @Override
    public BlockVector3 getMaximumPoint() {
        return max;
    }

    @Override
    public World getWorld() {
        return world;
    }

    @Override
    public int getWidth() {
        return max.x() - min.x() + 1;
    }

    @Override
    public int getLength() {
        return max.z() - min.z() + 1;
    }

    @Override
    public int getHeight() {
        return max.y() - min.y() + 1;
    }

    /**
     * Builds the whole list of positions up front, in x, y, z loop order, whereas WorldEdit's
     * iterator steps through the positions lazily.
     */
    @Override
    public Iterator<BlockVector3> iterator() {
        List<BlockVector3> positions = new ArrayList<>();
        for (int x = min.x(); x <= max.x(); x++) {
            for (int y = min.y(); y <= max.y(); y++) {
                for (int z = min.z(); z <= max.z(); z++) positions.add(BlockVector3.at(x, y, z));
            }
        }
        return positions.iterator();
    }
}
