/*
 * Spawns the enemies of one wave: init sets how many to create and the spawn interval, and update,
 * called each tick, counts up and tries to create one enemy when the counter reaches the interval,
 * then marks the wave finished once the count is reached. Each enemy's type and behaviour are
 * drawn from weighted lists whose ranges calculateProper rebuilds from the current wave's progress
 * through the stage, using one RandomArrayGen shared by every Wave. The static flag and enemy
 * counter are shared across all waves.
 */
package com.solbelor.gunzombie.game.level;

import com.solbelor.gunzombie.enemy.AbsEnemy;
import com.solbelor.gunzombie.enemy.ViewCamara;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.music.SoundManager;
import com.solbelor.gunzombie.util.RandomArrayGen;
import com.solbelor.gunzombie.util.RandomGenInterface;
import com.solbelor.gunzombie.util.StageData;

import java.util.ArrayList;

public class Wave
{
	public static final int ENEMY_BEHAVIOUR_SMALL_WALK = 12;
	public static final int ENEMY_BEHAVIOUR_SMALL_LEFT_RIGHT_WALK = 13;
	public static final int ENEMY_BEHAVIOUR_SMALL_HURT_ANGRY_WALK = 14;
	public static final int ENEMY_BEHAVIOUR_SMALL_FLY = 15;
	public static final int ENEMY_BEHAVIOUR_SMALL_LEFT_RIGHT_FLY = 16;

	/**
	 * Created by the first Wave constructed and reused by all later ones.
	 */
	public static RandomArrayGen indexGen;
	/**
	 * Set after each spawn attempt; nothing here clears it.
	 */
	public static boolean isEnemyCreated = false;
	/**
	 * Running number given to each created enemy as its enemyIndex.
	 */
	public static int enemyCounter = 0;

	public boolean isFinished;
	public int waveEnemyNum;
	public int waveEnemyInterval;
	public int createdEnemyNum;
	public int createCounter;
	public ArrayList<RandomGenInterface> enemyTypes;

	public Wave()
	{

		if (indexGen == null)
		{
			indexGen = new RandomArrayGen();
		}

	}

	public void init(ArrayList<RandomGenInterface> prType, int enemyNum,
			int enemyInterval)
	{

		this.waveEnemyNum = enemyNum;
		this.waveEnemyInterval = enemyInterval;

		this.enemyTypes = prType;
		createdEnemyNum = 0;

		createCounter = 0;

		isFinished = false;

		// Starting the counter at the interval makes the first update spawn at once, since it is
		// incremented before the comparison.
		createCounter = waveEnemyInterval;
	}

	public void update()
	{
		if (!isFinished)
		{
			if (createdEnemyNum < waveEnemyNum)
			{
				createCounter++;
				if (createCounter >= waveEnemyInterval)
				{
					// When the drawn type is 5 nothing is created and createdEnemyNum does not
					// grow, so that slot is retried after another interval.
					createEnemy();

					isEnemyCreated = true;

					createCounter = 0;

					// Each spawn stretches the interval: 5 * (1 - random()) lies in (0, 5], so
					// after the int cast it adds 0 to 5, e.g. 30 with random 0.3 gives 33.5,
					// truncated to 33.
					waveEnemyInterval = (int) (waveEnemyInterval + 5 * (1 - Math
							.random()));
					if (waveEnemyInterval < 0)
					{
						waveEnemyInterval = 0;
					}
				}
			} else
			{
				finishWave();
			}
		}

	}

	public void finishWave()
	{
		isFinished = true;
	}

