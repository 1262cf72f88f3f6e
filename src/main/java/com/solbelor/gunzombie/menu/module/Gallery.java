/*
 * Horizontally paged container: a manager node holds one child node per page, is dragged by touch,
 * and is then animated so the chosen page lines up with the gallery. onDown claims a single
 * pointer and onMove drags the manager, with resistance at either end. onUp picks the next,
 * previous or same page from the total swipe distance. Each page change animates through
 * currentPage, which also reports the page to the registered GalleryListener.
 */
package com.solbelor.gunzombie.menu.module;

import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.touch.AbsTouchEvent;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;

public class Gallery extends BaseNode2D
{
    public static abstract class GalleryListener
    {
        public abstract void changePage(int curPage);
    }

    public static abstract class DragListener
    {
        public abstract void onDrag();
    }

    private GalleryListener _lis;
    private DragListener _dragLis;
    private int _pageNum;
    private int _currentPage;
    private GameNode2D _managerNode;
    private float _lastX;
    private float _downX;
    private boolean _isPressed;
    private boolean _enable = true;
    private int _id;

    public Gallery(int pageNum, int width, int height)
    {
        setSize(width, height);
        _pageNum = pageNum;
        _currentPage = 0;
        _managerNode = new GameNode2D();
        addChild(_managerNode);
        // Page i is offset by -width * i, so with width 480 the third page sits at x = -960.
        for (int i = 0; i < _pageNum; i++)
        {
            _managerNode.createNode().move(-width * i, 0);
        }
    }

    public boolean onDown(AbsTouchEvent e)
    {
        boolean isConsumed = false;
        float touchX = e.getX();
        float touchY = e.getY();
        if (_enable)
        {
            // Clearing _enable makes later downs ignored until onUp sees the same pointer id, so
            // only one finger drives the gallery.
            _enable = false;
            _id = e.getCurrentPointerId();
            _lastX = touchX;

            if (touchX > left() && touchX < right() && touchY > bottom()
                    && touchY < top())
            {
                _isPressed = true;
                _downX = e.getCurrentX();
            }
            else
            {
                _isPressed = false;
            }

            isConsumed = super.onDown(e);
        }

        return isConsumed;
    }

    public boolean onMove(AbsTouchEvent e)
    {
        float x = e.getX(_id);

        if (_isPressed)
        {
            // Dragging past the first or last page moves the content half the finger distance; for
            // example, a step of -10 on page 0 moves it by -5.
            if (_currentPage == 0 && x - _lastX < 0 || _currentPage == _pageNum - 1 && x - _lastX > 0)
            {
                _managerNode.move((x - _lastX) / 2, 0);
            }
            else
            {
                _managerNode.move(x - _lastX, 0);
            }
            if (_dragLis != null)
            {
                _dragLis.onDrag();
            }
            if (Math.abs(x - _downX) > 5)
            {
                // 手指滑动过多，取消按钮按下状态
                _managerNode.notifyUp(e);
            }

        }

        _lastX = x;
        return super.onMove(e);
    }

    public boolean onUp(AbsTouchEvent e)
    {
        boolean isConsumed = false;

        if (e.getCurrentPointerId() == _id)
        {
            float x = e.getX();
            _enable = true;
            if (_isPressed)
            {
                // A swipe of more than 50 units rightward from the down point goes to nextPage,
                // more than 50 leftward goes to prePage, and anything shorter snaps back; for
                // example, down at 100 and up at 170 gives 70, so the next page.
                if (x - _downX > 50)
                {
                    nextPage();
                }
                else if (x - _downX < -50)
                {
                    prePage();
                }
                else
                {
                    currentPage();
                }
                _isPressed = false;
            }
            _lastX = x;
            isConsumed = super.onUp(e);

        }

        return isConsumed;
    }

    private void currentPage()
    {
        GameNode2D gNode = ((GameNode2D) _managerNode.childByIndex(_currentPage));
        // disX is how far the target page is from the gallery's own x; the manager is animated by
        // -disX to align them.
        float disX = gNode.translateX() - translateX();

        // Duration is the distance divided by 50, and any result under 10 becomes 5: disX 300
        // gives 6, so 5, while disX 800 gives 16 and is kept.
        _animTime[0] = Math.abs((int) (disX / 50));
        if (_animTime[0] < 10)
        {
            _animTime[0] = 5;
        }
        _animPos[0] = _managerNode.translateX();
        _animPos[1] = _managerNode.translateY();
        _animPos[2] = _managerNode.translateX() - disX;
        _animPos[3] = _managerNode.translateY();
        Debug.err("animation");
        Animation.getInstance().executeMove(_managerNode,
                _animTime, _animPos);
        if (_lis != null)
        {
            _lis.changePage(_currentPage);
        }
    }

    private void prePage()
    {
        // Stays on page 0 instead of going below it, and still animates back into alignment.
        _currentPage = _currentPage > 0 ? _currentPage - 1 : _currentPage;
        currentPage();
    }

    private void nextPage()
    {
        _currentPage = _currentPage < _pageNum - 1 ? _currentPage + 1
                : _currentPage;
        currentPage();
    }

    public void addItem(int pageIndex, BaseNode2D item)
    {
        GameNode2D gNode = ((GameNode2D) _managerNode.childByIndex(pageIndex));
        gNode.addChild(item);
    }

    public void registePageListener(GalleryListener lis)
    {
        _lis = lis;
    }

    public void registeDragPageListener(DragListener lis)
    {
        _dragLis = lis;
    }

    public void goPrePage()
    {
        prePage();
    }

    public void goNextPage()
    {
        nextPage();
    }

    /**
     * Reused buffers passed to executeMove: one duration, then start x, start y, end x and end y.
     */
    private int[] _animTime = new int[1];
    private float[] _animPos = new float[4];

    public boolean isLastPage()
    {
        return _currentPage == _pageNum - 1;
    }

    public boolean isFirstPage()
    {
        return _currentPage == 0;
    }

    public int getPage()
    {
        return _currentPage;
    }

}
