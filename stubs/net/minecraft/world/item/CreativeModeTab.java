// Stand-in for Minecraft's CreativeModeTab: where an entry is shown.
package net.minecraft.world.item;

public class CreativeModeTab {
	public enum TabVisibility {
		PARENT_AND_SEARCH_TABS
	}
}
