// Stand-in for Fabric API's HUD registry: keeps the HUD elements for the stand-in game to run each frame.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

public final class HudElementRegistry {

    public static final List<HudElement> ELEMENTS = new ArrayList<>();

    public static void attachElementBefore(Identifier beforeId, Identifier id, HudElement element) {
        // Both ids are ignored; Fabric draws the element just before beforeId.
        ELEMENTS.add(element);
    }

    public interface HudElement {
        void render(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker);
    }
}
