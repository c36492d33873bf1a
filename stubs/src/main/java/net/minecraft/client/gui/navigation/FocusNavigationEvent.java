// Stand-in for Minecraft 26.1's FocusNavigationEvent (host).
package net.minecraft.client.gui.navigation;

public interface FocusNavigationEvent {
}
