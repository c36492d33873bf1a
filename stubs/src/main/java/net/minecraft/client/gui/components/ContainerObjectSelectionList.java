// Stand-in for Minecraft 26.1's ContainerObjectSelectionList (host): entries stacked
// from its top and centred; one past its bottom is not shown, as nothing scrolls.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public abstract class ContainerObjectSelectionList<E extends ContainerObjectSelectionList.Entry<E>>
        extends AbstractWidget {
    private final List<E> entries = new ArrayList<>();

    protected ContainerObjectSelectionList(Minecraft minecraft, int width, int height, int y, int itemHeight) {
        super(0, y, width, height, Component.empty());
    }

    protected void addEntry(E entry, int height) {
        int top = entries.isEmpty() ? getY() : entries.get(entries.size() - 1).getContentBottom();
        int left = width / 2 - getRowWidth() / 2;
        entry.box = new AbstractWidget(left, top, getRowWidth(), height, Component.empty()) { };
        entries.add(entry);
    }

    public int getRowWidth() { return 220; }
    public List<E> children() { return entries; }

    private List<E> shown() { return entries.stream().filter(e -> e.getContentBottom() <= getY() + height).toList(); }

    @Override
    protected void extractWidgetRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        shown().forEach(entry -> entry.extractContent(graphics, mouseX, mouseY, entry.box.isMouseOver(mouseX, mouseY),
                partialTick));
    }

    /**
     * A click here only reaches the children of a shown entry under the pointer, and no entry
     * becomes focused or selected, while Minecraft's list also tracks the focused entry.
     */
    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        return isMouseOver(event.x(), event.y()) && shown().stream()
                .filter(e -> e.box.isMouseOver(event.x(), event.y()))
                .flatMap(e -> e.children().stream())
                .anyMatch(child -> child.mouseClicked(event, doubleClick));
    }

    public abstract static class Entry<E extends Entry<E>> {
        /** The entry's bounds. */
        AbstractWidget box;

        public abstract void extractContent(GuiGraphicsExtractor graphics, int mouseX, int mouseY, boolean hovered,
                float partialTick);
        public abstract List<? extends GuiEventListener> children();
        public abstract List<? extends NarratableEntry> narratables();
        public int getHeight() { return box.getHeight(); }
        public int getContentX() { return box.getX(); }
        public int getContentY() { return box.getY(); }
        public int getContentWidth() { return box.getWidth(); }
        public int getContentHeight() { return box.getHeight(); }
        public int getContentRight() { return box.getX() + box.getWidth(); }
        public int getContentBottom() { return box.getY() + box.getHeight(); }
        public int getContentXMiddle() { return box.getX() + box.getWidth() / 2; }
    }
}
