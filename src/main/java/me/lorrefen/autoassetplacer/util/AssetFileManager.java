package me.lorrefen.autoassetplacer.util;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.lorrefen.autoassetplacer.Main;

import org.bukkit.block.BlockFace;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Collection of static methods to apply operations on the assetfile
 */
public class AssetFileManager {
    /**
     * Get the applicable {@link BlockFace} for an asset
     *
     * @param assetname The file name of the asset
     * @return The applicable {@link BlockFace} as a String
     */
    public static String getFacing(String assetname) {
        // The file is re-read on every call, so each lookup sees the last save but pays for a
        // fresh parse.
        File assetfile = new File(Main.getPlugin().getDataFolder() + File.separator + "assets.yml");
        FileConfiguration assetdata = YamlConfiguration.loadConfiguration(assetfile);

        // Returns null when the asset has no stored facing.
        return assetdata.getString(assetname + ".facing");
    }

    /**
     * Get the stored length of an asset
     *
     * @param assetname The file name of the asset
     * @return The length of the asset in {@link Integer}
     */
    public static Integer getLength(String assetname) {
        File assetfile = new File(Main.getPlugin().getDataFolder() + File.separator + "assets.yml");
        FileConfiguration assetdata = YamlConfiguration.loadConfiguration(assetfile);

        // getInt returns 0, not null, when the key is absent, so a missing dimension reads as 0.
        return assetdata.getInt(assetname + ".length");
    }

    /**
     * Get the stored width of an asset
     *
     * @param assetname The file name of the asset
     * @return The width of the asset in {@link Integer}
     */
    public static Integer getWidth(String assetname) {
        File assetfile = new File(Main.getPlugin().getDataFolder() + File.separator + "assets.yml");
        FileConfiguration assetdata = YamlConfiguration.loadConfiguration(assetfile);

        return assetdata.getInt(assetname + ".width");
    }

    /**
     * Get the stored height of an asset
     *
     * @param assetname The file name of the asset
     * @return The height of the asset in {@link Integer}
     */
    public static Integer getHeight(String assetname) {
        File assetfile = new File(Main.getPlugin().getDataFolder() + File.separator + "assets.yml");
        FileConfiguration assetdata = YamlConfiguration.loadConfiguration(assetfile);

        return assetdata.getInt(assetname + ".height");
    }

    /**
     * Get the category of an asset, falling back to "general" when none is stored
     *
     * @param assetname The file name of the asset
     * @return The category of the asset
     */
    public static String getCategory(String assetname) {
        File assetfile = new File(Main.getPlugin().getDataFolder() + File.separator + "assets.yml");
        FileConfiguration assetdata = YamlConfiguration.loadConfiguration(assetfile);

        String category = assetdata.getString(assetname + ".category");
        if (category == null) {
            return "general";
        } else return category;
    }

    /**
     * Remove the provided asset name from the asset data file.
     *
     * @param assetname The file name of the asset
     */
    public static void deleteFromFile(String assetname) {
        File assetfile = new File(Main.getPlugin().getDataFolder() + File.separator + "assets.yml");
        FileConfiguration assetdata = YamlConfiguration.loadConfiguration(assetfile);

        // Setting the whole section to null drops every key stored under this asset.
        assetdata.set(assetname, null);
        try {
            assetdata.save(assetfile);
        } catch (IOException e) {
            // A failed save is only printed, so the removal is lost and the caller is not told.
            e.printStackTrace();
        }
    }

