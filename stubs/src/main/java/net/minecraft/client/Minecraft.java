// Stand-in for Minecraft 26.1's client (host), set up by the launcher.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.server.IntegratedServer;

public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Gui gui = new Gui();
    public final Font font = new Font();
    /** Null outside a world. */
    public ClientLevel level;
    public ServerData currentServer;
    public IntegratedServer singleplayerServer;

    public static Minecraft getInstance() { return INSTANCE; }
    public ServerData getCurrentServer() { return currentServer; }
    public boolean hasSingleplayerServer() { return singleplayerServer != null; }
    public IntegratedServer getSingleplayerServer() { return singleplayerServer; }
}
