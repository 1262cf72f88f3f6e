/*
 * Changes a node's RGBA color linearly from a start value to an end value, as one pooled segment
 * queued by AnimationExecutor. Setup stores the start color and a step per unit; update applies
 * the start color on its first call, then adds steps while counting down frames or clock time, and
 * reports when the segment is done.
 */
package com.solbelor.glengine3d.engine.animition;

import app.clock.FrameClock;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;

public class AnimationColor extends BaseAnimation
{
    private float         _sR = 0;
    private float         _sG = 0;
    private float         _sB = 0;
    private float         _sAlpha = 0;

    private float         _dR = 0;
    private float         _dG = 0;
    private float         _dB = 0;
    private float         _dAlpha = 0;

    /**
     * frameCount must be above zero. For example, alpha going from 0 to 1 over 4 frames gives a
     * step of 0.25.
     */
    public void set(int frameCount, float[] scolor, float[] ecolor)
    {
        _frameCount = frameCount;
        _sR = scolor[0];
        _sG = scolor[1];
        _sB = scolor[2];
        _sAlpha = scolor[3];

        _dR = (ecolor[0] - _sR) / frameCount;
        _dG = (ecolor[1] - _sG) / frameCount;
        _dB = (ecolor[2] - _sB) / frameCount;
        _dAlpha = (ecolor[3] - _sAlpha) / frameCount;
        _autoFPS = false;
    }

    public void setByDuration(int duration, float[] scolor, float[] ecolor)
    {
        _frameCount = duration;
        _sR = scolor[0];
        _sG = scolor[1];
        _sB = scolor[2];
        _sAlpha = scolor[3];

        _dR = (ecolor[0] - _sR) / duration;
        _dG = (ecolor[1] - _sG) / duration;
        _dB = (ecolor[2] - _sB) / duration;
        _dAlpha = (ecolor[3] - _sAlpha) / duration;
        _autoFPS = true;
    }

    protected void free()
    {
        super.free();

        /***
         * return to the pool for reuse
         */
        Animation.getInstance().putBackAnimationColor(this);
    }

    /**
     * The first call sets the start color and then adds one step, so with 4 frames alpha reads
     * 0.25, 0.5, 0.75 and 1.0, and the fourth call returns true.
     */
    public boolean update(BaseNode2D node)
    {
        boolean isEnd = false;

        if (_firstPlay)
        {
            node.setRGBA(_sR, _sG, _sB, _sAlpha);
            _firstPlay = false;
        }
        if (_autoFPS)
        {
            // The clock value, truncated to int, is taken as the amount elapsed since the last
            // update. For example, duration 100 with an alpha step of 0.01 and dc 30 on each call
            // leaves 70, 40 and then 10; the next call clamps dc to 10, so alpha ends at 1.0 and
            // the segment ends.
            int dc = (int) FrameClock.getCurrentTime();
            // A remainder of exactly zero is not below zero, so the segment ends on the following
            // call, with dc clamped to zero.
            if ((_frameCount - dc) < 0)
            {
                dc = _frameCount;
                _frameCount = 0;
                isEnd = true;
            }
            else
            {
                _frameCount = _frameCount - dc;
            }

            _sR += _dR * dc;
            _sG += _dG * dc;
            _sB += _dB * dc;
            _sAlpha += _dAlpha * dc;
            node.setRGBA(_sR, _sG, _sB, _sAlpha);
        }
        else
        {
            _frameCount--;

            _sR += _dR;
            _sG += _dG;
            _sB += _dB;
            _sAlpha += _dAlpha;
            node.setRGBA(_sR, _sG, _sB, _sAlpha);
            isEnd = _frameCount == 0;
        }
        return isEnd;
    }
}
