/*
 * Manages the stage-selection map and the start of battles. It keeps up to ten slots of StageData
 * entries, spawns new stages into free slots with random or level-capped file indexes, saves them
 * through GameDatabase and updates progression counters in GameSettings. finishStage loads the
 * chosen stage's level file into selectRecord and starts whichever of the three battle controllers
 * switchStage picked by mode. Every method that adds a stage also marks its slot in slotUsed, and
 * pickFreeSlot offers only unmarked slots. Pooled effect sprites are added under tag 121 so
 * finishStage can remove them together.
 */
package com.solbelor.gunzombie.battle;

import android.app.Activity;

import com.solbelor.gunzombie.GameSettings;
import com.solbelor.gunzombie.balance.GameBalance;
import com.solbelor.gunzombie.enemy.BatAttack;
import com.solbelor.gunzombie.enemy.BloodEffect;
import com.solbelor.gunzombie.enemy.StickAttack;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.model.Assert;
import com.solbelor.gunzombie.model.DivisionData;
import com.solbelor.gunzombie.model.Logger;
import com.solbelor.gunzombie.model.StageData;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.database.GameDatabase;
import com.solbelor.gunzombie.levelunlock.BattleUiManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import app.ui.scene.Body;
import app.ui.scene.Node;
import app.listener.Tickable;

public class PlayerSettings {

	public Random random;
	public DivisionData selectRecord;
	public StageData selectedData;
	public Body scene;
	public BattleController current;
	public LevelLoader loader;
	public BattleController bossStage;
	public BattleController killStage;
	public BattleController timerStage;
	public ArrayList<StageData> enemies;
	public ArrayList<Integer> freeSlots;
	public StageData fallbackData;
	public SpawnController spawner;
	/**
	 * Chance that trySpawn makes a difficulty-1 rather than a difficulty-0 stage, indexed by
	 * GameState.level with negatives read as 0 and levels past the end using the last entry; level
	 * 5 gives 0.8.
	 */
	public float[] spawnChances = new float[] { 0.9f, 0.8f, 0.8f, 0.8f, 0.8f,
			0.8f, 0.7f, 0.7f, 0.7f, 0.7f, 0.7f, 0.7f, 0.7f, 0.6f, 0.6f, 0.6f,
			0.6f, 0.6f, 0.6f, 0.6f, 0.6f, 0.6f, 0.6f, 0.6f, 0.6f, 0.6f, 0.6f,
			0.6f, 0.6f, 0.6f, 0.6f, 0.6f, 0.6f, 0.5f, 0.5f, 0.5f, 0.5f };

	/**
	 * One flag per map slot; the ten entries bound the number of stages, and pickFreeSlot returns
	 * -1 once all are true.
	 */
	public boolean[] slotUsed = new boolean[] { false, false, false, false,
			false, false, false, false, false, false, };

	public boolean selectedMode = false;
	public ArrayList<Node> renderList = new ArrayList<Node>();

	public PlayerSettings(Body scene, Activity activity) {
		this.scene = scene.createGroup();
		bossStage = new BossStage(this.scene);

		bossStage.rootNode.setVisible(false);

		killStage = new KillCountStage(this.scene);
		killStage.rootNode.setVisible(false);

		timerStage = new TimerStage(this.scene);
		timerStage.rootNode.setVisible(false);
		enemies = new ArrayList<StageData>();
		loader = new LevelLoader(activity);
		freeSlots = new ArrayList<Integer>();
		random = new Random();
		spawner = new SpawnController();
		this.scene.addChild(spawner.scene);
		// 427,240 is the centre of the 854 by 480 area that spawnRandomAt scatters effects over.
		spawner.scene.setPosition(427, 240);
		GameMain.audio.init(this.scene);

		this.scene.setUpdateListener(new Tickable() {
			@Override
			public void onUpdate() {
				GameMain.audio.shakeEffect.update();
			}
		});

		// A fixed timer-mode stage with file index 41 and boss type 8, started by finishStage
		// instead of selectedData when selectedMode is true.
		fallbackData = new StageData();
		fallbackData.difficulty = 1;
		fallbackData.fileIndex = 41;
		fallbackData.mode = 0;
		fallbackData.bossType = 8;
		fallbackData.mapType = 2;
		fallbackData.gold = GameBalance.getStageGold(
				fallbackData.mode == 2, fallbackData.difficulty);
		selectRecord = new DivisionData();
	}

