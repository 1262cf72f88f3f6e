/*
 * Places an undamageable gift box in the level. When a screen point hits it while it is visible,
 * it hides and opens the bonus menu.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.game.level.LevelManager;
import com.solbelor.gunzombie.menu.gamemenu.GameMenu;
import com.solbelor.gunzombie.resource.ResourcesManager;

public class CristBox extends  AbsGameObject{

	public CristBox(){
		sprite2D = new Sprite2D();
		gameNode = new GameNode2D();
		innerScale = 0.8f;
		category = 4;
		sprite2D.setTextureRegion(ResourcesManager.getInstance().getRegion("crist_gift"));
		gameNode.addChild(sprite2D);
		// Runs after the texture and innerScale are set, since it reads the sprite height and
		// innerScale.
		setHeight();
	}

	@Override
	public void cutHp(int damage, boolean isPlayerCause) {

	}

	@Override
	public void handleExplosionHurt(int explosionDamage, boolean isPlayerCause) {

	}

	@Override
	public boolean hit(float screenX, float screenY, int hitType, int damage) {
		boolean isHit = false;
		float spriteLeft = sprite2D.left();
		float spriteTop = sprite2D.top();
		float spriteRight = sprite2D.right();
		float spriteBottom = sprite2D.bottom();

		// Strict bounds, with y rising from bottom to top; hitType and damage are unused. Hiding
		// the node makes later hits fail while it stays hidden.
		if(screenX > spriteLeft &&
				screenX < spriteRight &&
				screenY < spriteTop &&
				screenY > spriteBottom &&
				gameNode.isVisible()){
			gameNode.setVisible(false);
			GameMenu.getInstance().cristBonusMenu.show();
			isHit = true;
		}

		return isHit;
	}

	@Override
	public void setHeight() {
		pictureHeight = sprite2D.height();
		// A picture 343 pixels tall gives height 1 and scaledHeight 0.8.
		height = pictureHeight / 343;
		scaledHeight = height * innerScale;
	}

	public void setScaleAndPosition() {

		calculate(ViewCamara.getInstance());
		// Scales the picture height to size, then offsets left and bottom by the current level's
		// left and bottom.
		scale = size / pictureHeight;
		sprite2D.setScaleSelf(scale);
		LevelManager levelManager = App.game.levelManager;
		sprite2D.moveTo(left + levelManager.getCurrentLevelLeft() ,
				bottom + levelManager.getCurrentLevelBottom());
	}
}
