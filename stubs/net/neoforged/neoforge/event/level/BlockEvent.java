// NeoForge stand-in.
package net.neoforged.neoforge.event.level;

import lombok.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.Event;

public class BlockEvent {
    /**
     * Unlike NeoForge's, this event has no placing entity or block snapshot and cannot be
     * cancelled.
     */
    @Getter @AllArgsConstructor
    public static class EntityPlaceEvent extends Event {
        final Level level;
        final BlockPos pos;
        final BlockState placedBlock;
    }
}
