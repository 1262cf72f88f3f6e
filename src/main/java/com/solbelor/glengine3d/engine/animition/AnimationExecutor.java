/*
 * Runs one node's animation as four queues of pooled segments: move, scale, rotate and color. The
 * execute methods check argument lengths and append one segment per entry, built from consecutive
 * boundary values. play starts the executor, and each update advances the head of every queue, so
 * the four kinds run side by side while segments of one kind run in order. Once every queue is
 * empty, the executor frees itself back to the Animation pool.
 */
package com.solbelor.glengine3d.engine.animition;

import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;

import java.util.ArrayList;

public class AnimationExecutor
{
    /**
     * Each list works as a first-in, first-out queue: only element 0 is updated, and a finished
     * head is removed and freed.
     */
    private ArrayList<AnimationMove> _moveList = new ArrayList<AnimationMove>();

    private ArrayList<AnimationScale> _scaleList = new ArrayList<AnimationScale>();

    private ArrayList<AnimationColor> _colorList = new ArrayList<AnimationColor>();

    private ArrayList<AnimationRotate> _rotateList = new ArrayList<AnimationRotate>();

    /**
     * play sets this flag and end clears it; update does nothing while it is false.
     */
    private boolean                                      _isPlaying = false;

    protected AnimationExecutor()
    {
    }

    /**
     * n durations need n + 1 points, so position must hold (n + 1) * 2 floats. For example,
     * durations {10, 20} need six floats and give one segment from (x0, y0) to (x1, y1) and
     * another from (x1, y1) to (x2, y2). An empty array requires exactly two floats and queues
     * nothing.
     */
    public void excuteMoveByDuration(int[] duration, float[] position)
    {
        if ((duration.length + 1) * 2 != position.length)
        {
            throw new IllegalArgumentException();
        }
        for (int i = 0; i < duration.length; i++)
        {
            AnimationMove anim = Animation.getInstance().getAnimitionMove();
            anim.setByDuration(duration[i], position[i * 2], position[i * 2 + 1],
                    position[i * 2 + 2], position[i * 2 + 3]);
            // Only the first segment of a batch is flagged, so it applies its start value on its
            // first update; each later segment gets the previous segment's end value as its start.
            if (i == 0)
            {
                anim._firstPlay = true;
            }
            _moveList.add(anim);
        }
    }

    /**
     * Uses the same layout as excuteMoveByDuration, but each entry counts updates instead of clock
     * time.
     */
    public void executeMove(int[] frameSize, float[] position)
    {
        if ((frameSize.length + 1) * 2 != position.length)
        {
            throw new IllegalArgumentException();
        }
        for (int i = 0; i < frameSize.length; i++)
        {
            AnimationMove anim = Animation.getInstance().getAnimitionMove();
            anim.set(frameSize[i], position[i * 2], position[i * 2 + 1], position[i * 2 + 2],
                    position[i * 2 + 3]);
            if (i == 0)
            {
                anim._firstPlay = true;
            }
            _moveList.add(anim);
        }
    }

    /**
     * There must be one more scale than durations, so {100} with scales {1, 2} queues one segment
     * given 1 and 2. A mismatch throws before anything is queued.
     */
    public void executeScaleSelfByDuration(int[] duration, float[] scales)
    {
        if (duration.length + 1 != scales.length)
        {
            throw new IllegalArgumentException();
        }
        for (int i = 0; i < duration.length; i++)
        {
            AnimationScale anim = Animation.getInstance().getAnimationScale();
            anim.setScaleSelfByDuration(duration[i], scales[i], scales[i + 1]);
            if (i == 0)
            {
                anim._firstPlay = true;
            }
            _scaleList.add(anim);
        }
    }

    public void executeScaleByDuration(int[] duration, float[] scales)
    {
        if (duration.length + 1 != scales.length)
        {
            throw new IllegalArgumentException();
        }
        for (int i = 0; i < duration.length; i++)
        {
            AnimationScale anim = Animation.getInstance().getAnimationScale();
            anim.setScaleByDuration(duration[i], scales[i], scales[i + 1]);
            if (i == 0)
            {
                anim._firstPlay = true;
            }
            _scaleList.add(anim);
        }
    }

    public void executeScale(int[] frameSize, float[] scales)
    {
        if (frameSize.length + 1 != scales.length)
        {
            throw new IllegalArgumentException();
        }
        for (int i = 0; i < frameSize.length; i++)
        {
            AnimationScale anim = Animation.getInstance().getAnimationScale();
            anim.set(frameSize[i], scales[i], scales[i + 1]);
            if (i == 0)
            {
                anim._firstPlay = true;
            }
            _scaleList.add(anim);
        }
    }

    public void executeScaleSelf(int[] frameSize, float[] scales)
    {
        if (frameSize.length + 1 != scales.length)
        {
            throw new IllegalArgumentException();
        }
        for (int i = 0; i < frameSize.length; i++)
        {
            AnimationScale anim = Animation.getInstance().getAnimationScale();
            anim.setScaleSelf(frameSize[i], scales[i], scales[i + 1]);
            if (i == 0)
            {
                anim._firstPlay = true;
            }
            _scaleList.add(anim);
        }
    }

    /**
     * Every segment in the call gets the same pivot cx, cy, and params supplies their boundary
     * values.
     */
    public void executeRotate(int[] frameSize, float cx, float cy, float[] params)
    {
        if (frameSize.length + 1 != params.length)
        {
            throw new IllegalArgumentException();
        }
        for (int i = 0; i < frameSize.length; i++)
        {
            AnimationRotate anim = Animation.getInstance().getAnimationRotate();
            anim.set(frameSize[i], cx, cy, params[i], params[i + 1]);
            if (i == 0)
            {
                anim._firstPlay = true;
            }
            _rotateList.add(anim);
        }
    }

