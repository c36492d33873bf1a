/*
 * Carries one item stack, the sample, as a custom packet payload typed oresense:sample.
 */
package com.weldevik.oresense;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

public record SamplePayload(ItemStack sample) implements CustomPacketPayload {
    public static final Type<SamplePayload> TYPE = new Type<>(Identifier.fromNamespaceAndPath("oresense", "sample"));

    @Override
    public Type<SamplePayload> type() {
        return TYPE;
    }
}
