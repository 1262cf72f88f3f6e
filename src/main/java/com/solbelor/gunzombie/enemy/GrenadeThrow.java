/*
 * Weapon whose sprite plays the 11-frame grenade series with per-frame values and grenade frame
 * data from GameMain.audio.effectAssets; that data must be loaded before createSprite runs.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.gunzombie.balance.GameBalance;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.texture.TextureManager;

public class GrenadeThrow extends Weapon
{	
	public GrenadeThrow()
	{
		this.sizeFactor = 3.6F;
	}
	
	@Override
	public void createSprite()
	{
		this.typeId = 114;
		
		this.sprite = new AnimatedSprite(
			TextureManager.getInstance().getCachedSpriteSeries("grenade", 11),
			this.startKey,
				new int[] { 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2 },
				GameBalance.bgWidth, GameBalance.bgHeight,
				GameMain.audio.effectAssets.grenadeFrames);
	}

	public void onUpdate()
	{
		// Reloads the same 11-frame series used when the sprite was created.
		this.sprite.setFrames(TextureManager.getInstance().getCachedSpriteSeries("grenade", 11));
	}
}
