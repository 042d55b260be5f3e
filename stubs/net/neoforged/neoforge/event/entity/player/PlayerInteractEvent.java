// NeoForge stand-in.
package net.neoforged.neoforge.event.entity.player;

import lombok.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;

public class PlayerInteractEvent {
    /**
     * Unlike NeoForge's, this event has no hand, face or hit result and cannot be cancelled.
     */
    @Getter @AllArgsConstructor
    public static class RightClickBlock extends Event {
        final Player entity;
        final Level level;
        final BlockPos pos;
    }
}
