// Stand-in for Minecraft 26.1's GuiEventListener (host).
package net.minecraft.client.gui.components.events;

import net.minecraft.client.gui.ComponentPath;
import net.minecraft.client.gui.navigation.FocusNavigationEvent;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;

public interface GuiEventListener {
    default boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) { return false; }
    default boolean keyPressed(KeyEvent event) { return false; }
    default ComponentPath nextFocusPath(FocusNavigationEvent event) { return null; }
}
