/*
 * Gallery state active while a finger drags the content along one axis. Each move shifts the
 * manager node by the finger step, or only up to a border when border stopping is on, and records
 * a speed. On release it hands off either to the quick-drag end state or to the position adapter
 * state with a computed destination.
 */
package com.solbelor.gunzombie.menu.module.gallery;

import com.solbelor.glengine3d.engine.touch.AbsTouchEvent;

public class DragState extends AbsGalleryState
{
    @Override
    public void onDown(AbsTouchEvent event)
    {
        gallery.handleException();
    }

    @Override
    public void onUpdate()
    {
    }

    @Override
    public void onMove(AbsTouchEvent e)
    {
        float moveX = 0;
        // Uses the y coordinate for vertical galleries and x otherwise; lastY holds the previous
        // coordinate on either axis.
        if (this.gallery.isVeritcal) moveX = e.getY();
        else
            moveX = e.getX();

        // Determine whether move is allowed
        boolean canDrag = true;
        float outDistance = 0;
        float deltaDistance = moveX - gallery.lastY;

        if (gallery.isEnableBorderStopDrag)
        {
            if(gallery.isVeritcal)
            {
                if (gallery.getBottom() + deltaDistance >= gallery.getPositionYByIndex(gallery.paddingTop) && deltaDistance > 0)
                {
                    // Instead of the full step, the node is moved by outDistance so its edge lands
                    // exactly on the limit position.
                    canDrag = false;
                    outDistance = gallery.getPositionYByIndex(gallery.paddingTop) - gallery.getBottom();
                }
                else if (gallery.getTop() + deltaDistance <= gallery.getPositionYByIndex(gallery.showItems - 1 - gallery.paddingBottom) && deltaDistance < 0)
                {
                    canDrag = false;
                    outDistance = gallery.getPositionYByIndex(gallery.showItems - 1 - gallery.paddingBottom) - gallery.getTop();
                }
            }
            else
            {
                if (gallery.getBottom() + deltaDistance <= gallery.getPositionYByIndex(gallery.paddingTop) && deltaDistance < 0)
                {
                    canDrag = false;
                    outDistance = gallery.getPositionYByIndex(gallery.paddingTop) - gallery.getBottom();
                }
                else if (gallery.getTop() + deltaDistance >= gallery.getPositionYByIndex(gallery.showItems - 1 - gallery.paddingBottom) && deltaDistance > 0)
                {
                    canDrag = false;
                    outDistance = gallery.getPositionYByIndex(gallery.showItems - 1 - gallery.paddingBottom) - gallery.getTop();
                }
            }
        }

        if (canDrag)
        {
            long timeDelta = System.currentTimeMillis() - gallery.lastMoveTime;
            // Example: a step of 12 over 50 ms is 240 per second, stored as speed 10 after
            // dividing by 24.
            float instanSpeed= (moveX - gallery.lastY) / (timeDelta / 1000.0f);

            gallery.speed = instanSpeed/24;
            gallery.moveManagerNode(moveX - gallery.lastY);
        }
        else
        {
            gallery.moveManagerNode(outDistance);
        }

        gallery.checkFocus(true);

        gallery.lastY = moveX;
        // Stamped after the move so the next onMove measures its time step from here.
        gallery.lastMoveTime = System.currentTimeMillis();
    }

    @Override
    public void onUp(AbsTouchEvent event)
    {
        if (gallery.isEnableQuickDrag)
        {
            // A release faster than QUICK_DRAG_MIN_SPEED keeps moving in the quick-drag end state,
            // with the speed passed through speedMax with 100; slower releases compute a
            // destination and let the position adapter state move there.
            if (Math.abs(gallery.speed) > gallery.QUICK_DRAG_MIN_SPEED)
            {
                gallery.speed = gallery.speedMax(gallery.speed, 100);
                gallery.changeState(gallery.quickDragEndState);
            }
            else
            {
                gallery.calculateDestPosition();
                gallery.changeState(gallery.positionAdapterState);
            }
        }
        else
        {
            gallery.calculateDestPosition();
            gallery.changeState(gallery.positionAdapterState);
        }

    }

    @Override
    public String toString()
    {
        return "DRAG STATE";
    }
}
