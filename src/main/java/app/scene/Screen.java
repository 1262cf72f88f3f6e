/*
 * Base screen whose draw, input, sensor, message and start hooks do nothing until a subclass
 * overrides them. onKey reports every key unhandled, and isActive returns the protected active
 * flag, which is true by default.
 */
package app.scene;

import android.hardware.SensorEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

public class Screen implements InputListener {
	
	protected boolean active = true;
	
	public Screen() {
	}
	
	public void onDraw(GL10 g) {
		
	}
	
	public void onDrawEnd(GL10 g) {
		
	}
	
	public void onTouch(MotionEvent event) {
		
	}
	
	public void onSensor(SensorEvent event) {
		
	}
	
	public void onMessage(final String message) {
		
	}
	
	public void onStart() {
		
	}
	
	public boolean onKey(KeyEvent event) {
		return false;
	}
	
	public boolean isActive() {
		return active;
	}
}
