package app.buoy.floatwindow;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Watches for the phone being turned face down and back up again, the gesture that brings a
 * hidden buoy back.
 */
class BuoyController implements SensorEventListener {
    /**
     * Gravity along z beyond this (m/s^2) counts as lying face down or face up.
     */
    private static final float FLAT_GRAVITY = 8.0F;

    private static final BuoyController INSTANCE = new BuoyController();

    interface ReverseUpListener {
        void onReverseUp();
    }

    private SensorManager sensorManager;

    private ReverseUpListener reverseUpListener;

    private boolean faceDown;

    static BuoyController getInstance() {
        return INSTANCE;
    }

    /**
     * True when the device has an accelerometer and no listener is registered yet.
     */
    boolean shouldRegisterReverseUp(Context context) {
        if (reverseUpListener != null || context == null) {
            return false;
        }
        sensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        return sensorManager != null && sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null;
    }

    void setReverseUpListener(ReverseUpListener listener) {
        reverseUpListener = listener;
        faceDown = false;
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * Stops watching and forgets the listener.
     */
    void reset() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        reverseUpListener = null;
        faceDown = false;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float z = event.values[2];
        if (z < -FLAT_GRAVITY) {
            faceDown = true;
        } else if (z > FLAT_GRAVITY && faceDown) {
            faceDown = false;
            if (reverseUpListener != null) {
                reverseUpListener.onReverseUp();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
