// NeoForge stand-in.
package net.neoforged.neoforge.common.extensions;

import net.minecraft.resources.ResourceKey;

public interface IHolderExtension<T> {
    ResourceKey<T> getKey();
}
