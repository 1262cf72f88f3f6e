package com.solbelor.glengine3d.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The view the game draws into. It keeps the engine's renderer and hands touches to it; the host
 * that owns the GL surface calls the renderer's surface and frame methods.
 */
public class ReplicaView extends View {

	public interface Renderer {
		void onSurfaceCreated(GL10 gl, EGLConfig config);

		void onSurfaceChanged(GL10 gl, int width, int height);

		void onDrawFrame(GL10 gl);

		boolean onTouch(MotionEvent event);

		void onSurfaceLost();
	}

	private Renderer renderer;

	public ReplicaView(Context context) {
		super(context);
	}

	public ReplicaView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setRenderer(Renderer renderer) {
		this.renderer = renderer;
	}

	public Renderer getRenderer() {
		return renderer;
	}

	public void pause() {
	}

	public void resume() {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return renderer != null && renderer.onTouch(event);
	}
}
