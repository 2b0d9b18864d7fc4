// Stand-in for Sable's SubLevel: its own level in local coordinates, its world bounds and a translation.
package dev.ryanhcode.sable.sublevel;

import dev.ryanhcode.sable.companion.math.BoundingBox3d;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public record SubLevel(Level level, BoundingBox3d bounds, Pose logicalPose) {
	public Level getLevel() {
		return level;
	}

	public record Pose(Vec3 position) {
		public Vec3 transformPositionInverse(Vec3 global) {
			return global.subtract(position);
		}
	}
}
