// Minecraft stand-in.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.context.CommandContext;
import java.util.function.Function;
import net.minecraft.resources.ResourceLocation;

public class ResourceLocationArgument {
    /**
     * Returns a parse function, not a Brigadier argument type.
     */
    public static Function<String, ResourceLocation> id() { return ResourceLocation::parse; }
    public static ResourceLocation getId(CommandContext<?> context, String name) { return (ResourceLocation) context.arguments().get(name); }
}
