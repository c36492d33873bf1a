// Stand-in for Minecraft 26.1's Gui (host): holds the open screen; no subtitles.
package net.minecraft.client.gui;

import net.minecraft.client.gui.screens.Screen;

public class Gui {
    public final Hud hud = new Hud();
    public int width;
    public int height;
    public Screen screen;

    public void setScreen(Screen screen) {
        if (this.screen != null) {
            this.screen.removed();
        }
        this.screen = screen;
        if (screen != null) {
            screen.init(width, height);
        }
    }

    public static class Hud {
        public void extractDeferredSubtitles() { }
    }
}
