/*
 * Keeps, for each enchanting table position, the highest level of every enchantment found on items
 * in nearby chiseled bookshelves, in a static map that every caller shares. A right click on a
 * table, on the server side, scans when the table has no entry yet or has been marked with
 * markTableForUpdate, and otherwise reuses the stored scan. getLinkedEnchantments returns the
 * stored result, or an empty map for a table never scanned.
 */
package com.example.betterenchantingtable;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChiseledBookShelfBlockEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

// Links each enchanting table to the books in chiseled bookshelves near it.
public class BookshelfLinkHandler {
    /**
     * Static and keyed by position alone, so tables in every level share one map; entries are only
     * ever replaced.
     */
    private static final Map<BlockPos, Map<Holder<Enchantment>, Integer>> LINKED = new HashMap<>();
    /**
     * Tables whose stored scan is out of date; a scan clears its table's mark.
     */
    private static final Set<BlockPos> MARKED = new HashSet<>();

    // The 5x5 area at the table's layer and the one below.
    public static void initializeEnchantingTable(Level level, BlockPos table) {
        Map<Holder<Enchantment>, Integer> found = new HashMap<>();
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                for (int dy = -1; dy <= 0; dy++) {
                    // Only chiseled bookshelf block entities count; other blocks and empty
                    // positions are skipped.
                    if (level.getBlockEntity(table.offset(dx, dy, dz)) instanceof ChiseledBookShelfBlockEntity shelf) {
                        for (int slot = 0; slot < 6; slot++) {
                            ItemEnchantments book = EnchantmentHelper.getEnchantmentsForCrafting(shelf.getItem(slot));
                            // Merging with Math::max keeps the highest level across books:
                            // protection 2 on one book and 4 on another leaves 4.
                            book.keySet().forEach(enchantment -> found.merge(enchantment, book.getLevel(enchantment), Math::max));
                        }
                    }
                }
            }
        }
        // Replaces any earlier scan whole, so books taken out since then drop out of the result.
        LINKED.put(table, found);
        MARKED.remove(table);
    }

    public static void markTableForUpdate(BlockPos table) { MARKED.add(table); }
    /**
     * Map.of() is empty and immutable, so an unscanned table links nothing.
     */
    public static Map<Holder<Enchantment>, Integer> getLinkedEnchantments(BlockPos table) { return LINKED.getOrDefault(table, Map.of()); }

    /**
     * Also used by EnchantingHandler: true only on the server side when the clicked block is an
     * enchanting table.
     */
    static boolean isTableUse(PlayerInteractEvent.RightClickBlock event) {
        return !event.getLevel().isClientSide() && event.getLevel().getBlockState(event.getPos()).getBlock() == Blocks.ENCHANTING_TABLE;
    }

    @SubscribeEvent
    public void onTableUse(PlayerInteractEvent.RightClickBlock event) {
        // Scans on the first use or after a mark; every other click keeps the stored scan.
        if (isTableUse(event) && (MARKED.contains(event.getPos()) || !LINKED.containsKey(event.getPos()))) {
            initializeEnchantingTable(event.getLevel(), event.getPos());
        }
    }
}
