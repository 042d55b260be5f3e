// Minecraft stand-in.
package net.minecraft.world.level;

import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public record Level(Map<BlockPos, Object> blocks, Map<BlockPos, Object> blockEntities) {
    public BlockState getBlockState(BlockPos pos) { return new BlockState(blocks.get(pos)); }
    /**
     * Always server side here.
     */
    public boolean isClientSide() { return false; }
    public Object getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
}
