// Stand-in for Minecraft's Registries: the keys of the registries themselves.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registries {
	public static final ResourceKey<?> CREATIVE_MODE_TAB = new ResourceKey<>(
			ResourceLocation.fromNamespaceAndPath("minecraft", "root"),
			ResourceLocation.fromNamespaceAndPath("minecraft", "creative_mode_tab"));
}
