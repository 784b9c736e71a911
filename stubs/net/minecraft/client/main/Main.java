// Stand-in for the game's start, doing Fabric's part: creates the entrypoints that fabric.mod.json names,
// then plays typed commands until standard input ends.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Optional;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;

public final class Main {

    public static void main(String[] args) throws Exception {
        load();

        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));

        for (String line = input.readLine(); line != null; line = input.readLine()) {
            run(line);
        }
    }

    public static void load() throws Exception {
        JsonObject entrypoints;

        try (Reader reader = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }

        // A missing main list throws here, whereas Fabric Loader simply runs no main entrypoints.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(name)).onInitialize();
        }

        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }
    }

    private static Object create(JsonElement name) throws ReflectiveOperationException {
        // Only plain class names with a public no-argument constructor work here. Fabric Loader
        // also accepts adapter objects and Class::member references.
        return Class.forName(name.getAsString()).getConstructor().newInstance();
    }

    public static void run(String line) {
        String[] words = line.trim().split("\\s+", 2);
        String argument = words.length > 1 ? words[1] : "";
        Minecraft client = Minecraft.getInstance();
        Optional<KeyMapping> key = KeyMappingHelper.KEY_MAPPINGS.stream()
                .filter(keyMapping -> words[0].equals("press") && keyMapping.getName().equals(argument))
                .findFirst();

        if (key.isPresent()) {
            key.get().click();
            // Listeners fire only on a key press here, whereas Minecraft fires them at the end of
            // every client tick.
            ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(client));
        } else if (words[0].equals("time") && argument.matches("-?\\d{1,18}")) {
            client.level.clockTime = Long.parseLong(argument);
        } else if (line.trim().equals("render")) {
            GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
            HudElementRegistry.ELEMENTS.forEach(element -> element.render(graphics, new DeltaTracker()));
        } else {
            System.out.println("Commands: press <key name> | time <ticks> | render");
        }
    }
}
