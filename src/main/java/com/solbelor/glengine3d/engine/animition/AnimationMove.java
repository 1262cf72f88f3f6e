/*
 * Moves a node in a straight line from a start point to an end point over a set number of frames.
 * A setter stores the start point, the step per frame and the frame budget. Each update call then
 * shifts the node by whole steps and returns true once the budget is used up. free() resets the
 * base counters and passes this object to Animation.
 */
package com.solbelor.glengine3d.engine.animition;

import app.clock.FrameClock;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;

public class AnimationMove extends BaseAnimation {
    private float _initX, _initY, _vx, _vy;

    /**
     * set the frame use auto fps
     * 
     * @param frame
     * @param initX
     * @param initY
     * @param endX
     * @param endY
     */
    public void setByDuration(int frame, float initX, float initY, float endX,
            float endY) {
        _frameCount = frame;
        _autoFPS = true;
        _initX = initX;
        _initY = initY;
        // The step is the total distance divided by the frame count, so frame must not be zero.
        // For example, 0 to 100 over 10 frames gives 10 per frame.
        _vx = (endX - initX) / _frameCount;
        _vy = (endY - initY) / _frameCount;
    }

    /**
     * set the frame use fixed frame
     * 
     * @param frame
     * @param initX
     * @param initY
     * @param endX
     * @param endY
     */
    public void set(int frame, float initX, float initY, float endX, float endY) {
        _autoFPS = false;
        _frameCount = frame;
        _initX = initX;
        _initY = initY;
        _vx = (endX - initX) / _frameCount;
        _vy = (endY - initY) / _frameCount;
    }

    @Override
    protected void free() {
        super.free();
        Animation.getInstance().putBackAnimationMove(this);
    }

    @Override
    public boolean update(BaseNode2D node) {
        if (_firstPlay) {
            node.moveTo(_initX, _initY);
            _firstPlay = false;
        }
        // In auto mode, fc from FrameClock counts as steps and is capped at the frames left. With
        // 2 frames left and fc 3, the node moves 2 steps and the animation ends.
        if (_autoFPS) {
            boolean isEnd = false;
            int fc = (int) FrameClock.getCurrentTime();
            if ((_frameCount - fc) < 0) {
                fc = _frameCount;
                isEnd = true;
                _frameCount = 0;
            } else {
                isEnd = false;
                _frameCount -= fc;
            }
            node.move(_vx * fc, _vy * fc);
            return isEnd;
        } else {
            _frameCount--;
            node.move(_vx, _vy);
            return _frameCount == 0;
        }
    }
}
