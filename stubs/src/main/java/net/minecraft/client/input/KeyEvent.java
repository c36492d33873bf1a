// Stand-in for Minecraft 26.1's KeyEvent (host).
package net.minecraft.client.input;

public record KeyEvent(int key) implements InputWithModifiers {
}
