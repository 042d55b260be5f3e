// Minecraft stand-in.
package net.minecraft.commands;

import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.stream.*;
import net.minecraft.resources.ResourceLocation;

public interface SharedSuggestionProvider {
    /**
     * Returns a plain string list, not Brigadier's Suggestions.
     */
    static CompletableFuture<List<String>> suggest(Stream<String> candidates, SuggestionsBuilder builder) {
        candidates.filter(text -> text.startsWith(builder.getRemaining()) || text.contains(":" + builder.getRemaining())).forEach(builder.build()::add);
        return CompletableFuture.completedFuture(builder.build());
    }
    static CompletableFuture<List<String>> suggestResource(Iterable<ResourceLocation> ids, SuggestionsBuilder builder) {
        return suggest(StreamSupport.stream(ids.spliterator(), false).map(ResourceLocation::toString), builder);
    }
}
