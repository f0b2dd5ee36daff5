package com.sk89q.worldedit.function.operation;

import com.sk89q.worldedit.WorldEditException;

/**
 * Stand-in for WorldEdit's Operation: work done in one go.
 */
public interface Operation {
    void run() throws WorldEditException;
}
