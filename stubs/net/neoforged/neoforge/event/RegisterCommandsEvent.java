// NeoForge stand-in.
package net.neoforged.neoforge.event;

import com.mojang.brigadier.CommandDispatcher;
import lombok.*;
import net.minecraft.commands.CommandSourceStack;
import net.neoforged.bus.api.Event;

@Getter @AllArgsConstructor
public class RegisterCommandsEvent extends Event {
    /**
     * Only the dispatcher is kept; the NeoForge event also carries the command selection and build
     * context.
     */
    final CommandDispatcher<CommandSourceStack> dispatcher;
}
