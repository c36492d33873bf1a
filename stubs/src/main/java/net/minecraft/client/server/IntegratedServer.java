// Stand-in for Minecraft 26.1's IntegratedServer (host).
package net.minecraft.client.server;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.players.PlayerList;

public class IntegratedServer extends MinecraftServer {
    public IntegratedServer(PlayerList players) {
        super(players);
    }
}
