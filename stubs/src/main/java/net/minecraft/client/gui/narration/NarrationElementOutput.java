// Stand-in for Minecraft 26.1's NarrationElementOutput (host).
package net.minecraft.client.gui.narration;

public interface NarrationElementOutput {
}
