// Minecraft stand-in.
package net.minecraft.core;

import java.util.*;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;

public interface RegistryAccess {
    record RegistryLookup<T>(List<Holder<T>> elements) {
        public Stream<Holder<T>> listElements() { return elements.stream(); }
    }
    record Frozen(Map<ResourceKey<?>, RegistryLookup> registries) {
        public <T> Optional<RegistryLookup<T>> lookup(ResourceKey<T> registry) { return Optional.ofNullable(registries.get(registry)); }
    }
}
