// Stand-in for NeoForge's BuildCreativeModeTabContentsEvent: a tab's key and its ordered entries.
package net.neoforged.neoforge.event;

import java.util.List;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;

public class BuildCreativeModeTabContentsEvent extends Event {
	private final ResourceKey<CreativeModeTab> tabKey;
	public final List<ItemStack> entries;

	public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tabKey, List<ItemStack> entries) {
		this.tabKey = tabKey;
		this.entries = entries;
	}

	public ResourceKey<CreativeModeTab> getTabKey() {
		return tabKey;
	}

	public void insertAfter(ItemStack existing, ItemStack stack, CreativeModeTab.TabVisibility visibility) {
		// Visibility is ignored: one list, where NeoForge keeps parent-tab and search-tab entries
		// apart.
		for (int i = 0; i < entries.size(); i++) {
			if (entries.get(i).getItem() == existing.getItem()) {
				entries.add(i + 1, stack);
				return;
			}
		}
	}
}
