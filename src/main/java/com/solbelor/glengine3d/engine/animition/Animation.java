/*
 * Acts as one shared pool and entry point for node animations. Each execute method takes the
 * executor already attached to the node, or a pooled one, queues segments on it through the
 * matching AnimationExecutor call, reattaches it and starts it. The get methods hand out the
 * oldest free executor or segment, or build a new one when the pool is empty, and the putBack
 * methods, called when these objects are freed, add them back for reuse.
 */
package com.solbelor.glengine3d.engine.animition;

import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;

import java.util.ArrayList;

public class Animation
{
    /**
     * The single instance, built lazily by getInstance; AnimationExecutor and the segment classes
     * reach the pools through it.
     */
    private static Animation _anim;

    private ArrayList<AnimationExecutor> _executorList   = new ArrayList<AnimationExecutor>();
    private ArrayList<AnimationMove> _freeMoveList = new ArrayList<AnimationMove>();
    private ArrayList<AnimationScale> _freeScaleList = new ArrayList<AnimationScale>();
    private ArrayList<AnimationRotate> _freeRotateList = new ArrayList<AnimationRotate>();
    private ArrayList<AnimationColor> _freeColorList = new ArrayList<AnimationColor>();

    /**
     * Protected so that code outside the package and its subclasses has to go through getInstance.
     */
    protected Animation()
    {

    }

    /**
     * Appends without checking for duplicates, so an object must be returned only once, or it
     * could later be handed out twice.
     */
    protected void putBackAnimationMove(AnimationMove anim)
    {
        _freeMoveList.add(anim);
    }

    protected void putBackAnimationScale(AnimationScale anim)
    {
        _freeScaleList.add(anim);
    }

    protected void putBackAnimationRotate(AnimationRotate anim)
    {
        _freeRotateList.add(anim);
    }

    protected void putBackAnimationColor(AnimationColor anim)
    {
        _freeColorList.add(anim);
    }

    protected void putBackExecutor(AnimationExecutor executor)
    {
        _executorList.add(executor);
    }

    /**
     * Takes from the front of the list, and an empty pool yields a fresh object, so callers never
     * receive null.
     */
    protected AnimationMove getAnimitionMove()
    {
        return _freeMoveList.size() == 0 ? new AnimationMove() : _freeMoveList.remove(0);
    }

    protected AnimationScale getAnimationScale()
    {
        return _freeScaleList.size() == 0 ? new AnimationScale() : _freeScaleList.remove(0);
    }

    protected AnimationRotate getAnimationRotate()
    {
        return _freeRotateList.size() == 0 ? new AnimationRotate() : _freeRotateList.remove(0);
    }

    protected AnimationColor getAnimationColor()
    {
        return _freeColorList.size() == 0 ? new AnimationColor() : _freeColorList.remove(0);
    }

    /**
     * Executors come back through AnimationExecutor.end, and their free drains all queues first,
     * so a reused one starts with no segments.
     */
    protected AnimationExecutor getAnimationExecutor()
    {
        return _executorList.size() == 0 ? new AnimationExecutor() : _executorList.remove(0);
    }

    /**
     * When the node already has an executor, the new move segments are appended after any move
     * segments still queued, so they play once those finish while the other kinds keep running.
     */
    public void executeMoveByDuration(BaseNode2D node, int[] duration, float[] position)
    {
        AnimationExecutor animationExecutor;
        if (node.getAnimation() == null)
        {
            animationExecutor = getAnimationExecutor();
        }
        else
        {
            animationExecutor = node.getAnimation();
        }
        // Argument checks happen in this call; if it throws IllegalArgumentException, an executor
        // just taken from the pool is neither attached nor returned.
        animationExecutor.excuteMoveByDuration(duration, position);
        node.setAnimation(animationExecutor);
        // play only sets a flag; values change only as AnimationExecutor.update is called.
        animationExecutor.play();
    }

    /**
     * This variant counts frames: each frameSize entry is the frame count of one segment, and
     * position holds x, y pairs, one pair more than there are segments. For example, frameSize
     * {10} with position {0, 0, 100, 50} gives one segment a count of 10 and the points (0, 0) and
     * (100, 50).
     */
    public void executeMove(BaseNode2D node, int[] frameSize, float[] position)
    {
        AnimationExecutor animationExecutor;
        if (node.getAnimation() == null)
        {
            animationExecutor = getAnimationExecutor();
        }
        else
        {
            animationExecutor = node.getAnimation();
        }
        animationExecutor.executeMove(frameSize, position);
        node.setAnimation(animationExecutor);
        animationExecutor.play();
    }

    /**
     * scales holds one value per segment boundary, so frameSize {5, 5} with scales {1, 2, 1}
     * queues a segment given 1 and 2, then one given 2 and 1.
     */
    public void executeScale(BaseNode2D node, int[] frameSize, float[] scales)
    {
        AnimationExecutor animationExecutor;
        if (node.getAnimation() == null)
        {
            animationExecutor = getAnimationExecutor();
        }
        else
        {
            animationExecutor = node.getAnimation();
        }
        animationExecutor.executeScale(frameSize, scales);
        node.setAnimation(animationExecutor);
        animationExecutor.play();
    }

