package com.sk89q.worldedit.extent.clipboard.io;

import java.io.File;

/**
 * Stand-in for WorldEdit's ClipboardFormats: finds the format of a file.
 */
public class ClipboardFormats {
    /**
     * Null when no format knows the file.
     */
    public static ClipboardFormat findByFile(File file) {
        for (ClipboardFormat format : BuiltInClipboardFormat.values()) {
            if (format.isFormat(file)) return format;
        }
        return null;
    }
}
