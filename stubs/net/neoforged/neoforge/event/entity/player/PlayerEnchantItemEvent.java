// NeoForge stand-in.
package net.neoforged.neoforge.event.entity.player;

import lombok.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;

@Getter @AllArgsConstructor
public class PlayerEnchantItemEvent extends Event {
    final Player entity;
    /**
     * NeoForge's event also lists the applied enchantments.
     */
    final ItemStack enchantedItem;
}
