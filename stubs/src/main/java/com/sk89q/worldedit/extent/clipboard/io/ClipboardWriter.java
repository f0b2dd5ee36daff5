package com.sk89q.worldedit.extent.clipboard.io;

import com.sk89q.worldedit.extent.clipboard.Clipboard;
import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldedit.regions.Region;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for WorldEdit's ClipboardWriter, in a plain text format of the stand-in's own: the
 * header line, the region's minimum and maximum point, then "x y z block" for each block that is
 * not air.
 */
public class ClipboardWriter implements Closeable {
    static final String HEADER = "AutoAssetPlacer stand-in schematic";
    private final PrintWriter out;

    public ClipboardWriter(OutputStream out) {
        this.out = new PrintWriter(new OutputStreamWriter(out, StandardCharsets.UTF_8));
    }

    public void write(Clipboard clipboard) throws IOException {
        Region region = clipboard.getRegion();
        out.println(HEADER);
        out.println(text(region.getMinimumPoint()) + " " + text(region.getMaximumPoint()));
        for (BlockVector3 position : region) {
            String block = clipboard.getBlock(position);
            if (!block.equals("air")) out.println(text(position) + " " + block);
        }
        if (out.checkError()) throw new IOException("The schematic could not be written");
    }

    private static String text(BlockVector3 position) {
        return position.x() + " " + position.y() + " " + position.z();
    }

    @Override
    public void close() {
        out.close();
    }
}