    public void executeScaleByDuration(BaseNode2D node, int[] duration, float[] scales)
    {
        AnimationExecutor animationExecutor;
        if (node.getAnimation() == null)
        {
            animationExecutor = getAnimationExecutor();
        }
        else
        {
            animationExecutor = node.getAnimation();
        }
        animationExecutor.executeScaleByDuration(duration, scales);
        node.setAnimation(animationExecutor);
        animationExecutor.play();
    }

    /**
     * Queues segments as executeScale does, but sets each one up with AnimationScale.setScaleSelf.
     */
    public void executeScaleSelf(BaseNode2D node, int[] frameSize, float[] scales)
    {
        AnimationExecutor animationExecutor;
        if (node.getAnimation() == null)
        {
            animationExecutor = getAnimationExecutor();
        }
        else
        {
            animationExecutor = node.getAnimation();
        }
        animationExecutor.executeScaleSelf(frameSize, scales);
        node.setAnimation(animationExecutor);
        animationExecutor.play();
    }

    public void executeScaleSelfByDuration(BaseNode2D node, int[] duration, float[] scales)
    {
        AnimationExecutor animationExecutor;
        if (node.getAnimation() == null)
        {
            animationExecutor = getAnimationExecutor();
        }
        else
        {
            animationExecutor = node.getAnimation();
        }
        animationExecutor.executeScaleSelfByDuration(duration, scales);
        node.setAnimation(animationExecutor);
        animationExecutor.play();
    }

    public void executeRotate(BaseNode2D node, int[] frameSize, float cx, float cy, float[] params)
    {
        AnimationExecutor animationExecutor;
        if (node.getAnimation() == null)
        {
            animationExecutor = getAnimationExecutor();
        }
        else
        {
            animationExecutor = node.getAnimation();
        }
        animationExecutor.executeRotate(frameSize, cx, cy, params);
        node.setAnimation(animationExecutor);
        animationExecutor.play();
    }

    public void executeRotatePosition(BaseNode2D node, int[] frameSize, float cx, float cy,
            float[] params)
    {
        AnimationExecutor animationExecutor;
        if (node.getAnimation() == null)
        {
            animationExecutor = getAnimationExecutor();
        }
        else
        {
            animationExecutor = node.getAnimation();
        }
        animationExecutor.executeRotatePosition(frameSize, cx, cy, params);
        node.setAnimation(animationExecutor);
        animationExecutor.play();
    }

    public void executeRotateByDuration(BaseNode2D node, int[] duration, float cx, float cy,
            float[] params)
    {
        AnimationExecutor animationExecutor;
        if (node.getAnimation() == null)
        {
            animationExecutor = getAnimationExecutor();
        }
        else
        {
            animationExecutor = node.getAnimation();
        }
        animationExecutor.executeRotateByDuration(duration, cx, cy, params);
        node.setAnimation(animationExecutor);
        animationExecutor.play();
    }

    public void executeRotatePositionByDuration(BaseNode2D node, int[] duration, float cx,
            float cy, float[] params)
    {
        AnimationExecutor animationExecutor;
        if (node.getAnimation() == null)
        {
            animationExecutor = getAnimationExecutor();
        }
        else
        {
            animationExecutor = node.getAnimation();
        }
        animationExecutor.executeRotatePositionByDuration(duration, cx, cy, params);
        node.setAnimation(animationExecutor);
        animationExecutor.play();
    }

    /**
     * Each color is an RGBA array; frameSize {2, 2} with {{1,0,0,1},{0,1,0,1},{0,0,1,1}} queues
     * two segments, each given two consecutive arrays.
     */
    public void executeColor(BaseNode2D node, int[] frameSize, float[][] colors)
    {
        AnimationExecutor animationExecutor;
        if (node.getAnimation() == null)
        {
            animationExecutor = getAnimationExecutor();
        }
        else
        {
            animationExecutor = node.getAnimation();
        }
        animationExecutor.executeColor(frameSize, colors);
        node.setAnimation(animationExecutor);
        animationExecutor.play();
    }

    /**
     * Durations here are used up by the values AnimationColor reads from the frame clock, not by
     * the number of updates.
     */
    public void executeColorByDuration(BaseNode2D node, int[] duration, float[][] colors)
    {
        AnimationExecutor animationExecutor;
        if (node.getAnimation() == null)
        {
            animationExecutor = getAnimationExecutor();
        }
        else
        {
            animationExecutor = node.getAnimation();
        }
        animationExecutor.executeColorByDuration(duration, colors);
        node.setAnimation(animationExecutor);
        animationExecutor.play();
    }

    /**
     * Creates the shared instance on the first call, and every later call returns that same
     * object.
     */
    public static Animation getInstance()
    {
        if (_anim == null)
        {
            _anim = new Animation();
        }
        return _anim;
    }
}
