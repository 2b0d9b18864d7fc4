/*
 * Records once, when the class loads, whether the sable and simpleclouds mods are loaded, so mixin
 * code can test for them with a plain field read. The static block calls initialize, and the
 * initialized flag makes any repeat call do nothing.
 */
package com.tortavel.maxsvampirismcompatplus.common.util;

import net.neoforged.fml.ModList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OptionalModChecker {
    private static final Logger LOGGER = LoggerFactory.getLogger("Max's Vampirism Compat - Sable");

    /**
     * Both flags read false until initialize has run.
     */
    private static boolean sableAvailable = false;
    private static boolean simpleCloudsAvailable = false;
    private static boolean initialized = false;

    static {
        initialize();
    }

    private static void initialize() {
        if (initialized) return;

        sableAvailable = ModList.get().isLoaded("sable");
        simpleCloudsAvailable = ModList.get().isLoaded("simpleclouds");
        initialized = true;
    }

    public static boolean isSableAvailable() {
        return sableAvailable;
    }

    public static boolean isSimpleCloudsAvailable() {
        return simpleCloudsAvailable;
    }
}