	private void trySpawn() {
		int size = enemies.size();
		// An existing boss stage forces the non-boss branch below, so trySpawn never adds a second
		// boss while one is on the map.
		boolean bossFound = false;
		for (int i = 0; i < size; i++) {
			StageData u = enemies.get(i);
			if (u.mode == 2) {
				bossFound = true;
			}
		}

		int slot = pickFreeSlot();
		if (slot >= 0) {
			slotUsed[slot] = true;
			int max;
			int toIndex;
			if (GameSettings.allStagesUnlocked == true) {
				// With all stages unlocked the index is random: 0.29 to 0.99 of 40 gives 11 to 39.
				toIndex = (int) ((0.29f + 0.7 * Math.random()) * 40);
			} else {
				toIndex = GameSettings.currentFileIndex;
			}
			// indexChange is true when the level cap left toIndex unchanged, and only then is the
			// next stage unlocked below.
			boolean indexChange = clampSpawn(toIndex) == toIndex;
			max = clampSpawn(toIndex);
			// Early levels, an existing boss, or fewer than 10 wins on a stage that isn't hard
			// give a normal stage; otherwise a boss stage is made and the win counter restarts.
			if (GameState.level < 3 || bossFound == true
					|| (GameSettings.winNumber < 10 && !isHardStage())) {
				if (Math.random() < spawnChances[GameState.level < spawnChances.length ? (GameState.level >= 0 ? GameState.level
						: 0)
						: spawnChances.length - 1]) {
					spawnTyped(1, slot, max);
				} else {
					spawnTyped(0, slot, max);
				}
			} else {
				spawnEnemy(2, slot, max);
				GameSettings.winNumber = 0;
				GameSettings.saveWinNumber();
				Logger.log("yyy", "GameData.stageTotalNum "
						+ GameSettings.stageTotalNum);
				GameSettings.stageTotalNum++;
				if (GameSettings.stageTotalNum >= 7) {
					GameSettings.stageTotalNum = 7;
				}
				// With stageTotalNum at its cap of 7 this gives minNum 3 and difficultMaxNum 2;
				// both settings can only grow here.
				int minNum = (int) (GameSettings.stageTotalNum * 0.5f);
				int difficultMaxNum = (int) (GameSettings.stageTotalNum * 0.33f);
				if (minNum > GameSettings.stageMinNum) {
					GameSettings.stageMinNum = minNum;
				}
				if (difficultMaxNum > GameSettings.difficultMaxNum) {
					GameSettings.difficultMaxNum = difficultMaxNum;
				}
				GameSettings.saveStageSettings();
			}
			if (GameSettings.allStagesUnlocked == false && indexChange == true) {
				// unlock one stage
				GameSettings.currentFileIndex++;
				// The file index stops at 40, after which trySpawn picks indexes randomly.
				if (GameSettings.currentFileIndex >= 40) {
					GameSettings.currentFileIndex = 40;
					GameSettings.allStagesUnlocked = true;
				}
				GameSettings.saveFileIndex();
			}
		}
	}

	private int pickFreeSlot() {
		freeSlots.clear();
		// Collects unmarked slots and picks one uniformly; with slots 2 and 7 free, each has half
		// the chance.
		for (int i = 0, c = slotUsed.length; i < c; i++) {
			if (slotUsed[i] == false) {
				freeSlots.add(i);
			}
		}
		int size = freeSlots.size();
		if (size > 0) {
			int val = (int) Math.floor((size * Math.random()));
			return freeSlots.get(val);
		} else {
			return -1;
		}

	}

	public void spawnSpriteAt(float _x, float _y) {
		BatAttack bat = GameMain.audio.healthPool.obtain();
		scene.addChildAt(bat.sprite, 121);
		bat.sprite.setPosition(_x, _y);
		bat.sprite.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		refreshViews();
	}

	/**
	 * Sets the per-kill cash and XP rewards for the next battle.
	 */
	public void setupStage() {
		GameState.killCash = GameBalance.getCoinReward();

		GameState.killXp = 2;

	}

	/**
	 * Mode 0 selects the timer stage, 1 the kill-count stage and any other value the boss stage;
	 * the previous controller is hidden first so only one stays visible.
	 */
	public void switchStage() {

		if (current != null) {
			current.rootNode.setVisible(false);
		}

		switch (selectedData.mode) {
		case 0:
			current = timerStage;
			break;
		case 1:
			current = killStage;
			break;
		default:
			current = bossStage;
			break;
		}

		current.rootNode.setVisible(true);
		current.rootNode.clearDirty();
		current.rootNode.setTouchable(true);
	}

