/*
 * Builds a GameActivity under Robolectric and advances it one frame at a time by calling its
 * ReplicaView renderer with the GL10 from GLStub, then idling the main looper and printing what
 * appeared. Every input method (touch, tap, back, click) ends in such a frame, while type does
 * not. until and frames also wait out the game's own threads, counted by loaders. Static fields
 * carry the last driver and application across instances, so a driver made in a new test destroys
 * the previous test's activity first. Construct, then call start before sending input; quit ends
 * the activity.
 */
package com.solbelor.gunzombie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solbelor.glengine3d.framework.view.ReplicaView;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.database.GameDatabase;
import com.solbelor.gunzombie.levelunlock.BattleUiManager;
import com.solbelor.gunzombie.state.GameState;

import java.io.PrintStream;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import stub.GLStub;

/**
 * Plays the device's part for GameActivity: builds it, owns its GL surface (the GL stand-in, 854 x
 * 480) and draws frames, idling the main looper between them; sends touches in surface pixels and
 * the back key; clicks and types into the dialog on screen. Each new toast and dialog is printed.
 * Used by the start command (Play) and the tests. On a device ReplicaView's render thread calls the
 * renderer; under Robolectric there is no EGL, so this driver calls the same renderer as that thread.
 */
public class GameDriver {
    /**
     * Surface size given to the renderer, in pixels; touches are sent in the same pixels.
     */
    public static final int WIDTH = 854;
    public static final int HEIGHT = 480;
    /** The longest a wait may take: far above any run on a busy machine, a guard against a hang. */
    public static final long PATIENCE = 5 * 60 * 1000;

    public final ActivityController<GameActivity> controller;
    public final GameActivity activity;
    private final ReplicaView.Renderer renderer;
    private final GL10 gl = GLStub.create();
    private final PrintStream out;
    /**
     * Dialogs already printed that still show.
     */
    private final List<Dialog> shown = new ArrayList<>();
    /**
     * Toasts already counted by report.
     */
    private int toasts;
    /**
     * downTime and touched are set on each down and reused by the rest of that gesture.
     */
    private long downTime;
    private Dialog touched;
    /**
     * The application the last driver was built in; a different one marks a new test.
     */
    private static Application process;
    /**
     * The most recent driver, whose activity is destroyed when the next test begins.
     */
    private static GameDriver last;

    public GameDriver(PrintStream out) {
        this.out = out;
        // A new test's application is a new process: the last test's game is gone (its activity
        // is destroyed, which releases the engine's singletons; nothing is saved), and so are its
        // screens and database connection.
        if (process != RuntimeEnvironment.getApplication()) {
            process = RuntimeEnvironment.getApplication();
            if (last != null) {
                // quit may already have destroyed it, so it is not destroyed twice.
                if (!last.activity.isDestroyed()) {
                    last.controller.destroy();
                }
                GameMain.sceneManager = null;
            }
        }
        // Each start opens the database of this test's app (the static handle outlives a test).
        GameDatabase.database = null;
        // Robolectric's media player plays a source only once it has media info for it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // setup runs the activity through create, start and resume.
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        activity = controller.get();
        last = this;
        renderer = ((ReplicaView) activity.findViewById(R.id.replica_view)).getRenderer();
        // Created, then sized to 854 x 480, the order a GL thread follows before its first draw.
        renderer.onSurfaceCreated(gl, null);
        renderer.onSurfaceChanged(gl, WIDTH, HEIGHT);
        // Prints any toast or dialog raised during creation.
        report();
    }

    /** Draws frames until the game has run its first frame after loading. */
    public void start() {
        until(() -> activity.initialized);
    }

