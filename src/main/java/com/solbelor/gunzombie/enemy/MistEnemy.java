/*
 * Decorative mist object: one randomly chosen mist sprite that follows its world position on
 * screen and ignores touch and damage. The constructor builds the sprite before computeScale,
 * because computeScale reads the sprite's width. Each onUpdate projects the position, scales the
 * sprite by screenSize / baseWidth and places it with the scene's offsets.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.battle.PlayerSettings;
import com.solbelor.gunzombie.texture.TextureManager;
import app.ui.scene.Body;
import ui.actor.animation.Sprite;
import ui.actor.animation.frame.AnimState;

public class MistEnemy extends GameObject
{
	public MistEnemy()
	{
		this.sizeFactor = 15.0F;
		this.kind = 2;
		this.body = new Body();
		new AnimState(0);
		createMist();
		computeScale();
		this.body.addChild(this.bodySprite);
	}

	/**
	 * Moves the sprite on screen, unlike the inherited three-argument setPosition, which sets the
	 * world position; y is increased by half the sprite's width.
	 */
	public void setPosition(float x, float y)
	{
		y += this.bodySprite.getWidth() / 2.0F;
		this.bodySprite.setPosition(x, y);
	}

	@Override
	public void computeScale()
	{
		this.baseWidth = this.bodySprite.getWidth();
		this.baseScale = (this.baseWidth / 343.0F);
		this.scaledSize = (this.baseScale * this.sizeFactor);
	}

	public void createMist()
	{
		// Odds: 5% mist0, 85% mist1 (0.05 up to 0.9) and 10% mist2.
		double roll = Math.random();
		// Creates random mist sprites
		if (roll < 0.05)
			this.bodySprite = new Sprite(TextureManager.getInstance().getCachedSprite("mist0"));
		else if (roll < 0.9)
			this.bodySprite = new Sprite(TextureManager.getInstance().getCachedSprite("mist1"));
		else
			this.bodySprite = new Sprite(TextureManager.getInstance().getCachedSprite("mist2"));
		this.bodySprite.setColor(1.0F, 1.0F, 1.0F, 1.0F);
		this.body.addChild(this.bodySprite);
	}

	public void changeMist()
	{
		double roll = Math.random();
		// Same odds as createMist, but it only swaps the texture on the existing sprite.
		if (roll < 0.05)
			this.bodySprite.setTexture(TextureManager.getInstance().getCachedSprite("mist0"));
		else if (roll < 0.9)
			this.bodySprite.setTexture(TextureManager.getInstance().getCachedSprite("mist1"));
		else
			this.bodySprite.setTexture(TextureManager.getInstance().getCachedSprite("mist2"));
	}

	@Override
	public void onDamage(int damage, boolean critical)
	{
	}

	public void onUpdate()
	{
		applyViewport(RenderMatrices.getInstance());
		// Example: a screenSize of 171.5 on a sprite 343 wide gives a scale of 0.5.
		this.sizeRatio = (this.screenSize / this.baseWidth);
		this.bodySprite.setScale(this.sizeRatio);
		PlayerSettings settings = GameMain.context.scene;
		setPosition(this.screenX + settings.getOffsetX(), this.screenY + settings.getOffsetY());
	}

	@Override
	public boolean onTouch(float x, float y, int pointer, int action)
	{
		return false;
	}

	@Override
	public void takeDamage(int damage, boolean critical)
	{
	}
}
