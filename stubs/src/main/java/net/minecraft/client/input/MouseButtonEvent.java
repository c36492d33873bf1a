// Stand-in for Minecraft 26.1's MouseButtonEvent (host).
package net.minecraft.client.input;

public record MouseButtonEvent(double x, double y) implements InputWithModifiers {
}
