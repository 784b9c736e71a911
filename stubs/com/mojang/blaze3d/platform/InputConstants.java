// Stand-in for Minecraft's input constants.
package com.mojang.blaze3d.platform;

public final class InputConstants {

    public static final int KEY_K = 75;
    public static final int KEY_N = 78;
    public static final Key UNKNOWN = new Key(-1);

    public enum Type {
        KEYBOARD
    }

    public record Key(int value) {

        public int getValue() {
            return value;
        }
    }
}
