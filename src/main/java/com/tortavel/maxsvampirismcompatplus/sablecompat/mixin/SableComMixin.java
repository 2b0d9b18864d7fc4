/*
 * Mixin into Vampirism's Helper that swaps the canSeeSky call inside canBlockSeeSun, so the sun
 * check can take Sable sub-levels into account. Without Sable the call goes straight through; with
 * it, SableComLogic decides.
 */
package com.tortavel.maxsvampirismcompatplus.sablecompat.mixin;

import com.tortavel.maxsvampirismcompatplus.common.util.OptionalModChecker;
import com.tortavel.maxsvampirismcompatplus.sablecompat.util.SableComLogic;

import de.teamlapen.vampirism.util.Helper;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * The redirect handler is static because canBlockSeeSun is static, and its parameters are the
 * redirected call's receiver followed by its argument.
 */
@Mixin(value = Helper.class)
public class SableComMixin {

    // Intercept the canSeeSky calls in canBlockSeeSun(LevelAccessor, BlockPos)
    @Redirect(
            method = "canBlockSeeSun(Lnet/minecraft/world/level/LevelAccessor;Lnet/minecraft/core/BlockPos;)Z",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/LevelAccessor;canSeeSky(Lnet/minecraft/core/BlockPos;)Z")
    )
    private static boolean redirectCanSeeSky(LevelAccessor world, BlockPos pos) {
        // If Sable isn't loaded return the normal vanilla check
        if (!OptionalModChecker.isSableAvailable()) {
            // This is the same call the redirect replaced, so the result matches unpatched
            // behaviour.
            return world.canSeeSky(pos);
        }

        // Sable is loaded, so SableComLogic decides
        return SableComLogic.worldCanSeeSkyConsideringSable(world, pos);
    }
}
