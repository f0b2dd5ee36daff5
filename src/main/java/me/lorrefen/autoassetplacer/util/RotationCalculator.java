package me.lorrefen.autoassetplacer.util;

public class RotationCalculator {
    /**
     * Calculate the rotation of an asset dependent on the way it's applicable to face
     * and the way the wall is facing
     *
     * @param assetfacing The BlockFace (Converted to String) where the asset is applicable to face
     * @param wallfacing  The BlockFace (Converted to String) where the player has clicked the block
     * @return The rotation of the asset converted to an {@link Integer}, or null for an unknown direction
     * @see org.bukkit.block.BlockFace
     */
    public static Integer calculateRotation(String assetfacing, String wallfacing) {
        // Each result equals (asset index - wall index) x 90 mod 360, with NORTH=0, EAST=1,
        // SOUTH=2, WEST=3. For example, wall EAST with asset NORTH gives (0 - 1) x 90 = -90, so
        // 270. A null wallfacing throws NullPointerException.
        switch (wallfacing) {
            case "NORTH" -> {
                if (assetfacing.equals("NORTH")) return 0;
                if (assetfacing.equals("EAST")) return 90;
                if (assetfacing.equals("SOUTH")) return 180;
                if (assetfacing.equals("WEST")) return 270;
            }
            case "EAST" -> {
                if (assetfacing.equals("NORTH")) return 270;
                if (assetfacing.equals("EAST")) return 0;
                if (assetfacing.equals("SOUTH")) return 90;
                if (assetfacing.equals("WEST")) return 180;
            }
            case "SOUTH" -> {
                if (assetfacing.equals("NORTH")) return 180;
                if (assetfacing.equals("EAST")) return 270;
                if (assetfacing.equals("SOUTH")) return 0;
                if (assetfacing.equals("WEST")) return 90;
            }
            case "WEST" -> {
                if (assetfacing.equals("NORTH")) return 90;
                if (assetfacing.equals("EAST")) return 180;
                if (assetfacing.equals("SOUTH")) return 270;
                if (assetfacing.equals("WEST")) return 0;
            }
            default -> {
            }
        }

        // This is reached for an unknown wall facing, or an unknown asset facing under a known
        // wall, because arrow cases never fall through.
        return null;
    }
}
