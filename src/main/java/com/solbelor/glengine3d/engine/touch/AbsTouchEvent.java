/*
 * Contract for a reusable touch record: obtain copies a MotionEvent in, applyTransform may then
 * rewrite the stored positions, and the getters read them back. SingleTouchEvent keeps one point,
 * MultiTouchEvent up to two.
 */
package com.solbelor.glengine3d.engine.touch;

import android.view.MotionEvent;

import com.solbelor.glengine3d.engine.camera.Camera2D;

/**
 * A touch in standard-screen coordinates (y grows upward), refilled from each MotionEvent and
 * handed to the nodes.
 */
public abstract class AbsTouchEvent
{
	/**
	 * Must run before any getter, since the getters only return what this stored.
	 */
	public abstract void obtain(MotionEvent event);

	/**
	 * Maps the stored coordinates into the camera's space in place.
	 */
	public abstract void applyTransform(Camera2D camera);

	/**
	 * The action code as each subclass stores it: SingleTouchEvent keeps it raw, MultiTouchEvent
	 * masks off the pointer index.
	 */
	public abstract int getAction();

	/**
	 * The id of the pointer that caused the action.
	 */
	public abstract int getCurrentPointerId();

	/**
	 * The position of the pointer that caused the action.
	 */
	public abstract float getCurrentX();

	public abstract float getCurrentY();

	/**
	 * The position of the first pointer.
	 */
	public abstract float getX();

	public abstract float getY();

	/**
	 * index runs from 0 to getPointerCount() - 1, in the order the event listed its pointers.
	 */
	public abstract float getX(int index);

	public abstract float getY(int index);

	public abstract int getPointerId(int index);

	public abstract int getPointerCount();
}
