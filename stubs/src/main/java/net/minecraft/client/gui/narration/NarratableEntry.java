// Stand-in for Minecraft 26.1's NarratableEntry (host).
package net.minecraft.client.gui.narration;

public interface NarratableEntry {
}
