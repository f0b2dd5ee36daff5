package org.bukkit.block;

/**
 * Stand-in for Bukkit's BlockFace: the four ways a player can look along the ground.
 */
public enum BlockFace {
    NORTH, EAST, SOUTH, WEST
}
