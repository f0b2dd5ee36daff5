package com.sk89q.worldedit.extent.clipboard.io;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for WorldEdit's ClipboardFormat.
 */
public interface ClipboardFormat {
    ClipboardReader getReader(InputStream in);

    ClipboardWriter getWriter(OutputStream out);

    /**
     * Whether the file starts the way this format's writer starts it.
     */
    boolean isFormat(File file);
}
