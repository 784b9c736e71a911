/*
 * Mod entry point that logs once at startup, holding the shared logger and a helper that builds
 * identifiers in the mod's namespace for client registrations.
 */
package com.sg327.daycounter;

import net.fabricmc.api.ModInitializer;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SGDayCounter implements ModInitializer {

    public static final String MOD_ID = "sg-day-counter";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("SG Day Counter initialized.");
    }

    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}
