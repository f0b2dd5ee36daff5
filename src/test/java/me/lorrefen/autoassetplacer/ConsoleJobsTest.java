/*
 * Drives the plug-in end to end through a console server that takes each command as a line of text
 * and prints its replies to a captured stream. Each test gets a new server over a fresh temporary
 * folder, and the server is told to stop afterwards, so each test starts with no assets. Most
 * tests first build assets with setblock, pos1, pos2, face and //ap create. They then check the
 * replies, the schematic files under the assets folder, and the values read back through
 * AssetFileManager.
 */
package me.lorrefen.autoassetplacer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import me.lorrefen.autoassetplacer.util.AssetFileManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.ConsoleServer;

/**
 * Each job as a player types it at the console server, which loads Main from plugin.yml.
 */
class ConsoleJobsTest {
    /**
     * Delete gives this reply both for a name that was never made and for a path such as "../x".
     */
    private static final String NOT_FOUND = "[AssetPlacer] No asset found with that name";

    /**
     * JUnit makes a new directory for each test, and the server's plugins folder is created inside
     * it.
     */
    @TempDir
    File folder;
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private ConsoleServer server;

    @BeforeEach
    void start() throws Exception {
        // Autoflush is on, so every printed line is already in the buffer when type reads it back.
        server = new ConsoleServer(getClass().getClassLoader(), folder, new PrintStream(output, true, StandardCharsets.UTF_8));
    }

    @AfterEach
    void stop() {
        server.handle("stop");
    }

    /**
     * Types the lines, returns what came back.
     */
    private List<String> type(String... lines) {
        // Clearing the buffer first means only these lines' replies come back; type("//ap list 2")
        // gives the page-two lines and not the earlier create replies.
        output.reset();
        for (String line : lines) server.handle(line);
        // Output with nothing printed gives an empty list, because String.lines yields no lines
        // for "".
        return output.toString(StandardCharsets.UTF_8).lines().toList();
    }

    private File assets() {
        return new File(folder, "plugins/AutoAssetPlacer/assets");
    }

    /**
     * Makes an asset, "name [category]", of two blocks, first at (20, 0, 20) and second at
     * (x, 0, z), with the player facing the given way, then clears the blocks.
     */
    private void createAsset(String arguments, String face, String first, String second, int x, int z) {
        // With x = 21 and z = 20, at is "21 0 20", so the selection is two blocks side by side
        // along X.
        String at = x + " 0 " + z;
        // The blocks are placed before create so the schematic holds them, then set back to air so
        // that a later "blocks" listing shows only pasted blocks.
        type("setblock 20 0 20 " + first, "setblock " + at + " " + second, "pos1 20 0 20", "pos2 " + at, "face " + face,
                "//ap create " + arguments, "setblock 20 0 20 air", "setblock " + at + " air");
    }

    @Test
    void enablingMakesTheFoldersAndStartsMetricsAndStopDisables() {
        assertTrue(assets().isDirectory());
        assertTrue(new File(folder, "plugins/bStats/config.yml").isFile());
        assertTrue(Main.getPlugin().isEnabled());
        assertFalse(server.handle("stop"));
        assertNull(Main.getPlugin());
    }

    @Test
    void helpShowsTheCommandsToAnOpAndTheUsageToOthers() {
        List<String> help = type("//ap");
        assertEquals(7, help.size());
        assertEquals("//ap list [page] - List all the assets", help.get(6));
        // After deop, the same command gives only the one-line usage instead of the seven help
        // lines.
        assertEquals(List.of("//ap [create|delete|generate|undo|list]"), type("deop", "//ap"));
    }

    @Test
    void listShowsFiveSortedAssetsAPage() {
        // One stone block is saved six times under different names; only b gets a category, so the
        // rest fall in general.
        type("setblock 0 0 0 stone", "pos1 0 0 0", "pos2 0 0 0", "//ap create f", "//ap create b chairs", "//ap create e",
                "//ap create a", "//ap create d", "//ap create c");
        // Names are sorted rather than kept in creation order: f was made first but is the sixth
        // name, so page 1 holds a to e and page 2 holds f.
        assertEquals(List.of("[AssetPlacer] Asset list page 1", "Name: a Category: general", "Name: b Category: chairs",
                "Name: c Category: general", "Name: d Category: general", "Name: e Category: general",
                "[AssetPlacer] Use '//ap list 2' to go to the next page"), type("//ap list"));
        // The last page has no hint line about a next page.
        assertEquals(List.of("[AssetPlacer] Asset list page 2", "Name: f Category: general"), type("//ap list 2"));
        assertEquals(List.of("[AssetPlacer] Page number can not be 0 or lower"), type("//ap list 0"));
        assertEquals(List.of("[AssetPlacer] x is not a number"), type("//ap list x"));
    }

