/*
 * Shows one page of asset names, sorted alphabetically, five per page, each with its category from
 * AssetFileManager. When assets remain beyond the page it adds a hint with the command for the
 * next page.
 */
package me.lorrefen.autoassetplacer.actions;

import java.util.Collections;

import me.lorrefen.autoassetplacer.Message;
import me.lorrefen.autoassetplacer.util.AssetFileManager;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class List {

    public static void listAssets (Player p, Integer page) {
        // Pages are counted from 1.
        if (page <= 0) {
            p.sendMessage(Message.getPrefix() + ChatColor.RED + "Page number can not be 0 or lower");
            return;
        } else {

            // List maken van assets
            java.util.List<String> assetList = AssetFileManager.getAssetList();
            // The list returned by getAssetList is sorted in place.
            Collections.sort(assetList);

            // Alleen de assets per page laten zien
            int assetPerPage = 5;
            boolean nextPage = true;
            // With 12 assets, page 3 gives start 10 and end 15, clamped to 12, which shows two
            // names and no hint. Page 5 clamps start to 12 and shows only the header.
            int startindex = (page-1) * assetPerPage;
            if (startindex > assetList.size()) startindex = assetList.size();
            int endindex = startindex + assetPerPage;
            // Comparing with size minus one shows the hint only when an asset exists at index
            // endindex, that is, past this page.
            if (endindex > (assetList.size()-1)) {
                endindex = assetList.size();
                nextPage = false;
            }

            p.sendMessage(Message.getPrefix() + "Asset list page " + page);

            for (String assetname : assetList.subList(startindex, endindex)) {
                String category = AssetFileManager.getCategory(assetname);
                p.sendMessage(ChatColor.GOLD + "Name: " + ChatColor.WHITE + assetname + ChatColor.GOLD + " Category: " + ChatColor.WHITE + category);
            }

            if (nextPage) p.sendMessage(Message.getPrefix() + "Use '//ap list " + (page+1) + "' to go to the next page");

        }
    }
}
