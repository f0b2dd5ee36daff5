package me.lorrefen.autoassetplacer.actions;

import com.sk89q.worldedit.EditSession;
import com.sk89q.worldedit.WorldEdit;
import com.sk89q.worldedit.world.World;

import java.util.HashMap;

import me.lorrefen.autoassetplacer.Message;

import org.bukkit.entity.Player;

/**
 * Holds the edit sessions of each player's most recent generation. Generate clears a player's
 * entry before placing, so only the last generation can be undone.
 */
public class Undo {

    public static HashMap<Player, java.util.List<EditSession>> playerEditSessionHashMap = new HashMap<>();

    public static void undoGeneration(Player p) {
        java.util.List<EditSession> playersEditSessionList = playerEditSessionHashMap.get(p);

        if (playersEditSessionList == null) {
            p.sendMessage(Message.getPrefix() + "Nothing left to undo");
        } else {
            // Each session's undo is replayed into a fresh unlimited session in the world that it
            // changed, the newest first, so that where pastes overlap the oldest block comes
            // back last. Closing that session applies the change.
            java.util.Collections.reverse(playersEditSessionList);
            for (EditSession editSession : playersEditSessionList) {

                World world = editSession.getWorld();
                try (EditSession undoEditSession = WorldEdit.getInstance().getEditSessionFactory().getEditSession(world, -1)) {
                    editSession.undo(undoEditSession);
                }
            }
            // Removing the entry makes a second undo report nothing left.
            playerEditSessionHashMap.remove(p);

            p.sendMessage(Message.getPrefix() + "Undo complete");
        }
    }
}
