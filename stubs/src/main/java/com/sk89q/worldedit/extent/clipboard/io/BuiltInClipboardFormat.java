package com.sk89q.worldedit.extent.clipboard.io;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

/**
 * Stand-in for WorldEdit's built-in formats. SPONGE_SCHEMATIC keeps its name but reads and writes
 * the stand-in's own text format (see ClipboardWriter), not Sponge's.
 */
public enum BuiltInClipboardFormat implements ClipboardFormat {
    SPONGE_SCHEMATIC;

    @Override
    public ClipboardReader getReader(InputStream in) {
        return new ClipboardReader(in);
    }

    @Override
    public ClipboardWriter getWriter(OutputStream out) {
        return new ClipboardWriter(out);
    }

    @Override
    public boolean isFormat(File file) {
        try (BufferedReader reader = Files.newBufferedReader(file.toPath())) {
            return ClipboardWriter.HEADER.equals(reader.readLine());
        } catch (IOException e) {
            return false;
        }
    }
}