    @Test
    void deleteRemovesTheSchematicAndItsEntryOnly() throws IOException {
        // Both assets are saved from the same one-block selection.
        type("setblock 0 0 0 stone", "pos1 0 0 0", "pos2 0 0 0", "//ap create a", "//ap create b");
        // This file sits one level above the assets folder, where "../x" would point if the name
        // were joined onto that folder's path.
        File outside = new File(folder, "plugins/AutoAssetPlacer/x.schematic");
        assertTrue(outside.createNewFile());
        assertEquals(List.of("[AssetPlacer] Asset 'a' deleted"), type("//ap delete a"));
        assertFalse(new File(assets(), "a.schematic").exists());
        assertNull(AssetFileManager.getFacing("a"));
        // b was made without a face command and its entry stays after a is deleted.
        assertEquals("SOUTH", AssetFileManager.getFacing("b"));
        assertEquals(List.of(NOT_FOUND, NOT_FOUND), type("//ap delete a", "//ap delete ../x"));
        assertTrue(outside.exists());
    }

    @Test
    void tabCompletesSubcommandsAssetNamesAndGenerateDefaults() {
        type("setblock 0 0 0 stone", "pos1 0 0 0", "pos2 0 0 0", "//ap create door", "//ap create desk", "//ap create bed");
        // Lower-case "delete" is offered for "De".
        assertEquals(List.of("delete"), type("tab //ap De"));
        // Matching names come back on one line separated by a space, in sorted order; bed does not
        // start with d and is left out.
        assertEquals(List.of("desk door"), type("tab //ap delete d"));
        // The first empty argument of generate offers 0 and the second offers general.
        assertEquals(List.of("0", "general"), type("tab //ap generate ", "tab //ap generate 0 "));
    }

    @Test
    void unknownSubcommandsAndWrongArgumentCountsAnswerWithUsage() {
        // Each line is paired with its reply in order: for example, three arguments to generate
        // and one to undo are too many.
        assertEquals(List.of("[AssetPlacer] Use //ap to get help", "[AssetPlacer] Use //ap create <assetname> [category]",
                "[AssetPlacer] Use //ap generate [y axis offset] [category]", "[AssetPlacer] Use //ap delete <assetname>",
                "[AssetPlacer] Use //ap undo", "[AssetPlacer] Use //ap list [page]"),
                type("//ap foo", "//ap create", "//ap generate 0 general x", "//ap delete", "//ap undo now", "//ap list 1 2"));
    }

    @Test
    void createSavesTheSelectionFacingAwayFromThePlayer() {
        assertEquals(List.of("[AssetPlacer] Please make a WorldEdit selection first"), type("//ap create chair"));
        // Index 1 skips the line that the pos1 command prints.
        assertEquals("[AssetPlacer] Please make a complete WorldEdit selection first", type("pos1 0 64 0", "//ap create chair").get(1));
        // This selection spans x 0..1, y 64..65 and z 0..2.
        type("pos2 1 65 2", "setblock 0 64 0 oak_stairs", "face EAST");
        assertEquals(List.of("[AssetPlacer] Asset 'chair' created"), type("//ap create chair"));
        assertTrue(new File(assets(), "chair.schematic").isFile());
        // The player faced EAST, and the stored facing is the opposite way.
        assertEquals("WEST", AssetFileManager.getFacing("chair"));
        // Length is the Z size (0..2 gives 3), width the X size (0..1 gives 2) and height the Y
        // size (64..65 gives 2).
        assertEquals(List.of(3, 2, 2), List.of(AssetFileManager.getLength("chair"), AssetFileManager.getWidth("chair"), AssetFileManager.getHeight("chair")));
        assertEquals("general", AssetFileManager.getCategory("chair"));
        assertEquals(List.of("[AssetPlacer] An asset with that name already exists"), type("//ap create chair"));
    }

