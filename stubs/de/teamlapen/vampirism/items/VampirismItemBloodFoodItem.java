// Stand-in for Vampirism's blood food item.
package de.teamlapen.vampirism.items;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

public class VampirismItemBloodFoodItem extends Item {
	/**
	 * vampireFood is dropped here; Vampirism's item keeps it to feed vampires.
	 */
	public VampirismItemBloodFoodItem(Item.Properties properties, FoodProperties vampireFood) {
		super(properties);
	}
}
