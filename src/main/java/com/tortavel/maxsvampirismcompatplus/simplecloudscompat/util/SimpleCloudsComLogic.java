package com.tortavel.maxsvampirismcompatplus.simplecloudscompat.util;

import dev.nonamecrackers2.simpleclouds.common.cloud.CloudType;
import dev.nonamecrackers2.simpleclouds.common.world.CloudManager;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import org.apache.commons.lang3.tuple.Pair;

public class SimpleCloudsComLogic {
    private static final float THRESHOLD = 0.01f;

    private SimpleCloudsComLogic() { /* utility */ }

    public static boolean isUnderCloud(Level level, LivingEntity entity) {
        CloudManager<?> manager = CloudManager.get(level);

        if (manager == null) {
            return false;
        }

        Pair<CloudType, Float> info = manager.getCloudTypeAtWorldPos((float) entity.getX(), (float) entity.getZ());
        CloudType type = info.getLeft();

        float fade = info.getRight();

        // Only treat clouds that actually cause darkening as shade
        if (!type.weatherType().causesDarkening()) {
            return false;
        }

        // Shade fades linearly over 32 blocks above the cloud base. An entity 16 blocks above the
        // base gets verticalFade 0.5, and 32 or more gives 0.
        float cloudBaseY = type.stormStart() * 8.0F + manager.getCloudHeight();
        float verticalFade = 1.0F - Mth.clamp(((float) entity.getY() - cloudBaseY) / 32.0F, 0.0F, 1.0F);
        // A fade of about 0.67 or less gives factor 1 after clamping (fade 0.5 gives 1.0), and it
        // falls linearly to 0 at fade 1.
        float factor = Mth.clamp((1.0F - fade) * 3.0F, 0.0F, 1.0F);
        float storminess = type.storminess() * factor * verticalFade;

        // Storminess must exceed 0.01 before the entity counts as shaded.
        return storminess > THRESHOLD;
    }
}
