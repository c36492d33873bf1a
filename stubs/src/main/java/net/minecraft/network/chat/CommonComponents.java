// Stand-in for Minecraft 26.1's CommonComponents (host).
package net.minecraft.network.chat;

public final class CommonComponents {
    public static final Component OPTION_ON = Component.literal("ON");
    public static final Component OPTION_OFF = Component.literal("OFF");
}
