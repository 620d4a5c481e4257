/*
 * Turns accelerometer readings into shake callbacks. Each reading is scaled to units of gravity
 * and its magnitude is compared with SHAKE_THRESHOLD, while lastShakeTime limits accepted shakes
 * to one per SHAKE_INTERVAL. Each accepted shake goes to the registered OnShakeListener, if one is
 * set.
 */
package com.teldetro.coloringbook.helper;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Accelerometer listener that calls onShake when the device is shaken, at most once per
 * SHAKE_INTERVAL.
 */
public class ShakeEventListener implements SensorEventListener {

    /**
     * Total acceleration in units of gravity; lying still reads about 1.
     */
    private static final float SHAKE_THRESHOLD = 2.5F;
    /**
     * Milliseconds; compared with differences of System.currentTimeMillis.
     */
    private static final long SHAKE_INTERVAL = 1000L;
    private OnShakeListener onShakeListener;
    /**
     * Starts at zero, so the first strong reading passes the interval check.
     */
    private long lastShakeTime;

    public interface OnShakeListener {
        void onShake();
    }

    public void setOnShakeListener(OnShakeListener onShakeListener) {
        this.onShakeListener = onShakeListener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0] / SensorManager.GRAVITY_EARTH;
        float y = event.values[1] / SensorManager.GRAVITY_EARTH;
        float z = event.values[2] / SensorManager.GRAVITY_EARTH;
        long now = System.currentTimeMillis();
        // Example: x=2, y=1.5, z=1 gives sqrt(4+2.25+1)≈2.69, which is above 2.5, so it counts as
        // a shake if more than 1000 ms have passed since the last one.
        if (Math.sqrt(x * x + y * y + z * z) > SHAKE_THRESHOLD && now - lastShakeTime > SHAKE_INTERVAL) {
            lastShakeTime = now;
            if (onShakeListener != null) {
                onShakeListener.onShake();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
