/*
 * Weapon variant whose sprite plays the 14-frame "airbome" series from startKey; onUpdate can
 * reload those same frames into the existing sprite later.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.gunzombie.texture.TextureManager;

public class AirBombEnemy extends Weapon
{
	
	public AirBombEnemy()
	{
		this.sizeFactor = 1.92F;	
	}
	
	@Override
	public void createSprite()
	{
		// The type id is assigned in createSprite, not in the constructor.
		this.typeId = 115;
		
		this.sprite = new AnimatedSprite(
			TextureManager.getInstance().getCachedSpriteSeries("airbome", 14),
			this.startKey);
	}

	public void onUpdate()
	{
		this.sprite.setFrames(TextureManager.getInstance().getCachedSpriteSeries("airbome", 14));
	}
}
