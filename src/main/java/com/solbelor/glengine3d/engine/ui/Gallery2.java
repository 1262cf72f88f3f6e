/*
 * Vertical scrolling list of Gallery2Item nodes that snaps to slots and can highlight one focus
 * slot. Items are stacked one _itemInterval apart inside a child manager node, and scrolling only
 * ever moves that node. Slot positions are measured down from _startY, which each event and frame
 * refreshes from top(). The touch handlers and the per-frame update share one state machine. A
 * press inside the touch rectangle leads to a drag, a release either flings with decaying speed or
 * settles, and a settle eases the list onto a slot before returning to STATE_FINAL. show() places
 * the list on its start slot, fills in default padding and resets speed and state.
 */
package com.solbelor.glengine3d.engine.ui;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.touch.AbsTouchEvent;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.math.geom.Rect;

import java.util.ArrayList;

import junit.framework.Assert;

public class Gallery2 extends BaseNode2D
{

    // ///////////////
    // State
    // ///////////////

    public int state = STATE_FINAL;
    /**
     * Gesture states shared by the touch handlers and update(): STATE_FINAL is idle, STATE_PRESS
     * is a touch not yet moved, STATE_DRAG follows the finger, STATE_QUICK_DRAG_END is a released
     * fling still coasting, and STATE_POSITION_ADAPT eases onto a slot.
     */
    public static final int STATE_PRESS = 0;
    public static final int STATE_QUICK_DRAG_END = 3;
    public static final int STATE_DRAG = 4;
    public static final int STATE_POSITION_ADAPT = 5;
    public static final int STATE_FINAL = 6;

    /**
     * A touch that landed during a fling or a settle. update() does nothing in this state, so the
     * list halts; the next move turns it into a drag, and a release settles it.
     */
    public static final int STATE_QUICK_DRAG_STOP = 31;

    // ///////////////
    // Constants
    // ///////////////

    private float _minSpeed = 10;
    /**
     * Snap distance: once the manager node is within this many units of the target, update() jumps
     * exactly onto it and ends the settle.
     */
    private float _minDistance = 10;

    public static final float INIT_MIN_SPEED = 10;

    public static final float K = -0.05f;

    /**
     * Assumed frame rate, used to turn drag speed in units per second into units per frame for
     * update().
     */
    public static final float FPS = 24;

    /**
     * A release counts as a fling only when the per-frame drag speed exceeds this in magnitude.
     */
    public static final int QUICK_DRAG_MIN_SPEED = 20;

    /**
     * A coasting fling starts settling once its speed has decayed to this value or below.
     */
    public static final float QUICK_DRAG_END_SPEED = 10;

    private float _focusAlpha = 1;
    /**
     * Alpha for items outside the focus band; _focusAlpha applies to the item inside it.
     */
    private float _defaultAlpha = 0.65f;


    // Whether the top and bottom padding has been set explicitly
    private boolean _isSetPadding = false;
    private int _width;
    private int _height;
    // The start of X
    private int _startX;
    /**
     * Top edge of the gallery, refreshed from top(); slot i sits at _startY - i * _itemInterval.
     */
    private int _startY;
    private int _startIndex;
    /**
     * Distance between neighbouring items, and also between neighbouring slots.
     */
    private int _itemInterval;

    private int _showItems;
    private int _paddingTop;
    private int _paddingBottom;

    // ///////////
    // Gallery Pointer
    // //////////
    private Rect _touchRect;

    // ///////////////
    // Inner Datas
    // ///////////////

    private int _index;

    /**
     * Slot index of the band that checkFocus highlights.
     */
    private int _focusPosition;

    private boolean _isEnableCheckFocus;

    private ArrayList<Gallery2Item> _itemList;

    /**
     * Parent of every item. Scrolling moves only this node, so its translateY is the first item's
     * position, and getTop() reads it.
     */
    private GameNode2D _managerNode;

    private int _destPositionIndex;
    /**
     * Target translateY for the manager node while in STATE_POSITION_ADAPT.
     */
    private int _destPosition;

    /**
     * Vertical speed in units per frame; drags set it, and flings and settles decay it.
     */
    private float _speedY;

    private float _lastY;

    private long _lastMoveTime;

