/*
 * Single-pointer touch record: obtain keeps the first pointer's position in standard-screen units
 * plus the action, and every index-taking getter ignores its index and returns that one point.
 * transform is shared with MultiTouchEvent, which applies it to each of its points.
 */
package com.solbelor.glengine3d.engine.touch;

import android.util.FloatMath;
import android.view.MotionEvent;

import com.solbelor.glengine3d.device.Device;
import com.solbelor.glengine3d.engine.camera.Camera2D;

public class SingleTouchEvent extends AbsTouchEvent
{
	protected int	_action;
	protected int	_pointerId;
	protected float	_x;
	protected float	_y;

	@Override
	public void obtain(MotionEvent event)
	{
		// Unlike MultiTouchEvent, the action is not masked, so any pointer-index bits stay in the
		// value.
		_action = event.getAction();
		// Screen pixels to standard-screen units, with y flipped so that 0 is the bottom.
		_x = event.getX() / Device.rateX;
		_y = Device.STANDARD_SCREEN_HEIGHT - event.getY() / Device.rateY;
		_pointerId = 0;
	}

	@Override
	public void applyTransform(Camera2D camera)
	{
		float[] p = transform(camera, _x, _y);
		_x = p[0];
		_y = p[1];
	}

	/**
	 * Undoes the camera's rotation and scale around the screen centre and adds its translation.
	 */
	protected static float[] transform(Camera2D camera, float x, float y)
	{
		float offsetX = x - Device.STANDARD_SCREEN_WIDTH / 2f;
		float offsetY = y - Device.STANDARD_SCREEN_HEIGHT / 2f;
		// Polar form around the screen centre: r is the distance and th the angle less the camera
		// rotation, which is converted from degrees to radians.
		float r = (float) Math.hypot(offsetX, offsetY);
		float th = (float) (Math.atan2(offsetY, offsetX) - camera.getRotate() * Math.PI / 180);
		// r + w equals r / scale, so x + dx lands at the centre plus (r / scale) times (cos th,
		// sin th). With scale 2, rotation 0 and no translation, a point 100 right of centre gives
		// r 100, th 0 and ends 50 right of centre.
		float w = r / camera.getScale() - r;
		float dx = r * FloatMath.cos(th) - offsetX + w * FloatMath.cos(th);
		float dy = r * FloatMath.sin(th) - offsetY + w * FloatMath.sin(th);
		return new float[] { x + camera.getTranslateX() + dx, y + camera.getTranslateY() + dy };
	}

	@Override
	public int getAction()
	{
		return _action;
	}

	@Override
	public int getCurrentPointerId()
	{
		return _pointerId;
	}

	@Override
	public float getCurrentX()
	{
		return _x;
	}

	@Override
	public float getCurrentY()
	{
		return _y;
	}

	@Override
	public float getX()
	{
		return _x;
	}

	@Override
	public float getY()
	{
		return _y;
	}

	@Override
	public float getX(int index)
	{
		return _x;
	}

	@Override
	public float getY(int index)
	{
		return _y;
	}

	@Override
	public int getPointerId(int index)
	{
		return _pointerId;
	}

	@Override
	public int getPointerCount()
	{
		return 1;
	}
}
