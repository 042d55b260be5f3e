// Minecraft stand-in.
package net.minecraft.world.entity.player;

import java.util.*;

public record Player(UUID getUUID, Random getRandom) {
}
