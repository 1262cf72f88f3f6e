/*
 * Adapts GLSurfaceView to the engine's own Renderer: setRenderer wraps it in a
 * GLSurfaceView.Renderer that forwards the three GL callbacks, while touches and surface loss are
 * forwarded from view callbacks. The renderer field serves only those two view-side calls; until
 * setRenderer runs, touches are not consumed and surface loss is not reported.
 */
package com.solbelor.glengine3d.framework.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The GL surface the game draws into. Its render thread hands the surface and frame calls to the
 * engine's renderer; touches go to the renderer too, and it pauses and resumes with the activity.
 */
public class ReplicaView extends GLSurfaceView {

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

	/**
	 * GLSurfaceView rejects a second setRenderer call, so call this once.
	 */
	public void setRenderer(final Renderer renderer) {
		this.renderer = renderer;
		super.setRenderer(new GLSurfaceView.Renderer() {
			@Override
			public void onSurfaceCreated(GL10 gl, EGLConfig config) {
				renderer.onSurfaceCreated(gl, config);
			}

			@Override
			public void onSurfaceChanged(GL10 gl, int width, int height) {
				renderer.onSurfaceChanged(gl, width, height);
			}

			@Override
			public void onDrawFrame(GL10 gl) {
				renderer.onDrawFrame(gl);
			}
		});
	}

	public Renderer getRenderer() {
		return renderer;
	}

	public void pause() {
		onPause();
	}

	public void resume() {
		onResume();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// The superclass handles the surface going away first; the renderer is then told from this
		// view callback, not from the render thread.
		super.surfaceDestroyed(holder);
		if (renderer != null) {
			renderer.onSurfaceLost();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Without a renderer this returns false, so the touch is not consumed.
		return renderer != null && renderer.onTouch(event);
	}
}
