// Minecraft stand-in.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.neoforged.neoforge.common.extensions.IHolderExtension;

public record Holder<T>(ResourceKey<T> getKey, T value) implements IHolderExtension<T> {
}
