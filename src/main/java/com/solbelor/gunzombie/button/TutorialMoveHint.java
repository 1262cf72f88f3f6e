/*
 * Sets up tutorial step 114 around a second, tappable arrow sprite that pulses on tap, with the
 * inherited arrow hidden. Dismiss only marks the step finished. After a frame delay, onFrame fades
 * out, then asks the controller for the fire hint and sets its loaded flag. Finish clears the
 * scene's dirty flag after the base finish.
 */
package com.solbelor.gunzombie.button;

import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.texture.TextureManager;
import app.anim.ActionCallback;
import app.anim.EffectManager;
import app.listener.action.ClickListener;
import ui.actor.animation.Sprite;

public class TutorialMoveHint extends TutorialStep {

	/**
	 * Added to the container and placed at x 161, y 103. It is separate from the inherited arrow.
	 */
	public Sprite arrow2;
	/**
	 * Guards against a new pulse starting before the running tween's onFinish resets it.
	 */
	public boolean ready = true;
	public int[] blinkTimes;
	public float[] arrowScales;

	public TutorialMoveHint() {
		arrow2 = new Sprite(TextureManager.getInstance().getSprite(
                "tutorial_arrow"));
		container.addChild(arrow2);
		arrow2.setPosition(161, 103);

		layoutSprites();
		// A 1 by 1 rectangle at x 664, y -2 leaves almost nothing cut out. The alpha of 0.3
		// lightens the overlay.
		mask.setRect(664, -2, 1, 1, false);
		mask.setAlpha(0.3f);
		stepId = 114;

		// Two segments of 25 carry the sprite from scale 1.0 up to 1.5 and back to 1.0.
		blinkTimes = new int[] { 25, 25 };
		arrowScales = new float[] { 1.0f, 1.5f, 1.0f };

		arrow2.setClickListener(new ClickListener() {
			@Override
			public void onClick(float x, float y) {
				if (ready) {
					EffectManager.getInstance().scaleTween(arrow2,
							blinkTimes, arrowScales);
					ready = false;
					arrow2.setActionCallback(new ActionCallback() {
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
		dialog.setLocation(97, 160);
		dialog.setText(TextureManager.getInstance().dragAimText, 2);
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
	 * Leaves the fade and the hand-off to the next hint to onFrame.
	 */
	@Override
	public void dismiss() {
		finished = true;
	}

	@Override
	public void onFrame() {
		// If state starts at 0, the block runs on the 42nd frame, when state reaches 41. It fades
		// this step before calling showFireHint, then sets the controller's loaded flag.
		if (finished) {
			if (state > 40) {
				fadeOut();
				state = 0;
				finished = false;
				GameController.getInstance().showFireHint();
				GameController.getInstance().loaded = true;
			}
			state++;
		}
	}

	@Override
	public void finishTutorial() {
		super.finishTutorial();
		GameMain.context.scene.scene.clearDirty();
	}

}
