/*
 * Abstract base that owns a scene Body and one AnimationPlayer; subclasses build the sprite in
 * init, and each draw calls layout before scaling, placing and showing that sprite.
 */
package com.solbelor.gunzombie.enemy;

import app.ui.scene.Body;
import ui.actor.animation.frame.AnimState;

public abstract class BaseEntity
{
	protected AnimState animState = new AnimState(0);
	public AnimationPlayer sprite;
	public Body body;
	public AnimatedSprite group;
	public float offsetX;
	public float offsetY;

	public BaseEntity()
	{
		this.body = new Body();
		// init runs before subclass field initializers and must assign sprite, because the next
		// line adds sprite to body.
		init();
		this.body.addChild(sprite);
	}

	protected abstract void init();

	public void draw(float x, float y, float xPadding, float yPadding, float size, float baseSize)
	{
		layout();
		// Example: size 100 and baseSize 50 give scale 2, and with xPadding 0.1 the sprite sits at
		// x + 10.
		sprite.setScale(size / baseSize);
		sprite.setPosition(x + size * xPadding, y - size * yPadding);
		sprite.switchSprite(animState);
		sprite.setVisible(true);
	}

	public abstract void layout();

	public abstract void update();

}
