// Stand-in for Minecraft 26.1's GuiGraphicsExtractor (host): records draw calls as lines.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.FormattedCharSequence;

public class GuiGraphicsExtractor {
    public final List<String> lines = new ArrayList<>();

    private void add(String kind, int color, Object what, int... numbers) {
        lines.add(kind + IntStream.of(numbers).mapToObj(n -> " " + n).reduce("", String::concat)
                + String.format(" #%08X ", color) + what);
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        add("fill", color, "", x1, y1, x2, y2);
    }

    public void outline(int x, int y, int width, int height, int color) {
        add("outline", color, "", x, y, width, height);
    }

    public void text(Font font, Component text, int x, int y, int color, boolean shadow) {
        add("text", color, '"' + text.getString() + '"', x, y);
    }

    public void text(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) {
        add("text", color, '"' + text.text() + '"', x, y);
    }

    public void centeredText(Font font, Component text, int x, int y, int color) {
        add("centeredText", color, '"' + text.getString() + '"', x, y);
    }

    public void blit(String pipeline, Identifier texture, int x, int y, float u, float v, int width, int height,
            int uWidth, int vHeight, int textureWidth, int textureHeight, int color) {
        // Keeps only texture, position, size and colour; the UV and texture-size arguments that
        // Minecraft uses to pick the drawn region are dropped.
        add("blit", color, texture, x, y, width, height);
    }
}
