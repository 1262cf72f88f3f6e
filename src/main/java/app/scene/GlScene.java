/*
 * Game screen that owns a CameraView, a root Body holding layers, and a single-touch or
 * multi-touch input chosen from ScreenMetrics. Each frame, onStart updates the layer tree, updates
 * the camera's own scene between two renderer toggleMode calls, and steps physics. onDrawEnd
 * flushes the primary sprite queue under the camera transform and the alternate queue without it.
 * A touch goes first to the camera's scene; only if that scene does not claim the last touch-down
 * is the input adjusted by the camera and passed to the layer tree, and then to its gesture
 * handler unless a layer consumed it.
 */
package app.scene;

import android.hardware.SensorEvent;
import android.opengl.GLU;
import android.view.KeyEvent;
import android.view.MotionEvent;

import app.input.MultiTouchInput;
import app.input.SingleTouchInput;
import app.input.TouchInput;
import app.physics.PhysicsWorld;
import app.screen.ScreenMetrics;
import app.ui.scene.Body;
import app.ui.scene.Node;
import app.view.CameraView;
import engine.render.SpriteRenderer;

import javax.microedition.khronos.opengles.GL10;

public class GlScene extends Screen {
	
	/**
	 * Static switch shared by all scenes: when false, the layer tree's gesture handler runs even
	 * after a layer claimed the touch-down.
	 */
	public static boolean consumeTouch = true;
	private CameraView camera;
	private TouchInput input;
	public final Body gestures;
    /**
     * Set only on down events and reused for the moves and ups that follow, so a whole gesture
     * follows the decision made at touch-down; gestureHandled below works the same way for the
     * layer tree.
     */
    private boolean touchHandled;
    private boolean gestureHandled = false;

	public GlScene() {
		this.gestures = new Body();
        if (ScreenMetrics.multiTouch) {
            input = new MultiTouchInput();
        } else {
            input = new SingleTouchInput();
        }
		camera = new CameraView();
	}
	
	/**
	 * GlRenderer calls this only once per surface, so the GL state set here must persist across
	 * frames.
	 */
	public void onDraw(GL10 gl) {
		setupProjection(gl);
		setupGl(gl);
	}
	
	public void addLayer(final Node node) {
		gestures.addChild(node);
	}

	@Override
	public void onStart() {
		gestures.updateTree();
        // These two calls bracket only the camera scene update; keep them paired around it.
        SpriteRenderer.getInstance().toggleMode();
		camera.updateScene();
        SpriteRenderer.getInstance().toggleMode();
		PhysicsWorld.step();
	}
	
	private void setupGl(GL10 gl) {
        gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_FASTEST);
        gl.glShadeModel(GL10.GL_FLAT);

        gl.glDisable(GL10.GL_LIGHTING);
        gl.glDisable(GL10.GL_DITHER);
        gl.glDisable(GL10.GL_DEPTH_TEST);
        gl.glDisable(GL10.GL_MULTISAMPLE);
        gl.glEnable(GL10.GL_BLEND);
        gl.glDisable(GL10.GL_FOG);
        gl.glDisable(GL10.GL_CULL_FACE);
        // Source colours are weighted by their alpha over the destination; depth testing is off,
        // so draw order alone decides what covers what.
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	}
	
	@Override
	public boolean onKey(KeyEvent event) {
		// Claims the back key only while something in the layer tree is visible, which stops
		// GlRenderer from offering the key to lower screens.
		return (event.getKeyCode() == KeyEvent.KEYCODE_BACK && gestures.isVisibleInTree());
	}
	
	public Body createLayer() {
		return gestures.createGroup();
	}

    public boolean dispatchPointer(final TouchInput input) {

        switch (input.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN: {
                touchHandled = camera.getScene().handleTouchDown(input);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP: {
                camera.getScene().onTouchUp(input);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                camera.getScene().onTouchMove(input);
                break;
            }
        }

        if (!touchHandled) {
            camera.getScene().handleGesture(input);
        }

        return touchHandled;
    }

    public void onTouch(MotionEvent event) {
        input.updateFromEvent(event);
        if (dispatchPointer(input)) {
            return;
        }
        // Adjusted by the camera only at this point, after the camera's scene has already handled
        // the input unadjusted.
        input.applyTransform(camera);

        switch(input.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN: {
                if (gestures.handleTouchDown(input)) {
                    gestureHandled = true;
                } else {
                    gestureHandled = false;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP: {
                gestures.onTouchUp(input);
                break;
            }
            case MotionEvent.ACTION_MOVE:
                gestures.onTouchMove(input);
                break;
        }
        if (!gestureHandled || !consumeTouch) {
            dispatchGesture(input);
        }
    }

	@Override
	public void onDrawEnd(GL10 gl) {
		camera.apply(gl);
        // The primary queue is drawn inside the camera's pushed matrix, so it moves with the
        // camera; the alternate queue is drawn after the pop in screen space.
        SpriteRenderer.getInstance().flushPrimaryQueue(gl);
		camera.restore(gl);
        SpriteRenderer.getInstance().flushAlternateQueue(gl);
        SpriteRenderer.getInstance().reset();
	}
	
	private void dispatchGesture(final TouchInput input) {
		gestures.handleGesture(input);
	}
	
	@Override
	public void onSensor(SensorEvent event) {
		
	}
	/**
	 * The viewport covers the whole surface in pixels, with height 1 when the height is zero,
	 * while the ortho projection maps design units onto it with y pointing up. For example, a
	 * 1000x500 design on a 2000x1000 surface draws every unit two pixels wide.
	 */
	private void setupProjection(GL10 gl) {
		float w = ScreenMetrics.surfaceWidth;
		float h = ScreenMetrics.surfaceHeight;
		gl.glViewport(0, 0, (int) w, (int) (h != 0 ? h : 1));
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		GLU.gluOrtho2D(gl, 0, ScreenMetrics.designWidth, 0, ScreenMetrics.designHeight);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
    }
}
