// Stand-in for Minecraft 26.1's Screen (host): Escape (key 256) closes it.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component title;
    protected final Minecraft minecraft = Minecraft.getInstance();
    protected final Font font = minecraft.font;
    public int width;
    public int height;
    private final List<AbstractWidget> widgets = new ArrayList<>();

    protected Screen(Component title) { this.title = title; }

    public void init(int width, int height) {
        this.width = width;
        this.height = height;
        widgets.clear();
        init();
    }

    protected void init() { }
    public void onClose() { minecraft.gui.setScreen(null); }
    public void removed() { }
    public boolean isPauseScreen() { return true; }
    public boolean isInGameUi() { return false; }

    protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
        widgets.add(widget);
        return widget;
    }

    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        extractBackground(graphics, mouseX, mouseY, partialTick);
        widgets.forEach(widget -> widget.extractRenderState(graphics, mouseX, mouseY, partialTick));
    }

    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        // Minecraft draws a blurred or menu background here, while this stub fills a flat opaque
        // colour.
        graphics.fill(0, 0, width, height, 0xFF101010);
    }

    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        return widgets.stream().anyMatch(widget -> widget.mouseClicked(event, doubleClick));
    }

    public boolean keyPressed(KeyEvent event) {
        // Escape always closes here, while Minecraft also checks shouldCloseOnEsc and handles Tab
        // and arrow-key focus moves.
        if (event.key() == 256) {
            onClose();
        }
        return event.key() == 256;
    }
}
