// Stand-in for Minecraft 26.1's Component (host).
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(key, true, args); }
    static MutableComponent literal(String text) { return new MutableComponent(text, false); }
    static MutableComponent empty() { return literal(""); }
    String getString();
    MutableComponent copy();
}
