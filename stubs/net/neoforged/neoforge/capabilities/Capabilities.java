// Stand-in for NeoForge's Capabilities.
package net.neoforged.neoforge.capabilities;

import net.neoforged.neoforge.fluids.capability.IFluidHandler;

public class Capabilities {
	public static class FluidHandler {
		/**
		 * NeoForge creates this capability sided and by name.
		 */
		public static final BlockCapability<IFluidHandler> BLOCK = new BlockCapability<>(IFluidHandler.class);
	}
}