    @Test
    void generateRefusesBadInputThenLinesTheWallsWithTheCategoryAtTheOffset() throws IOException {
        // Makes a one-block lamp asset in category lights, clears it, and then selects a room of x
        // 0..5, y 0..3 and z 0..5.
        type("setblock 20 0 20 lamp", "pos1 20 0 20", "pos2 20 0 20", "//ap create lamp lights", "setblock 20 0 20 air",
                "pos1 0 0 0", "pos2 5 3 5");
        assertEquals(List.of("[AssetPlacer] No assets found in that category"), type("//ap generate 0 chairs"));
        assertEquals(List.of("[AssetPlacer] x is not a number"), type("//ap generate x lights"));
        File stray = new File(assets(), "stray.schematic");
        assertTrue(stray.createNewFile());
        // A schematic that has no entry in assets.yml stops the whole generation, and its name is
        // reported.
        assertEquals(List.of("[AssetPlacer] The plugin couldn't place any assets because information is missing from the assets.yml",
                "[AssetPlacer] Missing information for asset: stray"), type("//ap generate 1 lights"));
        // Removes the file again so the next generate can succeed.
        assertTrue(stray.delete());

        assertEquals(List.of("[AssetPlacer] Generation complete"), type("//ap generate 1 lights"));
        List<String> ring = new ArrayList<>();
        // assertEquals compares order too, so the expected list is built with x outer and z inner.
        // The 6 by 6 border gives 20 positions, all at y = 1 because of the offset of 1.
        for (int x = 0; x <= 5; x++) {
            for (int z = 0; z <= 5; z++) {
                if (x == 0 || x == 5 || z == 0 || z == 5) ring.add(x + " 1 " + z + " lamp");
            }
        }
        assertEquals(ring, type("blocks"));
    }

    @Test
    void assetsFacingEachWayAreTurnedToFaceIntoTheRoom() {
        // Each asset is a front block and a back block one step apart, saved while the player
        // faces the way given.
        createAsset("w west", "EAST", "front", "back", 21, 20);
        createAsset("e east", "WEST", "back", "front", 21, 20);
        createAsset("s south", "NORTH", "back", "front", 20, 21);
        createAsset("n north", "SOUTH", "front", "back", 20, 21);
        type("pos1 0 0 0", "pos2 9 3 9");
        // These are the two outer rows on each side of the 0..9 room.
        Set<Integer> strips = Set.of(0, 1, 8, 9);
        for (String category : List.of("west", "east", "south", "north")) {
            type("//ap generate 0 " + category);
            List<String> blocks = type("blocks");
            // Along each wall, the back block touches the wall (0 or 9) and the front block is one
            // step inside (1 or 8); for example, the wall at z = 0 has back at z = 0 and front at
            // z = 1.
            for (int i = 2; i <= 7; i++) {
                assertTrue(blocks.containsAll(List.of(i + " 0 9 back", i + " 0 8 front", i + " 0 0 back", i + " 0 1 front",
                        "0 0 " + i + " back", "1 0 " + i + " front", "9 0 " + i + " back", "8 0 " + i + " front")), category);
            }
            // No pasted block may lie off y = 0 or outside the strips.
            for (String block : blocks) {
                String[] position = block.split(" ");
                assertTrue(position[1].equals("0") && (strips.contains(Integer.parseInt(position[0])) || strips.contains(Integer.parseInt(position[2]))), block);
            }
            // Undo clears the room so that the next category is checked on its own.
            type("//ap undo");
        }
    }

    @Test
    void undoPutsBackEveryBlockOfTheLastGeneration() {
        createAsset("chair", "EAST", "front", "back", 21, 20);
        // The carpet is inside a strip, so undo must bring it back if the generation covers it.
        type("setblock 1 0 1 carpet", "pos1 0 0 0", "pos2 9 3 9");
        List<String> before = type("blocks");
        // With no arguments, generation still changes blocks; chair was made without a category,
        // so it is in general.
        type("//ap generate");
        assertNotEquals(before, type("blocks"));
        // The player has moved to another world, which the undo leaves as it was.
        assertEquals(List.of("[AssetPlacer] Undo complete"), type("world nether", "setblock 0 0 0 netherrack", "//ap undo"));
        assertEquals(List.of("0 0 0 netherrack"), type("blocks"));
        // Back in the first world, every block matches the listing taken before the generation.
        assertEquals(before, type("world world", "blocks"));
        // The one generation has already been undone, so a second undo has nothing to act on.
        assertEquals(List.of("[AssetPlacer] Nothing left to undo"), type("//ap undo"));
    }
}
