/*
 * Sets up tutorial step 16. The constructor places the sprites, cuts a square mask and updates the
 * arrow limit. On finish, it fades out after the base finish.
 */
package com.solbelor.gunzombie.button;

import com.solbelor.gunzombie.texture.TextureManager;

public class MinigunHint extends TutorialStep {
	public MinigunHint() {
		layoutSprites();
		// The sums give a 110 by 110 square at x 715, y 110. The arrow at x 620 (715 - 95) sits 95
		// pixels to its left.
		mask.setRect(60 + 655, -20 + 80 + 50, 110, 110, false);
		stepId = 16;
		
		updateArrowLimit();
	}

	private void layoutSprites() {
		dialog.setLocation(20, 220);
		dialog.setText(TextureManager.getInstance().clickMainMenuLuckText,
				4);
		person.setPosition(170, 255);
        arrow.setPosition(715 - 95, 100);
        skipButton.setPosition(670, 410);
	}

	@Override
	public int getDirection() {
		return 2;
	}

	@Override
	public boolean hasDialog() {
		return false;
	}

	@Override
	public void finishTutorial() {
		super.finishTutorial();
		fadeOut();
	}
}
