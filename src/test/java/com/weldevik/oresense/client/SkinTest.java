/*
 * Checks Skin.compose's layers for each sensor state with the radar skin, and
 * SensorRenderer.lockedPhase at both ends of proximity. Each layer prints as name, ARGB colour and
 * full-bright flag, so the alpha shows as the top byte.
 */
package com.weldevik.oresense.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.weldevik.oresense.client.SensorClient.State;
import com.weldevik.oresense.client.SensorClient.Vertical;
import com.weldevik.oresense.client.skin.Skin;
import com.weldevik.oresense.client.skin.Skins;

import net.minecraft.util.ARGB;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class SkinTest {
    static SensorClient.Reading reading(State state, Vertical vertical, float proximity) {
        // Every reading has heading 0.375 and a 40-tick scan.
        return new SensorClient.Reading(state, 0.375F, vertical, ItemStack.EMPTY, false, false, proximity, 40);
    }

    /** The radar skin's layers at 1250 ms and the pulse's low, phase 0.5. */
    static String layers(State state, Vertical vertical, boolean pulsing) {
        StringBuilder out = new StringBuilder();
        Skins.byId("radar").compose(reading(state, vertical, 0.5F), new Skin.Frame(1250L, 0.5F, pulsing, 0, 0),
                (layer, r, g, b, alpha, bright) -> out.append(
                        String.format("%s %08X %s; ", layer, ARGB.colorFromFloat(alpha, r, g, b), bright)));
        return out.toString();
    }

    @Test
    void eachStateComposesItsLayers() {
        String base = "base FFFFFFFF false; ";
        assertEquals(base, layers(State.DORMANT, Vertical.LEVEL, true));
        // A 40-tick scan sweeps the eight needles in 2000 ms: 1250 ms shows the sixth.
        assertEquals(base + "needle_5 FFFFFFFF false; light 594AFA6A true; ",
                layers(State.SEARCHING, Vertical.LEVEL, true));
        // Needle 3 is 0.375 of eight needles; alpha 0.4 at the pulse's low prints as 0x66.
        assertEquals(base + "needle_3 FFFFFFFF false; above FFFFFFFF false; light 664AFA6A true; ",
                layers(State.LOCKED, Vertical.ABOVE, true));
        // With pulsing off the light is fully opaque, FF, whatever the phase.
        assertEquals(base + "needle_3 FFFFFFFF false; below FFFFFFFF false; light FF4AFA6A true; ",
                layers(State.LOCKED, Vertical.BELOW, false));
    }

    @Test
    void lockedPulseQuickensFrom1600MsAtRangeTo400MsOnTheVein() {
        // Proximity 0 gives a 1600 ms period, and 1000 ms is 0.625 of it.
        assertEquals(0.625F, SensorRenderer.lockedPhase(reading(State.LOCKED, Vertical.LEVEL, 0.0F), 1000L));
        // Proximity 1 gives 400 ms, and 1000 mod 400 = 200, half a period.
        assertEquals(0.5F, SensorRenderer.lockedPhase(reading(State.LOCKED, Vertical.LEVEL, 1.0F), 1000L));
    }
}
