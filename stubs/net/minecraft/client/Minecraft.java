// Stand-in for Minecraft's client: one player in one world, a fixed GUI-scaled window and a 6-pixel font.
package net.minecraft.client;

import net.minecraft.network.chat.Component;

public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    public ClientLevel level = new ClientLevel();
    public Font font = new Font();
    public LocalPlayer player = new LocalPlayer();
    private final Window window = new Window();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public Window getWindow() {
        return window;
    }

    public static class ClientLevel {

        public long clockTime;

        public long getOverworldClockTime() {
            return clockTime;
        }
    }

    public static class Font {

        public final int lineHeight = 9;

        public int width(String text) {
            return 6 * text.length();
        }
    }

    public static class LocalPlayer {

        public void sendSystemMessage(Component message) {
            // Prints with a [CHAT] prefix instead of adding the message to Minecraft's chat.
            System.out.println("[CHAT] " + message.getString());
        }
    }

    public static class Window {

        public int getGuiScaledWidth() {
            return 427;
        }

        public int getGuiScaledHeight() {
            return 240;
        }
    }
}
