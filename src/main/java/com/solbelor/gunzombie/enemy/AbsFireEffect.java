/*
 * Base for a sprite-based fire effect kept in its own node. The subclass creates sprit in
 * initSprit, which the constructor calls before adding it to gameNode. start resets the effect,
 * then scales and places the sprite relative to an origin.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;

public abstract class AbsFireEffect {
	protected Action action;
	public ShiftAnimitedSprite2D sprit;

	public ShiftFrameSequence2D frame;

	public float marginLeft;
	public float marginTop;

	public GameNode2D gameNode;

	public AbsFireEffect() {
		action = new Action(0);
		gameNode = new GameNode2D();
		initSprit();
		gameNode.addChild(sprit);
	}

	abstract protected void initSprit();

	public abstract void reset();

	public abstract void reload();

	/**
	 * The scale is divided by std_perScale, e.g. 2 / 4 gives 0.5. Offsets are multiplied by scale,
	 * with the left offset added and the top offset subtracted: left 100 + 10 × 2 = 120, top 50 −
	 * 5 × 2 = 40.
	 */
	public void start(float originalLeft, float originalTop,
			float relativeLeft, float relativeTop, float scale,
			float std_perScale) {
		reset();
		float newScale = scale / std_perScale;
		sprit.setScaleSelf(newScale);
		sprit.moveTo(originalLeft + relativeLeft * scale, originalTop
				- relativeTop * scale);
		sprit.setAction(action);
		sprit.setVisible(true);
	}

	public void disable() {
	}
}
