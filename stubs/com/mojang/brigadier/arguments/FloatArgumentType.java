// Brigadier stand-in.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import java.util.function.Function;

public class FloatArgumentType {
    public static Function<String, Float> floatArg(float min, float max) { return inRange(Float::valueOf, min, max); }
    public static float getFloat(CommandContext<?> context, String name) { return (Float) context.arguments().get(name); }
    static <T extends Comparable<T>> Function<String, T> inRange(Function<String, T> parse, T min, T max) {
        return word -> {
            T value = parse.apply(word);
            // Brigadier throws CommandSyntaxException for out-of-range input; this throws
            // IllegalArgumentException.
            if (value.compareTo(min) < 0 || value.compareTo(max) > 0) throw new IllegalArgumentException(word + " is out of range");
            return value;
        };
    }
}
