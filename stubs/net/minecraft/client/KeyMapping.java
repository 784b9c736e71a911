// Stand-in for Minecraft's key mapping: each press counts one click, consumeClick() takes one.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.resources.Identifier;

public class KeyMapping {

    private final String name;
    private int clicks;

    /**
     * Type, key code and category are ignored here, whereas Minecraft's KeyMapping stores them.
     */
    public KeyMapping(String name, InputConstants.Type type, int keyCode, Category category) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void click() {
        clicks++;
    }

    public boolean consumeClick() {
        if (clicks == 0) {
            return false;
        }

        clicks--;
        return true;
    }

    public record Category(Identifier id) {

        public static Category register(Identifier id) {
            return new Category(id);
        }
    }
}
