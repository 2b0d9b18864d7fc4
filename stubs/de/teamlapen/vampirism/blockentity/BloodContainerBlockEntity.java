// Stand-in for Vampirism's blood container: a block entity with one tank that it exposes as its fluid handler.
package de.teamlapen.vampirism.blockentity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

public class BloodContainerBlockEntity extends BlockEntity implements IFluidHandler {
	private FluidStack tank = new FluidStack(null, 0);

	public BloodContainerBlockEntity(BlockPos pos) {
		super(pos);
	}

	public void fill(FluidStack resource) {
		tank = new FluidStack(resource.getFluid(), tank.getAmount() + resource.getAmount());
	}

	@Override
	public FluidStack getFluidInTank(int index) {
		return tank;
	}

	/**
	 * Drains even for SIMULATE, unlike NeoForge's IFluidHandler, where a simulated drain leaves
	 * the tank unchanged.
	 */
	@Override
	public FluidStack drain(FluidStack resource, FluidAction action) {
		int amount = tank.is(resource.getFluid()) ? Math.min(resource.getAmount(), tank.getAmount()) : 0;
		tank = new FluidStack(tank.getFluid(), tank.getAmount() - amount);
		return new FluidStack(resource.getFluid(), amount);
	}
}
