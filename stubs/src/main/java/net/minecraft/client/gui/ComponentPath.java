// Stand-in for Minecraft 26.1's ComponentPath (host).
package net.minecraft.client.gui;

public interface ComponentPath {
}
