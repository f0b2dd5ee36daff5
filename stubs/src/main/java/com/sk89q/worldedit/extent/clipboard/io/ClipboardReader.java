/*
 * Parses text lines, not NBT, into a clipboard whose origin is the region's minimum, whereas
 * WorldEdit's reader restores the origin saved in the file.
 */
package com.sk89q.worldedit.extent.clipboard.io;

import com.sk89q.worldedit.extent.clipboard.BlockArrayClipboard;
import com.sk89q.worldedit.extent.clipboard.Clipboard;
import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldedit.regions.CuboidRegion;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for WorldEdit's ClipboardReader: reads what ClipboardWriter wrote.
 */
public class ClipboardReader implements Closeable {
    private final BufferedReader in;

    public ClipboardReader(InputStream in) {
        this.in = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
    }

    public Clipboard read() throws IOException {
        if (!ClipboardWriter.HEADER.equals(in.readLine())) throw new IOException("Not a schematic of this format");
        String[] corners = in.readLine().split(" ");
        BlockArrayClipboard clipboard = new BlockArrayClipboard(new CuboidRegion(null, at(corners, 0), at(corners, 3)));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            String[] fields = line.split(" ");
            clipboard.setBlock(at(fields, 0), fields[3]);
        }
        return clipboard;
    }

    private static BlockVector3 at(String[] fields, int start) {
        return BlockVector3.at(Integer.parseInt(fields[start]), Integer.parseInt(fields[start + 1]), Integer.parseInt(fields[start + 2]));
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}
