/*
 * Runs a full-screen Android activity that hosts an OpenGL view and drives the game engine's
 * singletons through the activity lifecycle. onCreate works in a fixed order: window flags and SDK
 * checks, the subclass's initGame, the engine bootstrap, then renderer creation, the layout with
 * the GL view and sensor setup. The renderer must exist before setRenderer, and the sensor fields
 * must be set before onResume registers the listener. onPause and onResume pause and resume the GL
 * view, the accelerometer listener and sound together, and onDestroy tears the engine singletons
 * down before telling the listener. The public loaded and initialized flags are shared with
 * GameRenderer, which sets them from its loading thread and its draw loop.
 */
package com.solbelor.glengine3d.framework;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import app.audio.SoundManager;
import app.graphics.texture.TextureManager;
import app.graphics.texture.TextureRegionPool;
import app.log.AdPrivacy;
import app.scene.GlRenderer;
import app.screen.FeatureDetector;
import app.screen.ScreenMetrics;
import engine.render.SpriteRenderer;
import engine.text.cache.TextCacheManager;
import lib.game.engine.ui.UiManager;
import ui.actor.label.TextBoard;

import com.solbelor.glengine3d.BuildOpition;
import com.solbelor.glengine3d.utils.pool.PoolManager;

import com.solbelor.glengine3d.framework.view.ReplicaView;

public abstract class GLGameActivity extends FragmentActivity {
	protected RelativeLayout rootLayout;
	protected ReplicaView glView;
	private GameRenderer renderer;
	private SensorEventListener sensorListener;
	private SensorManager sensorManager;
	private Sensor accelerometer;
	private Display display;
	/**
	 * Must be set before the first surface change and before onDestroy, because GameRenderer and
	 * onDestroy call it without a null check.
	 */
	protected GameListener listener;
	/**
	 * Frames counted over the last second, written by GameRenderer only while FPS logging is
	 * enabled.
	 */
	public int fps;
	public boolean initialized;
	/**
	 * Set true by the renderer's loading thread once loadResources returns; initialized becomes
	 * true on the first frame drawn after that.
	 */
	public boolean loaded;
	
	public void setListener(GameListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Runs in onCreate before the engine bootstrap and before the renderer and glView exist, so it
	 * must not touch them.
	 */
	protected abstract void initGame();

	protected void initLayout(Bundle savedInstanceState) {
		rootLayout = new RelativeLayout(getApplicationContext());
		glView = new ReplicaView(this);
		rootLayout.addView(glView);
		// The UI manager gets the root layout before it becomes the content view.
		UiManager.attachLayout(rootLayout);
		setContentView(rootLayout);
		rootLayout.setKeepScreenOn(true);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AdPrivacy.enabled = true;
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		initSdkCompat();
		
		BuildOpition.initDefault();
		
		display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();

		// Subclass setup runs before any engine singleton is created by bootstrapEngine.
		initGame();

		bootstrapEngine();

		renderer = new GameRenderer(this);

		initLayout(savedInstanceState);

		glView.setRenderer(renderer);

		initSensors();
		
		initialized = false;
		loaded = false;
	}

	/**
	 * compat the sdk
	 * 
	 */
	private void initSdkCompat() {
		ScreenMetrics.sdkVersion = Build.VERSION.SDK_INT;
		// Below Froyo the newer screen APIs are marked unsupported; otherwise multi-touch support
		// is probed.
		if (ScreenMetrics.sdkVersion < Build.VERSION_CODES.FROYO) {
			ScreenMetrics.newApiSupported = false;
		} else {
			FeatureDetector.detectMultiTouch(getApplicationContext());
		}
	}

	/**
	 * bootstrap the engines
	 */
	private void bootstrapEngine() {
		AdPrivacy.log("bootstrap start");

		GlRenderer.create();
		
		SpriteRenderer.initInstance();
		TextureManager.createInstance();
		TextCacheManager.initInstance();
		SoundManager.create();

		UiManager.init(this);

		PoolManager.newPoolManager();

		AdPrivacy.log("bootstrap end");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		initialized = false;

		AdPrivacy.log("Activity Destroy");

		// Engine singletons are released first, so the listener's onDestroy2 runs after teardown.
		SoundManager.destroy();
		GlRenderer.release();
		SpriteRenderer.destroy();
		TextureManager.reset();
		TextureRegionPool.reset();
		TextCacheManager.destroy();
		PoolManager.destroy();
		TextBoard.recycleAll();
		
		listener.onDestroy2();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The search key is always swallowed; back is consumed only when a listener is set and the
		// scene renderer handles the event, otherwise the default handling applies.
		if (keyCode == KeyEvent.KEYCODE_SEARCH) {
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK && listener != null
				&& GlRenderer.getInstance().onKeyEvent(event)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		super.onPause();

		glView.pause();

		// Unregistered here and registered again in onResume, so readings stop while paused.
		sensorManager.unregisterListener(sensorListener);

		SoundManager.getInstance().pauseAll();

		AdPrivacy.log("Activity Pause");
	}

	@Override
	public void onResume() {
		super.onResume();
		
		glView.resume();

		sensorManager.registerListener(sensorListener, accelerometer,
				SensorManager.SENSOR_DELAY_GAME);

		SoundManager.getInstance().resumeAll();

		if (ScreenMetrics.sdkVersion < Build.VERSION_CODES.FROYO) {
			display.getOrientation();
		} else {
			display.getRotation();
		}

		AdPrivacy.log("Activity Resume");
	}

	@Override
	public void onStop() {
		super.onStop();

		AdPrivacy.log("Activity Stop");
	}

	private void initSensors() {
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		accelerometer = sensorManager
				.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		sensorListener = new SensorEventListener() {
			@Override
			public void onAccuracyChanged(Sensor sensor, int accuracy) {
			}

			@Override
			public void onSensorChanged(SensorEvent event) {
				// Each accelerometer reading is passed straight to the scene renderer; accuracy
				// changes are ignored.
				GlRenderer.getInstance().onSensorChanged(event);
			}
		};

	}
}
