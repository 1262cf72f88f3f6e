/*
 * Scrollable strip of selectable items stacked along one axis inside a child container, driven by
 * touch through TouchState objects that read and write this instance's public fields. Touches are
 * filtered here (hit area, one tracked pointer, a 10 px move threshold) and then passed to the
 * current state, while the container's update listener lets animated states advance. Item i sits i
 * * itemSize from the container origin and getPosOfIndex gives slot positions relative to
 * scrollPos, so bounds, snap targets and progress all derive from container position versus
 * scrollPos.
 */
package com.solbelor.gunzombie.gallery.touch;

import com.solbelor.gunzombie.model.Logger;
import app.listener.Tickable;
import app.input.TouchInput;
import app.ui.selectable.SelectableNode;
import app.ui.scene.Body;
import engine.geometry.IntRect;
import com.solbelor.gunzombie.model.Assert;
import java.util.ArrayList;

public class Gallery extends Body {
    public static int UNSET_MARK;
    /**
     * Any value other than UNSET_MARK makes updateScrollPos shift scrollPos inward by padding plus
     * half the view size.
     */
    public int initMark = UNSET_MARK;
    private boolean inputEnabled = true;
    public boolean flingEnabled = true;
    public Body container;
    public int viewWidth;
    public int viewHeight;
    public int paddingY;
    public int paddingX;
    public int itemCount;
    /**
     * Container position of slot 0, recomputed by updateScrollPos before states handle touches or
     * updates.
     */
    public int scrollPos;
    public ArrayList<SelectableNode> items;
    public float progress;
    /**
     * Set only in layout as (itemCount - visibleCount) * itemSize, so progress stays 0 until
     * layout runs.
     */
    public float scrollRange;
    public int visibleCount;
    /**
     * The last item may not pass slot focusIndex, while slot visibleCount - 1 - trailingCount
     * bounds item 0; with layout's defaults that is slot 0.
     */
    public int focusIndex;
    public int centerIndex;
    public int trailingCount;
    public int flingThreshold = 20;
    /**
     * A fling ends at or below this speed; layout overwrites it with 0.3 * itemSize.
     */
    public float stopThreshold = 10;
    public float minSpeed = 2.5f;
    public float snapTolerance = 5f;// activate tween when distant to target
    // over this range
    public int itemSize;
    public boolean highlightEnabled;
    public float focusAlpha = 1;
    public float dimAlpha = 0.65f;
    public boolean fixedFocus = false;
    public boolean vertical = true;
    public boolean scrollEnabled = true;
    public TouchState state;
    public TouchState quickEndState;
    public TouchState quickStopState;
    public TouchState adaptState;
    public TouchState pressState;
    public TouchState dragState;
    public TouchState restState;
    /**
     * If this is null or misses the touch, handleTouchDown never reaches the state.
     */
    public IntRect hitArea;
    public ProgressListener progressListener;
    public EndListener endListener;

    public float lastTouchPos;
    public long lastTouchTime;
    /**
     * Pixels per second divided by 24 while dragging; fling and spring phases apply it as the step
     * per update.
     */
    public float velocity;
    public int targetPos;
    public int targetIndex;
    public int pointerId;

    /**
     * Progress is the container's offset from scrollPos divided by scrollRange and clamped to [0,
     * 1]. The offset is container minus scrollPos vertically and scrollPos minus container
     * horizontally. Example: a range of 500 and an offset of 250 give 0.5.
     */
    public void updateProgress() {
        float top, bottom;
        if (vertical) {
            top = container.getY();
            bottom = scrollPos;
        } else {
            top = scrollPos;
            bottom = container.getX();
        }
        float altitude = top - bottom;
        if (scrollRange < 0.001f)// items count <= visible count
            progress = 0;
        else if (altitude < 0)
            progress = 0;
        else if (altitude > scrollRange)
            progress = 1;
        else
            progress = (top - bottom) / scrollRange;
    }

    //--------------------public interface-----------------------

    public void addItem(SelectableNode a) {
        // Items are kept first among the container's children, which updateHighlight relies on
        // when it reads them by index. Item n is offset by n * itemSize, negative on y or positive
        // on x.
        container.addChildAt(a, itemCount);
        items.add(a);
        if (vertical)
            a.translate(0, -itemCount * itemSize);
        else
            a.translate(itemCount * itemSize, 0);
        itemCount++;
    }

    /**
     * Slot k lies k * itemSize from scrollPos, toward smaller y or larger x. Negative k is valid:
     * -3 with size 100 is scrollPos + 300 vertically.
     */
    public int getPosOfIndex(int index) {
        if (vertical)
            return scrollPos - index * itemSize;
        else
            return scrollPos + index * itemSize;
    }

