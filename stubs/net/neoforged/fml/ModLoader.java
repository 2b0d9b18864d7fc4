// Stand-in for NeoForge's loader: applies the mods' Mixin configs, then constructs the @Mod class and posts the start events.
package net.neoforged.fml;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.MixinLoaderService;
import net.neoforged.neoforge.registries.RegisterEvent;

public class ModLoader {
	public static IEventBus load(Class<?> modClass, String... loadedMods) throws Exception {
		MixinLoaderService.applyMixins();
		ModList.get().setLoaded(loadedMods);
		IEventBus modBus = BusBuilder.builder().build();
		modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, new ModContainer());
		modBus.post(new RegisterEvent());
		modBus.post(new FMLCommonSetupEvent());
		return modBus;
	}
}
