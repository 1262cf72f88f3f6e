/*
 * Drives a walking enemy through a per-frame state machine: state 0 walks it forward until its z
 * reaches the attack depth, state 1 attacks on a fixed cadence, and state 2 runs the shared dying
 * routine; the enemy's blood is refreshed after every state.
 */
package com.solbelor.gunzombie.enemy.updater;

import com.solbelor.gunzombie.GameData;
import com.solbelor.gunzombie.enemy.AbsEnemy;
import com.solbelor.gunzombie.enemy.ViewCamara;

public class WalkEnemyUpdater extends EnemyUpdater {

	public WalkEnemyUpdater() {
		type = 2;
	}

	@Override
	public void update() {
		switch (state) {
		case 0: // moving
			enemy.move();
			enemy.calculate(ViewCamara.getInstance());
			enemy.setScaleAndPosition();
			// enemy type 5 uses its own attack distance
			if (((AbsEnemy) enemy).type == 5) {
				if (enemy.leftBottomPoint.z >= GameData.boss2AttackZPosition) {

					changeState(1);
				}
			} else {
				if (enemy.leftBottomPoint.z >= GameData.attackZPosition) {

					changeState(1);
				}
			}
			break;
		case 1: // attacking
			// counter cycles from 0 to attackInterval-1 and the attack fires when it is 0, so with
			// attackInterval 3 the enemy attacks on the 1st, 4th and 7th attacking updates.
			if (counter >= enemy.attackInterval) {
				counter = 0;
			}
			if (counter == 0) {
				enemy.attack();
			}
			counter++;
			break;
		case 2: // dying
			handleNormalDye();

		}
		enemy.upadteBlood();

	}

	@Override
	public void cutHp(int hp) {
	}

	@Override
	public void reset() {
		// Because state 0 never changes counter, zeroing it here lets the first attacking update
		// strike at once.
		counter = 0;
		changeState(0);
		enemy.sprite.setScaleSelf(1.0F);
		enemy.setAction(0);

	}

}
