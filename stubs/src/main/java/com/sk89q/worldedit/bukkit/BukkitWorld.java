package com.sk89q.worldedit.bukkit;

import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldedit.world.World;

/**
 * Stand-in for WorldEdit's BukkitWorld: reads and writes the blocks of a Bukkit world.
 */
public class BukkitWorld implements World {
    private final org.bukkit.World world;

    public BukkitWorld(org.bukkit.World world) {
        this.world = world;
    }

    @Override
    public String getBlock(BlockVector3 position) {
        return world.getBlockAt(position.x(), position.y(), position.z());
    }

    @Override
    public void setBlock(BlockVector3 position, String block) {
        world.setBlockAt(position.x(), position.y(), position.z(), block);
    }
}
