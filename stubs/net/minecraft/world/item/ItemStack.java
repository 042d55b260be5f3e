// Minecraft stand-in.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.*;

public record ItemStack(String item, ItemEnchantments getEnchantments) {
    public ItemStack(String item) { this(item, new ItemEnchantments(new LinkedHashMap<>())); }
    /**
     * Overwrites the level, where Minecraft keeps the higher one.
     */
    public void enchant(Holder<Enchantment> enchantment, int level) { getEnchantments.levels().put(enchantment, level); }
}
