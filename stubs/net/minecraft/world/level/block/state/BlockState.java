// Stand-in for Minecraft's BlockState: a block that stands at a position.
package net.minecraft.world.level.block.state;

public class BlockState {
}
