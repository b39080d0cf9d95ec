// Stand-in for Minecraft: the statistics, one use statistic for each item.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;

public class StatList {
    private static final Map<Item, StatBase> USE_STATS = new HashMap<>();

    public static StatBase func_188057_b(Item item) {
        if (!USE_STATS.containsKey(item)) USE_STATS.put(item, new StatBase());
        return USE_STATS.get(item);
    }
}
