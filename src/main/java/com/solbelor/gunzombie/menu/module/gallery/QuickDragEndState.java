/*
 * Runs the glide after a fast drag is released, one step per onUpdate call. Each step moves the
 * gallery's managerNode by gallery.speed along the active axis, then notifies movement and
 * refreshes focus. When isEnableBorderStopDrag is set, a step that would pass a border is cut
 * short so the node lands exactly on it. The state hands off to positionAdapterState, with a
 * destination computed first, once a border is reached or speed drops to quickDragEndSpeed. Speed
 * decays by 0.85 each step, and a touch down during the glide switches to quickDragStopState.
 */
package com.solbelor.gunzombie.menu.module.gallery;

import com.solbelor.glengine3d.engine.touch.AbsTouchEvent;

/**
 * when slide speed is bigger than critical value. if stop dragging,gallery will auto scroll. if speed
 * is smaller enough(<= ,!<) ,then changed to -->PositionAdapterState<--.
 */

public class QuickDragEndState extends AbsGalleryState {

    public QuickDragEndState() {

    }

    @Override
    public void onUpdate() {
        // Cleared when a border clamp has already moved the node, so the full speed step is not
        // applied on top of it in the same frame.
        boolean canMove = true;
        if (gallery.isEnableBorderStopDrag) {
            if (gallery.isVeritcal) {
                // If this step would carry the bottom past the paddingTop slot, the node moves
                // only the remaining gap. For example, bottom 90, speed 20 and target 100 move it
                // by 10 instead of 20.
                if (gallery.getBottom() + gallery.speed >= gallery
                        .getPositionYByIndex(gallery.paddingTop)) {

                    gallery.managerNode.move(
                            0,
                            gallery.getPositionYByIndex(gallery.paddingTop)
                                    - gallery.getBottom());
                    canMove = false;
                } else if (gallery.getTop() + gallery.speed <= gallery
                        .getPositionYByIndex(gallery.showItems - 1
                                - gallery.paddingBottom)) {

                    gallery.managerNode
                            .move(0,
                                    gallery.getPositionYByIndex(gallery.showItems
                                            - 1 - gallery.paddingBottom)
                                            - gallery.getTop());
                    canMove = false;
                }
            } else {
                // The horizontal branch uses the opposite comparisons from the vertical one (<=
                // for the bottom side, >= for the top side), and it moves along x.
                if (gallery.getBottom() + gallery.speed <= gallery
                        .getPositionYByIndex(gallery.paddingTop)) {
                    gallery.managerNode.move(gallery
                            .getPositionYByIndex(gallery.paddingTop)
                            - gallery.getBottom(), 0);
                    canMove = false;
                } else if (gallery.getTop() + gallery.speed >= gallery
                        .getPositionYByIndex(gallery.showItems - 1
                                - gallery.paddingBottom)) {
                    gallery.managerNode
                            .move(gallery
                                    .getPositionYByIndex(gallery.showItems - 1
                                            - gallery.paddingBottom)
                                    - gallery.getTop(), 0);
                    canMove = false;
                }
            }
        }
        // Applies the plain speed step only when neither border clamp fired.
        if (canMove)
            if (gallery.isVeritcal) {
                gallery.managerNode.move(0, gallery.speed);
            } else {
                gallery.managerNode.move(gallery.speed, 0);
            }

        // Listeners and focus are updated after the move, so they see this frame's position.
        gallery.notifyMove();
        gallery.checkFocus(true);

        // Without explicit padding, paddingTop is capped at the last item index for the exit test.
        // With 3 items and paddingTop 5, slot 2 is used. The clamp above still uses the uncapped
        // gallery.paddingTop.
        int paddingTop = gallery.paddingTop;
        if (!gallery.isSetPadding) {
            paddingTop = Math.min(gallery.itemList.size() - 1,
                    gallery.paddingTop);
        }

        // Both exits call calculateDestPosition before changeState, so positionAdapterState starts
        // with a target to settle on.
        if (gallery.isVeritcal) {
            if (gallery.getBottom() >= gallery.getPositionYByIndex(paddingTop)
                    || gallery
                    .getTop() <= gallery
                    .getPositionYByIndex(gallery.showItems - 1
                            - gallery.paddingBottom)) {
                // reached a border
                gallery.calculateDestPosition();
                gallery.changeState(gallery.positionAdapterState);
            } else if (Math.abs(gallery.speed) <= gallery.quickDragEndSpeed) {
                // slow enough to stop
                gallery.calculateDestPosition();
                gallery.changeState(gallery.positionAdapterState);
            }

        } else {

            if (gallery.getBottom() <= gallery.getPositionYByIndex(paddingTop)
                    || gallery.getTop() >= gallery
                    .getPositionYByIndex(gallery.showItems - 1
                            - gallery.paddingBottom)) {
                // reached a border
                gallery.calculateDestPosition();
                gallery.changeState(gallery.positionAdapterState);
            } else if (Math.abs(gallery.speed) <= gallery.quickDragEndSpeed) {
                // slow enough to stop
                gallery.calculateDestPosition();
                gallery.changeState(gallery.positionAdapterState);
            }

        }
        // The decay runs even on the frame that changes state. A speed of 20 becomes 17, then
        // 14.45, and so on, until the quickDragEndSpeed test above ends the glide.
        gallery.speed = gallery.speed * 0.85F;

    }

    @Override
    public void onDown(AbsTouchEvent event) {
        // lastY stores the coordinate on the active axis, which is x when the gallery is
        // horizontal. The stop state measures move deltas from it.
        if (gallery.isVeritcal) {
            gallery.lastY = event.getY();
        } else {
            gallery.lastY = event.getX();
        }

        // The timestamp is the base for the per-frame speed that QuickDragStopState.onMove
        // computes from the next move.
        gallery.lastMoveTime = System.currentTimeMillis();

        gallery.changeState(gallery.quickDragStopState);
    }

    @Override
    public void onUp(AbsTouchEvent event) {

    }

    @Override
    public void onMove(AbsTouchEvent event) {

    }

    @Override
    public String toString() {
        return "QUICK DRAG END STATE";
    }

}
