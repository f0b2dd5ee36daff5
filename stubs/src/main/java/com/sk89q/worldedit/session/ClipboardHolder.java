package com.sk89q.worldedit.session;

import com.sk89q.worldedit.extent.Extent;
import com.sk89q.worldedit.extent.clipboard.Clipboard;
import com.sk89q.worldedit.function.operation.Operation;
import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldedit.math.transform.AffineTransform;

/**
 * Stand-in for WorldEdit's ClipboardHolder: a clipboard with a transform, and pastes of it.
 */
public class ClipboardHolder {
    private final Clipboard clipboard;
    private AffineTransform transform = new AffineTransform();

    public ClipboardHolder(Clipboard clipboard) {
        this.clipboard = clipboard;
    }

    public AffineTransform getTransform() {
        return transform;
    }

    public void setTransform(AffineTransform transform) {
        this.transform = transform;
    }

    public PasteBuilder createPaste(Extent target) {
        return new PasteBuilder(target, transform);
    }

    /**
     * Stand-in for WorldEdit's PasteBuilder: the clipboard's block at q lands at
     * to + transform(q - origin).
     */
    public class PasteBuilder {
        private final Extent target;
        private final AffineTransform transform;
        private BlockVector3 to = BlockVector3.at(0, 0, 0);
        private boolean ignoreAirBlocks;

        private PasteBuilder(Extent target, AffineTransform transform) {
            this.target = target;
            this.transform = transform;
        }

        public PasteBuilder to(BlockVector3 to) {
            this.to = to;
            return this;
        }

        public PasteBuilder ignoreAirBlocks(boolean ignoreAirBlocks) {
            this.ignoreAirBlocks = ignoreAirBlocks;
            return this;
        }

        public Operation build() {
            return () -> {
                for (BlockVector3 position : clipboard.getRegion()) {
                    String block = clipboard.getBlock(position);
                    if (ignoreAirBlocks && block.equals("air")) continue;
                    // Only positions are turned here; the block id is copied as it is, whereas
                    // WorldEdit's paste also rotates directional block states such as stairs.
                    target.setBlock(to.add(transform.apply(position.subtract(clipboard.getOrigin()))), block);
                }
            };
        }
    }
}
