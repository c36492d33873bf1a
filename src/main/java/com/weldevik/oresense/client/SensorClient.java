package com.weldevik.oresense.client;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.world.item.ItemStack;

public class SensorClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ClientConfig.LIVE.load();
    }

    public enum State { DORMANT, SEARCHING, LOCKED }

    public enum Vertical { BELOW, LEVEL, ABOVE }

    /** Heading is the vein's bearing as a fraction of a turn; proximity runs from 0, the edge of range, to 1. */
    public record Reading(State state, float heading, Vertical vertical, ItemStack sample, boolean lost,
            boolean depleted, float proximity, int scanTicks) {
    }
}
