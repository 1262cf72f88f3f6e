/*
 * Scales a node in equal steps from a start factor to a target factor over a set number of frames,
 * through node.scaleSelf or node.scale as _isScaleSelf selects. A setter stores the start factor,
 * the change per frame and the mode. update applies the start factor on first play. On each later
 * call it applies the reciprocal of the current factor, then the updated factor, so _scale always
 * holds the factor last applied.
 */
package com.solbelor.glengine3d.engine.animition;

import app.clock.FrameClock;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;

public class AnimationScale extends BaseAnimation {
    /**
     * For example, 1 to 2 over 4 frames gives _delta 0.25.
     */
    private float _scale, _delta;
    private boolean _isScaleSelf;

    /**
     * set the frame ,and use auto fps,and scale self
     * 
     * @param frame
     * @param initScale
     * @param targetScale
     */
    public void setScaleSelfByDuration(int frame, float initScale,
            float targetScale) {
        _frameCount = frame;
        _isScaleSelf = true;
        _autoFPS = true;

        _scale = initScale;
        // frame must not be zero. initScale must not be zero either, because update applies 1f /
        // _scale.
        _delta = (targetScale - initScale) / _frameCount;
    }

    /**
     * set the frame by duration and use auto fps,
     * 
     * @param frame
     * @param initScale
     * @param targetScale
     */
    public void setScaleByDuration(int frame, float initScale, float targetScale) {
        _frameCount = frame;
        _isScaleSelf = false;
        _autoFPS = true;

        _scale = initScale;
        _delta = (targetScale - initScale) / _frameCount;
    }

    /**
     * set the frame and use fixed fps
     * 
     * @param frame
     * @param initScale
     * @param targetScale
     */
    public void set(int frame, float initScale, float targetScale) {
        _frameCount = frame;
        _scale = initScale;
        _delta = (targetScale - initScale) / _frameCount;
        _isScaleSelf = false;
        _autoFPS = false;
    }

    /**
     * set the scale itself and use fixed fps
     * 
     * @param frame
     * @param initScale
     * @param targetSale
     */
    public void setScaleSelf(int frame, float initScale, float targetSale) {
        _frameCount = frame;
        _scale = initScale;
        _delta = (targetSale - initScale) / _frameCount;
        _isScaleSelf = true;
        _autoFPS = false;
    }

    @Override
    protected void free() {
        super.free();
        Animation.getInstance().putBackAnimationScale(this);
    }

    @Override
    public boolean update(BaseNode2D node) {
        if (_firstPlay) {
            if (_isScaleSelf) {
                node.scaleSelf(_scale);
            } else {
                node.scale(_scale);
            }
            _firstPlay = false;
        }
        if (_autoFPS) {
            boolean isEnd = false;
            // The frame cap works as in the other animations. With _scale 1, _delta 0.25, 4 frames
            // left and fc 2, update applies 1/1, sets _scale to 1.5, applies 1.5 and leaves 2
            // frames.
            int fc = (int) FrameClock.getCurrentTime();
            if ((_frameCount - fc) < 0) {
                fc = _frameCount;
                _frameCount = 0;
                isEnd = true;
            } else {
                _frameCount -= fc;
                isEnd = false;
            }
            if (_isScaleSelf) {
                node.scaleSelf(1f / _scale);
                _scale += _delta * fc;
                node.scaleSelf(_scale);
            } else {
                node.scale(1f / _scale);
                _scale += _delta * fc;
                node.scale(_scale);
            }
            return isEnd;
        } else {
            // One step per call: starting at 1 with _delta 0.25, the fourth call sets _scale to 2
            // and returns true.
            if (_isScaleSelf) {
                node.scaleSelf(1f / _scale);
                _scale += _delta;
                _frameCount--;
                node.scaleSelf(_scale);
            } else {
                node.scale(1f / _scale);
                _scale += _delta;
                _frameCount--;
                node.scale(_scale);
            }
            return _frameCount == 0;
        }
    }
}
