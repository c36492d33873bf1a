/*
 * Times the locked light's pulse by how near the vein is.
 */
package com.weldevik.oresense.client;

public class SensorRenderer {
    private static final float FAR_PERIOD_MS = 1600.0F;
    private static final float NEAR_PERIOD_MS = 400.0F;

    /** The locked light's pulse phase in [0, 1). */
    static float lockedPhase(SensorClient.Reading reading, long now) {
        // Proximity 0.5 gives round(1600 - 1200 * 0.5) = 1000 ms, so at now 2500 the phase is 500
        // / 1000 = 0.5.
        long period = Math.round(FAR_PERIOD_MS + (NEAR_PERIOD_MS - FAR_PERIOD_MS) * reading.proximity());
        return (float) (now % period) / period;
    }
}
