// Minecraft stand-in.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Object ENCHANTING_TABLE = "enchanting_table";
    public static final Object CHISELED_BOOKSHELF = "chiseled_bookshelf";
}
