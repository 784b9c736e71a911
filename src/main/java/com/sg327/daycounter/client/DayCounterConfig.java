/*
 * Holds the HUD counter settings as a lazily loaded singleton backed by a pretty-printed JSON file
 * in the loader's config directory. Loading falls back to defaults when the file is absent, empty
 * or unreadable, then validates and writes the result back. Validation clamps numbers, replaces a
 * missing prefix, maps unknown positions to TOP_LEFT and normalizes colors to #AARRGGBB. Client
 * code changes the public fields directly and calls save to persist them.
 */
package com.sg327.daycounter.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sg327.daycounter.SGDayCounter;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import net.fabricmc.loader.api.FabricLoader;

public class DayCounterConfig {

    private static final Gson GSON = new GsonBuilder()
            .setPrettyPrinting()
            .create();

    private static final Path CONFIG_PATH = FabricLoader.getInstance()
            .getConfigDir()
            .resolve("sg-day-counter.json");

    private static DayCounterConfig INSTANCE;

    public boolean enabled = true;

    /**
     * Supported values:
     * TOP_LEFT, TOP_CENTER, TOP_RIGHT,
     * CENTER_LEFT, CENTER, CENTER_RIGHT,
     * BOTTOM_LEFT, BOTTOM_CENTER, BOTTOM_RIGHT
     */
    public String position = HudPosition.TOP_LEFT.name();

    public String prefix = "Day: ";

    public int minDigits = 2;

    public int marginX = 6;

    public int marginY = 6;

    /**
     * Hex color.
     * Examples: #FFFFFF, #FFFFFFFF, #FFFF55
     */
    public String color = "#FFFFFFFF";

    public boolean shadow = true;

    public boolean background = false;

    public String backgroundColor = "#66000000";

    public int backgroundPadding = 2;

    /**
     * Loads on the first call only; later calls return the same object until reload replaces it.
     */
    public static DayCounterConfig get() {
        if (INSTANCE == null) {
            INSTANCE = load();
        }

        return INSTANCE;
    }

    public static void reload() {
        INSTANCE = load();
    }

    private static DayCounterConfig load() {
        DayCounterConfig config = new DayCounterConfig();

        if (Files.exists(CONFIG_PATH)) {
            try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
                DayCounterConfig loaded = GSON.fromJson(reader, DayCounterConfig.class);

                // Gson yields null for an empty file, so the defaults are kept.
                if (loaded != null) {
                    config = loaded;
                }
            } catch (Exception exception) {
                // A malformed file is not rethrown: the defaults stay, and the save below
                // overwrites the bad file.
                SGDayCounter.LOGGER.warn("Could not read SG Day Counter config. Recreating defaults.", exception);
            }
        }

        // Validating before saving means corrected values are written back, along with defaults
        // for any keys the file lacked.
        config.validate();
        config.save();

        return config;
    }

    public void save() {
        try {
            Files.createDirectories(CONFIG_PATH.getParent());

            try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
                GSON.toJson(this, writer);
            }
        } catch (IOException exception) {
            SGDayCounter.LOGGER.warn("Could not save SG Day Counter config.", exception);
        }
    }

    public HudPosition getPosition() {
        try {
            // A null or unrecognized name throws in trim or valueOf and is caught, giving
            // TOP_LEFT; case and surrounding spaces are ignored, so " bottom_right " matches.
            return HudPosition.valueOf(position.trim().toUpperCase(Locale.ROOT));
        } catch (Exception ignored) {
            return HudPosition.TOP_LEFT;
        }
    }

    public int getTextColor() {
        return parseColor(color, 0xFFFFFFFF);
    }

    public int getBackgroundColor() {
        return parseColor(backgroundColor, 0x66000000);
    }

    private void validate() {
        position = getPosition().name();

        if (prefix == null) {
            prefix = "Day: ";
        }

        minDigits = clamp(minDigits, 1, 8);

        marginX = clamp(marginX, 0, 500);
        marginY = clamp(marginY, 0, 500);

        backgroundPadding = clamp(backgroundPadding, 0, 20);

        color = normalizeColor(color, "#FFFFFFFF");
        backgroundColor = normalizeColor(backgroundColor, "#66000000");
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private static String normalizeColor(String value, String fallback) {
        if (value == null || value.isBlank()) {
            return fallback;
        }

        String cleaned = value.trim();

        if (cleaned.startsWith("0x") || cleaned.startsWith("0X")) {
            cleaned = "#" + cleaned.substring(2);
        }

        if (!cleaned.startsWith("#")) {
            cleaned = "#" + cleaned;
        }

        // Counts the digits after the '#': six digits gain an opaque FF alpha, so "ffff55" becomes
        // "#FFFFFF55"; eight are kept; any other length gives the fallback. The digits themselves
        // are not checked here.
        int length = cleaned.length() - 1;

        if (length == 6) {
            return "#FF" + cleaned.substring(1).toUpperCase(Locale.ROOT);
        }

        if (length == 8) {
            return "#" + cleaned.substring(1).toUpperCase(Locale.ROOT);
        }

        return fallback;
    }

    private static int parseColor(String value, int fallback) {
        // A null fallback lets this tell an unusable string apart from a usable one.
        String normalized = normalizeColor(value, null);

        if (normalized == null) {
            return fallback;
        }

        try {
            // Parsed as a long because eight hex digits can exceed the int range; the cast keeps
            // the low 32 bits, so "FFFFFFFF" (4294967295) becomes -1, which is the ARGB int
            // 0xFFFFFFFF. Non-hex characters end up in the catch and return the fallback.
            return (int) Long.parseLong(normalized.substring(1), 16);
        } catch (NumberFormatException exception) {
            return fallback;
        }
    }
}
