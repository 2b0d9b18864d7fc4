// Stand-in for Minecraft's Direction: the clicked face.
package net.minecraft.core;

public enum Direction {
	UP
}
