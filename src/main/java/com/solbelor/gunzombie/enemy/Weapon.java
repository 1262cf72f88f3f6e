/*
 * An abstract GameObject of kind 3 whose subclass supplies the sprite. The constructor wraps it in
 * an AnimationPlayer inside a Body. activate switches to startKey, sizes and positions the node,
 * and shows it. When the animation ends, the body is hidden, detached and returned to
 * projectilePool for reuse. Damage and touches are ignored.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.battle.PlayerSettings;

import app.ui.scene.Body;
import ui.actor.animation.frame.AnimState;
import ui.actor.animation.frame.FrameListener;

public abstract class Weapon extends GameObject {

	public AnimatedSprite sprite;
	public AnimState startKey;

	public Weapon() {
		kind = 3;
		startKey = new AnimState(0, 3);
		// createSprite must assign sprite before the next line. finishListener is already set,
		// because field initializers run before the constructor body.
		createSprite();
		sprite.setAnimationListener(finishListener);
		node = new AnimationPlayer(new AnimatedSprite[] { sprite });
		body = new Body();
		body.addChild(node);
	}

	public FrameListener finishListener = new FrameListener() {
		@Override
		public void onAnimationEnd() {
			body.setVisible(false);
			body.removeFromParent();
			GameMain.audio.projectilePool.recycle(Weapon.this);
		}
	};

	public abstract void createSprite();

	@Override
	public void onDamage(int key, boolean shouldRemove) {
	}

	@Override
	public boolean onTouch(float x, float y, int pointerId, int event) {
		return false;
	}

	public void activate(float x, float y, float z) {
		node.switchSprite(startKey);
		// The node height serves as the base size that updatePosition divides by.
		baseWidth = node.getHeight();
		computeScale();
		setPosition(x, y, z);
		applyViewport(RenderMatrices.getInstance());
		updatePosition();
		body.setVisible(true);
	}

	public void updatePosition() {
		// For example, screenSize 120 with baseWidth 60 gives a scale of 2.
		sizeRatio = screenSize / baseWidth;

		node.setScale(sizeRatio);
		PlayerSettings hero = GameMain.context.scene;
		// The screen position is shifted by the scene's current offset.
		node.setPosition(screenX + hero.getOffsetX(), screenY + hero.getOffsetY());
	}

	@Override
	public void takeDamage(int key, boolean z) {
	}
}
