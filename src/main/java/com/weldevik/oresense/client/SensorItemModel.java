package com.weldevik.oresense.client;

import com.mojang.serialization.MapCodec;
import com.weldevik.oresense.OreSensorItem;
import com.weldevik.oresense.client.skin.Skin;
import com.weldevik.oresense.client.skin.Skins;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_10439;
import net.minecraft.class_10442;
import net.minecraft.class_10444;
import net.minecraft.class_10526;
import net.minecraft.class_10809;
import net.minecraft.class_10819;
import net.minecraft.class_1086;
import net.minecraft.class_11566;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_638;
import net.minecraft.class_777;
import net.minecraft.class_7775;
import net.minecraft.class_811;

import org.joml.Vector3f;

/**
 * The ore sensor's item model: each frame it reads the sensor and the current skin into a
 * {@link Snapshot} and hands it to the {@link SensorRenderer}; the display transforms come from the
 * display base ({@code models/item/ore_sensor}).
 */
public record SensorItemModel(class_10809 properties, SensorRenderer renderer) implements class_10439 {
    /**
     * What one render of the sensor needs: the reading, the skin in use and the resolved sample
     * item.
     */
    public record Snapshot(SensorClient.Reading reading, Skin skin, class_10444 sample) {}

    /** The fixed extents of the drawn layers: the unit square between two depths. */
    private static final Vector3f[] EXTENTS = {
            new Vector3f(0f, 0f, 0.46875f), new Vector3f(0f, 1f, 0.46875f),
            new Vector3f(1f, 0f, 0.46875f), new Vector3f(1f, 1f, 0.46875f),
            new Vector3f(0f, 0f, 0.56f), new Vector3f(0f, 1f, 0.56f),
            new Vector3f(1f, 0f, 0.56f), new Vector3f(1f, 1f, 0.56f),
    };

    @Override
    public void method_65584(class_10444 state, class_1799 stack, class_10442 resolver, class_811 type,
                             class_638 level, class_11566 owner, int seed) {
        SensorClient.Reading reading = SensorClient.read(stack, type);
        Skin skin = Skins.current();
        class_10444 sample = new class_10444();
        // Resolves the sample item's own model, except when empty or when it is a sensor itself.
        if (!reading.sample().method_7960() && !(reading.sample().method_7909() instanceof OreSensorItem)) {
            // The sample is always resolved in the field_4317 context, not in the sensor's own
            // display type.
            resolver.method_65598(sample, reading.sample(), class_811.field_4317, level, owner, seed);
        }
        var snapshot = new Snapshot(reading, skin, sample);
        state.method_70946(this);
        state.method_70946(snapshot);
        state.method_70947();
        class_10444.class_10446 layer = state.method_65601();
        // The renderer draws with the snapshot taken above, not with anything it reads later.
        layer.method_65617(this.renderer, snapshot);
        layer.method_67995(() -> EXTENTS);
        this.properties.method_68000(layer, type);
    }

    /** The model's source: marks the display base and every layer model as dependencies and bakes the
     *  layers' quads for the renderer. */
    public record Unbaked() implements class_10439.class_10441 {
        public static final MapCodec<Unbaked> CODEC = MapCodec.unit(new Unbaked());
        private static final class_2960 DISPLAY = class_2960.method_60655("oresense", "item/ore_sensor");

        @Override
        public MapCodec<Unbaked> method_65585() {
            return CODEC;
        }

        @Override
        public void method_62326(class_10526.class_10103 dependencyResolver) {
            dependencyResolver.markDependency(DISPLAY);
            // Every layer model is marked, so the baker can find it when the layers are baked
            // below.
            SensorClient.layers().forEach(dependencyResolver::markDependency);
        }

        @Override
        public class_10439 method_65587(class_10439.class_10440 baker) {
            class_7775 models = baker.comp_3390();
            Map<class_2960, List<class_777>> quads = new HashMap<>();
            // Each layer's quads are baked once, keyed by the layer's id, for the renderer to use.
            for (class_2960 id : SensorClient.layers()) {
                class_10819 part = models.method_45872(id);
                quads.put(id, part.method_68034(part.method_68045(), models, class_1086.field_5350).method_68048());
            }
            class_10819 display = models.method_45872(DISPLAY);
            // The display transforms come from the display base model, not from the layers.
            return new SensorItemModel(class_10809.method_68001(models, display, display.method_68045()),
                    new SensorRenderer(quads));
        }
    }
}
