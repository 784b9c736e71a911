// Stand-in for Fabric API's ids of Minecraft's own HUD elements.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.resources.Identifier;

public final class VanillaHudElements {

    public static final Identifier CHAT = Identifier.fromNamespaceAndPath("minecraft", "chat");
}
