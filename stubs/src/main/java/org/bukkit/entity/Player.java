package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.block.BlockFace;
import org.bukkit.command.CommandSender;

/**
 * Stand-in for Bukkit's Player: the way it looks and where it is.
 */
public interface Player extends CommandSender {
    BlockFace getFacing();

    Location getLocation();
}
