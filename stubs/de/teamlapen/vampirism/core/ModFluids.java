// Stand-in for Vampirism's ModFluids.
package de.teamlapen.vampirism.core;

import java.util.function.Supplier;
import net.minecraft.world.level.material.Fluid;

public class ModFluids {
	private static final Fluid BLOOD_FLUID = new Fluid();
	public static final Supplier<Fluid> BLOOD = () -> BLOOD_FLUID;
}
