// Stand-in for Fabric API's client tick event: keeps its listeners for the stand-in game to fire.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public final class ClientTickEvents {

    public static final ClientTickEvents END_CLIENT_TICK = new ClientTickEvents();

    public final List<EndTick> listeners = new ArrayList<>();

    public void register(EndTick listener) {
        listeners.add(listener);
    }

    public interface EndTick {
        void onEndTick(Minecraft client);
    }
}
