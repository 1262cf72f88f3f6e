/*
 * Gives every IScene callback an empty default, so subclasses override only what they need. Adds a
 * visibility flag, which SceneManager checks to skip hidden scenes, and a string tag it uses to
 * find scenes by name.
 */
package com.solbelor.glengine3d.engine.scene;

import android.hardware.SensorEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

public class BaseScene implements  IScene
{
    @Override
    public void onDraw(GL10 gl)
    {
    	
    }

    @Override
    public void onUpdate()
    {

    }

    @Override
    public void onSensor(SensorEvent event)
    {

    }

    @Override
    public void onTouch(MotionEvent event)
    {

    }
    
    @Override
    public boolean onKeyEvent(KeyEvent event)
    {
        // Returning false reports the key as unhandled, so SceneManager keeps offering it to lower
        // scenes.
        return false;
    }

    @Override
    public void initGL(GL10 gl)
    {
        
    }
    
    protected boolean _isVisiable =true;
    
    public void setVisiable(boolean isVisiable)
    {
    	_isVisiable = isVisiable;
    }
    
    public boolean isVisiable(){
    	return _isVisiable;
    }
    
    
    private String   _tag;
    
    public void setTag(String tag){
    	 _tag = tag;
    }
    
    public String tag(){
    	return _tag;
    }
    
  
}