	public float getOffsetX() {
		return current.rootNode.getLeft();
	}

	public float getOffsetY() {
		return current.rootNode.getBottom();
	}

	/**
	 * With no saved stages, one stage is seeded at slot 3 with index 0, switched to mode 1, marked
	 * clicked and saved. Otherwise saved stages are loaded and their slots marked. A
	 * positionIndex outside 0..9 throws.
	 */
	public void loadSlots() {
		if (GameDatabase.tableHasRows("stage") == false) {
			spawnTyped(1, 3, 0);
			if (enemies.size() > 0) {
				enemies.get(0).mode = 1;
				enemies.get(0).renderer.stopPulse();
				enemies.get(0).clicked = true;
			}
			GameDatabase.updateStages(enemies);
		} else {
			enemies.addAll(GameDatabase.loadStages());
			int size = enemies.size();
			for (int i = 0; i < size; i++) {
				StageData ud = enemies.get(i);
				ud.apply();
				slotUsed[ud.positionIndex] = true;
			}
		}
	}

	public boolean isHardStage() {
		float threshold = 100000;
		if (GameState.level < 32) {
			threshold = GameBalance.levelThresholds[GameState.level - 1];
		}
		// Hard means current plus earned experience is past levelThresholds[level - 1]; from level
		// 32 on, the threshold is 100000.
		if (GameState.experience + GameState.earnedExperience > threshold) {
			return true;
		} else {
			return false;
		}
	}

	public void spawnRandomAt() {
		BloodEffect blood = GameMain.audio.bulletPool.obtain();
		scene.addChildAt(blood.sprite, 121);
		float a = random.nextFloat();
		float b = random.nextFloat();

		blood.sprite.setPosition(a * 854, b * (480));
		blood.sprite.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		refreshViews();
	}

	public void refreshViews() {
		GameMain.audio.attackEffect1.updatePosition();
		GameMain.audio.attackEffect2.updatePosition();

	}

	/**
	 * Does nothing until switchStage has chosen a controller, and starts no battle while the map
	 * holds no stages.
	 */
	public void finishStage() {
		if (current != null) {
			renderList.clear();
			// Removes every effect sprite added under tag 121 by the spawn methods, collecting
			// them into renderList.
			scene.removeChildrenByTag(121, renderList);

			GameMain.audio.attackEffect1.sprite.setVisible(false);
			GameMain.audio.attackEffect2.sprite.setVisible(false);

			int size = enemies.size();
			setupStage();
			BattleUiManager.getInstance().gunPanel.setSensitivity(
					GameState.aimSensitivity);
			BattleUiManager.getInstance().gunPanel.stopFiring();
			Logger.log("GameData.isFinishAllStage  "
					+ GameSettings.allStagesUnlocked
					+ "  GameData.currentFileIndex"
					+ GameSettings.currentFileIndex);

			if (size > 0) {
				if (!selectedMode) {
					if (selectedData != null) {
						try {
							loader.load(selectedData, selectRecord);
							Logger.log(" selectData " + selectedData);
						} catch (IOException e) {
							// A missing level file for the selected stage exits the process, while
							// the fallback stage only prints the error and still starts.
							System.exit(0);
						}
						current.startStage(selectedData, selectRecord);
					} else {
						Assert.fail();
					}
				} else {
					try {
						loader.load(fallbackData, selectRecord);
					} catch (IOException e) {
						e.printStackTrace();
					}
					current.startStage(fallbackData, selectRecord);
				}
			}
		}
	}

	public void spawnItemAt(float _x, float _y) {

		StickAttack item = GameMain.audio.particlePool.obtain();
		scene.addChildAt(item.sprite, 121);
		item.sprite.setPosition(_x, _y);
		item.sprite.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		refreshViews();
	}

