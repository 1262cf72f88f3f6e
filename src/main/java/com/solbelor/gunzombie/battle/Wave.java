/*
 * Spawns a fixed number of enemies for one battle wave, one at a time at a growing tick interval.
 * After setup fills in the wave's entries, count and interval, each update advances a counter and
 * calls spawnEnemy when the counter reaches the interval. spawnEnemy picks an entry and then a
 * behaviour from the static spawnTable, which computeRanges reweights before each pick. It then
 * takes an enemy from the enemy cache, resets and scales it, and adds it to the current battle.
 * The wave marks itself finished once currentNumber reaches enemyNum.
 */
package com.solbelor.gunzombie.battle;

import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.enemy.EnemyBase;
import com.solbelor.gunzombie.enemy.RenderMatrices;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.model.DivisionLine;
import com.solbelor.gunzombie.model.ProbabilityTable;
import com.solbelor.gunzombie.model.StageData;

import java.util.ArrayList;

public class Wave {

	/**
	 * Static and never reset here, so the ids stamped into shotCount keep rising across all waves.
	 */
	public static int nextId;

	public int enemyNum;
	public int currentNumber;
	public int interval;
	public int tickCounter;
	public ArrayList<DivisionLine> entries;
	public boolean finished;
	/**
	 * Lazily created by the first Wave constructor and reused by every later wave.
	 */
	public static ProbabilityTable spawnTable;

	public Wave() {
		// the table is shared by all waves
		if (spawnTable == null) {
			spawnTable = new ProbabilityTable();
		}
	}

	public void setup(ArrayList<DivisionLine> entries,
				int enemyNumber, int interval) {

		this.enemyNum = enemyNumber;
		this.interval = interval;

		this.entries = entries;

		currentNumber = 0;
		tickCounter = 0;
		finished = false;

		// start to generate the first zombie
		tickCounter = this.interval;
	}

	public void finish() {
		finished = true;
	}

	public void update() {

		if (finished) {
			return;
		}

		if (currentNumber >= enemyNum) {
			finish();
			return;
		}

		// or accumulate the counter (+1)
		// after the spawn move, reset the counter
		tickCounter++;
		if (tickCounter >= interval) {

			// generate zombie
			spawnEnemy();
			// reset
			tickCounter = 0;

			// Math.random() is in [0,1), so the added term lies in (0,5] and truncates to 0–5
			// extra ticks; the interval therefore only grows between spawns.
			interval = (int) (interval + (1.0 - Math.random()) * 5.0);
			if (interval < 0) {
				interval = 0;
			}
		}
	}


	public EnemyBase spawnEnemy() {

		if (finished) {
			return null;
		}

		EnemyBase zombie = null;
		BattleController battle = GameMain.context.scene.current;

		int id = 0;
		int behaviourId = 0;

		// roll a dice -> determine child wave id

		computeRanges(entries);
		spawnTable.setLines(entries);

		// The picked index is also left in spawnTable.lastIndex, which the else branch below
		// reads.
		id = spawnTable.pickIndex();

		// no enemy is spawned for index 5
		if (id == 5) {
			// Returns before currentNumber++, so this roll does not use up one of the wave's
			// enemyNum spawns.
			return null;
		}

		// About one spawn in ten skips the behaviour roll and forces id 9 with behaviour 2.
		if (Math.random() < 0.1f) {
			id = 9;
			behaviourId = 2;

		} else {

			int entryIndex = spawnTable.lastIndex;

			// roll again
			WaveEntry we = (WaveEntry) entries.get(entryIndex);
			computeRanges(we.behaviours);
			spawnTable.setLines(we.behaviours);
			behaviourId = spawnTable.pickIndex();

		}

		playSfx(id, behaviourId);

		// Cached enemies can keep state from an earlier use, which the steps below reset before
		// reuse.
		zombie = GameMain.audio.enemyCache.acquire(id);
		zombie.applyDifficulty(classify(behaviourId));

		zombie.shotCount = nextId++;
		
		// ----------- new settings --------
		zombie.savedAlpha = zombie.moveSpeed;

		StageData currentMission = battle.currentMission;
		// Outside mode 2, difficulty 0 scales health up by 1.5 (100 becomes 150) and difficulty 2
		// scales it down by 0.7 (100 becomes 70).
		if (currentMission.mode != 2
				&& currentMission.difficulty == 0) {
			zombie.health = (int) ((float) zombie.health * 1.5f);

		} else if (currentMission.mode != 2
				&& currentMission.difficulty == 2) {
			zombie.health = (int) ((float) zombie.health * 0.7f);
		}

		// -------- reset dirty state --------- //

		zombie.weaponBody.removeAllChildren();

		zombie.node.setShake(false, 0.0f);

		zombie.setTint(1.0f, 1.0f, 1.0f, 0.0f);

		zombie.damaged = false;
		zombie.blocked = false;

		// -----------------------------------

		zombie.setupCamera(behaviourId);
		zombie.changeState(behaviourId);

		battle.addUnit(zombie);

		battle.unitNode.addChild(zombie.body);
		zombie.body.bringSelfToFront();

		zombie.applyViewport(RenderMatrices.getInstance());
		zombie.updatePosition();

		currentNumber++;

		return zombie;
	}

	public void playSfx(final int id, final int behaviourId) {

		if (SoundPlayer.muted){
			return;
		}

		if (Math.random() > 0.5){
			return;
		}
		// Setting the flag here means later calls return at the check above until other code
		// clears it.
		SoundPlayer.muted = true;
		SoundPlayer.unusedIndex = 0;
		
		switch (id) {
		case 3:
			SoundPlayer.play(401);
			break;

		case 0:
		case 1:
		case 2:
		case 5:
		case 6:
			SoundPlayer.playEither(403, 404);
			break;

		case 4:
		case 7:
			SoundPlayer.playEither(405, 406);
			break;

		default:
			break;
		}
	}

	@Override
	public String toString() {
		return "\nWave->" + "enemyNum>" + enemyNum + "  " + "currentNumber>"
				+ currentNumber + "\n" + "isFinished" + finished
				+ "\n***********end**********";
	}

	public void computeRanges(final ArrayList<DivisionLine> dls) {
		
		final BattleController battle = GameMain.context.scene.current;
		// bias is the battle's spawnCount divided by its spawn table index, capped at 1.0.
		float bias = battle.spawnCount / (battle.spawnTable.index * 1.0f);
		
		if(bias > 1.0f){
			bias = 1.0f;
		}

		// get the sum of the probability
		float acc = 0;

		int size = dls.size();
		for (int i = 0; i < size; i++) {
			dls.get(i).setLowerSum(acc);
			// Each line's lower bound is the previous line's returned upper bound, so the ranges
			// are laid end to end starting at 0.
			acc = dls.get(i).updateHigherSum(bias);
		}
	}

	/**
	 * Maps a behaviour id to the level passed to applyDifficulty: 12–16 give 0, 17–21 give 2, and
	 * every other id gives 1. For example, 14 gives 0.
	 */
	public int classify(final int id) {

		switch (id) {
		case 12:
		case 13:
		case 14:
		case 15:
		case 16:
			return 0;

		case 17:
		case 18:
		case 19:
		case 20:
		case 21:
			return 2;

		default:
			return 1;
		}
	}
}
