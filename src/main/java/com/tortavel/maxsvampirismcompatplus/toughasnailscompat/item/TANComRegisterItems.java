/*
 * Creates the mod's deferred item register and six blood canteen entries that differ only in
 * registry name, durability and tier. Each supplier builds a TANComBloodCanteenItem only when
 * registration runs. That requires register() to be called with the mod event bus.
 */
package com.tortavel.maxsvampirismcompatplus.toughasnailscompat.item;

import com.tortavel.maxsvampirismcompatplus.MaxsVampirismCompatPlus;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class TANComRegisterItems {
	public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MaxsVampirismCompatPlus.MOD_ID);

	/**
	 * Durability is the number of drinks before the canteen turns into its empty form, so leather
	 * lasts 5 and netherite lasts 25. The tier argument picks the empty canteen, with 0 giving
	 * leather. Every tier shares nutrition 3 and saturation modifier 1.2, which the builder turns
	 * into saturation 3 × 1.2 × 2 = 7.2.
	 */
	public static final DeferredItem<Item> LEATHER_BLOOD_CANTEEN = ITEMS.register("leather_blood_canteen",
		() -> new TANComBloodCanteenItem((new Item.Properties().durability(5)),
		(new FoodProperties.Builder().nutrition(3).saturationModifier(1.2F)).build(), 0));

	public static final DeferredItem<Item> COPPER_BLOOD_CANTEEN = ITEMS.register("copper_blood_canteen",
		() -> new TANComBloodCanteenItem((new Item.Properties().durability(6)),
		(new FoodProperties.Builder().nutrition(3).saturationModifier(1.2F)).build(), 1));

	public static final DeferredItem<Item> IRON_BLOOD_CANTEEN = ITEMS.register("iron_blood_canteen",
		() -> new TANComBloodCanteenItem((new Item.Properties().durability(7)),
		(new FoodProperties.Builder().nutrition(3).saturationModifier(1.2F)).build(), 2));	

	public static final DeferredItem<Item> GOLD_BLOOD_CANTEEN = ITEMS.register("gold_blood_canteen",
		() -> new TANComBloodCanteenItem((new Item.Properties().durability(10)),
		(new FoodProperties.Builder().nutrition(3).saturationModifier(1.2F)).build(), 3));

	public static final DeferredItem<Item> DIAMOND_BLOOD_CANTEEN = ITEMS.register("diamond_blood_canteen",
		() -> new TANComBloodCanteenItem((new Item.Properties().durability(15)),
		(new FoodProperties.Builder().nutrition(3).saturationModifier(1.2F)).build(), 4));

	public static final DeferredItem<Item> NETHERITE_BLOOD_CANTEEN = ITEMS.register("netherite_blood_canteen",
		() -> new TANComBloodCanteenItem((new Item.Properties().durability(25)),
		(new FoodProperties.Builder().nutrition(3).saturationModifier(1.2F)).build(), 5));



	/**
	 * Attaches the register to the given bus; without this call none of the six canteens exist in
	 * game.
	 */
	public static void register(IEventBus eventBus) {
		ITEMS.register(eventBus);
    }
}
