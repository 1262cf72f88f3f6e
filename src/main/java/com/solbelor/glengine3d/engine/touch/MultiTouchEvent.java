/*
 * Extends the single-pointer record with per-pointer arrays for up to MAX_POINTER pointers; any
 * further pointers are left out of the arrays. The inherited _x, _y and _pointerId still hold the
 * pointer that caused the action, so getCurrentX can differ from getX, which reads pointer 0.
 */
package com.solbelor.glengine3d.engine.touch;

import android.view.MotionEvent;

import com.solbelor.glengine3d.device.Device;
import com.solbelor.glengine3d.engine.camera.Camera2D;

public class MultiTouchEvent extends SingleTouchEvent
{
	protected static final int	MAX_POINTER	= 2;
	private int					_pointerCount;
	private int[]				_ids		= new int[MAX_POINTER];
	private float[]				_xs			= new float[MAX_POINTER];
	private float[]				_ys			= new float[MAX_POINTER];

	@Override
	public void obtain(MotionEvent event)
	{
		// The mask drops the pointer-index bits, so pointer down and up compare as plain actions.
		_action = event.getAction() & MotionEvent.ACTION_MASK;
		// With three fingers down only the first two are stored, and getPointerCount then reports
		// 2.
		_pointerCount = Math.min(MAX_POINTER, event.getPointerCount());
		for (int i = 0; i < _pointerCount; i++)
		{
			_ids[i] = event.getPointerId(i);
			_xs[i] = event.getX(i) / Device.rateX;
			_ys[i] = Device.STANDARD_SCREEN_HEIGHT - event.getY(i) / Device.rateY;
		}
		// The action index is read straight from the event, so the current position is set even
		// when that pointer's index is 2 or more and absent from the arrays.
		int index = event.getActionIndex();
		_x = event.getX(index) / Device.rateX;
		_y = Device.STANDARD_SCREEN_HEIGHT - event.getY(index) / Device.rateY;
		_pointerId = event.getPointerId(index);
	}

	@Override
	public void applyTransform(Camera2D camera)
	{
		// The current point and the array entries are separate copies, so both must be
		// transformed.
		super.applyTransform(camera);
		for (int i = 0; i < _pointerCount; i++)
		{
			float[] p = transform(camera, _xs[i], _ys[i]);
			_xs[i] = p[0];
			_ys[i] = p[1];
		}
	}

	@Override
	public float getX()
	{
		return _xs[0];
	}

	@Override
	public float getY()
	{
		return _ys[0];
	}

	/**
	 * index must be below getPointerCount(); entries past it keep values from an earlier event.
	 */
	@Override
	public float getX(int index)
	{
		return _xs[index];
	}

	@Override
	public float getY(int index)
	{
		return _ys[index];
	}

	@Override
	public int getPointerId(int index)
	{
		return _ids[index];
	}

	@Override
	public int getPointerCount()
	{
		return _pointerCount;
	}
}