    /**
     * Draws frames until the condition holds and no loader of the game runs (screens load their
     * textures on threads of their own, slow on a busy machine). Fails only past PATIENCE.
     */
    public void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + PATIENCE;
        // The condition alone is not enough: the loop keeps drawing while any game thread lives,
        // even once the condition holds.
        while (!condition.getAsBoolean() || loaders() > 0) {
            // Checked before each frame; the message reads "still waiting after 5 min", from
            // 300000 / 60000.
            assertTrue("still waiting after " + PATIENCE / 60000 + " min", System.currentTimeMillis() < end);
            frame();
        }
    }

    /** The threads the game started (loaders, requests) that still run. */
    public static long loaders() {
        // Only live threads whose own class lies under com.solbelor. count; a plain
        // java.lang.Thread running game code does not.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.isAlive() && t.getClass().getName().startsWith("com.solbelor.")).count();
    }

    /** Runs an action that must end the process with exit code 0; the exit is stopped and the test goes on. */
    public static void assertExits(Runnable action) {
        // Every permission passes except exit, which throws with the status in its message instead
        // of ending the JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
            // Reached only if the action returned normally.
            fail("no exit");
        } catch (SecurityException expected) {
            // A non-zero status, such as "exit 1", fails here.
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // Removes the manager whatever the outcome.
            System.setSecurityManager(null);
        }
    }

    public void frame() {
        // Draw first, then idle, so messages waiting on the main looper, including any the frame
        // posted, run before report looks.
        renderer.onDrawFrame(gl);
        shadowOf(Looper.getMainLooper()).idle();
        report();
    }

    /** n frames of the game's time: the frames drawn while a loader of the game runs don't count. */
    public void frames(int n) {
        for (int i = 0; i < n; i++) {
            // until with an always-true condition only waits for loaders to end, so each counted
            // frame starts with none running; frames(60) may draw more than 60.
            until(() -> true);
            frame();
        }
    }

    /**
     * A touch at surface pixel (x, y), y down from the top, as the view receives it; a touch that
     * goes down while a dialog is on screen goes to the dialog, and the rest of a gesture goes
     * where its down went, as on a device.
     */
    public void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Only a down picks the target and the down time; moves and ups reuse those of the last
        // down.
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = now;
            // A dialog on screen at the down takes the whole gesture, even if it closes before the
            // up.
            touched = topDialog();
        }
        MotionEvent event = MotionEvent.obtain(downTime, now, action, x, y, 0);
        if (touched != null) {
            touched.dispatchTouchEvent(event);
        } else {
            activity.findViewById(R.id.replica_view).dispatchTouchEvent(event);
        }
        // The event is recycled right after dispatch, so receivers must not keep it.
        event.recycle();
        frame();
    }

    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /** A tap on the centre of a node of the scene (engine y up, in design units). */
    public void tap(app.ui.scene.Node node) {
        // Engine y runs up from the bottom, so it is flipped against the design height before
        // scaling: a centre at y 100 in a design 480 high at scale 1 lands at pixel 380.
        tap(node.getCenterX() * app.screen.ScreenMetrics.scaleX,
                (app.screen.ScreenMetrics.designHeight - node.getCenterY()) * app.screen.ScreenMetrics.scaleY);
    }

    /** The back key goes to the dialog on top, else to the activity. */
    public void back() {
        // Chosen once, so down and up go to the same target even if the down closes the dialog.
        Dialog dialog = topDialog();
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent event = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
            if (dialog != null) {
                dialog.dispatchKeyEvent(event);
            } else {
                activity.dispatchKeyEvent(event);
            }
        }
        frame();
    }

    public Dialog topDialog() {
        List<Dialog> all = ShadowDialog.getShownDialogs();
        // Scans from the most recently shown dialog back, skipping dismissed ones.
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).isShowing()) {
                return all.get(i);
            }
        }
        return null;
    }

    /** The view with this id name (e.g. btnOk) in the dialog on top, or null. */
    public View find(String idName) {
        Dialog dialog = topDialog();
        // Searches the top dialog's whole view tree, never the activity's.
        return dialog == null ? null : find(dialog.getWindow().getDecorView(), idName);
    }

    public boolean click(String idName) {
        View view = find(idName);
        // False when no view has the id or performClick finds no listener; a frame is drawn either
        // way.
        boolean clicked = view != null && view.performClick();
        frame();
        return clicked;
    }

    public boolean type(String idName, String text) {
        View view = find(idName);
        if (!(view instanceof EditText)) {
            return false;
        }
        ((EditText) view).setText(text);
        // No frame is drawn after typing; the next action's frame is the first to run with the new
        // text.
        return true;
    }

    /**
     * Blood bags and grenades are GameState.bloodBagCount and grenadeCount (StartMenu buys them so); the
     * screen is GameSettings.tempCounter (0 title map, 1 weapons, 2 shop, 3 ready, 4 battle).
     */
    public String state() {
        return "cash " + GameState.cash + ", gold " + GameState.gold + ", level " + GameState.level
                + ", blood bags " + GameState.bloodBagCount + ", grenades " + GameState.grenadeCount
                + ", screen " + GameSettings.tempCounter + ", battle UI state " + BattleUiManager.getInstance().state;
    }

    private void report() {
        // Several toasts between reports print only the latest text, though the count catches up
        // with all of them.
        if (toasts < ShadowToast.shownToastCount()) {
            toasts = ShadowToast.shownToastCount();
            out.println("[toast] " + ShadowToast.getTextOfLatestToast());
        }
        // Pruned before the scan, so a dialog shown again after hiding is printed again.
        shown.removeIf(d -> !d.isShowing());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && !shown.contains(dialog)) {
                shown.add(dialog);
                StringBuilder texts = new StringBuilder();
                describe(dialog.getWindow().getDecorView(), texts);
                // A dialog whose only described view is a clickable btnOk prints as "[dialog]
                // MessageDialog | btnOk".
                out.println("[dialog] " + dialog.getClass().getSimpleName() + texts);
            }
        }
    }

    private View find(View view, String idName) {
        // Depth-first, parent before children; the first match wins.
        if (idName.equals(idName(view))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), idName);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void describe(View view, StringBuilder texts) {
        // A hidden view hides its whole subtree, so nothing under it is described.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = idName(view);
        // A TextView with text but no id prints as "null: ...", because name is null.
        if (view instanceof TextView && (name != null || ((TextView) view).length() > 0)) {
            texts.append(" | ").append(name).append(": \"").append(((TextView) view).getText()).append('"');
        } else if (name != null && view.isClickable()) {
            texts.append(" | ").append(name);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), texts);
            }
        }
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        // Ids the resources cannot name, such as ones generated at runtime, throw
        // Resources.NotFoundException, caught here as null.
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    public void quit() {
        // Runs the rest of the lifecycle in order; the next test's driver then sees the activity
        // destroyed and leaves it alone.
        controller.pause().stop().destroy();
    }
}
