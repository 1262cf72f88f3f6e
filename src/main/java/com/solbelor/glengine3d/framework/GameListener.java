/*
 * Game callbacks made by GameRenderer and GLGameActivity during setup, loading and teardown.
 */
package com.solbelor.glengine3d.framework;

import javax.microedition.khronos.opengles.GL10;

public interface GameListener {

	void onSurfaceChanged();

	void onGlCreated(GL10 gl);
	
	void onDestroy2();

	void loadResources();

	void onFirstFrame();
}
