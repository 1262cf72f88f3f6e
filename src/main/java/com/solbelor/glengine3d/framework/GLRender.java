/*
 * Drives the GL frame loop. Each frame it paces the loop and advances the frame clock, then
 * uploads pending bitmaps. Once the background load is done, it reloads textures after a surface
 * loss and runs the controller's one-time init. It then uploads glyphs, runs the scene, uploads
 * text boards and recycles textures. onSurfaceChanged probes GPU features, runs the controller's
 * short load on the GL thread and starts LoadThread, whose hasLoaded flag the frame loop waits on.
 * Scene frames and touch dispatch share one lock.
 */
package com.solbelor.glengine3d.framework;

import android.view.MotionEvent;

import com.solbelor.glengine3d.BuildOpition;
import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.device.Device;
import com.solbelor.glengine3d.engine.scene.SceneManager;
import app.clock.FrameClock;
import com.solbelor.glengine3d.engine.world3d.node.text.TextBoard;
import com.solbelor.glengine3d.engine.world3d.node.text.font.FontManager;
import com.solbelor.glengine3d.framework.view.ReplicaView;
import com.solbelor.glengine3d.opengl.GLHelper;
import com.solbelor.glengine3d.opengl.texture.TextureManager;

import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GLRender implements ReplicaView.Renderer
{
	public long			processTime;
	/**
	 * Keeps scene updates from the render thread and touch dispatch from the input thread from
	 * running at the same time.
	 */
	private Object		_lock		= new Object();
	private long		_lastTime	= 0;
	private LoadThread	_loadThread	= null;
	private boolean		_inLoad		= false;
	private long		_lastTouchTime	= 0;
	private int			_fps		= 0;
	/**
	 * Set by onSurfaceLost and consumed by the first frame after loading is done.
	 */
	private boolean		needReload	= false;

	private long		_lastFrame;

	private GLGameActivity _activity;

	public GLRender(final GLGameActivity activity)
	{
		_activity = activity;
		_lastFrame = 0;
	}

	public void onDrawFrame(GL10 gl)
	{
		if (BuildOpition.isSleepThread)
		{
			onDrawFrameSleep(gl);
		}
		else
		{
			onDrawFrameNormal(gl);
		}
	}

	public void onDrawFrameNormal(final GL10 gl)
	{

		// Frame period in milliseconds; fps 30 gives (long) 33.33 = 33, otherwise 16.
		long limitFPS = (BuildOpition.fpsLimited) ? (long) (1000f / BuildOpition.fps) : 16;

		// Spins until a full period has passed since the previous frame started.
		while (System.currentTimeMillis() - _lastTime < limitFPS)
		{
		}

		// The frame clock gets the time since the previous frame started, including the wait
		// above.
		FrameClock.update(System.currentTimeMillis() - _lastTime);

		_lastTime = System.currentTimeMillis();

		if (Debug.printFPS)
		{
			printFPS();
		}

		boolean needNotifyToLoadBitmap = false;

		if (TextureManager.getInstance().hasBitmapForLoad())
		{
			TextureManager.getInstance().loadAllBitmapToHardware(gl);
			needNotifyToLoadBitmap = true;
		}

		if (_activity.hasLoaded)
		{
			if (needReload)
			{
				TextureManager.getInstance().reloadAllTextures(gl, _activity.getApplicationContext().getResources());
				needReload = false;
			}
			// concreatInit runs once, on the GL thread, and only after LoadThread has finished
			// loadResources.
			if (!_activity.hasInit)
			{
				_activity._controller.concreatInit();
				_activity.hasInit = true;
			}
		}
		// Glyphs queued earlier are uploaded before the scene draws; letters created during this
		// frame's scene wait for the next frame.
		FontManager.getInstance().formFont(gl);
		synchronized (_lock)
		{
			SceneManager.getInstance().onRunFrame(gl);
		}

		TextBoard.loadAllToHardware(gl);

		if (TextureManager.getInstance().hasTextureForRecycle())
		{
			TextureManager.getInstance().recycleTextures(gl);
		}

		if (needNotifyToLoadBitmap)
		{
			// Sent only after a frame that uploaded bitmaps, once the rest of the frame has run.
			TextureManager.getInstance().notifyCanLoadBitmap();
		}

	}

	/**
	 * Same frame steps as onDrawFrameNormal, but it paces by sleeping after the work instead of
	 * spinning before it.
	 */
	public void onDrawFrameSleep(final GL10 gl)
	{

		long limitFPS = (BuildOpition.fpsLimited) ? (long) (1000f / BuildOpition.fps) : 16;

		FrameClock.update(System.currentTimeMillis() - _lastTime);

		_lastTime = System.currentTimeMillis();

		if (Debug.printFPS)
		{
			printFPS();
		}

		boolean needNotifyToLoadBitmap = false;

		if (TextureManager.getInstance().hasBitmapForLoad())
		{
			TextureManager.getInstance().loadAllBitmapToHardware(gl);
			needNotifyToLoadBitmap = true;
		}

		if (_activity.hasLoaded)
		{
			if (needReload)
			{
				TextureManager.getInstance().reloadAllTextures(gl, _activity.getApplicationContext().getResources());
				needReload = false;
			}
			if (!_activity.hasInit)
			{
				_activity._controller.concreatInit();
				_activity.hasInit = true;
			}
		}
		FontManager.getInstance().formFont(gl);
		synchronized (_lock)
		{
			SceneManager.getInstance().onRunFrame(gl);
		}

		TextBoard.loadAllToHardware(gl);

		if (TextureManager.getInstance().hasTextureForRecycle())
		{
			TextureManager.getInstance().recycleTextures(gl);
		}

		if (needNotifyToLoadBitmap)
		{
			TextureManager.getInstance().notifyCanLoadBitmap();
		}

		// Time spent since this frame started, because _lastTime was reset at its start.
		processTime = System.currentTimeMillis() - _lastTime;
		// Sleeps only when more than 5 ms remain; with a period of 33, 20 ms of work sleeps 13 and
		// 30 ms sleeps none.
		if (limitFPS - processTime > 5)
		{
			try
			{
				Thread.sleep(limitFPS - processTime);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}

	}

	public void onSurfaceChanged(GL10 gl, int width, int height)
	{
		final String extensions = gl.glGetString(GL10.GL_EXTENSIONS);
		final String version = gl.glGetString(GL10.GL_VERSION);
		final String renderer = gl.glGetString(GL10.GL_RENDERER);

		final boolean isSoftwareRenderer = renderer.contains("PixelFlinger");
		final boolean isOpenGL10 = version.contains("1.0");
		boolean drawTextureSupport = false;

		// VBOs need a hardware renderer and either GL ES 1.1+ or the VBO extension
		boolean vboSupport = false;

		drawTextureSupport = extensions.contains("draw_texture");

		// A renderer string containing PixelFlinger counts as software and rules VBOs out.
		vboSupport = (!isSoftwareRenderer && (!isOpenGL10 || extensions.contains("vertex_buffer_object")));

		final IntBuffer buffer = IntBuffer.allocate(1);
		gl.glGetIntegerv(GL10.GL_MAX_TEXTURE_SIZE, buffer);
		Device.MAX_TEXTURE_SIZE = buffer.get(0);
		Device.VOB_SUPPORT = vboSupport;
		Device.DRAW_TEXTURE_SUPPORT = drawTextureSupport;

		Device.init(width, height);

		Device.debug();

		SceneManager.getInstance().reset();

		// Resetting the timer keeps the next frame from seeing the whole setup time as its delta.
		_lastTime = System.currentTimeMillis();

		// _inLoad keeps later surface changes from running the short load and starting the thread
		// again.
		if (!_activity.hasLoaded && !_inLoad)
		{
			_inLoad = true;
			_activity._controller.shortload(gl);
			_activity._controller.shortLoadComplete();
			if (_loadThread == null)
			{
				_loadThread = new LoadThread();
			}
			_loadThread.start();
		}

	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config)
	{
		GLHelper.init(gl);
	}

	public boolean onTouchEvent(MotionEvent event)
	{
		synchronized (_lock)
		{
			SceneManager.getInstance().onTouch(event);
		}
		final long time = System.currentTimeMillis();
		// A move event within 32 ms of the previous touch blocks the calling thread for 32 ms.
		if (event.getAction() == MotionEvent.ACTION_MOVE && time - _lastTouchTime < 32)
		{
			try
			{
				Thread.sleep(32);
			}
			catch (final InterruptedException e)
			{
			}
		}
		_lastTouchTime = time;
		return true;
	}

	/**
	 * Counts frames and, once at least 1000 ms have passed since the last report, publishes the
	 * count to the activity and starts over.
	 */
	private void printFPS()
	{
		final long now = System.currentTimeMillis();
		if ((now - _lastFrame) >= 1000)
		{
			_activity.fps = _fps;
			Debug.print("FPS:" + _fps);
			_fps = 0;
			_lastFrame = now;
		}
		else
		{
			_fps++;
		}
	}

	/**
	 * Runs loadResources off the GL thread; setting hasLoaded afterwards lets the frame loop run
	 * concreatInit.
	 */
	class LoadThread extends Thread
	{
		@Override
		public void run()
		{
			if (!_activity.hasLoaded)
			{
				Debug.print("start loading");
				_activity._controller.loadResources();
				_activity.hasLoaded = true;
				Debug.print("end loading");
			}
		}
	}

	/**
	 * Unloads textures and fonts and sets needReload so a later frame reloads textures from
	 * resources.
	 */
	@Override
	public void onSurfaceLost()
	{
		Debug.print("LOST SURFACE!!!!!!!!!!!");
		SceneManager.getInstance().reset();
		TextureManager.getInstance().unLoadAllTextures();
		FontManager.getInstance().unloadAll();
		needReload = true;
	}

}
