// Stand-in for NeoForge's DeferredItem: the item is made when its register binds it.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;
import net.minecraft.world.item.Item;

public class DeferredItem<T extends Item> implements Supplier<T> {
	private final Supplier<? extends T> factory;
	private T value;

	DeferredItem(Supplier<? extends T> factory) {
		this.factory = factory;
	}

	T bind() {
		return value = factory.get();
	}

	public T get() {
		if (value == null) throw new IllegalStateException("Item is not registered yet");
		return value;
	}
}
