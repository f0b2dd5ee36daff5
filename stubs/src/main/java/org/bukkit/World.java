package org.bukkit;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Stand-in for a Bukkit world: its blocks by position (x, y, z), sorted. Air is no block.
 */
public class World {
    private final SortedMap<List<Integer>, String> blocks = new TreeMap<>(Comparator.comparing((List<Integer> p) -> p.get(0))
            .thenComparing(p -> p.get(1)).thenComparing(p -> p.get(2)));

    public String getBlockAt(int x, int y, int z) {
        return blocks.getOrDefault(List.of(x, y, z), "air");
    }

    public void setBlockAt(int x, int y, int z, String block) {
        if (block.equals("air")) blocks.remove(List.of(x, y, z));
        else blocks.put(List.of(x, y, z), block);
    }

    public SortedMap<List<Integer>, String> getBlocks() {
        return Collections.unmodifiableSortedMap(blocks);
    }
}
