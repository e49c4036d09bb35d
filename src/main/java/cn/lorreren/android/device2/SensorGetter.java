/*
 * Wraps the SensorManager taken from the given context and reports the type code of every
 * available sensor as a comma-separated string; it implements SensorEventListener, but both
 * callbacks do nothing.
 */
package cn.lorreren.android.device2;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import cn.lorreren.android.prefs.Logger;

import java.util.Iterator;

public final class SensorGetter implements SensorEventListener {
    private SensorManager sensorManager;

    public SensorGetter(Context context) {
        super();
        this.sensorManager = (SensorManager)context.getSystemService("sensor");
    }

    /**
     * Passes -1 (Sensor.TYPE_ALL) to list every sensor and joins their integer types, e.g.
     * "1,4,2". Any exception, such as a missing sensor service leaving sensorManager null, returns
     * null.
     */
    public final String getSensorTypes() {
        StringBuilder types = new StringBuilder();
        try {
            Iterator<Sensor> iterator = this.sensorManager.getSensorList(-1).iterator();
            while(iterator.hasNext()) {
                Sensor sensor = iterator.next();
                if(types.length() > 0) {
                    types.append(",");
                }

                types.append(String.valueOf(sensor.getType()));
            }
        }
        catch(Exception e) {
            Logger.logDebug("SensorGetter", "");
            if(Logger.verbose) {
                e.printStackTrace();
            }

            return null;
        }

        return types.toString();
    }

    /**
     * Empty callback; accuracy changes are ignored.
     */
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Empty callback; sensor readings are never stored or used.
     */
    @Override
    public final void onSensorChanged(SensorEvent event) {
    }
}
