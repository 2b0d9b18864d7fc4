/*
 * Builds the mod on a fresh mod bus after marking which mods are loaded, and checks that the blood
 * canteens are registered only when Tough As Nails is present.
 */
package com.tortavel.maxsvampirismcompatplus;

import static com.tortavel.maxsvampirismcompatplus.toughasnailscompat.item.TANComRegisterItems.LEATHER_BLOOD_CANTEEN;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.registries.RegisterEvent;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import toughasnails.api.item.TANItems;

// Starts the mod as NeoForge does, first without Tough As Nails, on the one game bus of this JVM.
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class StartTest {
	static IEventBus start(String... mods) {
		// Set before the constructor runs, since the loaded ids decide which parts it starts.
		ModList.get().setLoaded(mods);
		IEventBus modBus = BusBuilder.builder().build();
		new MaxsVampirismCompatPlus(modBus, new ModContainer());
		return modBus;
	}

	/**
	 * Runs first: listeners that test 2's start adds to NeoForge.EVENT_BUS would stay and take
	 * this test's click.
	 */
	@Test
	@Order(1)
	void withoutToughAsNailsNoCanteenPartIsRegistered() {
		IEventBus modBus = start("vampirism");
		assertTrue(modBus.post(new RegisterEvent()).items.isEmpty());
		assertEquals(List.of(TANItems.IRON_PURIFIED_WATER_CANTEEN), CanteenTest.tab(modBus, "main", TANItems.IRON_PURIFIED_WATER_CANTEEN));
		assertTrue(CanteenTest.ignored(CanteenTest.server(), CanteenTest.BLOOD, 500, new ItemStack(TANItems.EMPTY_LEATHER_CANTEEN)));
	}

	@Test
	@Order(2)
	void registerEventMakesTheSixCanteensUnderTheModId() {
		IEventBus modBus = start("vampirism", "toughasnails");
		// The canteen holders are empty until RegisterEvent reaches the mod bus.
		assertThrows(IllegalStateException.class, LEATHER_BLOOD_CANTEEN::get);
		var items = modBus.post(new RegisterEvent()).items;
		assertEquals(Stream.of("leather", "copper", "iron", "gold", "diamond", "netherite")
				.map(tier -> ResourceLocation.fromNamespaceAndPath("maxsvampirismcompatplus", tier + "_blood_canteen")).toList(), List.copyOf(items.keySet()));
		// Durability, in drinks, rises with tier from 5 for leather to 25 for netherite.
		assertEquals(List.of(5, 6, 7, 10, 15, 25), items.values().stream().map(item -> new ItemStack(item).getMaxDamage()).toList());
	}
}
