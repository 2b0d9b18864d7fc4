// Stand-in for Sable's entry point: HELPER finds the sub-levels that the host added to a level.
package dev.ryanhcode.sable;

import dev.ryanhcode.sable.companion.math.BoundingBox3d;
import dev.ryanhcode.sable.sublevel.SubLevel;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class Sable {
	public static final Sable HELPER = new Sable();
	private final Map<Level, List<SubLevel>> subLevels = new WeakHashMap<>();

	public void add(Level level, SubLevel subLevel) {
		subLevels.computeIfAbsent(level, l -> new ArrayList<>()).add(subLevel);
	}

	public SubLevel getContaining(Level level, BlockPos pos) {
		BoundingBox3d block = new BoundingBox3d(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1);
		return getAllIntersecting(level, block).stream().findFirst().orElse(null);
	}

	public List<SubLevel> getAllIntersecting(Level level, BoundingBox3d box) {
		return subLevels.getOrDefault(level, List.of()).stream().filter(s -> s.bounds().intersects(box)).toList();
	}
}