    /**
     * Pointer that began the gesture; moves and releases from other pointers are ignored.
     */
    private int _pointerId;

    // ///////////////
    // Constructor
    // ///////////////
    public Gallery2(int width, int height, int showItems, int itemInterval,
            Rect touchRect)
    {

        this.setSize(width, height);
        _width = width;
        _height = height;
        _showItems = showItems;
        _itemInterval = itemInterval;
        _startX = 0;
        _startY = 0;

        _itemList = new ArrayList<Gallery2Item>();

        _managerNode = new GameNode2D();


        // update() runs from the manager node's per-frame update, which is what drives flings and
        // settles.
        _managerNode.registeUpdate(new IUpdateHandler()
        {

            @Override
            public void onUpdate()
            {
                update();
            }
        });

        addChild(_managerNode);

        _touchRect = touchRect;
        setMulTouch(true);

    }

    /**
     * Fixes both padding slots; without this call show() sets each to _showItems - 1. The top
     * value is the slot the last item may rise to, and the bottom value counts back from the last
     * visible slot to where the first item may fall.
     */
    public void setPading(int paddingTopItem, int paddingBottomItem)
    {

        _paddingTop = paddingTopItem;
        _paddingBottom = paddingBottomItem;
        _isSetPadding = true;
    }

    // ///////////////
    // Add Gallery Item
    // ///////////////
    public void add(Gallery2Item node)
    {

        // The insertion index passed here is the same value checkFocus later uses to look items up
        // through childByTag.
        _managerNode.addChild(node, _index);

        _itemList.add(node);

        // Each new item sits one interval below the previous one; for example, the third item
        // (index 2) with interval 100 moves to -200.
        node.move(0, -_index * _itemInterval);
        _index++;
    }

    // ///////////////
    // Mask
    // ///////////////
    public void clip()
    {
        // Masks the manager node to a _width by _height box hanging down from _startY. It uses
        // whatever _startY holds at the call, which is 0 until show() or a touch refreshes it.
        this._managerNode.setMask(_startX, _startY - _height, _startX + _width,
                _startY);
    }

    // ///////////////
    // State Method
    // ///////////////

    public void changeState(int state)
    {
        this.state = state;
    }

    /**
     * Debug name for a state value; unknown values give "ERROR State".
     */
    public String getStateName(int state)
    {
        String stateName = "";
        switch (state)
        {
        case STATE_PRESS:
            stateName = "STATE_PRESS";
            break;
        case STATE_QUICK_DRAG_END:
            stateName = "STATE_QUICK_DRAG_END";
            break;

        case STATE_DRAG:
            stateName = "STATE_DRAG";
            break;
        case STATE_QUICK_DRAG_STOP:
            stateName = "STATE_QUICK_DRAG_STOP";
            break;
        case STATE_POSITION_ADAPT:
            stateName = "STATE_POSITION_ADAPT";
            break;
        case STATE_FINAL:
            stateName = "STATE_FINAL";
            break;
        default:
            stateName = "ERROR State";
            break;

        }
        return stateName;
    }

    // ///////////////
    // Event function
    // ///////////////

    @Override
    public boolean onDown(AbsTouchEvent event)
    {
        boolean ret = false;
        // Multi-pointer downs go to the base node and leave the gallery state alone.
        if (event.getPointerCount() > 1)
        {
            ret = super.onDown(event);
        } else
        {
            _pointerId = event.getCurrentPointerId();
            pointer(event);

            float x = event.getX();
            float y = event.getY();


            // Only touches inside _touchRect start or interrupt a gesture; outside ones still
            // record _pointerId above.
            if (_touchRect != null && _touchRect.contains((int) x, (int) y))
            {
                _startY = (int) top();
                switch (this.state)
                {
                case STATE_FINAL:
                    super.onDown(event);
                    _lastY = y;
                    _lastMoveTime = System.currentTimeMillis();
                    this.changeState(STATE_PRESS);
                    break;

                // A second down while a gesture is running abandons the gesture and drops to
                // STATE_FINAL without moving the list.
                case STATE_PRESS:
                case STATE_DRAG:
                case STATE_QUICK_DRAG_STOP:
                    this.handleException();
                    break;
                // Touching during a fling or settle records a fresh sample so that the next move
                // measures speed from here.
                case STATE_QUICK_DRAG_END:
                case  STATE_POSITION_ADAPT:
                    _lastY = y;
                    _lastMoveTime = System.currentTimeMillis();
                    this.changeState(STATE_QUICK_DRAG_STOP);
                    break;
                default:
                    break;
                }
            }
        }

        return ret;
    }

