// Stand-in for Simple Clouds' CloudManager: one cloud type, fade and height over a level.
package dev.nonamecrackers2.simpleclouds.common.world;

import dev.nonamecrackers2.simpleclouds.common.cloud.CloudType;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.world.level.Level;
import org.apache.commons.lang3.tuple.Pair;

public class CloudManager<T extends Level> {
	private static final Map<Level, CloudManager<?>> MANAGERS = new WeakHashMap<>();
	private final CloudType type;
	private final float fade;
	private final float cloudHeight;

	public CloudManager(CloudType type, float fade, float cloudHeight) {
		this.type = type;
		this.fade = fade;
		this.cloudHeight = cloudHeight;
	}

	public static void set(Level level, CloudManager<?> manager) {
		MANAGERS.put(level, manager);
	}

	public static CloudManager<?> get(Level level) {
		return MANAGERS.get(level);
	}

	/**
	 * x and z are ignored, giving one type and fade everywhere; Simple Clouds' answer varies by
	 * position.
	 */
	public Pair<CloudType, Float> getCloudTypeAtWorldPos(float x, float z) {
		return Pair.of(type, fade);
	}

	public float getCloudHeight() {
		return cloudHeight;
	}
}
