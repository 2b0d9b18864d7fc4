// Stand-in for NeoForge's RegisterEvent: posted on the mod bus, it collects the registered items by id.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.Event;

public class RegisterEvent extends Event {
	public final Map<ResourceLocation, Item> items = new LinkedHashMap<>();
}
