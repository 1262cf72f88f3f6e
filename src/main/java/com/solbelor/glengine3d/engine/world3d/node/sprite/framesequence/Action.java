/*
 * Pairs an action id with a playback option, which defaults to OPITION_LOOP when only the id is
 * given.
 */
package com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence;

public class Action 
{
	public int action;
	public int opition;
	
	public static final int OPITION_LOOP = 1;
	public static final int OPITION_STAY = 3;
	
	public Action(int action) 
	{
		this(action,OPITION_LOOP);
	}
	
	public Action(int action, int opition)
	{
		this.action = action;
		this.opition = opition;
	}

}
