/*
 * Nine HUD anchors in row order, stepped through cyclically.
 */
package com.sg327.daycounter.client;

public enum HudPosition {
    TOP_LEFT,
    TOP_CENTER,
    TOP_RIGHT,
    CENTER_LEFT,
    CENTER,
    CENTER_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_CENTER,
    BOTTOM_RIGHT;

    public HudPosition next() {
        return values()[(ordinal() + 1) % values().length];
    }

    public HudPosition previous() {
        // Adding the length keeps the index non-negative: TOP_LEFT gives (0 + 9 - 1) % 9 = 8,
        // which is BOTTOM_RIGHT.
        return values()[(ordinal() + values().length - 1) % values().length];
    }
}
