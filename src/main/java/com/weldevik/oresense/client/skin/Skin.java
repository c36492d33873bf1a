/*
 * Turns a sensor reading into one skin's texture layers, in draw order, for the caller's LayerSink
 * to draw. A dormant reading gets only the base; searching adds a needle swept by time and a dim
 * light; locked adds the needle nearest the heading, an above or below marker off level, and a
 * pulsing light.
 */
package com.weldevik.oresense.client.skin;

import com.weldevik.oresense.client.SensorClient;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

/** A look of the sensor; the locked preview's heading is in 32nds of a turn. */
public record Skin(String id, int previewLockedFrame, int lightRgb) {
    private static final int NEEDLES = 8;

    public Component name() {
        return Component.translatable("oresense.skin." + id);
    }

    public Identifier texture(String layer) {
        return Identifier.fromNamespaceAndPath("oresense", "textures/skin/" + id + "/" + layer + ".png");
    }

    public record Frame(long now, float lockedPhase, boolean pulsingLights, int light, int overlay) {
    }

    @FunctionalInterface
    public interface LayerSink {
        void layer(String layer, float r, float g, float b, float alpha, boolean fullBright);
    }

    /** Hands the reading's layers to the sink, bottom first. */
    public void compose(SensorClient.Reading reading, Frame frame, LayerSink sink) {
        float full = 1.0F;
        float r = (lightRgb >> 16 & 0xFF) / 255.0F;
        float g = (lightRgb >> 8 & 0xFF) / 255.0F;
        float b = (lightRgb & 0xFF) / 255.0F;
        sink.layer("base", full, full, full, full, false);
        if (reading.state() == SensorClient.State.SEARCHING) {
            // One sweep of the needle a scan, a scan tick being 50 ms.
            long step = reading.scanTicks() * 50L / NEEDLES;
            // 40 scan ticks give a 250 ms step, so 1250 ms shows needle_5; scanTicks must be
            // positive, or the step is 0 and the division throws.
            sink.layer("needle_" + frame.now() / step % NEEDLES, full, full, full, full, false);
            sink.layer("light", r, g, b, 0.35F, true);
        } else if (reading.state() == SensorClient.State.LOCKED) {
            // Heading 0.375 times 8 rounds to 3; a heading near 1 rounds to 8, which the modulo
            // wraps to needle_0.
            sink.layer("needle_" + Math.round(reading.heading() * NEEDLES) % NEEDLES, full, full, full, full, false);
            if (reading.vertical() != SensorClient.Vertical.LEVEL) {
                String marker = reading.vertical() == SensorClient.Vertical.ABOVE ? "above" : "below";
                sink.layer(marker, full, full, full, full, false);
            }
            float pulse = 0.5F + 0.5F * (float) Math.cos(2.0 * Math.PI * frame.lockedPhase());
            // Phase 0.5 puts the cosine at -1, so pulse is 0 and alpha 0.4.
            sink.layer("light", r, g, b, frame.pulsingLights() ? 0.4F + 0.6F * pulse : full, true);
        }
    }
}
