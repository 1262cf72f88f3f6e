package com.solbelor.gunzombie.button;

import com.solbelor.gunzombie.texture.TextureManager;

public class RifleHint extends TutorialStep {
	public RifleHint() {
		layoutSprites();
		// A 58 by 58 square around the target. The arrow below sits to its right at x = 100.
		mask.setRect(15, 409, 58, 58, false);

		stepId = 14;
		// Runs last so that it uses the final arrow and mask.
		updateArrowLimit();
	}

	private void layoutSprites() {
		dialog.setLocation(20, 180);
		dialog.setText(TextureManager.getInstance().clickMainMenuRadarText,
				2);

		person.setPosition(330, 255);
		arrow.setPosition(100, 409);
		skipButton.setPosition(670, 410);
	}

	@Override
	public int getDirection() {
		return 1;
	}

	@Override
	public boolean hasDialog() {
		return false;
	}

	@Override
	public void finishTutorial() {
		super.finishTutorial();
		// The fade follows the base class cleanup.
		fadeOut();
	}
}
