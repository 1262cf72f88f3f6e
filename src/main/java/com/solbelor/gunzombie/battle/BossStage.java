/*
 * Runs a boss stage. On the first round update after startStage it takes one boss from the enemy
 * cache, scales its health, places it by boss type and adds it to the unit node. On every update
 * it then advances wave spawning, pays rewards once the boss body is hidden, and compares health
 * with lastShownState to refresh the boss health bar. The cleared flag makes the boss setup run
 * once per stage, and startStage resets it along with lastShownState.
 */
package com.solbelor.gunzombie.battle;

import com.solbelor.gunzombie.GameSettings;
import com.solbelor.gunzombie.enemy.EnemyBase;
import com.solbelor.gunzombie.enemy.RenderMatrices;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.model.DivisionData;
import com.solbelor.gunzombie.model.Logger;
import com.solbelor.gunzombie.model.StageData;
import com.solbelor.gunzombie.levelunlock.BattleUiManager;

import app.ui.scene.Body;

public class BossStage extends BattleController {
	public EnemyBase boss;
	public int lastShownState = -1;
	public boolean cleared;

	public BossStage(Body scene) {
		super(scene);
	}

	@Override
	public void updateRound() {
		initBackgrounds();
	}

	@Override
	public void setupUnits() {
	}

	@Override
	public void setupRound() {
		
	}

	@Override
	public void startStage(StageData renderer, DivisionData data) {
		super.startStage(renderer, data);
		lastShownState = -1;
		cleared = false;
	}

	public void initBackgrounds() {
		if (!cleared) {
			EnemyBase enemy = GameMain.audio.enemyCache.acquire(currentMission.bossType);
			enemy.touchMode = true;
			enemy.applyDifficulty(1);
			Logger.log("damage of bosss " + enemy.damage);
			// Health is multiplied by 30 after difficulty is applied, so a base of 200 becomes
			// 6000; maxHealth is copied afterwards so the bar starts full.
			enemy.health *= 30;
			enemy.maxHealth = enemy.health;
			enemy.setTint(1.0f, 1.0f, 1.0f, 0.0f);
			enemy.node.setShake(false, 0.0f);
			enemy.damaged = false;
			enemy.blocked = false;
			enemy.node.resetAllDurations();
			enemy.savedAlpha = enemy.moveSpeed;
			enemy.setPosition(GameSettings.randomRange(true), 0, -20.0f);
			// Types 2, 5 and 8 start in their own states; type 8 is also moved to a fixed position
			// at z -10, replacing the random position set above.
			if (currentMission.bossType == 2) {
				enemy.changeState(3);
			} else if (currentMission.bossType == 5) {
				enemy.changeState(7);
			} else if (currentMission.bossType == 8) {
				enemy.setPosition(-1.5f, 0.9f, -10);
				enemy.changeState(22);
			}
			addUnit(enemy);
			unitNode.addChild(enemy.body);
			enemy.body.setVisible(true);
			enemy.applyViewport(RenderMatrices.getInstance());
			enemy.updatePosition();
			boss = enemy;
			cleared = true;
		}

		spawnTimer++;

		// Spawning waits until spawnTimer exceeds spawnInterval and the spawn table has lines.
		if (spawnTimer > spawnInterval) {
			if (spawnTable.lines.size() > 0) {
				spawnWaveUnit();
			}
		}

		if (!boss.body.isVisible()) {
			applyRewards();
		}
		if (boss != null) {
			if ((lastShownState != boss.health)) {

				BattleUiManager.getInstance().hud.refreshBossHp(boss);
			}
		}
	}
}