    /**
     * At either bound the target holds the content on that bound; otherwise the container's offset
     * is rounded to a neighbouring slot in the direction of velocity.
     */
    public void computeTarget() {
        if (!fixedFocus) {
            focusIndex = Math.min(items.size() - 1, focusIndex);
        }
        if (vertical) {
            if (getHeadPos() >= getPosOfIndex(focusIndex)) {
                // Puts the head on slot focusIndex: with 5 items and focusIndex 2 this is slot -2,
                // which places the container at scrollPos + 200 and the head at scrollPos - 200.
                targetIndex = -(itemCount - 1) + focusIndex;
            } else if (getContainerPos() <= getPosOfIndex(visibleCount - 1 - trailingCount)) {
                targetIndex = visibleCount - 1 - trailingCount;
            } else if (velocity > 0) {
                targetIndex = getIndexOffset();
            } else {
                targetIndex = getNextIndex();
            }
        } else {
            if (getHeadPos() <= getPosOfIndex(focusIndex)) {
                targetIndex = -(itemCount - 1) + focusIndex;
            } else if (getContainerPos() >= getPosOfIndex(visibleCount - 1 - trailingCount)) {
                targetIndex = visibleCount - 1 - trailingCount;
            } else if (velocity > 0) {
                targetIndex = getNextIndex();
            } else {
                targetIndex = getIndexOffset();
            }
        }

        targetPos = getPosOfIndex(targetIndex);
    }

    public float getHeadPos() {
        if (vertical)
            return container.getY() - itemSize * (itemCount - 1);
        else
            return container.getX() + itemSize * (itemCount - 1);
    }

    /**
     * Truncates the offset to whole items and clamps it to [0, items.size() - 1]; with no items it
     * returns -1.
     */
    public int getCurrentIndex() {
        int i = 0;
        if (vertical) {
            i = (int) ((container.getY() - scrollPos) / itemSize);
            if (i < 0)
                i = 0;
            if (i <= items.size() - 1)
                return i;
            else
                return items.size() - 1;
        } else {
            i = (int) (scrollPos - container.getX()) / itemSize;
            if (i < 0)
                i = 0;
            if (i <= items.size() - 1)
                return i;
            else
                return items.size() - 1;
        }
    }

    public int getNextIndex() {
        return getIndexOffset() + 1;
    }

    /**
     * Rounds a positive offset toward zero and a negative one away from it, so index and index + 1
     * bracket the container: with size 100, 250 gives 2 and -250 gives -3.
     */
    public int getIndexOffset() {
        int distance;
        if (vertical) {
            distance = (int) (scrollPos - container.getY());
        } else {
            distance = (int) (container.getX() - scrollPos);
        }
        int index;
        if (distance > 0) {
            index = distance / itemSize;
        } else if (distance < 0) {
            // negative offsets round away from zero
            distance = -distance;
            index = distance / itemSize;
            if (distance % itemSize != 0) {
                index++;
            }
            index = -index;
        } else {
            index = 0;
        }

        return index;
    }

    public float getContainerPos() {
        if (vertical)
            return container.getY();
        else
            return container.getX();
    }

    public void setRestState() {
        state = restState;
    }

    //--------------------node behavior-----------------------

    public void clear() {
        itemCount = 0;
        for (SelectableNode a : items) {
            container.removeChild(a);
        }
        items.clear();
    }

    /**
     * A single-pointer down claims pointerId and, inside hitArea, seeds lastTouchPos and scrollPos
     * for the state. It returns false either way, and the items see the press only through
     * onPress.
     */
    @Override
    public boolean handleTouchDown(TouchInput ev) {
        if (ev.getPointerCount() > 1) {
            return super.handleTouchDown(ev);
        } else {
            pointerId = ev.getActionIndex();
            float px = ev.getX();
            float py = ev.getY();

            if (hitArea != null && hitArea.contains((int) px, (int) py)) {
                if (vertical)
                    lastTouchPos = ev.getY();
                else
                    lastTouchPos = ev.getX();
                updateScrollPos();
                state.onDown(ev);
            }
            return false;
        }
    }

    /**
     * Bypasses this class's override so states can pass a press (or, in onRelease, a release) to
     * the items.
     */
    public void onPress(TouchInput ev) {
        super.handleTouchDown(ev);
    }

    /**
     * Moves are dropped when input is off, when they come from another pointer, or when they are
     * within 10 px of lastTouchPos. lastTouchPos advances only on accepted moves, so slow drags
     * add up until they pass 10 px.
     */
    @Override
    public boolean onTouchMove(TouchInput ev) {
        if (inputEnabled == false) {
            return false;
        }
        if (ev.getActionIndex() != pointerId) {
            return false;
        }

        if (vertical) {
            if (Math.abs(ev.getY() - lastTouchPos) < 10) {
                return false;
            }
        } else {
            if (Math.abs(ev.getX() - lastTouchPos) < 10) {
                return false;
            }
        }

        updateScrollPos();
        state.onMove(ev);

        return super.onTouchMove(ev);
    }

