/*
 * Mixin into Vampirism's Helper.gettingSundamge that, at the method's second return, forces the
 * result to false when Simple Clouds is loaded and SimpleCloudsComLogic reports the entity is
 * under a darkening cloud. Other returns keep their value.
 */
package com.tortavel.maxsvampirismcompatplus.simplecloudscompat.mixin;

import com.tortavel.maxsvampirismcompatplus.common.util.OptionalModChecker;
import com.tortavel.maxsvampirismcompatplus.simplecloudscompat.util.SimpleCloudsComLogic;

import de.teamlapen.vampirism.util.Helper;

import javax.annotation.Nullable;

import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = Helper.class)
public class SimpleCloudsComMixin {

    /**
     * ordinal = 1 picks the second RETURN instruction in the target method, so a change to that
     * method's returns moves this hook.
     */
    @Inject(
            method = "gettingSundamge",
            at = @At(value = "RETURN", ordinal = 1),
            cancellable = true
    )
    private static void onGettingSundamge(LivingEntity entity, LevelAccessor world, @Nullable ProfilerFiller profiler, CallbackInfoReturnable<Boolean> ci) {
        // The cloud lookup needs a Level, so other LevelAccessor types keep the original result.
        if (!(world instanceof Level level)) {
            return;
        }

        if (OptionalModChecker.isSimpleCloudsAvailable() && SimpleCloudsComLogic.isUnderCloud(level, entity)) {
            // This can only lower the result to false; it never turns sun damage on.
            ci.setReturnValue(false);
        }
    }
}
