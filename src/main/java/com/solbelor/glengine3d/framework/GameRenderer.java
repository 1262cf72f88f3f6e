/*
 * Renders the game through the GL view. On the first surface change it reads GL limits into
 * ScreenMetrics, calls the listener's GL hooks and starts a thread that loads resources. Each
 * frame advances FrameClock, uploads pending textures, fires onFirstFrame once loading is done,
 * draws text caches, the scene and text boards, then deletes queued textures.
 * BuildOpition.isSleepThread picks the pacing: a busy-wait before drawing or a sleep after it. A
 * lock keeps scene drawing and touch dispatch from running at once, and after surface loss
 * needsReload makes the next loaded frame reload every texture.
 */
package com.solbelor.glengine3d.framework;

import android.view.MotionEvent;

import app.clock.FrameClock;
import app.graphics.texture.TextureManager;
import app.log.AdPrivacy;
import app.scene.GlRenderer;
import app.screen.ScreenMetrics;
import engine.gl.GLState;
import engine.text.cache.TextCacheManager;
import ui.actor.label.TextBoard;

import com.solbelor.glengine3d.BuildOpition;

import com.solbelor.glengine3d.framework.view.ReplicaView;

import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GameRenderer implements ReplicaView.Renderer {

	private GLGameActivity activity;

	public long frameTime;
	private Object lock = new Object();
	/**
	 * Time in milliseconds at the start of the previous frame; reset on surface change so setup
	 * time is not fed to FrameClock.
	 */
	private long lastTime = 0;

	private LoadingThread loadingThread = null;

	/**
	 * Keeps loading to a single start even though onSurfaceChanged runs again on every resize.
	 */
	private boolean loadStarted = false;

	private long lastTouchTime = 0;

	private long lastFpsTime;
	private int frameCount = 0;
	/**
	 * Set by onSurfaceLost and cleared only after a reload on a frame where loading has finished.
	 */
	private boolean needsReload = false;

	public GameRenderer(GLGameActivity activity) {
		this.activity = activity;
		lastFpsTime = 0;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {

		GLState.reset(gl);
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {

		String ext = gl.glGetString(GL10.GL_EXTENSIONS);
		String version = gl.glGetString(GL10.GL_VERSION);

		boolean isSlow = gl.glGetString(GL10.GL_RENDERER).contains(
				"PixelFlinger");
		boolean isCoreGL10 = version.contains("1.0");
		boolean isDrawTextureOES = ext.contains("draw_texture");

		if (!isSlow && isCoreGL10) {
			boolean isVBO = ext.contains("vertex_buffer_object");
		}

		// GL_MAX_TEXTURE_SIZE is a single integer, so a one-element buffer receives it.
		IntBuffer buffer = IntBuffer.allocate(1);
		gl.glGetIntegerv(GL10.GL_MAX_TEXTURE_SIZE, buffer);

		ScreenMetrics.maxTextureSize = buffer.get(0);

		ScreenMetrics.setSurfaceSize(width, height);

		ScreenMetrics.logVersion();

		GlRenderer.getInstance().resetSurface();

		lastTime = System.currentTimeMillis();

		// The listener's GL hooks run on this thread before the loading thread starts, and
		// loadStarted blocks a second start of the same thread object.
		if (!activity.loaded && !loadStarted) {
			// first get started!!!
			loadStarted = true;
			activity.listener.onGlCreated(gl);
			activity.listener.onSurfaceChanged();
			if (loadingThread == null) {
				loadingThread = new LoadingThread();
			}
			loadingThread.start();
		}

	}

	@Override
	public void onDrawFrame(GL10 gl) {
		if (BuildOpition.isSleepThread) {
			drawFrameLimited(gl);
		} else {
			drawFrame(gl);
		}
	}

	public void drawFrame(GL10 gl) {
		// The interval is 1000/fps milliseconds, e.g. fps 30 gives 33; unlimited uses 16.
		long theInter = BuildOpition.fpsLimited ? (long) (1000.0f / BuildOpition.fps) : 16;
		// busy-wait until the frame interval has passed
		while (System.currentTimeMillis() - lastTime < theInter)
			;

		// The delta includes the wait above, so it is at least the interval.
		FrameClock.update(System.currentTimeMillis() - lastTime);
		lastTime = System.currentTimeMillis();

		if (AdPrivacy.fpsEnabled) {
			// FPS
			updateFps();
		}

		// check the need to run the final switch
		boolean isBlur = false;
		// Remembers that textures were uploaded this frame so wakeUp runs after drawing.
		if (TextureManager.get().hasPending()) {
			isBlur = true;
			TextureManager.get().uploadPending(gl);
		}

		// Reload and the first-frame callback wait until the loading thread has set loaded.
		if (activity.loaded) {

			if (needsReload) {
				TextureManager.get().reloadAll(gl,
						activity.getApplicationContext().getResources());
				needsReload = false;
			}
			if (!activity.initialized) {
				// Runs once, since initialized is set right after.
				activity.listener.onFirstFrame();
				activity.initialized = true;
			}

		}

		TextCacheManager.getInstance().drawAll(gl);

		synchronized (lock) {
			GlRenderer.getInstance().draw(gl);
		}

		TextBoard.refreshAll(gl);

		// Queued textures are deleted at the end of the frame, on the GL thread.
		if (TextureManager.get().hasTexturesToDelete()) {
			TextureManager.get().deleteTextures(gl);
		}

		if (isBlur) {
			TextureManager.get().wakeUp();
		}
	}

	/**
	 * Draws at once, then sleeps for whatever remains of the frame interval.
	 */
	public void drawFrameLimited(GL10 gl) {
		long theInter = BuildOpition.fpsLimited ? (long) (1000.0f / BuildOpition.fps)
				: 16;
		FrameClock.update(System.currentTimeMillis() - lastTime);
		lastTime = System.currentTimeMillis();

		if (AdPrivacy.fpsEnabled) {
			updateFps();
		}

		// check the need to run the final switch
		boolean isBlur = false;
		if (TextureManager.get().hasPending()) {
			isBlur = true;
			TextureManager.get().uploadPending(gl);
		}

		if (activity.loaded) {

			if (needsReload) {
				TextureManager.get().reloadAll(gl,
						activity.getApplicationContext().getResources());
				needsReload = false;
			}
			if (!activity.initialized) {
				activity.listener.onFirstFrame();
				activity.initialized = true;
			}

		}

		TextCacheManager.getInstance().drawAll(gl);

		synchronized (lock) {
			GlRenderer.getInstance().draw(gl);
		}

		TextBoard.refreshAll(gl);

		if (TextureManager.get().hasTexturesToDelete()) {
			TextureManager.get().deleteTextures(gl);
		}

		if (isBlur) {
			TextureManager.get().wakeUp();
		}

		// Measured from lastTime, taken at the start of this frame, so it is the drawing time.
		frameTime = System.currentTimeMillis() - lastTime;

		// With a 33 ms interval, a 20 ms frame sleeps 13 ms; a 30 ms frame leaves 3, which is not
		// above 5, so there is no sleep.
		if (theInter - frameTime > 5) {
			try {
				Thread.sleep(theInter - frameTime);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

	}

	@Override
	public boolean onTouch(final MotionEvent event) {

		synchronized (lock) {
			GlRenderer.getInstance().onTouch(event);
		}

		// throttle rapid move events
		long curTime = System.currentTimeMillis();
		// A move within 32 ms of the previous touch blocks the calling thread for 32 ms after the
		// scene has received it.
		if (event.getAction() == MotionEvent.ACTION_MOVE
				&& curTime - lastTouchTime < 32) {
			try {
				Thread.sleep(32);
			} catch (InterruptedException e) {
			}
		}
		lastTouchTime = curTime;

		// Every touch is reported as consumed.
		return true;
	}

	class LoadingThread extends Thread {

		@Override
		public void run() {
			if (!activity.loaded) {
				AdPrivacy.log("start loading");
				activity.listener.loadResources();
				activity.loaded = true;
				AdPrivacy.log("end loading");
			}

		}

	}

	@Override
	public void onSurfaceLost() {
		AdPrivacy.log("LOST SURFACE!!!!!!!!!!!");
		GlRenderer.getInstance().resetSurface();
		// Textures and text caches are dropped here and rebuilt once needsReload triggers
		// reloadAll.
		TextureManager.get().invalidateAll();
		TextCacheManager.getInstance().releaseAll();
		needsReload = true;
	}

	private void updateFps() {
		long curTime = System.currentTimeMillis();
		// lastFpsTime starts at 0, so the first call publishes 0; afterwards the count is
		// published about once per second.
		if (curTime - lastFpsTime >= 1000) {
			activity.fps = frameCount;
			AdPrivacy.log("FPS:" + frameCount);
			frameCount = 0;
			lastFpsTime = curTime;
		} else {
			frameCount++;
		}
	}
}
