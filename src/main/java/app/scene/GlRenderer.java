/*
 * Lazily created singleton that keeps an ordered list of screens and drives them each frame. Draw
 * applies the stored background colour and clears the frame. Then, for each active screen in list
 * order, it passes on the stored sensor event, runs onStart, does the first GlScene's one-time
 * setup, drains the queued Runnables and calls onDrawEnd. Touches reach every active screen from
 * last to first, while a key event stops at the first active screen that handles it. resetSurface
 * re-arms the one-time setup and the background colour after a surface change.
 */
package app.scene;

import android.hardware.SensorEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;

import app.log.AdPrivacy;
import engine.render.SpriteRenderer;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class GlRenderer {

    private static GlRenderer instance;
    private float blue;
    /**
     * Set after the first GlScene's onDraw, so projection and GL state setup run once until
     * resetSurface clears the flag.
     */
    private boolean gameScreenDrawn;
    private float green;
    private boolean initialized;
    private float red;
    /**
     * Never cleared after delivery, so each frame passes the same event again until a newer one
     * replaces it.
     */
    private SensorEvent pendingSensor;
    /**
     * True only while draw loops over the screens; sensor events that arrive during that time are
     * dropped, so every screen in the frame sees the same event.
     */
    private boolean dispatching;
    private ArrayList<Screen> screens;
    private float alpha;
    private boolean backgroundDirty;
    private ArrayList<Runnable> postQueue;

    private GlRenderer() {
        this.pendingSensor = null;
        this.dispatching = false;
        this.screens = new ArrayList();
        this.initialized = false;
        this.gameScreenDrawn = false;
        // Starts with an opaque white background, and marks it dirty so the first draw applies it.
        setBackground(1.0F, 1.0F, 1.0F, 1.0F);
        this.postQueue = new ArrayList();
    }

    public static void release() {
        instance = null;
    }

    public static GlRenderer getInstance() {
        if (instance == null) {
            create();
        }
        return instance;
    }

    public static void create() {
        if (instance == null) {
            instance = new GlRenderer();
        }
    }

    public void resetSurface() {
        this.initialized = false;
        this.gameScreenDrawn = false;
        this.backgroundDirty = true;
    }

    public GlScene createScene(String scenename) {
        GlScene scene = new GlScene();
        addScreen(scene, scenename);
        return scene;
    }

    /**
     * The screen gets its name before it joins the list, so screens added later draw after earlier
     * ones and receive touches before them.
     */
    private void addScreen(Screen screen, String scenename) {
        screen.onMessage(scenename);
        this.screens.add(screen);
    }

    public void onSensorChanged(SensorEvent onSensor) {
        if (!this.dispatching) {
            this.pendingSensor = onSensor;
        }
    }

    public void draw(GL10 gl) {
        int i;
        Screen scene;
        if (this.backgroundDirty) {
            gl.glClearColor(this.red, this.green, this.blue, this.alpha);
            this.backgroundDirty = false;
        }
        gl.glMatrixMode(5888);
        gl.glLoadIdentity();
        gl.glClear(16640);
        this.dispatching = true;
        for (i = 0; i < this.screens.size(); i++) {
            scene = this.screens.get(i);
            if (scene.isActive()) {
                if (scene instanceof GlScene) {
                    if (this.pendingSensor != null) {
                        scene.onSensor(this.pendingSensor);
                    }
                    scene.onStart();
                    if (!this.gameScreenDrawn) {
                        scene.onDraw(gl);
                        this.gameScreenDrawn = true;
                        this.initialized = false;
                    }
                }
                // The queue is drained inside the screen loop, so the first active screen in a
                // frame runs every pending task and later screens find it empty unless a task adds
                // more.
                synchronized (this.postQueue) {
                    for (int j = 0; j < this.postQueue.size(); j++) {
                        this.postQueue.get(j).run();
                    }
                    this.postQueue.clear();
                }
                scene.onDrawEnd(gl);
                SpriteRenderer.getInstance().resetQuadFlag();
            }
        }
        this.dispatching = false;
    }

    public void setBackground(float red, float green, float blue, float alpha) {
        AdPrivacy.log("set background" + red + ":" + green + ":" + blue + ":" + alpha);
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
        this.backgroundDirty = true;
    }

    public void onTouch(MotionEvent event) {
        // Runs from the most recently added screen downward; unlike key events, every active
        // screen gets the touch.
        for (int i = this.screens.size() - 1; i >= 0; i--) {
            Screen scene = this.screens.get(i);
            if (scene.isActive()) {
                scene.onTouch(event);
            }
        }
    }

    public boolean onKeyEvent(KeyEvent event) {
        for (int i = this.screens.size() - 1; i >= 0; i--) {
            Screen scene = this.screens.get(i);
            if (scene.isActive() && scene.onKey(event)) {
                return true;
            }
        }
        return false;
    }
}