    /**
     * Put the provided asset data in the asset data file.
     *
     * @param assetname   The name of the asset file (without extension)
     * @param playerfacing The {@link BlockFace} of the player when adding the asset
     * @param length       The {@link Integer} that contains the asset length
     * @param width        The {@link Integer} that contains the asset width
     * @param height       The {@link Integer} that contains the asset height
     * @param category     The category of the asset
     * @return False when the asset data file could not be saved
     */
    public static boolean putInFile(String assetname, BlockFace playerfacing, Integer length, Integer width, Integer height, String category) {
        //The asset faces the opposite way of where the player is looking
        String assetfacing;
        // Up, down and diagonal faces throw before the file is touched, and a null face throws
        // NullPointerException. For example, a player facing NORTH stores "SOUTH".
        switch (playerfacing) {
            case NORTH -> assetfacing = "SOUTH";
            case SOUTH -> assetfacing = "NORTH";
            case EAST -> assetfacing = "WEST";
            case WEST -> assetfacing = "EAST";
            default -> throw new IllegalStateException("Unexpected value: " + playerfacing);
        }

        File assetfile = new File(Main.getPlugin().getDataFolder() + File.separator + "assets.yml");
        FileConfiguration assetdata = YamlConfiguration.loadConfiguration(assetfile);

        // The data was already loaded, and a missing file loads as an empty configuration, so
        // creating it here does not affect the data.
        if (!assetfile.exists()) {
            try {
                assetfile.createNewFile();
            } catch (IOException e) {
                // This failure is only printed, and the save below is still attempted.
                e.printStackTrace();
            }
        }
        // Existing keys for this asset are overwritten, and other assets in the file are kept.
        setData(assetname, length, width, height, category, assetfacing, assetdata);

        //Save
        try {
            assetdata.save(assetfile);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Sets the data (in this case: facing, length, width, height and category) to an object in a {@link FileConfiguration}
     * Should be followed by a save method
     *
     * @param assetname The name of the asset file (without extension)
     * @param length    The {@link Integer} that contains the asset length
     * @param width     The {@link Integer} that contains the asset width
     * @param height    The {@link Integer} that contains the asset height
     * @param category  The category of the asset
     * @param assetfacing  The applicable {@link BlockFace} for the asset
     * @param assetdata The {@link FileConfiguration} object who's data will be changed
     */
    private static void setData(String assetname, Integer length, Integer width, Integer height, String category, String assetfacing, FileConfiguration assetdata) {
        assetdata.set(assetname + ".facing", assetfacing);
        assetdata.set(assetname + ".length", length);
        assetdata.set(assetname + ".width", width);
        assetdata.set(assetname + ".height", height);
        // A null category throws NullPointerException here, after the other four keys were already
        // set in memory.
        if (category.equals("general")) {
            assetdata.set(assetname + ".category", "general");
        } else {
            assetdata.set(assetname + ".category", category);
        }
    }

    /**
     * Check if all required data for every asset is stored in the asset data file.
     * <p>
     * This will first check if the actual schematics exist in the asset data file,
     * and then it will check if the required information for the scripts is all stored correctly for every asset.
     * <p>
     * Will return the asset file name if there is still data missing for an asset and will return complete if
     * the previous requirements are met
     *
     * @return The asset file name without extension, or the word complete
     * @see Main#getAssetfolder()
     */
    public static String checkAssetFileComplete() {
        File assetfile = new File(Main.getPlugin().getDataFolder() + File.separator + "assets.yml");
        FileConfiguration assetdata = YamlConfiguration.loadConfiguration(assetfile);

        File assetfolder = Main.getAssetfolder();

        // listFiles returns null when the asset folder is missing or not a directory, and this
        // turns that into a NullPointerException.
        for (File file : Objects.requireNonNull(assetfolder.listFiles())) {
            // This strips ".schematic" wherever it occurs in the name. Files with other extensions
            // keep them and are looked up under the full name.
            String filename = file.getName().replace(".schematic", "");

            Object data = assetdata.get(filename);
            String facing = assetdata.getString(filename + ".facing");
            // Only presence is tested here, and a stored number comes back as its text.
            String length = assetdata.getString(filename + ".length");
            String width = assetdata.getString(filename + ".width");
            String height = assetdata.getString(filename + ".height");

            // Category is not required, since getCategory falls back to "general". The first
            // incomplete asset in listFiles order, which is unspecified, is returned.
            if (data == null || facing == null || length == null || width == null || height == null) {
                return filename;
            }
        }

        return "complete";
    }

    /**
     * Get a list of all the assets from the asset folder
     * <p>
     * NOTE: If the list is empty that is most likely because the assets folder is empty
     *
     * @return {@link List} Containing the names of all the assets in the asset folder
     */
    public static List<String> getAssetList() {
        List<String> assetList = new ArrayList<>();
        // Every entry in the folder is listed, including subfolders and non-schematic files, in no
        // guaranteed order. A missing folder throws NullPointerException.
        for (File file : Objects.requireNonNull(Main.getAssetfolder().listFiles())) {
            assetList.add(file.getName().replace(".schematic", ""));
        }
        return assetList;
    }
}
