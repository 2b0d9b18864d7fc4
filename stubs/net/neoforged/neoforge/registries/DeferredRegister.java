// Stand-in for NeoForge's DeferredRegister: items are made and bound when the mod bus posts RegisterEvent.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister {
	public static Items createItems(String namespace) {
		return new Items(namespace);
	}

	public static class Items {
		private final String namespace;
		private final Map<String, DeferredItem<Item>> entries = new LinkedHashMap<>();

		Items(String namespace) {
			this.namespace = namespace;
		}

		public DeferredItem<Item> register(String name, Supplier<? extends Item> factory) {
			DeferredItem<Item> item = new DeferredItem<>(factory);
			entries.put(name, item);
			return item;
		}

		public void register(IEventBus bus) {
			// Binds all entries on each RegisterEvent; NeoForge acts only on the event for its own
			// registry.
			bus.addListener(RegisterEvent.class, event -> entries.forEach((name, item) ->
					event.items.put(ResourceLocation.fromNamespaceAndPath(namespace, name), item.bind())));
		}
	}
}
