// Stand-in for Minecraft 26.1's Font (host): 6 px a character.
package net.minecraft.client.gui;

import java.util.Arrays;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    public final int lineHeight = 9;

    /** Wraps at spaces. */
    public List<FormattedCharSequence> split(Component text, int maxWidth) {
        return Arrays.stream(text.getString().replaceAll("(.{1," + maxWidth / 6 + "})( +|$)", "$1\n").split("\n"))
                .map(FormattedCharSequence::new).toList();
    }
}
