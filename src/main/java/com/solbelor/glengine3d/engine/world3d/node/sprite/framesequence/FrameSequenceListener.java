/*
 * Callback whose notifySequenceEnd is run by a frame sequence's notifyEndLis.
 */
package com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence;

public abstract class FrameSequenceListener 
{
	public abstract void notifySequenceEnd();
}