	/**
	 * Each call counts a win, then fills the map toward stageTotalNum. Below stageMinNum it fills
	 * the gap plus one more at 50% chance, so min 3 with 1 stage makes 2 or 3 attempts. Otherwise
	 * 30% of calls try two (one if one short of the total), 40% try one, and the rest none; an
	 * attempt adds nothing when no slot is free.
	 */
	public void spawnWave() {
		GameSettings.winNumber++;
		GameSettings.saveWinNumber();
		int size = enemies.size();
		if (size < GameSettings.stageTotalNum) {
			if (size < GameSettings.stageMinNum) {
				double d = Math.random();
				int diff = GameSettings.stageMinNum - size;
				for (int i = 0; i < diff; i++) {
					trySpawn();
				}
				if (d > 0.5) {
					trySpawn();
				}
				return;
			}
			double difficultry = Math.random();
			if (difficultry < 0.3f) {
				if (size == (GameSettings.stageTotalNum - 1)) {
					trySpawn();
				} else {
					trySpawn();
					trySpawn();
				}
			} else if (difficultry < 0.7f) {
				trySpawn();
			}
		}
	}

	/**
	 * easy becomes the mode; mode 2 makes a boss stage with mistLevel limited to 1.
	 */
	private void spawnEnemy(int easy, int slot, int index) {
		StageData u = new StageData();
		u.mode = easy;
		u.difficulty = 0;
		u.fileIndex = index;
		u.gold = GameBalance.getStageGold(easy == 2, u.difficulty);
		u.cash = GameBalance.getStageCash(u.mode == 2,
				u.difficulty);
		u.positionIndex = slot;
		if (easy == 2 && u.mistLevel > 1) {
			u.mistLevel = 1;
		}
		slotUsed[slot] = true;
		GameDatabase.insertStage(u);
		enemies.add(u);
		u.apply();
		u.renderer.startPulse();
	}

	/**
	 * Caps a file index by level: L is GameState.level - 1 when that is above 0, else 1, and the
	 * cap is 10 + 5 * (L - 1). Level 5 gives a cap of 25, so 30 becomes a random value from 0 to
	 * 24 while 20 is kept.
	 */
	public int clampSpawn(int max) {
		int level = GameState.level;
		if (level - 1 > 0) {
			level = level - 1;
		} else {
			level = 1;
		}
		int maxIndex = 10 + 5 * (level - 1);
		if (max > maxIndex) {
			max = (int) (maxIndex * Math.random());
		}
		return max;
	}

	/**
	 * Mode is a coin flip between timer (0) and kill-count (1), so gold and cash are always priced
	 * as non-boss; the easy argument becomes the difficulty.
	 */
	private void spawnTyped(int easy, int slot, int index) {
		StageData u = new StageData();
		u.difficulty = easy;
		double random = Math.random();
		if (random < 0.5) {
			u.mode = 0;
		} else {
			u.mode = 1;
		}
		u.gold = GameBalance.getStageGold(u.mode == 2,
				u.difficulty);
		u.cash = GameBalance.getStageCash(u.mode == 2,
				u.difficulty);
		u.fileIndex = index;
		u.positionIndex = slot;
		slotUsed[slot] = true;
		GameDatabase.insertStage(u);
		enemies.add(u);
		u.apply();
		u.renderer.startPulse();
	}

	/**
	 * Among non-boss stages, a difficulty-2 stage is only un-clicked; failing that, a full map
	 * rerolls its highest-difficulty stage (the last one on ties); otherwise a new kill-count
	 * stage is randomized into a free slot, or dropped when none is free.
	 */
	public void replaceEnemy(StageData renderer) {
		int size = enemies.size();
		int bossIndex = -1;
		int maxDiff = 0;
		int index2 = -1;
		for (int i = 0; i < size; i++) {
			StageData u = enemies.get(i);
			if (u.mode != 2) {
				if (u.difficulty >= maxDiff) {
					maxDiff = u.difficulty;
					index2 = i;
				}
				if (u.difficulty == 2) {
					bossIndex = i;
				}
			}
		}
		if (bossIndex >= 0) {
			enemies.get(bossIndex).clicked = false;
			enemies.get(bossIndex).apply();
			GameDatabase.updateStages(enemies);
		} else if (size >= GameSettings.stageTotalNum) {
			if (index2 >= 0) {
				StageData u = enemies.get(index2);
				u.randomize();
				u.clicked = false;
				u.apply();
				GameDatabase.updateStages(enemies);
			}
		} else {
			StageData u = new StageData();
			u.mode = 1;
			u.renderer.startPulse();
			u.randomize();
			int slot = pickFreeSlot();
			if (slot >= 0) {
				slotUsed[slot] = true;
				u.positionIndex = slot;
				GameDatabase.insertStage(u);
				enemies.add(u);
				u.apply();
			}
		}
	}

}
