/*
 * Drives a Gallery's touch scrolling with SingleTouchInput values built from MotionEvents on an
 * 854 x 480 surface. A drag moves the container with the finger, clamped so the last row cannot
 * pass the view. A release chooses quickEndState for a fast drag or adaptState for a slow one. The
 * frames helper then calls updateTree until the gallery settles in restState on a whole row.
 */
package com.solbelor.gunzombie.gallery.touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.MotionEvent;

import app.input.SingleTouchInput;
import app.screen.ScreenMetrics;
import app.ui.selectable.SelectableNode;
import engine.geometry.IntRect;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    // a vertical list 416 high, 4 rows of 104 visible; its first slot (scrollPos) is at y 208
    private Gallery gallery;

    @Before
    public void setUp() {
        ScreenMetrics.setSurfaceSize(854, 480);
    }

    private void build(int items) {
        gallery = new Gallery(700, 416, 4, 104, new IntRect(0, 0, 854, 480), true, true);
        for (int i = 0; i < items; i++) {
            gallery.addItem(new SelectableNode() {
                @Override
                public void setFocused(boolean flag) {
                }
            });
        }
        gallery.layout();
    }

    private SingleTouchInput touch(int action, float y) {
        SingleTouchInput input = new SingleTouchInput();
        // The y is flipped with 480 - y, so the test's upward y values become the event's top-down
        // screen y on the 480-high surface; x is held at 300.
        input.updateFromEvent(MotionEvent.obtain(0, 0, action, 300, 480 - y, 0));
        return input;
    }

    private void frames(int n) {
        for (int i = 0; i < n; i++) {
            gallery.updateTree();
        }
    }

    @Test
    public void dragFollowsTheFingerAndStopsAtTheLastRow() {
        build(10);
        gallery.handleTouchDown(touch(MotionEvent.ACTION_DOWN, 100));
        gallery.onTouchMove(touch(MotionEvent.ACTION_MOVE, 160));
        // A 60 px drag (y 100 to 160) moves the container from its first slot at 208 to 268.
        assertEquals(268, gallery.container.getY(), 0.01f);
        // The finger goes far past the end, so this checks the clamp rather than the follow.
        gallery.onTouchMove(touch(MotionEvent.ACTION_MOVE, 1000));
        // 10 rows, 4 visible: the container can rise 6 rows above its first slot and no more
        assertEquals(208 + 6 * 104, gallery.container.getY(), 0.01f);
        // Progress reaches 1 exactly when the container sits at its last allowed row.
        assertEquals(1f, gallery.progress, 0.001f);
    }

    @Test
    public void fastReleaseGlidesOnAndSnapsToARow() {
        build(20);
        gallery.handleTouchDown(touch(MotionEvent.ACTION_DOWN, 100));
        gallery.onTouchMove(touch(MotionEvent.ACTION_MOVE, 160));
        // The release comes right after the move, so the drag reads as fast and the gallery
        // glides.
        gallery.onTouchUp(touch(MotionEvent.ACTION_UP, 160));
        assertSame(gallery.quickEndState, gallery.state);
        frames(60);
        // the glide (speed 100 losing 15 % a frame) carries 60 + 512 px, then it springs to the
        // next whole row in the drag direction
        assertSame(gallery.restState, gallery.state);
        // The glide leaves the container 572 px past 208, which is 5.5 rows of 104; the snap goes
        // forward to row 6, so y = 208 + 624 = 832.
        assertEquals(208 + 6 * 104, gallery.container.getY(), 0.01f);
    }

    @Test
    public void slowReleaseSnapsToTheNextRowInTheDragDirection() {
        build(10);
        gallery.handleTouchDown(touch(MotionEvent.ACTION_DOWN, 100));
        // Moving the last touch time 10 seconds into the past makes the same 60 px drag read as
        // slow, so the release snaps instead of gliding.
        gallery.lastTouchTime -= 10000;
        gallery.onTouchMove(touch(MotionEvent.ACTION_MOVE, 160));
        gallery.onTouchUp(touch(MotionEvent.ACTION_UP, 160));
        assertSame(gallery.adaptState, gallery.state);
        frames(60);
        assertSame(gallery.restState, gallery.state);
        // From 268, between the rows at 208 and 312, it settles on 312, the row in the drag
        // direction.
        assertEquals(208 + 104, gallery.container.getY(), 0.01f);
    }
}