    @Override
    public boolean onTouchUp(TouchInput ev) {
        if (ev.getActionIndex() != pointerId) {
            return false;
        }
        updateScrollPos();
        state.onUp(ev);
        return false;
    }

    public void onRelease(TouchInput ev) {
        super.onTouchUp(ev);
    }

    //--------------------gallery public methods-----------------------

    public Gallery(final int width, final int height, final int visibleCount,
                   int itemSize, IntRect hitArea,
                   boolean isVertical, boolean isScrollEnabled) {
        vertical = isVertical;
        scrollEnabled = isScrollEnabled;
        setCenteredSize(width, height);
        viewWidth = width;
        viewHeight = height;
        this.visibleCount = visibleCount;
        this.itemSize = itemSize;

        scrollPos = 0;
        items = new ArrayList<SelectableNode>();
        container = new Body();
        container.setUpdateListener(new Tickable() {
            @Override
            public void onUpdate() {
                Gallery.this.onAnimationEnd();
            }
        });

        this.addChild(container);
        this.hitArea = hitArea;
        this.setEnabled(true);
        adaptState = new PositionAdaptState();
        restState = new FinalState();
        pressState = new PressGalleryState();
        quickEndState = new QuickDragEndState();
        quickStopState = new QuickDragStopState();
        dragState = new DragState();

        // States act only through this back-reference, so it is set before the first event can
        // arrive.
        adaptState.gallery = this;
        restState.gallery = this;
        pressState.gallery = this;
        quickEndState.gallery = this;
        quickStopState.gallery = this;
        dragState.gallery = this;

        state = restState;
    }

    public void setInputEnabled(boolean inputEnabled) {
        this.inputEnabled = inputEnabled;
    }

    /**
     * Without a mark, slot 0 is the top or left edge; with one, it moves inward by padding plus
     * half the view size, subtracted on y and added on x.
     */
    public void updateScrollPos() {
        if (initMark == UNSET_MARK) {
            if (vertical)
                scrollPos = (int) getTop();
            else
                scrollPos = (int) getLeft();
        } else {
            if (vertical) {
                scrollPos = (int) getTop() - paddingY - viewHeight / 2;
            } else {
                scrollPos = (int) getLeft() + paddingX + viewWidth / 2;
            }
        }
    }

    /**
     * Call after items are added. It sets the bounds, places the container on slot 0 (or on the
     * focus slot for a single fixed-focus item), centres it across the axis and computes
     * scrollRange.
     */
    public void layout() {
        updateScrollPos();

        setVisible(true);

        if (!fixedFocus) {
            focusIndex = visibleCount - 1;
            trailingCount = visibleCount - 1;
        }

        if (fixedFocus) {
            if (items.size() == 1) {
                targetPos = getPosOfIndex(focusIndex);
            } else {
                targetPos = getPosOfIndex(0);
            }
        } else {
            targetPos = getPosOfIndex(0);
        }

        if (vertical) {
            moveBy(targetPos - container.getY());
            container.translate(getX() + viewWidth / 2 + paddingX - getWidth() / 2.0f - container.getX(), 0);
        } else {
            moveBy(targetPos - container.getX());
            container.translate(0, getY() + getHeight() / 2.0f - viewHeight / 2 - paddingY - container.getY());
        }

        velocity = 0;
        setState(restState);
        // false selects refreshItemHighlight, which reapplies alpha and focus to every item
        // whatever its current flag.
        updateHighlight(false);
        stopThreshold = itemSize * 0.3f;

        // Set after the moveBy above, whose notification used the old range; the notifyProgress
        // below reports with this one. Example: 8 items, 3 visible and size 100 give 500.
        scrollRange = (itemCount - visibleCount) * itemSize;
        notifyProgress();
    }

    /**
     * An item is focused when its coordinate lies in (back, front], the one-item band centred on
     * slot centerIndex. Vertically, with scrollPos 500, size 100 and centerIndex 1, that band is
     * (350, 450]. With refresh true, only items whose flag must change are touched.
     */
    public void updateHighlight(boolean refresh) {
        if (highlightEnabled) {
            float front, back;
            if (vertical) {
                front = scrollPos - itemSize * (centerIndex - 0.5f);
            } else {
                front = scrollPos + itemSize * (centerIndex + 0.5f);
            }
            back = front - itemSize;
            for (int i = 0; i < itemCount; i++) {
                SelectableNode avi = (SelectableNode) container.getChild(i);
                if (avi != null)
                    if (refresh) {
                        highlightItem(avi, front, back, focusAlpha, dimAlpha);
                    } else refreshItemHighlight(avi, front, back, focusAlpha, dimAlpha);
            }
        }
    }

