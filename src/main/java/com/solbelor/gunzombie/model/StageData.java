/*
 * Describes one stage: enemy, map and reward values loaded from GameBalance, plus a difficulty, a
 * mode, and a MissionButton that renders it. The constructor builds the renderer, loads the config
 * and assigns a random UUID. apply later pushes theme, reward type and pulse state to the
 * renderer.
 */
package com.solbelor.gunzombie.model;

import java.util.UUID;

import com.solbelor.gunzombie.balance.GameBalance;
import com.solbelor.gunzombie.ui.MissionButton;

public class StageData {

	/**
	 * Static count of constructions across all instances.
	 */
	public static int instanceCount = 0;

	public int bossType;
	public int difficulty;
	//
	public int fileIndex;
	public int mapType;
	public int positionIndex;
	//
	public int cash;
	public int gold;
	public int xp;
	public int maxEnemiesPerWave;

	public int killNumber;
	public int surviveTime;
	public int mistLevel;

	// interaction
	public int mode;
	public int combo;

	// animation, interaction
	public boolean clicked;

	// rendering
	public MissionButton renderer;

	// ID is important lable for identifying this data.
	public String uuid;

	public StageData() {
		instanceCount++;
		// The renderer receives this object before loadFromConfig fills its fields.
		renderer = new MissionButton(this);
		loadFromConfig();
		uuid = UUID.randomUUID().toString();
	}

	/**
	 * Overrides only the file index, difficulty and rewards, with fileIndex ranging from 0 to 10.
	 * Cash is 70% of the balance value but at least 800, so 1000 gives 800 and 2000 gives 1400.
	 */
	public void randomize() {
		fileIndex = (int) (Math.random() * 11);

		// 2: SUPER_EASY
		difficulty = 2;

		cash = (int) (GameBalance.getCash() * 0.7f);
		if (cash < 800) {
			cash = 800;
		}

		gold = 1;
		xp = 120;
	}

	public void loadFromConfig() {
		maxEnemiesPerWave = GameBalance.getMaxEnemiesPerWave();

		bossType = GameBalance.getBossType();
		mapType = GameBalance.getMapType();
		//
		cash = GameBalance.getCash();
		xp = GameBalance.getXp();

		killNumber = GameBalance.getKillNumber();
		surviveTime = GameBalance.getSurviveTime();
		mistLevel = GameBalance.getMistLevel();
	}

	public void apply() {
		// theme

		if (mode == 2) {
			renderer.setTheme(2);
		} else {

			switch (difficulty) {
			case 0:
				renderer.setTheme(1);
				break;
			case 1:
			case 2:
				renderer.setTheme(0);
				break;
			default:
			}

		}
		renderer.setRewardType(mode);
		// animation
		if (!clicked) {
			renderer.startPulse();
		} else {
			renderer.stopPulse();
		}
	}

	public String difficultyName(int difficulty) {
		switch (difficulty) {
		case 1:
			return "EASY";
		case 0:
			return "HARD";
		case 2:
			return "SUPER_EASY";
		default:
			return "";
		}
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("------->" + "stageData" + "\n");
		sb.append("uuid:" + uuid + "\n");
		sb.append("mode: " + mode + "\n");
		sb.append("difficulty: " + difficultyName(difficulty) + "\n");
		sb.append("stageIndex: " + fileIndex + "\n");
		sb.append("mapType: " + mapType + "\n");
		sb.append("combo " + combo + "\n");
		sb.append("positionIndex: " + positionIndex + "\n");
		sb.append("cash: " + cash + "\n");
		sb.append("gold: " + gold + "\n");
		sb.append("xp " + (xp) + "\n");
		sb.append("enemyNum " + maxEnemiesPerWave + "\n ");

		return sb.toString();
	}
}
