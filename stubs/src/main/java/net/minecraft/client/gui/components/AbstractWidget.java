// Stand-in for Minecraft 26.1's AbstractWidget (host): a fill and its message, grey if
// inactive; its tooltip shows by the mouse while hovered.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements GuiEventListener, NarratableEntry {
    public boolean active = true;
    protected int width;
    protected int height;
    private int x;
    private int y;
    private Component message;
    private Tooltip tooltip;
    private boolean hovered;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        setPosition(x, y);
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public int getX() { return x; }
    public int getY() { return y; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public void setPosition(int x, int y) { this.x = x; this.y = y; }
    public void setMessage(Component message) { this.message = message; }
    public void setTooltip(Tooltip tooltip) { this.tooltip = tooltip; }
    public boolean isHoveredOrFocused() { return hovered; }
    public void onClick(MouseButtonEvent event, boolean doubleClick) { }
    protected void updateWidgetNarration(NarrationElementOutput output) { }
    protected void defaultButtonNarrationText(NarrationElementOutput output) { }

    public boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        hovered = isMouseOver(mouseX, mouseY);
        extractWidgetRenderState(graphics, mouseX, mouseY, partialTick);
        if (hovered && tooltip != null) {
            graphics.text(Minecraft.getInstance().font, tooltip.message(), mouseX + 12, mouseY - 12, -1, true);
        }
    }

    protected void extractWidgetRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        graphics.fill(x, y, x + width, y + height, 0xFF404040);
        graphics.centeredText(Minecraft.getInstance().font, message, x + width / 2, y + 6, active ? -1 : 0xFFA0A0A0);
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        // Takes a click from any mouse button and plays no sound; Minecraft's widget also requires
        // a valid button, the left by default, and that the widget is visible.
        boolean taken = active && isMouseOver(event.x(), event.y());
        if (taken) {
            onClick(event, doubleClick);
        }
        return taken;
    }
}
