// Stand-in for Minecraft's HUD drawing: prints each call as one line in place of the screen.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiGraphicsExtractor {

    public void fill(int x1, int y1, int x2, int y2, int color) {
        System.out.printf("fill %d,%d %d,%d #%08X%n", x1, y1, x2, y2, color);
    }

    public void text(Minecraft.Font font, String text, int x, int y, int color, boolean shadow) {
        System.out.printf("text \"%s\" %d,%d #%08X%s%n", text, x, y, color, shadow ? " shadow" : "");
    }
}
