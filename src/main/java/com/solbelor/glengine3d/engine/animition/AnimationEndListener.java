/*
 * Abstract callback with a single method for code to run when an animation ends.
 */
package com.solbelor.glengine3d.engine.animition;

public abstract class AnimationEndListener
{
    public abstract void onAnimationEnd();
}
