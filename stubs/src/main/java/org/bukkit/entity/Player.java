package org.bukkit.entity;

import org.bukkit.block.BlockFace;
import org.bukkit.command.CommandSender;

/**
 * Stand-in for Bukkit's Player: the way it looks.
 */
public interface Player extends CommandSender {
    BlockFace getFacing();
}
