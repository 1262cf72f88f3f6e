package com.solbelor.glengine3d.engine.animition;

import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;

/**
 * A pooled animation. Subclasses return themselves to the Animation pool in free().
 */
public abstract class BaseAnimation {
    protected boolean _autoFPS = false;
    protected int _frameCount = 0;
    protected boolean _firstPlay = false;

    /**
     * Protected so that instances are created by subclasses.
     */
    protected BaseAnimation() {
    }

    /**
     * Resets the counters so a pooled instance starts clean when reused.
     */
    protected void free() {
        _firstPlay = false;
        _frameCount = 0;
    }

    /**
     * the method retrun true if the animation is end otherwise ,it return
     * false.
     * 
     * @param node
     * @return true is the animation is end,otherwise return false.
     */
    public abstract boolean update(BaseNode2D node);
}
