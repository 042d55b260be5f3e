// Minecraft stand-in.
package net.minecraft.world.item.enchantment;

import java.util.List;
import net.minecraft.world.item.ItemStack;

public record Enchantment(int getWeight, int getMaxLevel, List<String> items) {
    /**
     * Matches an item-name suffix, not item tags.
     */
    public boolean canEnchant(ItemStack stack) { return items.contains(stack.item().substring(stack.item().lastIndexOf('_') + 1)); }
}
