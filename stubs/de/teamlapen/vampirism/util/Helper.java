// Stand-in for Vampirism's Helper: its two sun checks, which this mod's mixins patch.
package de.teamlapen.vampirism.util;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class Helper {
	public static boolean canBlockSeeSun(LevelAccessor world, BlockPos pos) {
		return world.canSeeSky(pos);
	}

	/**
	 * Vampirism also weighs time of day and weather here; this stub checks only the sky.
	 */
	public static boolean gettingSundamge(LivingEntity entity, LevelAccessor world, @Nullable ProfilerFiller profiler) {
		if (!(world instanceof Level)) {
			return false;
		}
		return canBlockSeeSun(world, entity.blockPosition());
	}
}
