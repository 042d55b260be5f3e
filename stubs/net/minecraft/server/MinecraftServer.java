// Minecraft stand-in; an enchantment fits items by the last word of their name.
package net.minecraft.server;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.item.enchantment.Enchantment;

public class MinecraftServer {
    private static final String ARMOR = "helmet chestplate leggings boots", ANY = ARMOR + " sword axe pickaxe shovel hoe";
    /**
     * Seven fixed enchantments shared by all instances; a real server loads its registries from
     * data.
     */
    private static final RegistryAccess.Frozen REGISTRIES = new RegistryAccess.Frozen(Map.of(Registries.ENCHANTMENT, new RegistryAccess.RegistryLookup<>(List.of(
            enchantment("sharpness", 10, 5, "sword axe"), enchantment("protection", 10, 4, ARMOR), enchantment("mending", 2, 1, ANY),
            enchantment("frost_walker", 2, 2, "boots"), enchantment("vanishing_curse", 1, 1, ANY), enchantment("soul_speed", 1, 3, "boots"),
            enchantment("wind_burst", 2, 3, "mace")))));
    public RegistryAccess.Frozen registryAccess() { return REGISTRIES; }
    private static Holder<Enchantment> enchantment(String name, int weight, int maxLevel, String items) {
        return new Holder<>(new ResourceKey<>(ResourceLocation.parse(name)), new Enchantment(weight, maxLevel, List.of(items.split(" "))));
    }
}
