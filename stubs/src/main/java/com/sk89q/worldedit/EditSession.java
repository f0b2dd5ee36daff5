package com.sk89q.worldedit;

import com.sk89q.worldedit.extent.Extent;
import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldedit.world.World;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for WorldEdit's EditSession: writes each block straight to its world and records the
 * block that it replaced, so that the change can be undone.
 */
public class EditSession implements Extent, AutoCloseable {
    private record Change(BlockVector3 position, String oldBlock) {
    }

    private final World world;
    private final List<Change> changes = new ArrayList<>();

    public EditSession(World world) {
        this.world = world;
    }

    public World getWorld() {
        return world;
    }

    @Override
    public String getBlock(BlockVector3 position) {
        return world.getBlock(position);
    }

    @Override
    public void setBlock(BlockVector3 position, String block) {
        changes.add(new Change(position, world.getBlock(position)));
        world.setBlock(position, block);
    }

    /**
     * Writes the old blocks back through the other session, the newest change first.
     */
    public void undo(EditSession other) {
        for (int i = changes.size() - 1; i >= 0; i--) other.setBlock(changes.get(i).position, changes.get(i).oldBlock);
    }

    /**
     * Blocks are written when they are set, so there is nothing left to flush.
     */
    public void flushSession() {
    }

    @Override
    public void close() {
        flushSession();
    }
}
