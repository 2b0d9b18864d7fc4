/*
 * Mod entry point. The constructor adds listeners to the mod bus and the game bus. Only when Tough
 * As Nails is loaded does it register the canteen fill handler, the extra items and the
 * creative-tab hook. The setup and server-start handlers are currently empty.
 */
package com.tortavel.maxsvampirismcompatplus;

import com.tortavel.maxsvampirismcompatplus.toughasnailscompat.event.TANComCanteenFillHandler;
import com.tortavel.maxsvampirismcompatplus.toughasnailscompat.item.TANComAddCreative;
import com.tortavel.maxsvampirismcompatplus.toughasnailscompat.item.TANComRegisterItems;
import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

import org.slf4j.Logger;

@Mod(MaxsVampirismCompatPlus.MOD_ID)
public class MaxsVampirismCompatPlus {

    public static final String MOD_ID = "maxsvampirismcompatplus";
    public static final Logger LOGGER = LogUtils.getLogger();

    public MaxsVampirismCompatPlus(IEventBus modEventBus, ModContainer modContainer) {

        modEventBus.addListener(this::commonSetup);

        // register(this) lets the @SubscribeEvent method onServerStarting receive game-bus events,
        // while commonSetup has no annotation and is added to the mod bus by method reference
        // instead.
        NeoForge.EVENT_BUS.register(this);

        // Everything that touches Tough As Nails classes sits behind this mod-id check, so those
        // classes are only used when that mod is present.
        if(ModList.get().isLoaded("toughasnails")) {
            NeoForge.EVENT_BUS.register(new TANComCanteenFillHandler());
            TANComRegisterItems.register(modEventBus);
            modEventBus.addListener(TANComAddCreative::addCreative);
        }
    }

    private void commonSetup(final FMLCommonSetupEvent event) {

    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {

    }
}
