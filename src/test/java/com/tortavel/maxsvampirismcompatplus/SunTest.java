/*
 * Tests the patched Helper sun checks against Sable sub-levels and Simple Clouds storms.
 * addSubLevel places one block in a sub-level's own level, and sunDamage builds a fresh world with
 * an optional cloud manager and asks about an entity at a given height.
 */
package com.tortavel.maxsvampirismcompatplus;

import static org.junit.jupiter.api.Assertions.*;

import de.teamlapen.vampirism.util.Helper;
import dev.nonamecrackers2.simpleclouds.common.cloud.CloudType;
import dev.nonamecrackers2.simpleclouds.common.world.CloudManager;
import dev.ryanhcode.sable.Sable;
import dev.ryanhcode.sable.companion.math.BoundingBox3d;
import dev.ryanhcode.sable.sublevel.SubLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SunTest {
	@BeforeAll
	static void boot() throws Exception {
		ModLoader.load(MaxsVampirismCompatPlus.class, "vampirism", "sable", "simpleclouds");
	}

	// A one-block sub-level whose world bounds start at the corner; its own block sits at local (0, blockY, 0).
	static void addSubLevel(Level world, int x, int y, int z, int blockY) {
		Level local = new Level(false);
		local.setBlock(new BlockPos(0, blockY, 0), new BlockState());
		// The pose position equals the bounds' corner, so a world position maps to local space by
		// subtracting (x, y, z).
		Sable.HELPER.add(world, new SubLevel(local, new BoundingBox3d(x, y, z, x + 1, y + 1, z + 1), new SubLevel.Pose(new Vec3(x, y, z))));
	}

	@Test
	void subLevelOverheadShadesTheBlock() {
		var world = new ServerLevel();
		addSubLevel(world, 5, 100, 5, 0);
		assertFalse(Helper.canBlockSeeSun(world, new BlockPos(5, 64, 5)));
		// At x 6 the column lies outside the sub-level's 5 to 6 bounds, so it sees the sun.
		assertTrue(Helper.canBlockSeeSun(world, new BlockPos(6, 64, 5)));
	}

	@Test
	void subLevelsAreJudgedInTheirLocalSpace() {
		var world = new ServerLevel();
		world.setBlock(new BlockPos(5, 200, 5), new BlockState());
		addSubLevel(world, 5, 100, 5, -1);
		// (5, 100, 5) lies inside the sub-level, so it is judged at local (0, 0, 0), where the
		// only block is below; the world block at y 200 does not count.
		assertTrue(Helper.canBlockSeeSun(world, new BlockPos(5, 100, 5)));
		world.setBlock(new BlockPos(8, 200, 8), new BlockState());
		addSubLevel(world, 8, 100, 8, -100);
		// Not inside the sub-level, so the world block at y 200 shades it.
		assertFalse(Helper.canBlockSeeSun(world, new BlockPos(8, 64, 8)));
		addSubLevel(world, 9, 100, 9, -100);
		// The sub-level's block lies at world y 0, below 64, so its bounds overhead alone cast no
		// shade.
		assertTrue(Helper.canBlockSeeSun(world, new BlockPos(9, 64, 9)));
	}

	static final CloudType STORM = new CloudType(new CloudType.WeatherType(true), 1.0F, 1.0F);

	// Sun damage for an entity at height y, under the given cloud (none when null) whose base is at 8 + 128 = 136.
	static boolean sunDamage(CloudType cloud, float fade, double y) {
		var world = new ServerLevel();
		if (cloud != null) CloudManager.set(world, new CloudManager<>(cloud, fade, 128.0F));
		var entity = new LivingEntity();
		entity.setPos(0.5, y, 0.5);
		return Helper.gettingSundamge(entity, world, null);
	}

	@Test
	void darkeningCloudOverheadStopsSunDamage() {
		assertFalse(sunDamage(STORM, 0.5F, 64));
		assertTrue(sunDamage(null, 0.0F, 64));
	}

	@Test
	void cloudShadeFollowsFadeAndHeight() {
		assertTrue(sunDamage(new CloudType(new CloudType.WeatherType(false), 1.0F, 1.0F), 0.0F, 64));
		assertTrue(sunDamage(STORM, 0.998F, 64));
		// Near full fade the cloud stops shading: 0.998 burns, 0.99 still shades.
		assertFalse(sunDamage(STORM, 0.99F, 64));
		assertTrue(sunDamage(STORM, 0.0F, 136 + 32));
		// Shade reaches 31 blocks above the base at 136: y 167 is shaded, y 168 is not.
		assertFalse(sunDamage(STORM, 0.0F, 136 + 31));
	}
}
