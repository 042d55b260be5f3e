// Brigadier stand-in.
package com.mojang.brigadier.suggestion;

import java.util.*;

/**
 * build gives one mutable list, not Suggestions.
 */
public record SuggestionsBuilder(String getRemaining, List<String> build) {
    public SuggestionsBuilder(String typed) { this(typed, new ArrayList<>()); }
}
