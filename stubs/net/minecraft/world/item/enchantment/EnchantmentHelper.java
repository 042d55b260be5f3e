// Minecraft stand-in; a book's enchantments are its stored ones.
package net.minecraft.world.item.enchantment;

import java.util.function.Consumer;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    public static ItemEnchantments getEnchantmentsForCrafting(ItemStack stack) { return stack.getEnchantments(); }
    public static void updateEnchantments(ItemStack stack, Consumer<ItemEnchantments> update) { update.accept(stack.getEnchantments()); }
}
