// Stand-in for Minecraft 26.1's AbstractSliderButton (host): a click sets the value
// by where it lands between the handle's ends, 4 px in from each side.
package net.minecraft.client.gui.components;

import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public abstract class AbstractSliderButton extends AbstractWidget {
    protected double value;

    protected AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(x, y, width, height, message);
        this.value = value;
    }

    protected abstract void updateMessage();

    protected abstract void applyValue();

    @Override
    public void onClick(MouseButtonEvent event, boolean doubleClick) {
        value = Math.max(0.0, Math.min(1.0, (event.x() - (getX() + 4)) / (width - 8)));
        applyValue();
        updateMessage();
    }
}
