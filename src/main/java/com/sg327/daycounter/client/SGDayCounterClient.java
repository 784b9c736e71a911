/*
 * Client side of the day counter: at startup it loads the config, registers three key mappings,
 * and registers a HUD element drawn just before the vanilla chat. A tick handler drains queued key
 * presses to move the HUD anchor forward or back or to toggle the counter. It saves the config
 * after each change and reports the change in chat. Each frame the render callback turns the
 * overworld clock into a padded day number with the configured prefix. It then places the text on
 * a three-by-three grid of anchors and draws an optional background box and the text.
 */
package com.sg327.daycounter.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.sg327.daycounter.SGDayCounter;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public class SGDayCounterClient implements ClientModInitializer {

    private static final KeyMapping.Category CATEGORY = KeyMapping.Category.register(SGDayCounter.id("controls"));

    private static KeyMapping cyclePositionKey;
    private static KeyMapping previousPositionKey;
    private static KeyMapping toggleHudKey;

    @Override
    public void onInitializeClient() {
        // Loading here creates or rewrites the config file at startup rather than on the first
        // rendered frame.
        DayCounterConfig.get();

        cyclePositionKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.sg-day-counter.cycle_position",
                InputConstants.Type.KEYBOARD,
                InputConstants.KEY_N,
                CATEGORY
        ));

        previousPositionKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.sg-day-counter.previous_position",
                InputConstants.Type.KEYBOARD,
                InputConstants.KEY_K,
                CATEGORY
        ));

        // Registered without a default key, so toggling works only after the player binds one.
        toggleHudKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.sg-day-counter.toggle_hud",
                InputConstants.Type.KEYBOARD,
                InputConstants.UNKNOWN.getValue(),
                CATEGORY
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // consumeClick is drained in a loop so that every press queued since the last tick is
            // handled, not just one.
            while (cyclePositionKey.consumeClick()) {
                movePosition(client, true);
            }

            while (previousPositionKey.consumeClick()) {
                movePosition(client, false);
            }

            while (toggleHudKey.consumeClick()) {
                DayCounterConfig config = DayCounterConfig.get();
                config.enabled = !config.enabled;
                config.save();

                sendClientMessage(client, "SG Day Counter: " + (config.enabled ? "ON" : "OFF"));
            }
        });

        HudElementRegistry.attachElementBefore(
                VanillaHudElements.CHAT,
                SGDayCounter.id("day_counter_hud"),
                SGDayCounterClient::renderDayCounter
        );
    }

    private static void renderDayCounter(GuiGraphicsExtractor graphics, DeltaTracker tickCounter) {
        Minecraft client = Minecraft.getInstance();
        DayCounterConfig config = DayCounterConfig.get();

        // Nothing is drawn while the counter is disabled or when no world is loaded.
        if (!config.enabled || client.level == null || client.font == null) {
            return;
        }

        long worldTicks = client.level.getOverworldClockTime();

        /*
         * Minecraft overworld days start at 0.
         * This makes the first day show as Day 01 instead of Day 00.
         */
        long day = Math.floorDiv(worldTicks, 24_000L) + 1;

        // Builds a pattern such as %02d from minDigits, which sets only a minimum width: day 5
        // shows as 05 and day 123 as 123.
        String dayNumber = String.format("%0" + config.minDigits + "d", day);
        String text = config.prefix + dayNumber;

        int textWidth = client.font.width(text);
        int textHeight = client.font.lineHeight;

        int screenWidth = client.getWindow().getGuiScaledWidth();
        int screenHeight = client.getWindow().getGuiScaledHeight();

        int x = calculateX(config.getPosition(), screenWidth, textWidth, config.marginX);
        int y = calculateY(config.getPosition(), screenHeight, textHeight, config.marginY);

        // The box spans the text bounds grown by the padding on every side. It is filled before
        // the text, so the text draws on top.
        if (config.background) {
            int padding = config.backgroundPadding;

            graphics.fill(
                    x - padding,
                    y - padding,
                    x + textWidth + padding,
                    y + textHeight + padding,
                    config.getBackgroundColor()
            );
        }

        graphics.text(
                client.font,
                text,
                x,
                y,
                config.getTextColor(),
                config.shadow
        );
    }

    /**
     * The margin applies only at the edges, and centered anchors ignore it. With a 320-wide
     * screen, 50-wide text and a margin of 6, left gives 6, center gives 135 and right gives 264.
     */
    private static int calculateX(HudPosition position, int screenWidth, int textWidth, int margin) {
        return switch (position) {
            case TOP_LEFT, CENTER_LEFT, BOTTOM_LEFT -> margin;
            case TOP_CENTER, CENTER, BOTTOM_CENTER -> (screenWidth - textWidth) / 2;
            case TOP_RIGHT, CENTER_RIGHT, BOTTOM_RIGHT -> screenWidth - textWidth - margin;
        };
    }

    /**
     * Uses the same scheme on the vertical axis, with the font's line height as the text height.
     */
    private static int calculateY(HudPosition position, int screenHeight, int textHeight, int margin) {
        return switch (position) {
            case TOP_LEFT, TOP_CENTER, TOP_RIGHT -> margin;
            case CENTER_LEFT, CENTER, CENTER_RIGHT -> (screenHeight - textHeight) / 2;
            case BOTTOM_LEFT, BOTTOM_CENTER, BOTTOM_RIGHT -> screenHeight - textHeight - margin;
        };
    }

    /**
     * Steps the anchor with HudPosition's next or previous, stores its name, saves at once and
     * announces the new anchor.
     */
    private static void movePosition(Minecraft client, boolean forward) {
        DayCounterConfig config = DayCounterConfig.get();
        HudPosition currentPosition = config.getPosition();
        HudPosition newPosition = forward ? currentPosition.next() : currentPosition.previous();

        config.position = newPosition.name();
        config.save();

        sendClientMessage(client, "SG Day Counter position: " + config.position);
    }

    /**
     * Messages are skipped when no player exists, such as before a world is joined.
     */
    private static void sendClientMessage(Minecraft client, String message) {
        if (client.player != null) {
            client.player.sendSystemMessage(Component.literal(message));
        }
    }
}
