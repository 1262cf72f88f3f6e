/*
 * Drives GlRenderer with the GL10 from GLStub wrapped in a proxy that records every texture id
 * bound, on an 854 x 480 surface. The first test builds a small tree under the scene's gestures
 * node and checks that one draw updates parents before children, skips hidden subtrees and binds
 * only visible sprites' textures. The second adds three layers and checks which node gets each
 * part of a touch gesture.
 */
package app.scene;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import app.graphics.texture.Frame;
import app.graphics.texture.Texture;
import app.graphics.texture.TextureManager;
import app.graphics.texture.TextureRegionPool;
import app.listener.Tickable;
import app.listener.action.ClickListener;
import app.listener.action.DragAction;
import app.listener.action.PressAction;
import app.screen.ScreenMetrics;
import app.ui.scene.Body;
import engine.gl.GLState;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import javax.microedition.khronos.opengles.GL10;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stub.GLStub;
import ui.actor.animation.Sprite;

@RunWith(RobolectricTestRunner.class)
public class GlRendererTest {
    /**
     * Node names in update order, or touch events as "name down", "name drag" and "name click
     * x,y".
     */
    private final List<String> log = new ArrayList<>();
    /**
     * The second argument of each glBindTexture call, the texture id.
     */
    private final List<Integer> bound = new ArrayList<>();
    private final List<Integer> ids = new ArrayList<>();
    private GL10 gl;
    private GlScene scene;

    @Before
    public void setUp() {
        GL10 base = GLStub.create();
        // The proxy implements the stub's interfaces and forwards every call to it, noting only
        // binds.
        gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), base.getClass().getInterfaces(), (p, m, a) -> {
            if (m.getName().equals("glBindTexture")) bound.add((Integer) a[1]);
            return m.invoke(base, a);
        });
        GLState.reset(gl);
        ScreenMetrics.setSurfaceSize(854, 480);
        GlRenderer.release();
        scene = GlRenderer.getInstance().createScene("2d");
    }

    private Body node(String name, Body parent, float x, float y) {
        Body b = new Body();
        b.setUpdateListener(new Tickable() {
            @Override
            public void onUpdate() {
                log.add(name);
            }
        });
        parent.addChild(b);
        b.setCenteredSize(100, 100);
        b.setPosition(x, y);
        return b;
    }

    private Sprite sprite(Body parent, int size) {
        Texture tex = TextureManager.get().createBlankTexture(size, size, false);
        // Uploading at once gives the frame the GL id recorded in ids, in creation order.
        TextureManager.get().uploadPending(gl);
        Frame frame = TextureRegionPool.getInstance().getRegion(tex, 0, 0, size, size);
        ids.add(frame.getGlId());
        Sprite s = new Sprite(frame);
        parent.addChild(s);
        s.setPosition(200, 200);
        return s;
    }

    @Test
    public void updatesParentsBeforeChildrenAndDrawsInOrderSkippingHiddenSubtrees() {
        Body a = node("a", scene.gestures, 200, 200);
        node("a1", a, 200, 200);
        Body b = node("b", scene.gestures, 200, 200);
        node("b1", b, 200, 200);
        node("c", scene.gestures, 200, 200);
        b.setVisible(false);
        sprite(scene.gestures, 32);
        sprite(scene.gestures, 64).setVisible(false);
        sprite(scene.gestures, 128);
        // Drops the binds made by the uploads above, so only binds made by draw remain.
        bound.clear();

        GlRenderer.getInstance().draw(gl);

        // b is hidden, so neither b nor its child b1 updates, and a precedes its child a1.
        assertEquals(List.of("a", "a1", "c"), log);
        // The hidden 64 sprite, ids.get(1), must not be bound.
        assertEquals(List.of(ids.get(0), ids.get(2)), bound);
    }

    private void touch(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Engine y points up and the surface is 480 high, so engine y 205 reaches the view as 275.
        GlRenderer.getInstance().onTouch(MotionEvent.obtain(t, t, action, x, 480 - y, 0));
    }

    private void listen(Body n, String name) {
        n.setTouchable(true);
        n.setTouchDownListener(new PressAction() {
            @Override
            public void onTouchDown(float x, float y) {
                log.add(name + " down");
            }
        });
        n.setClickListener(new ClickListener() {
            @Override
            public void onClick(float x, float y) {
                log.add(name + " click " + (int) x + "," + (int) y);
            }
        });
        n.setDragListener(new DragAction() {
            @Override
            public void onTouchMove(float x, float y) {
                log.add(name + " drag");
            }
        });
    }

    @Test
    public void touchGoesToTheTopmostNodeUnderThePointer() {
        Body below = new Body();
        Body above = new Body();
        Body apart = new Body();
        for (Body n : new Body[] {below, above, apart}) {
            scene.addLayer(n);
            n.setCenteredSize(100, 100);
        }
        // Centred 100 x 100 boxes: below spans x 150..250 and above 170..270, so (210, 210) hits
        // both.
        below.setPosition(200, 200);
        above.setPosition(220, 200);
        apart.setPosition(600, 300);
        listen(below, "below");
        listen(above, "above");
        listen(apart, "apart");

        touch(MotionEvent.ACTION_DOWN, 210, 210);
        touch(MotionEvent.ACTION_MOVE, 215, 205);
        touch(MotionEvent.ACTION_UP, 215, 205);
        touch(MotionEvent.ACTION_DOWN, 600, 300);
        touch(MotionEvent.ACTION_UP, 800, 100);

        // Only the later layer, above, gets the down; the move reaches both nodes under the
        // pointer, top first; the up gives a click, in engine units, to the node that went down;
        // the up at (800, 100) lies off apart, so no click follows.
        assertEquals(List.of("above down", "above drag", "below drag", "above click 215,205", "apart down"), log);
    }
}
