// Stand-in for Vampirism's DrinkBloodContext: what the blood came from.
package de.teamlapen.vampirism.entity.vampire;

import net.minecraft.world.item.ItemStack;

public record DrinkBloodContext(ItemStack stack) {
}
