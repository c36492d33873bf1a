/*
 * Loads the gameplay config at mod start and, on request, sends each online player their off-hand
 * item as the sample.
 */
package com.weldevik.oresense;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.tag.convention.v2.ConventionalItemTags;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class OreSense implements ModInitializer {
    @Override
    public void onInitialize() {
        Config.LIVE.load();
    }

    /** While ores only is on, an off-hand item not tagged as ore is no sample. */
    public static void syncSamples(MinecraftServer server) {
        boolean oresOnly = Config.LIVE.get(Config.INSTANCE.oresOnly);
        // Every player gets a payload on each call, even when their sample has not changed.
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            ItemStack sample = player.getOffhandItem();
            if (oresOnly && !sample.is(ConventionalItemTags.ORES)) {
                sample = ItemStack.EMPTY;
            }
            ServerPlayNetworking.send(player, new SamplePayload(sample));
        }
    }
}
