/*
 * Declares the gameplay settings as typed keys with a default and, for whole numbers, a clamping
 * range; the values themselves live in the LIVE properties file. A read pairs the two, as in
 * Config.LIVE.get(Config.INSTANCE.oresOnly): LiveConfig returns the default for an absent key and
 * otherwise hands the stored text to Value.parse.
 */
package com.weldevik.oresense;

public final class Config {
    public static final Config INSTANCE = new Config();
    public static final LiveConfig LIVE = new LiveConfig("oresense.properties");

    public final Value<Integer> horizontalRange = new Value<>("scanning.horizontalRange", 24, 4, 64);
    public final Value<Integer> verticalRange = new Value<>("scanning.verticalRange", 16, 4, 64);
    public final Value<Integer> scanIntervalTicks = new Value<>("scanning.scanIntervalTicks", 20, 5, 100);
    public final Value<Boolean> showActionBar = new Value<>("hud.showActionBar", true);
    public final Value<Boolean> showDirection = new Value<>("hud.showDirection", true);
    public final Value<Boolean> oresOnly = new Value<>("veins.oresOnly", true);
    public final Value<ChargeMode> chargeMode = new Value<>("charging.chargeMode", ChargeMode.PER_VEIN);
    public final Value<Integer> shardsPerVein = new Value<>("charging.shardsPerVein", 4, 1, 16);
    public final Value<Integer> blocksPerShard = new Value<>("charging.blocksPerShard", 8, 1, 64);
    public final Value<Integer> veinCap = new Value<>("charging.veinCap", 64, 8, 256);
    public final Value<Integer> lockGraceTicks = new Value<>("tracking.lockGraceTicks", 40, 0, 200);
    public final Value<VeinPick> targetPick = new Value<>("tracking.targetPick", VeinPick.NEAREST);

    /** A key, its default and, for whole numbers, range. */
    public record Value<T>(String name, T defaultValue, int min, int max) {
        /**
         * Keys that are not whole numbers get a 0 to 0 range, which parse never reads for them.
         */
        public Value(String name, T defaultValue) {
            this(name, defaultValue, 0, 0);
        }

        /** Text that does not parse reads as the default. */
        @SuppressWarnings({"unchecked", "rawtypes"})
        public T parse(String text) {
            try {
                if (defaultValue instanceof Boolean) {
                    return text.equals("true") || text.equals("false") ? (T) Boolean.valueOf(text) : defaultValue;
                } else if (defaultValue instanceof Integer) {
                    // Numbers out of range are clamped, not rejected, so verticalRange=999 reads
                    // as 64; text like x throws NumberFormatException and so gives the default.
                    return (T) Integer.valueOf(Math.max(min, Math.min(max, Integer.parseInt(text))));
                } else if (defaultValue instanceof Enum<?> constant) {
                    // A name that is not a constant, such as NOPE, makes Enum.valueOf throw, so
                    // the default is returned.
                    return (T) Enum.valueOf((Class) constant.getDeclaringClass(), text);
                }
                return (T) text;
            } catch (IllegalArgumentException e) {
                return defaultValue;
            }
        }
    }
}
