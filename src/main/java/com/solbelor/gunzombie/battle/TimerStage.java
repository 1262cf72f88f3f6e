/*
 * Runs a survival stage: the round update counts ticks into whole seconds, redraws the remaining
 * time as mm:ss and applies rewards once the elapsed seconds pass the mission's surviveTime.
 */
package com.solbelor.gunzombie.battle;

import com.solbelor.gunzombie.levelunlock.BattleUiManager;

import app.ui.scene.Body;

public class TimerStage extends BattleController {

	public TimerStage(Body scene) {
		super(scene);
	}

	public String formatTime(int left) {
		StringBuffer b = new StringBuffer();

		// 125 seconds gives "02:05".
		int minutes = left / 60;
		int seconds = left % 60;

		if (minutes < 10) {
			b.append('0');
		}
		b.append(minutes);
		b.append(":");
		if (seconds < 10) {
			b.append('0');
		}
		b.append(seconds);
		return b.toString();
	}

	@Override
	public void updateRound() {
		updateSpawns();
		// one second passes every 25 ticks
		if (totalTicks >= 25) {
			lastSpawnTick++;
			totalTicks = 0;
			setupUnits();
			// With surviveTime 60, rewards start at 61 elapsed seconds, one second after the clock
			// shows 00:00.
			if (lastSpawnTick > currentMission.surviveTime) {
				applyRewards();
			}
		}
	}

	@Override
	public void setupUnits() {
		int left = currentMission.surviveTime - lastSpawnTick;
		if (left < 0) {
			left = 0;
		}
		BattleUiManager.getInstance().hud.clockLabel.setText(formatTime(left));
	}

	@Override
	public void setupRound() {

	}
}
