/*
 * Calls run once, where WorldEdit resumes an operation until it finishes.
 */
package com.sk89q.worldedit.function.operation;

import com.sk89q.worldedit.WorldEditException;

/**
 * Stand-in for WorldEdit's Operations.
 */
public class Operations {
    public static void complete(Operation operation) throws WorldEditException {
        operation.run();
    }
}