    @Override
    public boolean onMove(AbsTouchEvent event)
    {
        boolean ret = false;

        if (event.getCurrentPointerId() != _pointerId)
        {
            return false;
        }

        // Moves under 3 units from the last sample are dropped, which also keeps the speed
        // division below from ever seeing a zero distance.
        if (Math.abs(event.getY() - _lastY) < 3)
        {
            return false;
        }

        pointer(event);
        _startY = (int) top();

        float y = event.getY();

        switch (this.state)
        {
        case STATE_PRESS:
        case STATE_QUICK_DRAG_STOP:
            // Speed is units per second since the last sample, divided by FPS. For example, 30
            // units in 50 ms gives 600 per second, which is 25 per frame and enough for a fling.
            _speedY = (y - _lastY)
                    / ((System.currentTimeMillis() - _lastMoveTime) / 1000f);
            _speedY /= FPS;
            // The list follows the finger by the raw delta, and focus is rechecked after each
            // step.
            this._managerNode.move(0, y - _lastY);
            this.checkFocus(true);
            _lastY = y;
            _lastMoveTime = System.currentTimeMillis();
            this.changeState(STATE_DRAG);
            break;

        case STATE_DRAG:
            _speedY = (y - _lastY)
                    / ((System.currentTimeMillis() - _lastMoveTime) / 1000f);

            _speedY /= FPS;
            this._managerNode.move(0, y - _lastY);
            this.checkFocus(true);
            _lastY = y;
            _lastMoveTime = System.currentTimeMillis();
            break;
        case STATE_QUICK_DRAG_END:
        case STATE_POSITION_ADAPT:
            break;

        default:
            break;
        }

        ret = super.onMove(event);
        return ret;
    }

    @Override
    public boolean onUp(AbsTouchEvent event)
    {
        if (event.getCurrentPointerId() != _pointerId)
        {
            return false;
        }
        pointer(event);

        _startY = (int) top();

        switch (this.state)
        {
        case STATE_DRAG:
            // For example, 25 units per frame exceeds 20, so the release becomes a fling capped at
            // 100 per frame; slower drags settle straight away.
            if (Math.abs(_speedY) > QUICK_DRAG_MIN_SPEED)
            {
                _speedY = this.speedMax(_speedY, 100);
                this.changeState(Gallery2.STATE_QUICK_DRAG_END);
            } else
            {
                this.calculateDestPosition();
                this.changeState(STATE_POSITION_ADAPT);
                break;
            }
            break;
        // A press with no qualifying move ends as a tap and is passed on to the base node.
        case STATE_PRESS:
            this.changeState(Gallery2.STATE_FINAL);
            super.onUp(event);
            break;
        case STATE_QUICK_DRAG_STOP:

            this.calculateDestPosition();
            this.changeState(STATE_POSITION_ADAPT);

            break;

        default:
            break;
        }

        return false;
    }

