/*
 * Each typed line is split on spaces. The pos1, pos2, setblock, world, face and op lines change
 * the state that WorldEdit sessions and the plug-in's commands then read. Any other line goes to
 * the plug-in's commands. A runtime failure prints the server's internal-error message and the
 * loop goes on.
 */
package standin;

import com.sk89q.worldedit.bukkit.BukkitWorld;
import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldedit.math.BlockVector3;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.block.BlockFace;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for a Minecraft server, with worlds made by name and one online player, who starts in
 * "world", typing at the console.
 * It loads a plug-in the way a Bukkit server does: reads its plugin.yml, creates its main class
 * with the data folder plugins/(name), registers the WorldEdit stand-in, then enables it. The
 * README lists the lines it reads.
 */
public class ConsoleServer {
    private final PrintStream out;
    private final Map<String, World> worlds = new HashMap<>();
    private World world = worlds.computeIfAbsent("world", name -> new World());
    private final WorldEditPlugin worldEdit = new WorldEditPlugin();
    private final ConsolePlayer player = new ConsolePlayer();
    private final JavaPlugin plugin;

    public ConsoleServer(ClassLoader loader, File folder, PrintStream out) throws Exception {
        this.out = out;
        PluginDescriptionFile description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new PluginDescriptionFile(in);
        }
        Bukkit.getPluginManager().registerPlugin("WorldEdit", worldEdit);
        plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
        plugin.init(description, new File(new File(folder, "plugins"), description.getName()));
        Bukkit.getPluginManager().registerPlugin(description.getName(), plugin);
        out.println("Enabling " + description.getName() + " v" + description.getVersion());
        plugin.setEnabled(true);
    }

    public static void main(String[] args) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, ConsoleServer.class.getClassLoader());
        ConsoleServer server = new ConsoleServer(loader, new File("."), System.out);
        System.out.println("Done. Type lines as the player: //ap ..., tab //ap ..., pos1|pos2 x y z, setblock x y z block, face NORTH|EAST|SOUTH|WEST, world name, op, deop, blocks, stop");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line = in.readLine();
        while (line != null && server.handle(line)) line = in.readLine();
        server.handle("stop");
        // bStats leaves a thread running
        System.exit(0);
    }

    /**
     * Runs one typed line. False once the server stops.
     */
    public boolean handle(String line) {
        String[] words = line.trim().split(" +");
        try {
            switch (words[0]) {
                case "" -> {
                }
                case "stop" -> {
                    plugin.setEnabled(false);
                    return false;
                }
                case "op", "deop" -> player.op = words[0].equals("op");
                case "face" -> player.facing = BlockFace.valueOf(words[1].toUpperCase());
                case "world" -> world = worlds.computeIfAbsent(words[1], name -> new World());
                case "pos1", "pos2" -> {
                    BlockVector3 position = position(words);
                    worldEdit.getSession(player).setCorner(words[0].equals("pos1") ? 0 : 1, new BukkitWorld(world), position);
                    out.println((words[0].equals("pos1") ? "First" : "Second") + " position set to (" + position.x() + ", " + position.y() + ", " + position.z() + ").");
                }
                case "setblock" -> {
                    BlockVector3 position = position(words);
                    world.setBlockAt(position.x(), position.y(), position.z(), words[4]);
                }
                case "blocks" -> world.getBlocks().forEach((p, block) -> out.println(p.get(0) + " " + p.get(1) + " " + p.get(2) + " " + block));
                // A trailing space starts a new, empty argument
                case "tab" -> command(line.stripLeading().substring(4), true);
                default -> command(line.trim(), false);
            }
        } catch (RuntimeException e) {
            out.println("An internal error occurred while attempting to perform this command");
            e.printStackTrace();
        }
        return true;
    }

    /**
     * The x y z that follow the line's first word.
     */
    private static BlockVector3 position(String[] words) {
        return BlockVector3.at(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
    }

    /**
     * "//ap list 2" is the command "/ap" with the arguments "list" and "2".
     */
    private void command(String typed, boolean tab) {
        String[] parts = typed.substring(1).split(" ", -1);
        // Only the loaded plug-in's own commands are known here; a Bukkit server would also run
        // its built-in commands and those of other plug-ins.
        PluginCommand command = typed.startsWith("/") ? plugin.getCommand(parts[0]) : null;
        String[] args = Arrays.copyOfRange(parts, 1, parts.length);
        if (command == null) {
            out.println("Unknown command. Type \"/help\" for help.");
        } else if (tab) {
            List<String> completions = command.tabComplete(player, parts[0], args);
            out.println(completions == null ? "" : String.join(" ", completions));
        } else {
            command.execute(player, parts[0], args);
        }
    }

    private class ConsolePlayer implements Player {
        private boolean op = true;
        private BlockFace facing = BlockFace.NORTH;

        @Override
        public void sendMessage(String message) {
            // Drops each section-sign colour code with the character after it, which a player's
            // client would render as colour instead.
            out.println(message.replaceAll("\u00A7.", ""));
        }

        /**
         * An op holds every permission, anyone else none.
         */
        @Override
        public boolean hasPermission(String permission) {
            return op;
        }

        @Override
        public BlockFace getFacing() {
            return facing;
        }
    }
}
