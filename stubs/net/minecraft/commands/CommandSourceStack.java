// Minecraft stand-in.
package net.minecraft.commands;

import java.util.function.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

public record CommandSourceStack(int permission, MinecraftServer getServer, Consumer<Component> feedback) {
    public boolean hasPermission(int level) { return permission >= level; }
    /**
     * Ignores broadcast, which Minecraft uses to notify operators.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcast) { feedback.accept(message.get()); }
    public void sendFailure(Component message) { feedback.accept(message); }
}
