// Stand-in for Minecraft 26.1's ServerPlayer (host).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.item.ItemStack;

public class ServerPlayer {
    /**
     * Stub-only list; the real ServerPlayer has no such field.
     */
    public final List<CustomPacketPayload> received = new ArrayList<>();
    private final String name;
    private final ItemStack offhand;

    public ServerPlayer(String name, ItemStack offhand) {
        this.name = name;
        this.offhand = offhand;
    }

    public ItemStack getOffhandItem() { return offhand; }
    @Override public String toString() { return name; }
}
