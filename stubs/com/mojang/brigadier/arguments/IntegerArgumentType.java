// Brigadier stand-in.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import java.util.function.Function;

public class IntegerArgumentType {
    /**
     * A parse function, not Brigadier's ArgumentType.
     */
    public static Function<String, Integer> integer(int min, int max) { return FloatArgumentType.inRange(Integer::valueOf, min, max); }
    public static int getInteger(CommandContext<?> context, String name) { return (Integer) context.arguments().get(name); }
}
