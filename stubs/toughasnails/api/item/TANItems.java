// Stand-in for Tough As Nails' TANItems: its empty and purified water canteens.
package toughasnails.api.item;

import net.minecraft.world.item.Item;

public class TANItems {
	private static Item canteen() {
		return new Item(new Item.Properties());
	}

	public static final Item EMPTY_LEATHER_CANTEEN = canteen();
	public static final Item EMPTY_COPPER_CANTEEN = canteen();
	public static final Item EMPTY_IRON_CANTEEN = canteen();
	public static final Item EMPTY_GOLD_CANTEEN = canteen();
	public static final Item EMPTY_DIAMOND_CANTEEN = canteen();
	public static final Item EMPTY_NETHERITE_CANTEEN = canteen();
	public static final Item LEATHER_PURIFIED_WATER_CANTEEN = canteen();
	public static final Item COPPER_PURIFIED_WATER_CANTEEN = canteen();
	public static final Item IRON_PURIFIED_WATER_CANTEEN = canteen();
	public static final Item GOLD_PURIFIED_WATER_CANTEEN = canteen();
	public static final Item DIAMOND_PURIFIED_WATER_CANTEEN = canteen();
	public static final Item NETHERITE_PURIFIED_WATER_CANTEEN = canteen();
}
