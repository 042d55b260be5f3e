// Minecraft stand-in.
package net.minecraft.world.level.block.entity;

import java.util.List;
import net.minecraft.world.item.ItemStack;

public record ChiseledBookShelfBlockEntity(List<ItemStack> items) {
    public ItemStack getItem(int slot) { return items.get(slot); }
}
