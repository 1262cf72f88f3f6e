/*
 * Drives a type-8 enemy through a short state machine. It walks forward until its z reaches one
 * threshold, then walks on tinted until a second threshold, where it takes enemy.damage from the
 * player's blood and drops to state 21 with zero hp. Hits passed to cutHp change nothing.
 */
package com.solbelor.gunzombie.enemy.updater;

import com.solbelor.gunzombie.GameData;
import com.solbelor.gunzombie.enemy.ViewCamara;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.profile.Profile;

public class BlewEnemyUpdater extends EnemyUpdater{
	public BlewEnemyUpdater(){
		type = 8;
	}
	@Override
	public void update() {

		switch(state) {
		case 0:

			enemy.move();
			enemy.calculate(ViewCamara.getInstance());
			enemy.setScaleAndPosition();
			
			// The check runs after this frame's move, calculate and setScaleAndPosition sequence.
			if (enemy.leftBottomPoint.z >= GameData.blewZPosition){
				changeState(17);
			}

			break;
		case 2:
			this.handleNormalDye();
			break;
		case 17:
            enemy.setColor(1f, 0.6f, 0.6f, 1f);
            
            enemy.move();
			enemy.calculate(ViewCamara.getInstance());
			enemy.setScaleAndPosition();
			
			if (enemy.leftBottomPoint.z >= GameData.attackZPosition){
				enemy.isAutoIncreaseAlpha = false;
				enemy.hp = 0;
				enemy.lastDamageFromUser = false;
				// Leaving state 17 before charging the player means the blood loss happens once.
				// State 21 has no case, so later frames only run upadteBlood.
				changeState(21);
				
				//-----> add character bloodlet
				Profile.changeBlood(-enemy.damage);
				//add view bloodlet
				App.game.levelManager.putAttackBlood();
				
			}
			break;
		default:
			break;
		}
		
		enemy.upadteBlood();
	}
	
	@Override
	public void reset() {
		counter = 0;
		changeState(0);
		enemy.sprite.setScaleSelf(1f);
		enemy.setAction(0);
	}
	
	@Override
	public void cutHp(int hpCut) {
	}
}
