package com.sk89q.worldedit;

import com.sk89q.worldedit.world.World;

/**
 * Stand-in for WorldEdit's core: only its edit session factory.
 */
public class WorldEdit {
    private static final WorldEdit instance = new WorldEdit();
    private final EditSessionFactory editSessionFactory = new EditSessionFactory();

    public static WorldEdit getInstance() {
        return instance;
    }

    public EditSessionFactory getEditSessionFactory() {
        return editSessionFactory;
    }

    public static class EditSessionFactory {
        /**
         * The stand-in has no limit on changed blocks, so maxBlocks (-1, no limit, here) is not
         * read.
         */
        public EditSession getEditSession(World world, int maxBlocks) {
            return new EditSession(world);
        }
    }
}
