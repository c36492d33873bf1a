// Stand-in for Minecraft 26.1's ChatFormatting (host).
package net.minecraft;

public enum ChatFormatting {
    BOLD
}
