// Stand-in for Minecraft's profiler, only passed along.
package net.minecraft.util.profiling;

public interface ProfilerFiller {
}
