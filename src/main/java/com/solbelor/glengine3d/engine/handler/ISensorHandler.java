/*
 * Callback for a component that consumes Android sensor events.
 */
package com.solbelor.glengine3d.engine.handler;

import android.hardware.SensorEvent;

public interface ISensorHandler {
	public void onSensor(SensorEvent event);
}
