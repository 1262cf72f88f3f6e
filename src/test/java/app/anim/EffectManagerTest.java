/*
 * Checks EffectManager tweens through the Body nodes they drive, each advanced only by its own
 * updateTree calls. Frame-counted move, scale and colour tweens must end on their last keys, a
 * tween timed by FrameClock must follow the clock, and each node's finish callback must run
 * exactly once.
 */
package app.anim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.clock.FrameClock;
import app.ui.scene.Body;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EffectManagerTest {
    /**
     * Counts finish callbacks over the test's nodes; JUnit builds a new instance per test, so it
     * starts at 0.
     */
    private int finished;

    private Body node() {
        Body n = new Body();
        n.setCenteredSize(10, 10);
        n.setActionCallback(new ActionCallback() {
            @Override
            public void onFinish() {
                finished++;
            }
        });
        return n;
    }

    @Test
    public void frameTweensReachTheirEndAndCallBackOnce() {
        Body moved = node();
        Body scaled = node();
        Body faded = node();
        // Two counts for three key points, (0, 0), (40, 20) and (40, 60); six updates are more
        // than the counts add up to, so the surplus checks that the node stays put and calls back
        // only once.
        EffectManager.getInstance().animate(moved, new int[] {2, 2}, new float[] {0, 0, 40, 20, 40, 60});
        EffectManager.getInstance().scaleTween(scaled, new int[] {4}, new float[] {1, 2});
        EffectManager.getInstance().animateColor(faded, new int[] {4},
                new float[][] {{1, 1, 1, 1}, {1, 1, 1, 0}});
        for (int i = 0; i < 6; i++) {
            moved.updateTree();
            scaled.updateTree();
            faded.updateTree();
        }
        assertEquals(40, moved.getX(), 1e-4);
        assertEquals(60, moved.getY(), 1e-4);
        assertEquals(2, scaled.getScaleX(), 1e-4);
        // Only the last colour component changes, from 1 to 0, after which the node must report
        // invisible.
        assertTrue(faded.isInvisible());
        assertEquals(3, finished);
    }

    @Test
    public void timedTweenFollowsTheFrameClockAndStopsAtTheEnd() {
        Body moved = node();
        EffectManager.getInstance().playMove(moved, new int[] {100}, new float[] {0, 0, 100, 50});
        FrameClock.update(40);
        moved.updateTree();
        assertEquals(40, moved.getX(), 1e-4);
        moved.updateTree();
        moved.updateTree();
        moved.updateTree();
        assertEquals(100, moved.getX(), 1e-4);
        assertEquals(50, moved.getY(), 1e-4);
        assertEquals(1, finished);
    }
}
