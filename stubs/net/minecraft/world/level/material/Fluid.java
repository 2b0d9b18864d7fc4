// Stand-in for Minecraft's Fluid: each instance is one fluid.
package net.minecraft.world.level.material;

public class Fluid {
}
