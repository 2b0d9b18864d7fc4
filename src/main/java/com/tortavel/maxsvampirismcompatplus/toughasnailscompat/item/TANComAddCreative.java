/*
 * Adds the six blood canteens to the Tough As Nails main creative tab and to the search tabs. Each
 * canteen goes directly after the purified water canteen of the same material. The static handler
 * takes the tab-contents build event and does nothing for events about any other tab.
 */
package com.tortavel.maxsvampirismcompatplus.toughasnailscompat.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

import toughasnails.api.item.TANItems;

public class TANComAddCreative {

    public static void addCreative(BuildCreativeModeTabContentsEvent event) {
    
        // The key for the "toughasnails:main" tab is rebuilt here and compared by equality, so
        // events for every other tab fall through unchanged.
        if (event.getTabKey().equals(ResourceKey.create(Registries.CREATIVE_MODE_TAB, ResourceLocation.fromNamespaceAndPath("toughasnails", "main")))) {
            // Each insertion anchors on a different existing purified canteen stack, so the six
            // calls do not depend on each other's order. Leather through netherite is matched one
            // to one with the blood canteens.
            event.insertAfter(new ItemStack(TANItems.LEATHER_PURIFIED_WATER_CANTEEN), new ItemStack(TANComRegisterItems.LEATHER_BLOOD_CANTEEN.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TANItems.COPPER_PURIFIED_WATER_CANTEEN), new ItemStack(TANComRegisterItems.COPPER_BLOOD_CANTEEN.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TANItems.IRON_PURIFIED_WATER_CANTEEN), new ItemStack(TANComRegisterItems.IRON_BLOOD_CANTEEN.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TANItems.GOLD_PURIFIED_WATER_CANTEEN), new ItemStack(TANComRegisterItems.GOLD_BLOOD_CANTEEN.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TANItems.DIAMOND_PURIFIED_WATER_CANTEEN), new ItemStack(TANComRegisterItems.DIAMOND_BLOOD_CANTEEN.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TANItems.NETHERITE_PURIFIED_WATER_CANTEEN), new ItemStack(TANComRegisterItems.NETHERITE_BLOOD_CANTEEN.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            
        }
    }
}
