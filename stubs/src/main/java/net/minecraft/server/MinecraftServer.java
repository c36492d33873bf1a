// Stand-in for Minecraft 26.1's MinecraftServer (host).
package net.minecraft.server;

import net.minecraft.server.players.PlayerList;

public class MinecraftServer {
    private final PlayerList players;

    public MinecraftServer(PlayerList players) { this.players = players; }
    /**
     * This runs the task at once, while Minecraft queues it for the server thread.
     */
    public void execute(Runnable task) { task.run(); }
    public PlayerList getPlayerList() { return players; }
}
