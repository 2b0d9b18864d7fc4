// Stand-in for Minecraft's Level: blocks and block entities by position.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.BlockCapability;

public class Level implements LevelAccessor {
	private final boolean clientSide;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

	public Level(boolean clientSide) {
		this.clientSide = clientSide;
	}

	public boolean isClientSide() {
		return clientSide;
	}

	public int getMaxBuildHeight() {
		return 320;
	}

	public void setBlock(BlockPos pos, BlockState state) {
		blocks.put(pos, state);
	}

	public BlockState getBlockState(BlockPos pos) {
		return blocks.get(pos);
	}

	public void setBlockEntity(BlockEntity blockEntity) {
		blockEntities.put(blockEntity.getBlockPos(), blockEntity);
	}

	public BlockEntity getBlockEntity(BlockPos pos) {
		return blockEntities.get(pos);
	}

	public <T> T getCapability(BlockCapability<T> capability, BlockPos pos, Direction side) {
		return getCapability(capability, pos, getBlockState(pos), getBlockEntity(pos), side);
	}

	public <T> T getCapability(BlockCapability<T> capability, BlockPos pos, BlockState state, BlockEntity blockEntity, Direction side) {
		// Only a block entity implementing the type answers; NeoForge asks providers registered
		// for the block.
		return capability.type().isInstance(blockEntity) ? capability.type().cast(blockEntity) : null;
	}

	@Override
	public boolean canSeeSky(BlockPos pos) {
		// Any stored block above counts as cover; Minecraft judges by sky light.
		for (int y = pos.getY() + 1; y < getMaxBuildHeight(); y++) {
			if (blocks.containsKey(new BlockPos(pos.getX(), y, pos.getZ()))) return false;
		}
		return true;
	}
}
