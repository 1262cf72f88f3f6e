/*
 * Contract that every scene fulfils for SceneManager: GL setup, per-frame update and draw, touch,
 * sensor and key input, and a visibility switch.
 */
package com.solbelor.glengine3d.engine.scene;

import android.hardware.SensorEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

public  interface IScene
{
     void onDraw(GL10 gl);

     void onUpdate();

     void onTouch(MotionEvent event);

	 void onSensor(SensorEvent onSensor);
	
	 void initGL(GL10 gl);
	 
	 boolean onKeyEvent(KeyEvent event);
	 
	 
	 
	 void setVisiable(boolean visiable);
	 
	  boolean isVisiable();
	
}
