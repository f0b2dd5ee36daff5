package com.sk89q.worldedit.math.transform;

import com.sk89q.worldedit.math.BlockVector3;

/**
 * Stand-in for WorldEdit's AffineTransform: turns about the Y axis only. Rotating by an angle
 * gives x' = x cos + z sin and z' = -x sin + z cos, so 90 degrees takes (x, z) to (z, -x).
 */
public class AffineTransform {
    // x' = xx * x + xz * z, z' = zx * x + zz * z
    private final double xx;
    private final double xz;
    private final double zx;
    private final double zz;

    public AffineTransform() {
        this(1, 0, 0, 1);
    }

    private AffineTransform(double xx, double xz, double zx, double zz) {
        this.xx = xx;
        this.xz = xz;
        this.zx = zx;
        this.zz = zz;
    }

    public AffineTransform rotateY(double degrees) {
        double cos = Math.cos(Math.toRadians(degrees));
        double sin = Math.sin(Math.toRadians(degrees));
        return combine(new AffineTransform(cos, sin, -sin, cos));
    }

    /**
     * This transform, then the other.
     */
    public AffineTransform combine(AffineTransform other) {
        return new AffineTransform(other.xx * xx + other.xz * zx, other.xx * xz + other.xz * zz,
                other.zx * xx + other.zz * zx, other.zx * xz + other.zz * zz);
    }

    /**
     * Results are rounded to whole blocks.
     */
    public BlockVector3 apply(BlockVector3 vector) {
        return BlockVector3.at((int) Math.round(xx * vector.x() + xz * vector.z()), vector.y(),
                (int) Math.round(zx * vector.x() + zz * vector.z()));
    }
}