    // ///////////////
    // Update method
    // ///////////////
    public void update()
    {
        _startY = (int) top();
        switch (this.state)
        {
        // Coasting fling: move by the speed, then decay it by 0.85 each frame (100, 85, 72.25,
        // ...) until it reaches 10 or the list passes a bound.
        case STATE_QUICK_DRAG_END:
            this._managerNode.move(0, this._speedY);
            this.checkFocus(true);

            int paddingTop;
            if (_isSetPadding)
            {
                paddingTop = this._paddingTop;
            } else
            {
                int listSize = _itemList.size();
                // Without explicit padding, the top bound slot is limited to the last item's
                // index.
                paddingTop = Math.min((listSize - 1), _paddingTop);
            }
            // Same bounds as calculateDestPosition: the last item above the top padding slot, or
            // the first item below the bottom padding slot, ends the fling early.
            if (this.getBottom() > this.getPositionYByIndex(paddingTop)
                    || this.getTop() < this.getPositionYByIndex(this._showItems
                            - 1 - this._paddingBottom))
            {
                this.calculateDestPosition();
                this.changeState(STATE_POSITION_ADAPT);
                // The decayed speed carries into moveToY, which keeps using it while it still
                // points at the target.
                this._speedY = this._speedY * 0.85f;
            } else if (Math.abs(_speedY) <= QUICK_DRAG_END_SPEED)
            {
                this.calculateDestPosition();
                this.changeState(STATE_POSITION_ADAPT);
                this._speedY = this._speedY * 0.85f;
            } else
            {
                this._speedY = this._speedY * 0.85f;
            }

            break;

        case STATE_POSITION_ADAPT:
            // Ease one step toward the target; once within _minDistance, jump exactly onto it and
            // go idle.
            this.moveToY(_destPosition);
            if (this.isCloseTo(this._destPosition))
            {
                this._managerNode.move(0, this._destPosition
                        - this._managerNode.translateY());
                this.checkFocus(true);
                this.changeState(STATE_FINAL);
            }
            break;

        case STATE_FINAL:
            break;

        default:
            break;
        }

    }

    // ///////////////
    // Reset
    // ///////////////
    @Override
    public void reset()
    {
        // Removes and forgets all items and restarts tag numbering at 0; the manager node's offset
        // and the state are left unchanged.
        int listSize;
        _index = 0;
        listSize = _itemList.size();
        for (int i = 0; i < listSize; i++)
        {
            this._managerNode.removeChild(_itemList.get(i));
        }
        _itemList.clear();
    }

    // ///////////////
    // Handle Exception
    // ///////////////
    public void handleException()
    {
        this.state = STATE_FINAL;
    }

    public void Log()
    {

    }

    // ///////////////
    // Alpha Method
    // ///////////////
    public void setCheckAlpha(boolean isEnableCheck)
    {
        this._isEnableCheckFocus = isEnableCheck;
    }

    public void setFocusPosition(int position, float focusAlpha,
            float nonFocusAlpha)
    {
        this._focusPosition = position;
        this._focusAlpha = focusAlpha;
        this._defaultAlpha = nonFocusAlpha;
    }

    // ///////////////
    // Move Method
    // ///////////////
    public float getBottom()
    {
        // Position of the last item: the manager offset minus one interval per item after the
        // first. With no items this comes out one interval above the offset.
        return this._managerNode.translateY() - this._itemInterval
                * (_index - 1);
    }

    public float getTop()
    {
        return this._managerNode.translateY();
    }

    public void pointer(AbsTouchEvent event)
    {

    }

    /**
     * Picks the settle slot. An overscrolled end is pulled back first; otherwise the current
     * offset is rounded to a neighbouring slot in the direction of the last speed.
     */
    public void calculateDestPosition()
    {

        int paddingTop;
        if (_isSetPadding)
        {
            paddingTop = this._paddingTop;
        } else
        {
            int listSize = _itemList.size();
            paddingTop = Math.min((listSize - 1), _paddingTop);
        }
        // The last item was dragged above the top padding position
        if (this.getBottom() > this.getPositionYByIndex(paddingTop))
        {

            // Index that puts the last item on the top padding slot. For example, with 5 items and
            // padding 2 the index is -2, so the offset becomes _startY + 2 intervals and the last
            // item lands at _startY - 2 intervals.
            this._destPositionIndex = -(_index - 1) + paddingTop;
        }
        // The first item was dragged below the bottom padding position
        else if (this.getTop() < this.getPositionYByIndex(_showItems - 1
                - this._paddingBottom))
        {

            // Puts the first item on slot _showItems - 1 - _paddingBottom.
            this._destPositionIndex = _showItems - 1 - this._paddingBottom;
        } else if (this._speedY > 0)
        {
            // Positive speed picks the floor slot index, which is at or above the offset; any
            // other speed picks the next slot down. For example, with interval 100 and the offset
            // 250 below _startY, this gives slot 2 or slot 3.
            this._destPositionIndex = this.getIndexTopByPosition();
        } else
        {
            this._destPositionIndex = this.getIndexBottomByPosition();
        }

        this._destPosition = this.getPositionYByIndex(this._destPositionIndex);

    }

