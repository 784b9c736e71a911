/*
 * Tests DayCounterConfig loading. Each case writes config/sg-day-counter.json under the working
 * directory and calls reload(), then checks the instance that get() returns for normalized values,
 * for fallbacks and for the rewritten file.
 */
package com.sg327.daycounter.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class DayCounterConfigTest {

    private static final Path FILE = Path.of("config", "sg-day-counter.json");

    private static DayCounterConfig load(String json) throws IOException {
        Files.createDirectories(FILE.getParent());
        Files.writeString(FILE, json);
        DayCounterConfig.reload();
        return DayCounterConfig.get();
    }

    /**
     * Builds the expected file text, because the tests require the saved file to equal Gson's
     * pretty-printed form of the loaded config.
     */
    static String toJson(DayCounterConfig config) {
        return new GsonBuilder().setPrettyPrinting().create().toJson(config);
    }

    @Test
    void valuesAreNormalizedAndWrittenBack() throws IOException {
        // Expected clamps: minDigits goes from 0 to 1, marginX from -4 to 0, marginY from 900 to
        // 500 and padding from 99 to 20. The six-digit color gains FF alpha, and the 0x prefix
        // becomes #.
        DayCounterConfig config = load("""
                {"position": " bottom_right ", "color": "#ff5555", "backgroundColor": "0x80112233", "prefix": null,
                 "minDigits": 0, "marginX": -4, "marginY": 900, "backgroundPadding": 99}
                """);

        assertEquals("BOTTOM_RIGHT", config.position);
        assertEquals("#FFFF5555", config.color);
        assertEquals(0xFFFF5555, config.getTextColor());
        assertEquals("#80112233", config.backgroundColor);
        assertEquals("Day: ", config.prefix);
        assertEquals(1, config.minDigits);
        assertEquals(0, config.marginX);
        assertEquals(500, config.marginY);
        assertEquals(20, config.backgroundPadding);
        assertEquals(toJson(config), Files.readString(FILE));
    }

    @Test
    void unknownPositionAndInvalidColorsFallBack() throws IOException {
        DayCounterConfig config = load("{\"position\": \"middle\", \"color\": \"#GGGGGG\", \"backgroundColor\": \"blue\"}");

        assertEquals(HudPosition.TOP_LEFT, config.getPosition());
        assertEquals(0xFFFFFFFF, config.getTextColor());
        assertEquals("#66000000", config.backgroundColor);
    }

    @Test
    void corruptFileIsReplacedByDefaults() throws IOException {
        // Cut-off JSON must not throw, and the file is expected to come back holding the defaults.
        load("{ \"position\": ");

        assertEquals(toJson(new DayCounterConfig()), Files.readString(FILE));
    }
}
