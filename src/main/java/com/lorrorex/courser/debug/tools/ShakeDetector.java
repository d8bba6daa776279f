/*
 * Opens the debug screen when the device is shaken, in debug builds only. registerShakeListener
 * attaches an accelerometer listener that compares each sample with the previous one and calls
 * AppDebugActivity.startIfNotOpen when the change is large enough. The static registered flag
 * makes registration happen once per process, and the instance is a lazily created singleton held
 * by InstanceHolder.
 */
package com.lorrorex.courser.debug.tools;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.lorrorex.base.api.AppConfig;
import com.lorrorex.courser.debug.view.AppDebugActivity;

public class ShakeDetector {
    public static boolean registered = false;
    /**
     * Trigger level for the scaled change computed in onSensorChanged.
     */
    private final int threshold = 800;
    private final int unitScale = 100;

    public static ShakeDetector getInstance() {
        return InstanceHolder.instance;
    }

    public synchronized void registerShakeListener(final Context context) {
        if (!isEnabled() || registered) {
            return;
        }
        // Set before the sensor lookup, so when the device has no sensor manager or accelerometer,
        // later calls also return early without retrying.
        registered = true;
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) {
            return;
        }
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor == null) {
            return;
        }
        SensorEventListener eventListener = new SensorEventListener() {
            private long lastShakeTime;
            private float lastX;
            private float lastY;
            private float lastZ;

            @Override
            public void onSensorChanged(SensorEvent event) {
                long currentTime = System.currentTimeMillis();
                // Sample at most once every 100 ms
                if (currentTime - lastShakeTime < 100) {
                    return;
                }
                lastShakeTime = currentTime;
                float currentX = event.values[0];
                float currentY = event.values[1];
                float currentZ = event.values[2];
                float deltaX = currentX - lastX;
                float deltaY = currentY - lastY;
                float deltaZ = currentZ - lastZ;
                lastX = currentX;
                lastY = currentY;
                lastZ = currentZ;
                // The change between samples is the length of the difference vector times 10
                // (divided by 100, then times 1000). With deltas of 60, 50 and 20 the length is
                // about 80.6, giving 806, which reaches the 800 threshold. The first sample is
                // compared with zeros, so a device at rest reads about 9.8 and gives about 98.
                double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / (double) 100 * 1000;
                if (speed >= threshold) {
                    // The context is the one passed to the first successful registration, and the
                    // listener keeps holding it.
                    AppDebugActivity.startIfNotOpen(context);
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
        sensorManager.registerListener(eventListener, sensor, SensorManager.SENSOR_DELAY_GAME);
    }

    private ShakeDetector() {
    }

    private boolean isEnabled() {
        return AppConfig.DEBUG;
    }

    /**
     * The holder class is loaded on the first getInstance call, which creates the instance once
     * without explicit locking.
     */
    private static class InstanceHolder {
        public static final ShakeDetector instance = new ShakeDetector();
    }
}
