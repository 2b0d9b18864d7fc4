/*
 * Decides whether a world block position can see the sky when Sable sub-levels may be overhead. If
 * a sub-level contains the position, that sub-level's own level answers, using the position mapped
 * into its local frame. Otherwise every sub-level that intersects the column from the block up to
 * the build limit is checked, and one blocked answer returns false before the vanilla check runs.
 * Any throwable falls back to vanilla canSeeSky.
 */
package com.tortavel.maxsvampirismcompatplus.sablecompat.util;

import dev.ryanhcode.sable.Sable;
import dev.ryanhcode.sable.companion.math.BoundingBox3d;
import dev.ryanhcode.sable.sublevel.SubLevel;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SableComLogic {
    private static final Logger LOGGER = LogManager.getLogger();

    private SableComLogic() { /* utility class */ }


		public static boolean worldCanSeeSkyConsideringSable(LevelAccessor world, BlockPos pos) {
					try {
						// If LevelAccessor isn't a Level we can't use Sable helpers here – use vanilla
						if (world instanceof Level lvl) {

							// check for a specific sub-level containing the vanilla block position
							SubLevel containing = Sable.HELPER.getContaining(lvl, pos);
							if (containing != null) {
								Vec3 globalCenter = Vec3.atCenterOf(pos);
								// The block centre is mapped into the sub-level's local
								// coordinates, and BlockPos.containing then floors it to the local
								// block.
								Vec3 local = containing.logicalPose().transformPositionInverse(globalCenter);
								BlockPos localPos = BlockPos.containing(local.x, local.y, local.z);
								return containing.getLevel().canSeeSky(localPos);
							}

							// no specific sub-level, check intersections above the column
							int maxY = lvl.getMaxBuildHeight();
							// The box is one block wide and runs from the block's own Y to one
							// above the build limit. For example, pos (10,64,-3) gives x 10..11, y
							// 64..maxY+1 and z -3..-2.
							BoundingBox3d verticalBox = new BoundingBox3d(
								pos.getX(), pos.getY(), pos.getZ(),
								pos.getX() + 1.0, maxY + 1.0, pos.getZ() + 1.0
							);

							Iterable<SubLevel> intersections = Sable.HELPER.getAllIntersecting(lvl, verticalBox);
							for (SubLevel sub : intersections) {
								Vec3 local = sub.logicalPose().transformPositionInverse(Vec3.atCenterOf(pos));
								BlockPos localPos = BlockPos.containing(local.x, local.y, local.z);
								// Each sub-level is asked whether its own blocks above the mapped
								// position hide the sky.
								if (!sub.getLevel().canSeeSky(localPos)) {
									return false;
								}
							}

							// none blocked it -> original behavior
							return lvl.canSeeSky(pos);
						} else {
							return world.canSeeSky(pos);
						}
					} catch (Throwable t) {
						// This catches Throwable, linkage errors included, and logs only at debug
						// level.
						LOGGER.debug("Sable compat: error while checking sublevels - falling back to vanilla canSeeSky", t);
						return world.canSeeSky(pos);
					}
			}
}