    /**
     * One settle step. While the speed points toward destPosition it decays by 0.85; once it
     * points away, it becomes 15% of the remaining distance. Any smaller step is raised to
     * _minSpeed, so a zero speed stays zero and then becomes -_minSpeed.
     */
    public void moveToY(float destPosition)
    {
        float delt = destPosition - this._managerNode.translateY();

        if (this.isSamenotation(_speedY, delt))
        {
            _speedY = _speedY * 0.85f;
        } else if (_speedY != 0)
        {

            // For example, 200 units still to go gives a step of 30.
            _speedY = delt * 0.15f;
        }

        _speedY = this.speedMin(_speedY, _minSpeed);

        _managerNode.move(0, this._speedY);

        this.checkFocus(true);
    }

    /**
     * When enabled, gives focus alpha to items inside a one-interval band centred on the focus
     * slot. isStared true changes only items whose focus flag differs; false reapplies alpha to
     * every item.
     */
    public void checkFocus(boolean isStared)
    {

        if (this._isEnableCheckFocus)
        {
            // For example, with _startY 0, interval 100 and focus slot 2, the band runs from -150
            // down to -250, excluding -250 itself.
            float up = this._startY - this._itemInterval
                    * (this._focusPosition - 0.5f);

            float down = up - this._itemInterval;

            Gallery2Item item = null;
            for (int i = 0; i < _index; i++)
            {
                // Items are found by tag 0 to _index - 1; a null result is skipped.
                item = (Gallery2Item) this._managerNode.childByTag(i);

                if (item != null)
                {

                    if (isStared)
                    {
                        this.setAlpha(item, up, down, _focusAlpha, _defaultAlpha);
                    } else
                    {
                        this.resetAlpah(item, up, down, _focusAlpha,
                                _defaultAlpha);
                    }
                }

            }
        }
    }

    /**
     * Applies alpha and calls onFocusChanged only when hasFocus flips, so each entry into and exit
     * from the band fires one callback.
     */
    public void setAlpha(Gallery2Item ent, float up, float down,
            float focusAlpha, float defaultAlpha)
    {
        if (ent.translateY() > down && ent.translateY() <= up && !ent.hasFocus)
        {
            ent.setRGBA(1, 1, 1, focusAlpha);
            if (ent instanceof Gallery2Item)
            {
                ent.hasFocus = true;
                ent.onFocusChanged(true);
            }

        } else if ((ent.translateY() <= down || ent.translateY() > up)
                && ent.hasFocus)
        {
            if (ent instanceof Gallery2Item)
            {
                ent.hasFocus = false;
                ent.onFocusChanged(false);
            }

            ent.setRGBA(1, 1, 1, defaultAlpha);
        }
    }

    /**
     * Same band test without the hasFocus guard, so every item gets its alpha and a callback;
     * show() uses this to set the initial look.
     */
    public void resetAlpah(Gallery2Item ent, float up, float down,
            float focusAlpha, float defaultAlpha)
    {
        if (ent.translateY() > down && ent.translateY() <= up)
        {
            ent.setRGBA(1, 1, 1, focusAlpha);
            if (ent instanceof Gallery2Item)
            {
                ent.hasFocus = true;
                ent.onFocusChanged(true);
            }
        } else if (ent.translateY() <= down || ent.translateY() > up)
        {
            if (ent instanceof Gallery2Item)
            {
                ent.hasFocus = false;
                ent.onFocusChanged(false);
            }

            ent.setRGBA(1, 1, 1, defaultAlpha);
        }
    }

    /**
     * Makes the gallery visible and resets it: slot origin from top(), default padding, offset
     * jumped onto its start slot, speed zero, state idle, and focus reapplied.
     */
    public void show()
    {
        this._startY = (int) top();
        this.setVisible(true);

        if (!_isSetPadding)
        {
            _paddingTop = _showItems - 1;
            _paddingBottom = _showItems - 1;
        }
        if (_isSetPadding)
        {
            // With explicit padding, a single item starts on the top padding slot; in every other
            // case the first item starts on slot 0.
            if (_itemList.size() == 1)
            {
                _destPosition = getPositionYByIndex(_paddingTop);
            } else
            {
                _destPosition = getPositionYByIndex(0);
            }
        } else
        {
            _destPosition = getPositionYByIndex(0);
        }

        // Moves by the difference, so translateY ends exactly at _destPosition.
        this._managerNode.move(0, this._destPosition
                - this._managerNode.translateY());

        this._speedY = 0;

        this.state = this.STATE_FINAL;

        this.checkFocus(false);
    }

