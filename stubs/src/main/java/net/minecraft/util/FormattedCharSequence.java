// Stand-in for Minecraft 26.1's FormattedCharSequence (host).
package net.minecraft.util;

public record FormattedCharSequence(String text) {
}
