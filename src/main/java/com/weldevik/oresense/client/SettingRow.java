/*
 * Binds one Config.Value key in a LiveConfig to a control. Toggles and choices become a button
 * whose click stores next applied to the current value and relabels it; integer keys become a
 * slider spanning the key's min to max. Edits reach the file's in-memory values at once and reach
 * disk only through save. capture must run before changed or restore, and createControl before
 * refresh, restore or reset, which update the control it built.
 */
package com.weldevik.oresense.client;

import com.weldevik.oresense.Config;
import com.weldevik.oresense.LiveConfig;

import java.util.List;
import java.util.Objects;
import java.util.function.BooleanSupplier;
import java.util.function.Function;
import java.util.function.UnaryOperator;

import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

import org.jspecify.annotations.Nullable;

/** One setting on the screen: edits go to its file at once; the capture at open can restore them. */
public final class SettingRow<T> {
    private static final int CONTROL_WIDTH = 100;

    private final LiveConfig file;
    private final Config.Value<T> setting;
    /**
     * Toggles and sliders use identity; a choice's cycling and changed both compare values after
     * this.
     */
    private final UnaryOperator<T> normalize;
    private final Function<T, Component> label;
    /** The value a click moves to; null for a slider. */
    private final @Nullable UnaryOperator<T> next;
    /**
     * When set, the description is built from the current value instead of the fixed per-key text.
     */
    private @Nullable Function<T, Component> describedBy;
    private BooleanSupplier enabledBy = () -> true;
    private @Nullable Component dependency;
    /**
     * Null until capture runs.
     */
    private T captured;
    /**
     * Null until createControl runs.
     */
    private AbstractWidget control;

    private SettingRow(LiveConfig file, Config.Value<T> setting, UnaryOperator<T> normalize,
            Function<T, Component> label, @Nullable UnaryOperator<T> next) {
        this.file = file;
        this.setting = setting;
        this.normalize = normalize;
        this.label = label;
        this.next = next;
    }

    public static SettingRow<Boolean> toggle(LiveConfig file, Config.Value<Boolean> value, boolean gameplay) {
        return new SettingRow<>(file, value, v -> v, v -> v ? CommonComponents.OPTION_ON : CommonComponents.OPTION_OFF,
                v -> !v);
    }

    public static SettingRow<Integer> slider(LiveConfig file, Config.Value<Integer> value, boolean gameplay) {
        return new SettingRow<>(file, value, v -> v, v -> Component.literal(String.valueOf(v)), null);
    }

    /** A click moves to the option after the normalized value, wrapping round. */
    public static <T> SettingRow<T> choice(LiveConfig file, Config.Value<T> value, List<T> options,
            UnaryOperator<T> normalize, Function<T, Component> label, boolean gameplay) {
        // With options [A, B, C], a stored B moves to C and a C wraps to A; a value not in the
        // list has index -1 and moves to A; an empty list makes the modulo throw.
        return new SettingRow<>(file, value, normalize, label,
                v -> options.get((options.indexOf(normalize.apply(v)) + 1) % options.size()));
    }

    public static <T> SettingRow<T> choice(LiveConfig file, Config.Value<T> value, List<T> options,
            Function<T, Component> label, boolean gameplay) {
        return choice(file, value, options, v -> v, label, gameplay);
    }

    public T get() { return file.get(setting); }
    public void set(T v) { file.set(setting, v); }
    public Component name() { return Component.translatable("oresense.settings." + setting.name()); }
    public boolean enabled() { return enabledBy.getAsBoolean(); }
    public Component needsText() { return Component.translatable("oresense.settings.needs", dependency); }
    public void capture() { captured = get(); }
    /**
     * Values the normalizer maps to the same result count as unchanged.
     */
    public boolean changed() { return !Objects.equals(normalize.apply(get()), normalize.apply(captured)); }

    public Component description() {
        return describedBy != null
                ? describedBy.apply(get())
                : Component.translatable("oresense.settings." + setting.name() + ".desc");
    }

    public SettingRow<T> describedBy(Function<T, Component> describedBy) {
        this.describedBy = describedBy;
        return this;
    }

    public SettingRow<T> enabledBy(BooleanSupplier enabledBy, Component dependency) {
        this.enabledBy = enabledBy;
        this.dependency = dependency;
        return this;
    }

    /**
     * Puts the captured value back in memory only; it reaches disk only if the file is saved
     * afterwards.
     */
    public void restore() { set(captured); refresh(); }
    public void reset() { set(setting.defaultValue()); refresh(); }

    public AbstractWidget createControl() {
        // Each click steps from the value read at that moment, so a value set elsewhere since is
        // not overwritten by a stale one.
        control = next == null ? new Slider() : Button.builder(label.apply(get()), button -> {
            set(next.apply(get()));
            refresh();
        }).bounds(0, 0, CONTROL_WIDTH, 20).build();
        return control;
    }

    public void refresh() {
        // A slider must move its handle as well as relabel; a button only relabels.
        if (control instanceof SettingRow<?>.Slider slider) {
            slider.follow();
        } else {
            control.setMessage(label.apply(get()));
        }
    }

    private final class Slider extends AbstractSliderButton {
        Slider() {
            super(0, 0, CONTROL_WIDTH, 20, Component.empty(), 0.0);
            // Starts the handle at the stored value rather than the 0.0 passed to super.
            follow();
        }

        void follow() {
            // horizontalRange 24 on 4 to 64 gives (24 - 4) / 60 = 0.333.
            value = ((Integer) get() - setting.min()) / (double) (setting.max() - setting.min());
            updateMessage();
        }

        @Override
        protected void updateMessage() { setMessage(label.apply(get())); }

        /**
         * Maps the position back to a whole number: 0.5 on 4 to 64 gives round(4 + 30) = 34, so
         * any click lands on the nearest step.
         */
        @Override
        @SuppressWarnings("unchecked")
        protected void applyValue() {
            set((T) Integer.valueOf((int) Math.round(setting.min() + value * (setting.max() - setting.min()))));
        }
    }
}
