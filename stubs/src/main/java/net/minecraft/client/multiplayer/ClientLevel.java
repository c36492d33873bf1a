// Stand-in for Minecraft 26.1's ClientLevel (host).
package net.minecraft.client.multiplayer;

public class ClientLevel {
}
