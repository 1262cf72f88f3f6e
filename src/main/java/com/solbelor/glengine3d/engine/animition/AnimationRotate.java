/*
 * Turns a node around a center by an angle that changes evenly from a start angle to an end angle
 * over a set number of frames. The four setters choose one of two kinds of rotation, stored in
 * _type, and choose per-call frames or clock-driven frames. update applies the start angle once on
 * first play. After that it passes only multiples of _dAngle to node.rotate or
 * node.rotatePosition, never the running total, until the frame budget is used up.
 */
package com.solbelor.glengine3d.engine.animition;

import app.clock.FrameClock;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;

public class AnimationRotate extends BaseAnimation {
    private float _cx, _cy;
    private float _startAngle;
    /**
     * The angle change per frame. For example, 0 to 90 over 30 frames gives 3.
     */
    private float _dAngle;

    private static final int TYPE_ROTATE = 1;
    private static final int TYPE_ROTATE_POSITION = 2;

    /**
     * Chooses node.rotate or node.rotatePosition in every switch in update. It is 0 until a setter
     * runs, and with 0 no case matches: update changes no rotation but still counts frames down.
     */
    private int _type;

    /**
     * apply rotate to self ,and frame use auto fps
     * 
     * @param frame
     * @param centerX
     * @param centerY
     * @param initAngle
     * @param endAngle
     */
    public void setRotateByDuration(int frame, float centerX, float centerY,
            float initAngle, float endAngle) {
        _autoFPS = true;
        _frameCount = frame;
        _cx = centerX;
        _cy = centerY;

        _startAngle = initAngle;
        // frame must not be zero, or the step becomes infinite or NaN.
        _dAngle = (endAngle - initAngle) / _frameCount;

        _type = TYPE_ROTATE;
    }

    /**
     * apply rotate position ,and frame use auto fps
     * 
     * @param frame
     * @param centerX
     * @param centerY
     * @param initAngle
     * @param endAngle
     */
    public void setRotatePositionByDuration(int frame, float centerX,
            float centerY, float initAngle, float endAngle) {
        _autoFPS = true;
        _frameCount = frame;
        _cx = centerX;
        _cy = centerY;

        _startAngle = initAngle;
        _dAngle = (endAngle - initAngle) / _frameCount;

        _type = TYPE_ROTATE_POSITION;
    }

    /**
     * apply rotate to self , and frame use fixed frame
     * 
     * @param frame
     * @param centerX
     * @param centerY
     * @param initAngle
     * @param endAngle
     */
    public void set(int frame, float centerX, float centerY, float initAngle,
            float endAngle) {
        _autoFPS = false;
        _frameCount = frame;
        _cx = centerX;
        _cy = centerY;
        _startAngle = initAngle;
        _dAngle = (endAngle - initAngle) / _frameCount;

        _type = TYPE_ROTATE;
    }

    /**
     * apply rotate position , and frame use fixed frame
     * 
     * @param frame
     * @param centerX
     * @param centerY
     * @param initAngle
     * @param endAngle
     */
    public void setRotatePosition(int frame, float centerX, float centerY,
            float initAngle, float endAngle) {
        _autoFPS = false;
        _frameCount = frame;
        _cx = centerX;
        _cy = centerY;
        _startAngle = initAngle;
        _dAngle = (endAngle - initAngle) / _frameCount;

        _type = TYPE_ROTATE_POSITION;
    }

    @Override
    protected void free() {
        // Only the base counters are reset here. The center, angles and type stay until a setter
        // overwrites them.
        super.free();
        Animation.getInstance().putBackAnimationRotate(this);
    }

    @Override
    public boolean update(BaseNode2D node) {
        // On first play the start angle is applied before the first step, in the same call.
        if (_firstPlay) {
            switch (_type) {
            case TYPE_ROTATE:
                node.rotate(_startAngle, _cx, _cy);
                break;
            case TYPE_ROTATE_POSITION:
                node.rotatePosition(_startAngle, _cx, _cy);
                break;
            }
            _firstPlay = false;
        }
        if (_autoFPS) {
            boolean isEnd = false;
            int fc = (int) FrameClock.getCurrentTime();
            // With 5 frames left and fc 8, the node turns 5 steps, the count becomes 0 and true is
            // returned. If fc equals the count exactly, the else branch runs instead: the count
            // reaches 0 but false is returned, and the next call with a positive fc turns by zero
            // and returns true.
            if ((_frameCount - fc) < 0) {
                fc = _frameCount;
                _frameCount = 0;
                isEnd = true;
            } else {
                isEnd = false;
                _frameCount -= fc;
            }
            switch (_type) {
            case TYPE_ROTATE:
                node.rotate(_dAngle * fc, _cx, _cy);
                break;
            case TYPE_ROTATE_POSITION:
                node.rotatePosition(_dAngle * fc, _cx, _cy);
                break;
            }
            return isEnd;
        } else {
            // Fixed mode moves one step per call, so with frame 30 the 30th call returns true.
            _frameCount--;
            switch (_type) {
            case TYPE_ROTATE:
                node.rotate(_dAngle, _cx, _cy);
                break;
            case TYPE_ROTATE_POSITION:
                node.rotatePosition(_dAngle, _cx, _cy);
                break;
            }
            return _frameCount == 0;
        }
    }
}
