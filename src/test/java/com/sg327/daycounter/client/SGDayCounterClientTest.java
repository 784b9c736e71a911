/*
 * Boots the mod once through Main.load, then drives it with Main.run commands and compares what
 * they print to standard output, where each chat message and each HUD draw call appears as one
 * line. Every test begins with default settings and a clock of 50000 ticks, which is expected to
 * show as "Day: 03".
 */
package com.sg327.daycounter.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SGDayCounterClientTest {

    private static final Path FILE = Path.of("config", "sg-day-counter.json");

    private static String createdConfig;

    @BeforeAll
    static void startGame() throws Exception {
        Files.deleteIfExists(FILE);
        Main.load();
        createdConfig = Files.readString(FILE);
    }

    /**
     * Files.delete throws when the file is absent, so this step relies on reload() writing the
     * defaults back each time.
     */
    @BeforeEach
    void resetConfig() throws IOException {
        Files.delete(FILE);
        DayCounterConfig.reload();
        run("time 50000");
    }

    /**
     * Restores System.out in finally, so a failing command cannot leave output captured for later
     * tests.
     */
    private static String run(String... commands) {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));

        try {
            for (String command : commands) {
                Main.run(command);
            }
        } finally {
            System.setOut(console);
        }

        return printed.toString();
    }

    private static DayCounterConfig saved() throws IOException {
        return new Gson().fromJson(Files.readString(FILE), DayCounterConfig.class);
    }

    @Test
    void loadingCreatesTheConfigFileWithDefaults() {
        assertEquals(DayCounterConfigTest.toJson(new DayCounterConfig()), createdConfig);
    }

    @Test
    void hudDrawsTheDayOnlyInAWorld() {
        assertEquals("text \"Day: 03\" 6,6 #FFFFFFFF shadow\n", run("render"));

        // The finally block puts a fresh level back, so later tests still have a world.
        Minecraft.getInstance().level = null;

        try {
            assertEquals("", run("render"));
        } finally {
            Minecraft.getInstance().level = new Minecraft.ClientLevel();
        }
    }

    @Test
    void backgroundIsFilledWithPaddingBeforeTheText() {
        DayCounterConfig config = DayCounterConfig.get();
        config.background = true;
        config.minDigits = 3;

        // "Day: 003" is 8 characters, so it is 48 pixels wide and 9 high. The expected box reaches
        // 2 pixels past text placed at 6,6, running from 4,4 to 56,17.
        assertEquals("fill 4,4 56,17 #66000000\ntext \"Day: 003\" 6,6 #FFFFFFFF shadow\n", run("render"));
    }

    @Test
    void cycleKeyMovesToTheNextPosition() throws IOException {
        // For TOP_CENTER, the 42-pixel "Day: 03" in a 427-wide window gives x = (427 - 42) / 2 =
        // 192 by integer division.
        assertEquals("[CHAT] SG Day Counter position: TOP_CENTER\ntext \"Day: 03\" 192,6 #FFFFFFFF shadow\n",
                run("press key.sg-day-counter.cycle_position", "render"));
        assertEquals(HudPosition.TOP_CENTER, saved().getPosition());

        // The position is set in memory without saving, so the key must step from the live value
        // and wrap around.
        DayCounterConfig.get().position = "BOTTOM_RIGHT";

        assertEquals("[CHAT] SG Day Counter position: TOP_LEFT\n", run("press key.sg-day-counter.cycle_position"));
    }

    @Test
    void previousKeyWrapsFromTopLeftToBottomRight() throws IOException {
        // The 6-pixel margin counts from the far edges: x = 427 - 42 - 6 = 379 and y = 240 - 9 - 6
        // = 225.
        assertEquals("[CHAT] SG Day Counter position: BOTTOM_RIGHT\ntext \"Day: 03\" 379,225 #FFFFFFFF shadow\n",
                run("press key.sg-day-counter.previous_position", "render"));
        assertEquals(HudPosition.BOTTOM_RIGHT, saved().getPosition());
    }

    @Test
    void toggleKeyTurnsTheHudOffAndOn() throws IOException {
        assertEquals("[CHAT] SG Day Counter: OFF\n", run("press key.sg-day-counter.toggle_hud", "render"));
        assertFalse(saved().enabled);

        assertEquals("[CHAT] SG Day Counter: ON\n", run("press key.sg-day-counter.toggle_hud"));
        assertTrue(saved().enabled);
    }
}
