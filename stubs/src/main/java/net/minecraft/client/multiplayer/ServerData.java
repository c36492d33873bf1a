// Stand-in for Minecraft 26.1's ServerData (host).
package net.minecraft.client.multiplayer;

public class ServerData {
}