    /**
     * Keeps the sign and caps the magnitude: -130 with n 100 gives -100.
     */
    public float limitSpeed(float speed, float n) {
        Assert.assertTrue(n > 0);
        if (Math.abs(speed) > n) {
            return speed > 0 ? n : -n;
        }
        return speed;
    }

    /**
     * Raises small magnitudes to minSpeed with the same sign; zero becomes -minSpeed.
     */
    public float enforceMinSpeed(float speed, float minSpeed) {
        if (Math.abs(speed) < minSpeed) {
            return speed > 0 ? minSpeed : -minSpeed;
        }
        return speed;
    }

    public void onAnimationEnd() {
        updateScrollPos();
        state.update();
    }

    public boolean isNearPos(float targetPos) {
        if (vertical) {
            if (!(Math.abs(container.getY() - targetPos) < snapTolerance))
                return false;
        } else {
            if (!(Math.abs(container.getX() - targetPos) < snapTolerance))
                return false;
        }

        return true;
    }

    public void highlightItem(SelectableNode avi, float front,
                              float back, float focusAlpha, float dimAlpha) {
        float pos = vertical ? avi.getY() : avi.getX();
        if ((pos > back && pos <= front)
                && avi.focused == false) {
            avi.setColor(1, 1, 1, focusAlpha);
            if (avi instanceof SelectableNode) {
                avi.focused = true;
                avi.setFocused(true);
            }
        } else if ((pos <= back || pos > front)
                && avi.focused == true) {
            if (avi instanceof SelectableNode) {
                avi.focused = false;
                avi.setFocused(false);
            }
            avi.setColor(1, 1, 1, dimAlpha);
        }
    }

    public void refreshItemHighlight(SelectableNode avi, float front,
                                     float back, float focusAlpha, float dimAlpha) {
        float pos = vertical ? avi.getY() : avi.getX();
        if ((pos > back && pos <= front)) {
            avi.setColor(1, 1, 1, focusAlpha);
            if (avi instanceof SelectableNode) {
                avi.focused = true;
                avi.setFocused(true);
            }
        } else if ((pos <= back || pos > front)) {
            if (avi instanceof SelectableNode) {
                avi.focused = false;
                avi.setFocused(false);
            }
            avi.setColor(1, 1, 1, dimAlpha);
        }

    }

    /**
     * Jumps without animation so that item selectedId - visibleViewCount lands in slot 0, held
     * within the first and last full views. Example with 10 items, 3 visible and visibleViewCount
     * 1: selectedId 5 targets slot -4, so item 4 comes first. selectedId 9 gives 10 - 9 + 1 = 2 <
     * 3, so slot -7 shows items 7 to 9.
     */
    public void scrollToIndex(int selectedId, int visibleViewCount) {
        updateScrollPos();
        if (itemCount <= visibleCount) {
            targetPos = getPosOfIndex(0);
        } else if (selectedId - visibleViewCount >= 0
                && itemCount - selectedId + visibleViewCount >= visibleCount) {
            targetPos = getPosOfIndex(visibleViewCount - selectedId);
        } else if (selectedId - visibleViewCount < 0) {
            targetPos = getPosOfIndex(0);
        } else if (itemCount - selectedId + visibleViewCount < visibleCount) {
            targetPos = getPosOfIndex(visibleCount - itemCount);
        }
        if (vertical) {
            moveBy(targetPos - container.getY());
            container.translate(getX() + viewWidth / 2 + paddingX - getWidth() / 2.0f - container.getX(), 0);
            notifyProgress();
        } else {
            moveBy(targetPos - container.getX());
            container.translate(0, getY() + getHeight() / 2.0f - viewHeight / 2 - paddingY - container.getY());
            notifyProgress();
        }
    }

    public void setState(TouchState newState) {
        Logger.log("change State " + newState);
        this.state = newState;
    }

    public void moveBy(float mx) {
        if (vertical)
            container.translate(0, mx);
        else
            container.translate(mx, 0);
        notifyProgress();
    }

    /**
     * endListener fires on every notification, right after the progress callback.
     */
    public void notifyProgress() {
        updateProgress();
        if (progressListener != null) {
            progressListener.onProgress(progress);
        }
        if (endListener != null)
            endListener.onEnd();
    }

    /**
     * Each call covers 30% of the remaining distance but at least minSpeed: 50 px away gives 15,
     * and 5 px away gives 1.5, which is raised to 2.5.
     */
    public void springTo(float posTo) {
        float delta;
        if (vertical) {
            delta = (posTo - container.getY()) * 0.3f;
        } else {
            delta = (posTo - container.getX()) * 0.3f;
        }
        velocity = delta;
        velocity = enforceMinSpeed(velocity, minSpeed);
        moveBy(velocity);
        updateHighlight(true);
    }
}
