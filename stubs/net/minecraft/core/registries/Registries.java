// Minecraft stand-in.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.Enchantment;

public class Registries {
    /**
     * Location null, unlike Minecraft's.
     */
    public static final ResourceKey<Enchantment> ENCHANTMENT = new ResourceKey<>(null);
}