    public void dismiss()
    {
        this.setVisible(false);

    }

    /**
     * For example, with _startY 0 and interval 100, index 3 gives -300; a negative index gives a
     * slot above _startY.
     */
    public int getPositionYByIndex(int index)
    {
        return this._startY - this._itemInterval * index;
    }

    /**
     * Floor of (_startY - offset) / interval, computed on the truncated int so negatives also
     * round down: 250 gives 2, -250 gives -3, and -200 gives -2.
     */
    public int getIndexTopByPosition()
    {
        int ret = 0;
        int delt = (int) (this._startY - this._managerNode.translateY());
        if (delt > 0)
        {
            ret = delt / this._itemInterval;
        } else if (delt < 0)
        {
            delt = -delt;
            ret = delt / this._itemInterval;
            if (delt % this._itemInterval == 0)
            {
                ret = -ret;
            } else
            {
                ret = -ret - 1;
            }
        } else
        {
            ret = 0;
        }
        return ret;
    }

    public int getIndexBottomByPosition()
    {
        // Always one slot past the floor index, even when the offset sits exactly on a slot.
        return this.getIndexTopByPosition() + 1;
    }

    /**
     * When the offset is still above the last visible slot, sets a target one interval lower and
     * returns true; otherwise changes nothing.
     */
    public boolean getPreItemY()
    {
        boolean ret = false;
        if (this.getTop() > this.getPositionYByIndex(_showItems - 1))
        {
            this._destPosition = (int) (this.getTop() - _itemInterval);
            ret = true;
        } else
        {
            ret = false;
        }
        return ret;
    }

    /**
     * When the last item is below _startY, sets a target one interval higher and returns true;
     * otherwise changes nothing.
     */
    public boolean getNextItemY()
    {
        boolean ret = false;

        if (this.getBottom() < this._startY)
        {
            this._destPosition = (int) (this.getTop() + this._itemInterval);
            ret = true;
        } else
        {
            ret = false;
        }


        return ret;
    }

    /**
     * Focus slot minus the floor slot index, which is the index of the item on the focus slot when
     * the list rests on a slot.
     */
    public int getCurrentCenterIndex()
    {
        int index;
        index = this.getIndexTopByPosition();
        index = this._focusPosition - index;
        return index;

    }

    /**
     * Starts an animated step only when a target was set; update() then runs the settle with
     * whatever _speedY already holds.
     */
    public void preItem()
    {
        if (this.getPreItemY())
        {
            this.changeState(STATE_POSITION_ADAPT);
        }
    }

    public void nextItem()
    {
        if (this.getNextItemY())
        {
            this.changeState(STATE_POSITION_ADAPT);
        }
    }

    // ////////////
    // middle Function
    // ////////////
    public boolean isCloseTo(float dest)
    {
        // Strict comparison: exactly _minDistance away does not count as close.
        return Math.abs(this._managerNode.translateY() - dest) < _minDistance;
    }

    /**
     * Zero matches neither sign.
     */
    public boolean isSamenotation(float first, float second)
    {
        return (first > 0 && second > 0) || (first < 0 && second < 0);
    }

    /**
     * Clamps the magnitude to maxSpeed while keeping the sign; the assert requires a positive
     * limit.
     */
    public float speedMax(float speed, float maxSpeed)
    {
        Assert.assertTrue(maxSpeed > 0);
        if (Math.abs(speed) > maxSpeed)
        {
            if (speed > 0)
            {
                speed = maxSpeed;
            } else
            {
                speed = -maxSpeed;
            }
        }
        return speed;
    }

    /**
     * Raises the magnitude to minSpeed; small positives become minSpeed, while zero and small
     * negatives become -minSpeed.
     */
    public float speedMin(float speed, float minSpeed)
    {
        Assert.assertTrue(minSpeed > 0);
        if (Math.abs(speed) < minSpeed)
        {
            if (speed > 0)
            {
                speed = minSpeed;
            } else
            {
                speed = -minSpeed;
            }
        }
        return speed;
    }

}
