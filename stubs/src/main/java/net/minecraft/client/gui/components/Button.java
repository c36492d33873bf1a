// Stand-in for Minecraft 26.1's Button (host).
package net.minecraft.client.gui.components;

import net.minecraft.client.input.InputWithModifiers;
import net.minecraft.network.chat.Component;

public class Button extends AbstractButton {
    private final OnPress onPress;

    private Button(int x, int y, int width, int height, Component message, OnPress onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    public static Builder builder(Component message, OnPress onPress) { return new Builder(message, onPress); }

    @Override
    public void onPress(InputWithModifiers input) { onPress.onPress(this); }

    public interface OnPress {
        void onPress(Button button);
    }

    public record Builder(Component message, OnPress onPress, int... bounds) {
        public Builder bounds(int x, int y, int width, int height) {
            return new Builder(message, onPress, x, y, width, height);
        }

        /**
         * Without an earlier bounds call this throws, while Minecraft's builder falls back to a
         * default size.
         */
        public Button build() {
            return new Button(bounds[0], bounds[1], bounds[2], bounds[3], message, onPress);
        }
    }
}
