/*
 * Remembers which enchanting table each player last right-clicked, and when that player enchants
 * an item, edits the result by the config and that table's stored bookshelf scan. The scan comes
 * from BookshelfLinkHandler's map and is never taken here, so a table it has not scanned links
 * nothing. Removal happens first, then at most one linked enchantment is added by a weighted
 * random pick.
 */
package com.example.betterenchantingtable;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.*;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.*;

// Applies the config to an item enchanted at a linked table.
public class EnchantingHandler {
    /**
     * Last table position per player UUID; each later table click overwrites it.
     */
    private final Map<UUID, BlockPos> lastTable = new HashMap<>();

    @SubscribeEvent
    public void onTableUse(PlayerInteractEvent.RightClickBlock event) {
        if (BookshelfLinkHandler.isTableUse(event)) {
            lastTable.put(event.getEntity().getUUID(), event.getPos());
        }
    }

    // Drops excluded and unlinked exclusive enchantments; adds a linked one by weight times boost.
    @SubscribeEvent
    public void onEnchant(PlayerEnchantItemEvent event) {
        BetterEnchantingTableConfig config = BetterEnchantingTableConfig.getInstance();
        // A player with no recorded table gives a null key, and HashMap.getOrDefault then returns
        // the empty map.
        Map<Holder<Enchantment>, Integer> linked = BookshelfLinkHandler.getLinkedEnchantments(lastTable.get(event.getEntity().getUUID()));
        ItemStack item = event.getEnchantedItem();
        // Runs before the pick, so an exclusive enchantment survives only when the table's books
        // carry it.
        EnchantmentHelper.updateEnchantments(item, enchantments -> enchantments.removeIf(enchantment ->
                config.isExcluded(enchantment.getKey().location())
                        || config.isExclusive(enchantment.getKey().location()) && !linked.containsKey(enchantment)));
        // Candidates are linked enchantments that fit the item, are not excluded and are absent
        // from the item after removal.
        List<Holder<Enchantment>> candidates = linked.keySet().stream().filter(enchantment -> enchantment.value().canEnchant(item)
                && !config.isExcluded(enchantment.getKey().location()) && item.getEnchantments().getLevel(enchantment) == 0).toList();
        // With candidate weights 2 and 10 the roll is uniform in [0, 12); a roll of 5 passes the
        // first (5 - 2 = 3) and stops at the second (3 - 10 < 0).
        double roll = event.getEntity().getRandom().nextDouble() * candidates.stream().mapToDouble(EnchantingHandler::weight).sum();
        // With no candidates the sum is 0, the loop never runs and the item keeps only the
        // removals.
        for (Holder<Enchantment> enchantment : candidates) {
            roll -= weight(enchantment);
            if (roll < 0) {
                // Uses the highest level found on the linked books.
                item.enchant(enchantment, linked.get(enchantment));
                return;
            }
        }
    }

    private static double weight(Holder<Enchantment> enchantment) {
        // Registry weight times the boost for the enchantment's max level: weight 2 with max level
        // 2 and a boost of 3.0 gives 6.
        return enchantment.value().getWeight() * BetterEnchantingTableConfig.getInstance().getBoost(enchantment.value().getMaxLevel());
    }
}