    public void executeRotatePosition(int[] frameSize, float cx, float cy, float[] params)
    {
        if (frameSize.length + 1 != params.length)
        {
            throw new IllegalArgumentException();
        }
        for (int i = 0; i < frameSize.length; i++)
        {
            AnimationRotate anim = Animation.getInstance().getAnimationRotate();
            anim.setRotatePosition(frameSize[i], cx, cy, params[i], params[i + 1]);
            if (i == 0)
            {
                anim._firstPlay = true;
            }
            _rotateList.add(anim);
        }
    }

    public void executeRotateByDuration(int[] duration, float cx, float cy, float[] params)
    {
        if (duration.length + 1 != params.length)
        {
            throw new IllegalArgumentException();
        }
        for (int i = 0; i < duration.length; i++)
        {
            AnimationRotate anim = Animation.getInstance().getAnimationRotate();
            anim.setRotateByDuration(duration[i], cx, cy, params[i], params[i + 1]);
            if (i == 0)
            {
                anim._firstPlay = true;
            }
            _rotateList.add(anim);
        }
    }

    /**
     * Time-based form of executeRotatePosition, calling setRotatePositionByDuration on each
     * segment.
     */
    public void executeRotatePositionByDuration(int[] duration, float cx, float cy, float[] params)
    {
        if (duration.length + 1 != params.length)
        {
            throw new IllegalArgumentException();
        }
        for (int i = 0; i < duration.length; i++)
        {
            AnimationRotate anim = Animation.getInstance().getAnimationRotate();
            anim.setRotatePositionByDuration(duration[i], cx, cy, params[i], params[i + 1]);
            if (i == 0)
            {
                anim._firstPlay = true;
            }
            _rotateList.add(anim);
        }
    }

    /**
     * colors[i] and colors[i + 1] are the start and end RGBA arrays of segment i, and indices 0 to
     * 3 are read from each.
     */
    public void executeColor(int[] frameSize, float[][] colors)
    {
        if (frameSize.length + 1 != colors.length)
        {
            throw new IllegalArgumentException();
        }
        for (int i = 0; i < frameSize.length; i++)
        {
            AnimationColor anim = Animation.getInstance().getAnimationColor();
            anim.set(frameSize[i], colors[i], colors[i + 1]);
            if (i == 0)
            {
                anim._firstPlay = true;
            }
            _colorList.add(anim);
        }
    }

    public void executeColorByDuration(int[] duration, float[][] colors)
    {
        if (duration.length + 1 != colors.length)
        {
            throw new IllegalArgumentException();
        }
        for (int i = 0; i < duration.length; i++)
        {
            AnimationColor anim = Animation.getInstance().getAnimationColor();
            anim.setByDuration(duration[i], colors[i], colors[i + 1]);
            if (i == 0)
            {
                anim._firstPlay = true;
            }
            _colorList.add(anim);
        }
    }

    /**
     * Only sets the flag, because the execute calls have already configured the segments.
     */
    public void play()
    {
        _isPlaying = true;
    }

    /**
     * Each segment's free returns it to its own pool, and the executor goes back last with all
     * four queues empty, so a reused executor carries no old segments.
     */
    private void free()
    {
        while (_moveList.size() != 0)
        {
            _moveList.remove(0).free();
        }
        while (_scaleList.size() != 0)
        {
            _scaleList.remove(0).free();
        }
        while (_rotateList.size() != 0)
        {
            _rotateList.remove(0).free();
        }
        while (_colorList.size() != 0)
        {
            _colorList.remove(0).free();
        }

        /***
         * return to the pool for reuse
         */
        Animation.getInstance().putBackExecutor(this);
    }

    /**
     * Can be called directly to cut an animation short; any queued segments are discarded without
     * finishing.
     */
    public void end()
    {
        _isPlaying = false;
        free();
    }

    /**
     * Returns true only on the call where the last queue empties, by which point the executor is
     * already back in the pool, so the caller should drop it. Returns false while stopped or still
     * running.
     */
    public boolean update(BaseNode2D node)
    {
        if (_isPlaying)
        {
            // A segment that finishes on this call is removed at once, and the next one in its
            // queue starts on the following call, not on this one.
            if (_moveList.size() != 0)
            {
                AnimationMove anim = _moveList.get(0);
                if (anim.update(node))
                {
                    _moveList.remove(0).free();
                }
            }
            if (_scaleList.size() != 0)
            {
                AnimationScale anim = _scaleList.get(0);
                if (anim.update(node))
                {
                    _scaleList.remove(0).free();
                }
            }
            if (_rotateList.size() != 0)
            {
                AnimationRotate anim = _rotateList.get(0);
                if (anim.update(node))
                {
                    _rotateList.remove(0).free();
                }
            }

            if (_colorList.size() != 0)
            {
                AnimationColor anim = _colorList.get(0);
                if (anim.update(node))
                {
                    _colorList.remove(0).free();
                }
            }
            // This check runs after all four queues advance, so a segment that finishes on this
            // call counts. If play was called with nothing queued, the first update ends the
            // executor and returns it to the pool right away.
            if (_moveList.size() == 0 && _scaleList.size() == 0 && _colorList.size() == 0
                    && _rotateList.size() == 0)
            {
                end();
                return true;
            }
        }
        return false;
    }
}