	public AbsEnemy createEnemy()
	{
		if (!isFinished)
		{
			// Create monster
			BaseLevel level = App.game.levelManager.currentLevel;
			calculateProper(this.enemyTypes);
			indexGen.reset(this.enemyTypes);
			// The generator also records the chosen list position in createPosition, read below to
			// find the matching EnemyItem.
			int type = indexGen.generate();

			int behaviourtype = 2;

			// Type 5 skips all creation and the method returns null.
			if (type != 5)
			{
				// One spawn in ten becomes type 9 and keeps behaviour 2 without drawing from the
				// item's behaviour list.
				if (Math.random() < 0.1f)
				{
					type = 9;
				} else
				{
					int enemyIndex = indexGen.createPosition;
					// The cast requires every element of enemyTypes to be an EnemyItem.
					EnemyItem item = (EnemyItem) this.enemyTypes.get(enemyIndex);
					calculateProper(item.behaviours);
					indexGen.reset(item.behaviours);
					behaviourtype = indexGen.generate();
				}

				playZombieOccurSound(type, behaviourtype);
				AbsEnemy enemy = App.instance.enemyCreater.create(type);

				// Speed class comes from the behaviour, see getSpeedType.
				enemy.setDatas(getSpeedType(behaviourtype));

				enemy.enemyIndex = enemyCounter;
				enemyCounter++;

				// Stores the forward speed that setDatas just set as the base value.
				enemy.speedOriginal = enemy.speedForward;
				final StageData stageData = App.game.levelManager.currentLevel.stageData;
				if (stageData.mode != 2 && stageData.difficulty == 0)// Easy,+50%
				{
					enemy.hp = (int) (enemy.hp * 1.5f);
				} else if (stageData.mode != 2 && stageData.difficulty == 2)
				{
					enemy.hp = (int) (enemy.hp * 0.7f);
				}

				enemy.shootEffectNode.removeAll();

				enemy.sprite.setMultiImage(false, 0f);
				enemy.setColor(1f, 1f, 1f, 0f);
				enemy.isHurt = false;
				enemy.isShakeImage = false;

				// Position and behaviour are set before the enemy joins the level and gets its
				// scale computed against the camera.
				enemy.setZombiePosition(behaviourtype);

				enemy.setBehaviour(behaviourtype);

				level.addObject(enemy);
				level.objectNode.addChild(enemy.gameNode);
				enemy.gameNode.moveBottom();

				enemy.calculate(ViewCamara.getInstance());
				enemy.setScaleAndPosition();

				createdEnemyNum++;

				return enemy;
			}
		}
		return null;
	}

	/**
	 * Behaviours 12 to 16 map to speed class 0, 17 to 21 to 2, and any other, such as the default
	 * 2, to 1.
	 */
	public int getSpeedType(int behaviourType)
	{
		int i = 1;
		if (behaviourType == Wave.ENEMY_BEHAVIOUR_SMALL_WALK
				|| behaviourType == Wave.ENEMY_BEHAVIOUR_SMALL_LEFT_RIGHT_WALK
				|| behaviourType == Wave.ENEMY_BEHAVIOUR_SMALL_HURT_ANGRY_WALK
				|| behaviourType == Wave.ENEMY_BEHAVIOUR_SMALL_FLY
				|| behaviourType == Wave.ENEMY_BEHAVIOUR_SMALL_LEFT_RIGHT_FLY)
		{
			i = 0;
		} else if (behaviourType == 17
				|| behaviourType == 18
				|| behaviourType == 19
				|| behaviourType == 20
				|| behaviourType == 21)
		{
			i = 2;
		}
		return i;
	}

	/**
	 * Plays at most one spawn sound at a time and only on about half the calls: it returns if a
	 * sound is flagged as playing, otherwise sets the flag and picks a clip by enemy type; types
	 * not listed stay silent.
	 */
	public void playZombieOccurSound(int enemyType, int behaviourType)
	{
		if (SoundManager.isPlaySound == true
				|| Math.random() > 0.5)
			return;
		SoundManager.isPlaySound = true;
		SoundManager.effectSoundCounter = 0;

		switch (enemyType)
		{
			case 0:
			case 1:
			case 2:
			case 5:
			case 6:
				SoundManager.playRandom(403, 404);
				break;
			case 3:
				SoundManager.play(401);
				break;

			case 4:
			case 7:
				SoundManager.playRandom(405, 406);
				break;

			default:
				break;
		}
	}

	/**
	 * Lays the weights out as contiguous ranges: each item's lower bound is the previous item's
	 * upper bound, which the item computes from the wave progress, e.g. wave 3 of baseWaveNum 6
	 * gives 0.5, capped at 1 for later waves.
	 */
	public void calculateProper(ArrayList<RandomGenInterface> enemyTypes2)
	{
		int currentWaveNum = App.game.levelManager.currentLevel.currentWaveNum;
		int maxWave = App.game.levelManager.currentLevel.stageFileData.baseWaveNum;

		int size = enemyTypes2.size();
		float probablity = currentWaveNum * 1.0f / (maxWave * 1.0f);

		if (probablity > 1.0f)
		{
			probablity = 1f;
		}

		float counter = 0;
		for (int i = 0; i < size; i++)
		{
			enemyTypes2.get(i).setLowerSum(counter);
			counter = enemyTypes2.get(i).getHigherSum(probablity);
		}
	}

	@Override
	public String toString()
	{
		return new StringBuilder().append("\nWave->enemyNum>")
				.append(waveEnemyNum).append("  currentNumber>")
				.append(createdEnemyNum).append("\n").append("isFinished")
				.append(isFinished).append("\n***********end**********")
				.toString();
	}

	
}
