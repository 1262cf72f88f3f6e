/*
 * Sets up tutorial step 116 around an extra tappable sprite that pulses when tapped. The
 * constructor adds that sprite to the container and lays out the sprites. It also sets a
 * near-empty, faint mask and wires the tap to a scale tween. Dismiss shows all gun panel buttons
 * after the base dismiss. Dismiss and finish both clear the scene's dirty flag.
 */
package com.solbelor.gunzombie.button;

import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.levelunlock.BattleUiManager;
import com.solbelor.gunzombie.texture.TextureManager;
import app.anim.ActionCallback;
import app.anim.EffectManager;
import app.listener.action.ClickListener;
import ui.actor.animation.Sprite;

public class PressFireHint extends TutorialStep {
	/**
	 * A tappable sprite added to the container, separate from the inherited arrow, which stays
	 * hidden here.
	 */
	public Sprite fireArrow;
	/**
	 * Starts true so the first tap can start a pulse.
	 */
	public boolean ready = true;
	/**
	 * Frame counts for each tween segment, one fewer entry than arrowScales.
	 */
	public int[] blinkTimes;
	/**
	 * Scale keyframes for the pulse.
	 */
	public float[] arrowScales;

	public PressFireHint() {
		fireArrow = new Sprite(TextureManager.getInstance().getSprite(
                "tutorial_fire"));
		container.addChild(fireArrow);
        fireArrow.setPosition(685, 100);

		layoutSprites();
		// A 1 by 1 rectangle at x 664, y -2 leaves almost nothing cut out. The alpha of 0.3
		// lightens the overlay.
		mask.setRect(664, -2, 1, 1, false);
		mask.setAlpha(0.3f);
		stepId = 116;

		// Two segments of 25 carry the sprite from scale 1.0 up to 1.5 and back down to 1.0.
		blinkTimes = new int[] { 25, 25 };
		arrowScales = new float[] { 1.0f, 1.5f, 1.0f };

		fireArrow.setClickListener(new ClickListener() {
			@Override
			public void onClick(float x, float y) {
				// ready stops a new pulse from starting until the running one calls onFinish.
				if (ready) {
					EffectManager.getInstance().scaleTween(fireArrow,
							blinkTimes, arrowScales);
					ready = false;
					// The callback is attached after the tween starts. Its onFinish sets ready
					// back to true for the next tap.
					fireArrow.setActionCallback(new ActionCallback() {
						@Override
						public void onFinish() {
							ready = true;
						}
					});
				}
			}
		});

        updateArrowLimit();
	}

	private void layoutSprites() {
		dialog.setLocation(421, 70);
		dialog.setText(TextureManager.getInstance().pressFireText, 2);
		person.setVisible(false);
		arrow.setVisible(false);
		skipButton.setPosition(721, 361);

	}

	@Override
	public int getDirection() {
		return 4;
	}

	@Override
	public boolean hasDialog() {
		return false;
	}

	/**
	 * Keeps the base dismiss, then restores the gun panel buttons and clears the scene's dirty
	 * flag.
	 */
	@Override
	public void dismiss() {
		super.dismiss();
		BattleUiManager.getInstance().gunPanel.showAllButtons();
		GameMain.context.scene.scene.clearDirty();
	}

	@Override
	public void finishTutorial() {
		super.finishTutorial();
		GameMain.context.scene.scene.clearDirty();
	}

	/**
	 * Returns a fixed name for this step.
	 */
	@Override
	public String toString() {
		return "PressFireHint";
	}
}
