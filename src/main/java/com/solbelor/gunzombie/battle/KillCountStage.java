/*
 * Runs a kill-count stage: each round update advances spawning, rewrites the "kills/target" HUD
 * label only when killCount has changed since the last write, and applies rewards once kills reach
 * the mission's killNumber.
 */
package com.solbelor.gunzombie.battle;

import com.solbelor.gunzombie.model.DivisionData;
import com.solbelor.gunzombie.model.StageData;
import com.solbelor.gunzombie.levelunlock.BattleUiManager;

import app.ui.scene.Body;

public class KillCountStage extends BattleController {

	public int lastShown = -1;

	public KillCountStage(Body scene) {
		super(scene);
	}

	@Override
	public void startStage(StageData r, DivisionData data) {
		super.startStage(r, data);
		lastShown = -1;
	}
	
	@Override
	public void updateRound() {
		updateSpawns();
		if (lastShown != killCount) {
			int diff = currentMission.killNumber - killCount;
			StringBuffer b = new StringBuffer();
			// The shown count is capped at the target, so 12 kills of 10 shows "10/10".
			int total = killCount > currentMission.killNumber ? currentMission.killNumber : killCount;
			b.append(total).append("/").append(currentMission.killNumber);
			BattleUiManager.getInstance().hud.clockSlashLabel.setText(b.toString());
			lastShown = killCount;
		}
		if (killCount >= currentMission.killNumber) {
			applyRewards();
		}
	}

	@Override
	public void setupUnits() {
		int diff = currentMission.killNumber - killCount;
		StringBuffer b = new StringBuffer();
		// Unlike updateRound, this initial label is not capped at the target.
		b.append(killCount).append("/").append(currentMission.killNumber);
		BattleUiManager.getInstance().hud.clockSlashLabel.setText(b.toString());
	}

	@Override
	public void setupRound() {

	}
}
