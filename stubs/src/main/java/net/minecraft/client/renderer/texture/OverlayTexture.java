// Stand-in for Minecraft 26.1's OverlayTexture (host).
package net.minecraft.client.renderer.texture;

public final class OverlayTexture {
    public static final int NO_OVERLAY = 10 << 16;
}
