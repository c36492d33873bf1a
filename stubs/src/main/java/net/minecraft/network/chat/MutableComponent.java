// Stand-in for Minecraft 26.1's MutableComponent (host): keys read from the class
// path's assets/*/lang/en_us.json, %s filled; an unknown key reads as itself.
package net.minecraft.network.chat;

import com.google.gson.Gson;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.ChatFormatting;

public record MutableComponent(String text, boolean translatable, Object... args) implements Component {
    private static final Map<String, String> ENGLISH = new HashMap<>();

    static {
        try {
            for (Path namespace : Files.list(Path.of(Component.class.getResource("/assets").toURI())).toList()) {
                Path file = namespace.resolve("lang/en_us.json");
                if (Files.isRegularFile(file)) {
                    ENGLISH.putAll(new Gson().fromJson(Files.readString(file), Map.class));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String getString() {
        return !translatable ? text : String.format(ENGLISH.getOrDefault(text, text),
                Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray());
    }

    @Override public MutableComponent copy() { return new MutableComponent(text, translatable, args); }
    /**
     * The style is dropped here, while Minecraft applies it before returning the component.
     */
    public MutableComponent withStyle(ChatFormatting style) { return this; }
}
