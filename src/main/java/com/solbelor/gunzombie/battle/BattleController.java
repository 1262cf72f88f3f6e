/*
 * Runs the lifecycle of one battle on a scene-graph tree of Body nodes. startStage resets the
 * counters and sets state 0. From then on, the root node's update listener calls tick each frame.
 * tick queues textures, waits for the load thread, may hand off to the gear menu, then calls
 * beginCombat to prepare pools and effects and enter combat. In combat, tick advances the active
 * Wave objects, calls the abstract updateRound, depth-sorts units and now and then culls hidden
 * ones. applyRewards or missionFailed end the fight, and finishMission or quitMission tear it down
 * through clearBattle and save the mission list; much of the state is shared through
 * GameMain.audio pools and GameState statics.
 */
package com.solbelor.gunzombie.battle;

import com.solbelor.gunzombie.balance.GameBalance;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.enemy.AmbientEffect;
import com.solbelor.gunzombie.enemy.AnimationPlayer;
import com.solbelor.gunzombie.enemy.BossGrenade;
import com.solbelor.gunzombie.enemy.EnemyBase;
import com.solbelor.gunzombie.enemy.GrenadeSkill;
import com.solbelor.gunzombie.enemy.GameObject;
import com.solbelor.gunzombie.enemy.MistEnemy;
import com.solbelor.gunzombie.enemy.RenderMatrices;
import com.solbelor.gunzombie.enemy.SpawnManager;
import com.solbelor.gunzombie.enemy.ThrowableObject;
import com.solbelor.gunzombie.enemy.Weapon;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.weapon.WeaponUpgrade;
import com.solbelor.gunzombie.weapon.WeaponManager;
import com.solbelor.gunzombie.model.CollisionData;
import com.solbelor.gunzombie.model.Logger;
import com.solbelor.gunzombie.model.DivisionData;
import com.solbelor.gunzombie.model.DivisionLine;
import com.solbelor.gunzombie.model.StageData;
import com.solbelor.gunzombie.audio.MusicPlayer;
import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.database.GameDatabase;
import com.solbelor.gunzombie.texture.TextureManager;
import com.solbelor.gunzombie.menu.GearMenu.SlotChoice;
import com.solbelor.gunzombie.button.GameController;
import com.solbelor.gunzombie.levelunlock.BattleUiManager;
import com.solbelor.gunzombie.ui.hud.HudFlags;
import com.solbelor.gunzombie.ui.LoadingScreen;

import app.anim.EffectManager;
import app.listener.Tickable;
import app.ui.scene.Node;
import app.ui.scene.Body;
import ui.actor.animation.Sprite;
import engine.util.MathUtil;
import javax.vecmath.Point3f;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Subclasses supply setupUnits, setupRound and updateRound; updateSpawns checks for the TimerStage
 * subclass to relax its burst limit near the end of a timed mission.
 */
public abstract class BattleController
{
	/**
	 * Static flag that missionFailed sets to 1 and quitMission reads to decide whether a failed
	 * mission may be put back into the list.
	 */
	public static int            reloadFlag;

	/**
	 * Static count of waves spawned, raised by spawnWave and reset by startStage; while it is 0 in
	 * the tutorial, the next spawnWave fires the first-wave hook.
	 */
	public static int            firstShotCount;

	// Battle state: 0 init, 1 loading resources, 2 combat, 4 failed, 6 won
	public int                   state             = 3;
	/**
	 * Two halves of the map background, placed at -499 and +499 around mapNode's centre by
	 * initBackground.
	 */
	public Sprite                leftBackground;
	public Sprite                rightBackground;
	/**
	 * Set once rewardKillStreak has added the effect box, and cleared by resetCounters, so only
	 * one box is out at a time.
	 */
	public boolean               initialized;

	public Body                  rootNode          = new Body();

	public Body                  mapNode           = new Body();

	public Body                  unitNode          = new Body();

	public Body                  bulletNode        = new Body();
	public ArrayList<GameObject> units;
	public PlayerSettings        stage;
	public DivisionData          spawnTable;
	public boolean               enabled;
	/**
	 * Counts the bursts spawned in the current cycle of updateSpawns state 1; when it reaches
	 * maxBurst the cycle moves on to the wave-break states.
	 */
	public float                 waveProgress;
	public int                   spawnCount;
	public int                   spawnOffset;

	public int                   killCount;
	public int                   lastSpawnTick;

	/**
	 * Upper bound on waveProgress; starts at 3 and is re-rolled to 2..5 by randomizeBurst after
	 * each large wave in state 3.
	 */
	public int                   maxBurst          = 3;
	public boolean               aimFlag;

	/**
	 * Wave objects taken from the instanceThree pool; tick updates each one while the battle is
	 * enabled, and collectFinishedWaves returns the finished ones to the pool.
	 */
	public ArrayList<Wave>     activeBullets     = new ArrayList<Wave>();

	/**
	 * Scratch list that collectFinishedWaves uses to rebuild activeBullets without the finished
	 * waves.
	 */
	public ArrayList<Wave>     remainingBullets  = new ArrayList<Wave>();

	public int                   frameTick;

	/**
	 * Current step of the updateSpawns state machine: 1 spawns bursts, 0 waits for the field to
	 * clear, 2 waits for the spawner, 3 sends a large wave, 4 waits for it to end and 5 pauses
	 * before returning to 1.
	 */
	public int                   spawnState        = 1;
	public int                   spawnTimer;

	public int                   waveSize;
	public AmbientEffect         effect            = new AmbientEffect();

	/**
	 * Ticks that must pass between spawn steps; updateSpawns acts only once spawnTimer exceeds it,
	 * and state 3 doubles or triples it after a large wave.
	 */
	public int                   spawnInterval;
	public int                   totalTicks;

	public boolean               hasNormalShell;
	public boolean               hasGrenadeShell;
	public StageData             currentMission;

	public int                   fireMode          = 0;
	/**
	 * Builds the node tree root -> map, units, bullets under the given parent, and hooks tick to
	 * the root node's updates, so a controller starts ticking as soon as it exists; state stays at
	 * 3 until startStage sets it to 0.
	 */
	public BattleController(Body parent)
	{
		rootNode.setPosition(0.0f, 0.0f);
		rootNode.addChild(mapNode);
		rootNode.addChild(unitNode);
		rootNode.addChild(bulletNode);
		parent.addChild(rootNode);

		units = new ArrayList<GameObject>();
		activeBullets = new ArrayList<Wave>();
		remainingBullets = new ArrayList<Wave>();

		rootNode.setUpdateListener(new Tickable() {
			@Override
			public void onUpdate()
			{
				tick();
			}
		});

		unitNode.setVisible(true);

		// Reusable point for the coordinate overload of hitArea, so that overload allocates
		// nothing per call.
		tmpPoint = new Point3f();

		initBackground();
	}

	private void initBackground()
	{
		leftBackground = new Sprite();
		rightBackground = new Sprite();

		mapNode.addChild(leftBackground);
		mapNode.addChild(rightBackground);

		leftBackground.setPosition(-499, 0);
		rightBackground.setPosition(499, 0);

		// Centres the map at (427, 240), the same point that shoot uses as the aim point;
		// setBackground later adds the root node's offset.
		mapNode.setPosition(427, 240);
	}

	/**
	 * Last unit that accepted the shot in shoot; its plane is used as the impact point.
	 */
	public GameObject   lastTarget;

	public Point3f      tmpPoint;
	/**
	 * Colour keyframes passed to EffectManager.animateColor as RGBA rows: fadeInColors raises
	 * alpha from 0 to 1, and fadeOutColors raises it from 0 to only 0.4 for the dimming backdrop.
	 */
	int[]               layerIndex = new int[] { 10 };
	float[][]           fadeInColors  = new float[][] { { 1.0f, 1.0f, 1.0f, 0 },
	                                                    { 1.0f, 1.0f, 1.0f, 1.0f } };
	float[][]           fadeOutColors = new float[][] { { 1.0f, 1.0f, 1.0f, 0 },
	                                                    { 1.0f, 1.0f, 1.0f, 0.4f } };

	public boolean      running    = false;

	/**
	 * Tick counter shared by tick state 6 (the delay before finishMission) and updateSpawns states
	 * 4 and 5; applyRewards resets it to 0.
	 */
	public int          stateTicks = 0;

	/**
	 * Scratch array for sortList; sortUnits replaces it with a larger one when the unit count
	 * outgrows it.
	 */
	public GameObject[] unitBuffer = new GameObject[100];

	/**
	 * Boss type 5 setup, called from prepareBattle. The BossGrenade player is built and added to
	 * the scene only on first use; later battles just reload its texture.
	 */
	private void prepareBossEffects()
	{
		SpawnManager.getInstance().refreshAll(1);
		GameMain.audio.enemyCache.updateType(5);

		BossGrenade layer = GameMain.audio.bossGrenade;
		if (layer.player == null)
		{
			layer.initialize();
			stage.scene.addChild(GameMain.audio.bossGrenade.player);
		}
		else
		{
			layer.reloadTexture();
		}
	}

	private void prepareBattle()
	{
		// Runs after the load thread has finished, via beginCombat, because it refreshes enemy
		// caches and pools from the textures loaded by loadResources.
		int i;
		List<DivisionLine> spawnLines = spawnTable.lines;
		stage.spawner.showAlert();
		int size = spawnLines.size();
		for (i = 0; i < size; i++)
		{
			DivisionLine line = spawnLines.get(i);
			// Lines of type 5 are skipped here; only boss setup loads type 5 assets, through
			// prepareBossEffects.
			if (line.getType() == 5)
			{
				continue;
			}
			GameMain.audio.enemyCache.updateType(line.getType());
		}

		// Type 9 is refreshed in every battle, matching the enemy8Task that loadResources always
		// queues.
		GameMain.audio.enemyCache.updateType(9);
		SpawnManager.getInstance().refreshAll(0);

		if (currentMission.mode == 2){
			switch(currentMission.bossType){
			case 2:
				GameMain.audio.enemyCache.updateType(2);
				break;
			case 5:
				prepareBossEffects();
				break;
			case 8:
				GameMain.audio.enemyCache.updateType(8);
				break;
			}
		}

		GameMain.audio.zombieSlots.resetAll();

		setBackground(currentMission.mapType);

		GrenadeSkill foreground = GameMain.audio.grenadeSkill;
		// The grenade skill group is created and attached to the scene once; later battles reuse
		// it and only reload its texture, and it always starts hidden.
		if (foreground.group == null)
		{
			foreground.create();
			stage.scene.addChild(GameMain.audio.grenadeSkill.group);
		}
		else
		{
			foreground.reloadTexture();
		}
		GameMain.audio.grenadeSkill.group.setVisible(false);

		// Refreshes only the projectile types the equipped weapons need, as recorded by
		// loadResources: type 1 for shell weapons, type 0 for the others.
		if (hasGrenadeShell)
		{
			Logger.log("reload grenade");
			GameMain.audio.projectilePool.updateType(1);
		}
		if (hasNormalShell)
		{
			Logger.log("reload Normal");
			GameMain.audio.projectilePool.updateType(0);
		}

		GameMain.audio.attackEffect1.startAnim();
		GameMain.audio.attackEffect2.startAnim();

		GameMain.audio.attackEffect1.flipped = false;
		GameMain.audio.attackEffect2.flipped = true;

		GameMain.audio.updateBlood();

		GameMain.audio.updateBombs();
		GameMain.audio.updateBats();
		GameMain.audio.updateClaws();
		GameMain.audio.updateGrenades();
		GameMain.audio.updateKnives();
		GameMain.audio.updateSticks();

		effect.start();

		// Items from itemFactory are refreshed only for mist missions, the same ones for which
		// dropGifts places gifts.
		if (currentMission.mistLevel != 0)
		{
			GameMain.audio.itemFactory.updateAll();
		}
	}
	
	/**
	 * Covers the screen with gear_bg scaled up 20 times and dimmed to 0.4 alpha, then fades the
	 * mission_success sprite in at screen centre on top.
	 */
	public void showMissionSuccess()
	{

		GameMain.audio.sprite2.setTexture(TextureManager.getInstance()
		        .getSprite("gear_bg"));
		GameMain.audio.sprite2.setScale(20);
		GameMain.audio.sprite2.setBottomLeft(-50, -50);
		GameMain.audio.sprite2.setVisible(true);

		GameMain.audio.sprite1.setTexture(TextureManager.getInstance()
		        .getCachedSprite("mission_success"));
		GameMain.audio.sprite1.setPosition(427, 240);
		GameMain.audio.sprite1.setVisible(true);

		EffectManager.getInstance().animateColor(GameMain.audio.sprite1, layerIndex, fadeInColors);
		EffectManager.getInstance().animateColor(GameMain.audio.sprite2, layerIndex, fadeOutColors);
	}

	/**
	 * Depth-orders units by their Comparable order and rebuilds unitNode's children in that order.
	 * For example, with 105 units the 100-slot buffer is replaced by one of 125, leaving room to
	 * grow. The list is sorted in place through the buffer.
	 */
	public void sortUnits()
	{
		int size = units.size();
		if (size > 0)
		{
			if (size > unitBuffer.length)
			{
				size += 20;
				unitBuffer = new GameObject[size];
			}

			sortList(units, unitBuffer);

			unitNode.removeAllChildren();
			int unitSize = units.size();

			for (int i = 0; i < unitSize; i++)
			{
				unitNode.attachChild(units.get(i).body);
			}
		}
	}

	public void onIdle()
	{
	}

	/**
	 * Returns at once if the battle has already ended in failure (4) or success (6), so rewards
	 * are never added twice.
	 */
	public void applyRewards()
	{

		if (state == 4 || state == 6)
		{

			return;
		}

		GameMain.audio.shakeEffect.reset();
		BattleUiManager.getInstance().gunPanel.stopFiring();
		MusicPlayer.pause();

		GameController.getInstance().onMissionComplete();
		SoundPlayer.play(423);

		// Setting state 6 makes tick count stateTicks, mark the unit node dirty at 16, and call
		// finishMission once stateTicks passes 50.
		state = 6;
		BattleUiManager.getInstance().gunPanel.rootGroup.setEnabled(false);

		showMissionSuccess();
		BattleUiManager.getInstance().gunPanel.clearTouchActive();

		if (GameState.inTutorial)
		{
			BattleUiManager.getInstance().pauseMenu.enableButtons();
			BattleUiManager.getInstance().optionsPanel.enableAll();
			BattleUiManager.getInstance().hud.item3Enabled = true;
			BattleUiManager.getInstance().hud.item2Enabled = true;
			BattleUiManager.getInstance().hud.item1Enabled = true;
			BattleUiManager.getInstance().hud.item3Enabled = true;
			BattleUiManager.getInstance().hud.pauseButton.setEnabled(true);
		}

		// Experience multiplier is xpBoost + 1, or + 2 with bonus slot 3 equipped. For example,
		// xpBoost 1 with the bonus gives 3, and a mission worth 50 xp then grants 150.
		int allCards, allEquips;
		if (GameState.bonusEquipped[3])
		{
			allCards = GameState.xpBoost + 2;
		}
		else
		{
			allCards = GameState.xpBoost + 1;
		}
		allCards = allCards * currentMission.xp;

		// Cash uses the same rule with cashBoost and bonus slot 5. For example, cashBoost 0
		// without the bonus gives 1 × the mission's cash.
		if (GameState.bonusEquipped[5])
		{
			allEquips = GameState.cashBoost + 2;
		}
		else
		{
			allEquips = GameState.cashBoost + 1;
		}
		float medals = allEquips * currentMission.cash;

		GameState.missions += 1;
		GameState.stageCash += medals;
		GameState.stageGold += currentMission.gold;
		GameState.earnedExperience += allCards;

		
		stateTicks = 0;

		BattleUiManager.getInstance().gunPanel.aiming = false;
	}

	/**
	 * Teardown after a win, reached from tick state 6. It clears the battle, hides the result
	 * sprites, shows the result menu, removes the mission from the list and the database, frees
	 * its slot, and saves.
	 */
	public void finishMission()
	{
		clearBattle();
		GameMain.audio.sprite1.setVisible(false);
		GameMain.audio.sprite2.setVisible(false);

		 
		PlayerSettings stage = GameMain.context.scene;

		BattleUiManager.getInstance().resultMenu.show(true);
		BattleUiManager.getInstance().setState(5, 0);

		if (currentMission != null)
		{
			stage.enemies.remove(currentMission);
			GameDatabase.deleteStage(currentMission);
			stage.slotUsed[currentMission.positionIndex] = false;
			// Outside the selected mode, a new mission is spawned to take the place of the
			// completed one.
			if (!stage.selectedMode)
			{
				stage.spawnWave();
			}
		}

		currentMission = null;

		 
		GameDatabase.updateStages(stage.enemies);
		GameDatabase.saveProgress();

		GameMain.sceneManager.title.loadItems(stage.enemies);

		GameMain.audio.shakeEffect.reset();
	}

	public void tick()
	{
		// Drives the phases: 0 queues loading, 1 polls the load thread, 2 runs combat, and 6 plays
		// out the win delay. No other state value does anything here, including 5 while the gear
		// menu is up and 4 after failure.
		switch (state)
		{
			case 1 :
				if (!TextureManager.getInstance().threadDone)
				{

					break;
				}

				// An index of -1 from chooseGearSlot means nothing special is in this mission, so
				// combat starts at once; otherwise the gear menu is shown first.
				SlotChoice slotChoice = chooseGearSlot();
				if (slotChoice.index != -1)
				{
					LoadingScreen.getInstance().hide();

					GameMain.audio.gearMenu.showSlot(slotChoice);
					state = 5;
				}
				else
				{
					MusicPlayer.play(1);
					beginCombat();
					LoadingScreen.getInstance().hide();
				}
				break;
			case 0 :
				TextureManager.getInstance().runFinishedTasks();
				// stage must be set before loadResources and beginCombat; the gun panel stays
				// hidden until beginCombat shows it.
				stage = GameMain.context.scene;
				BattleUiManager.getInstance().gunPanel.rootGroup.setVisible(false);
				loadResources();
				state = 1;
				break;

			case 2 :
				// Each sound flag is cleared on the 16th combat tick after it is set, because the
				// counter must exceed 15, which throttles repeats of that sound.
				if (SoundPlayer.muted)
				{
					SoundPlayer.unusedIndex += 1;
					if (SoundPlayer.unusedIndex > 15)
					{
						SoundPlayer.unusedIndex = 0;
						SoundPlayer.muted = false;
					}
				}

				if (SoundPlayer.headShotPlayed)
				{
					SoundPlayer.channelTwoTicks += 1;
					if (SoundPlayer.channelTwoTicks > 15)
					{
						SoundPlayer.channelTwoTicks = 0;
						SoundPlayer.headShotPlayed = false;
					}
				}
				if (SoundPlayer.zombieAttackPlayed)
				{
					SoundPlayer.channelThreeTicks += 1;
					if (SoundPlayer.channelThreeTicks > 15)
					{
						SoundPlayer.channelThreeTicks = 0;
						SoundPlayer.zombieAttackPlayed = false;
					}
				}

				// Waves advance only while the battle is enabled; onPlayerDead and killAll turn
				// this off, while updateRound and sorting still run.
				if (enabled)
				{
					totalTicks += 1;

					int bulletCount = activeBullets.size();
					for (int i = 0; i < bulletCount; i++)
					{
						Wave bullet = activeBullets.get(i);
						bullet.update();
					}
				}

				updateRound();
				sortUnits();

				frameTick += 1;
				// Every 25 ticks, flushes sounds and removes hidden units, rather than doing it
				// every frame.
				if (frameTick > 24)
				{
					SoundPlayer.flush();
					removeInvisibleUnits();
					frameTick = 0;
				}
				break;

			case 6 :
				if (stateTicks == 16)
				{
					unitNode.markDirty();
				}

				if (stateTicks > 50)
				{
					finishMission();
				}
				stateTicks++;
				break;
		}
	}

	public abstract void updateRound();

	/**
	 * Spawn state machine, stepped once per call. It acts only when spawnTimer exceeds
	 * spawnInterval; for example, with an interval of 40 it acts on the 41st call after a reset.
	 * It does nothing when the spawn table is empty.
	 */
	public void updateSpawns()
	{
		spawnTimer += 1;
		totalTicks += 1;

		if (spawnTimer <= spawnInterval || spawnTable.lines.size() <= 0)
		{
			return;
		}

		switch (spawnState)
		{
			case 0 :

				boolean hasEnemy = false;
				// The check runs on the scene's current controller, not necessarily this one.
				BattleController combat = GameMain.context.scene.current;
				int size = combat.units.size();
				for (int i = 0; i < size; i++)
				{

					if (combat.units.get(i).kind == 0)
					{
						hasEnemy = true;
						break;
					}
				}

				if (!hasEnemy)
				{

					startWaveBreak();
				}
				break;
			case 2 :
				if (GameMain.context.scene.spawner.waveIndex >= 2)
				{
					spawnState = 3;
				}

				break;
			case 5 :
				stateTicks += 1;
				if (stateTicks >= 30)
				{
					// Setting spawnTimer to spawnInterval means the next call's increment passes
					// the gate, so state 1 spawns at once.
					spawnTimer = spawnInterval;
					spawnState = 1;
					stateTicks = 0;
				}

				break;
			case 4 :
				stateTicks += 1;
				// Checks once every 21 ticks whether every wave has finished and no enemy remains
				// before starting the pause.
				if (stateTicks > 20)
				{
					if (allWavesFinished() && !hasEnemies())
					{

						spawnState = 5;
					}
					stateTicks = 0;
				}
				break;

			case 1 :

				float lp = getLevelProgress(getProgress());

				int flag = 0;
				// In a TimerStage, once 20 or fewer ticks separate surviveTime from lastSpawnTick,
				// bursts keep coming whatever maxBurst is.
				if (this instanceof TimerStage
				        && currentMission.surviveTime - lastSpawnTick <= 20)
				{

					flag = 1;
				}

				if (waveProgress < maxBurst || flag == 1)
				{
					waveSize = computeWaveSize(lp);

					computeSpawnTiming(waveSize);

					spawnWave();

					spawnTimer = 0;

					collectFinishedWaves();
					waveProgress += 1f;
					break;
				}
				else
				{
					// With enemies still on the field, state 0 waits for them to be cleared; with
					// none left, the wave break starts at once.
					if (hasEnemies())
					{

						spawnState = 0;
					}
					else
					{

						startWaveBreak();
					}

					break;
				}
			case 3 :
				float levelProgress = getLevelProgress(getProgress());
				// A large wave never uses less than 0.7 of the curve; lower values are replaced by
				// a random value in [0.7, 0.99).
				if (levelProgress < 0.7f)
				{
					levelProgress = (float) (Math.random() * 0.29f + 0.7f);
				}
				waveSize = computeWaveSize(levelProgress);

				computeSpawnTiming(waveSize);
				spawnWave();

				// At level 6 or below, the large wave is two spawns and the interval doubles.
				// Above level 6, there is a 70% chance of the same and a 30% chance of three
				// spawns with the interval tripled; for example, an interval of 40 becomes 80 or
				// 120.
				if (GameState.level <= 6)
				{
					spawnWave();
					spawnInterval *= 2;
				}
				else if (Math.random() < 0.7f)
				{
					spawnWave();
					spawnInterval *= 2;
				}
				else
				{
					spawnWave();
					spawnWave();
					spawnInterval *= 3;
				}

				waveProgress = 0;
				randomizeBurst();
				collectFinishedWaves();

				spawnState = 4;
				break;
		}
	}

	/**
	 * Resets the battle for a new mission and sets state 0, so the next tick starts loading.
	 * mission and table are stored before resetCounters and setupUnits run.
	 */
	public void startStage(StageData mission, DivisionData table)
	{
		BattleUiManager.getInstance().gunPanel
		        .setScopeSpeed(WeaponManager.defaultWeapon.type, GameState.bonusEquipped[4]);
		unitNode.clearDirty();

		// Boosts stay active while boostBattlesLeft is positive; clearBattle counts one battle off
		// at teardown.
		if (GameState.boostBattlesLeft > 0)
		{
			GameState.applyBoost();
		}
		else
		{
			GameState.clearBoost();
		}

		BattleUiManager.getInstance().hud.showMode(mission.mode);
		BattleUiManager.getInstance().hud.timeLabel.setText("" + mission.fileIndex);
		BattleUiManager.getInstance().hud.timeLabel.setVisible(false);

		Wave.nextId = 0;
		firstShotCount = 0;
		int missionType = mission.mode;
		WeaponManager.refreshEquipped();

		rootNode.setVisible(true);
		state = 0;
		currentMission = mission;
		spawnTable = table;

		resetCounters();
		setupUnits();

		HudFlags.battleStarted = true;
		waveProgress = 0;
		maxBurst = 3;

		// Mission rewards are accumulated from zero; applyRewards() adds to these totals.
		GameState.stageGold = 0;
		GameState.stageCash = 0;
		GameState.earnedExperience = 0;
		GameState.stageHeadshots = 0;

		SoundPlayer.reset();
	}

	/**
	 * Every spawn line must be a WaveEntry, since each is cast to read its enemy id.
	 */
	public void loadResources()
	{
		int size = spawnTable.lines.size();
		for (int i = 0; i < size; i++)
		{
			// Each line becomes a texture task for its enemy type, so those textures load on the
			// background thread started below.
			WaveEntry entry = (WaveEntry) spawnTable.lines.get(i);
			TextureManager.getInstance().queueEnemyTask(entry.type);
		}

		TextureManager.getInstance().enqueueGunTask(TextureManager.getInstance().bloodTask);
		// Every battle may spawn type 9 (Enemy8, one spawn in ten in Wave.spawnEnemy).
		TextureManager.getInstance().enqueueGunTask(TextureManager.getInstance().enemy8Task);
		TextureManager.getInstance().queueBackgroundTask(currentMission.mapType);
		RenderMatrices.getInstance().selectViewport(currentMission.mapType);
		GameMain.audio.hitboxes.setLayout(currentMission.mapType);

		if (currentMission.mistLevel != 0)
		{
			TextureManager.getInstance().enqueueGunTask(TextureManager.getInstance().cloudTask);
		}

		hasGrenadeShell = false;
		hasNormalShell = false;

		// Checks both equipment slots; each occupied one sets the shell or normal flag, which
		// prepareBattle later uses to choose which projectile types to refresh.
		for (int i = 0; i < 2; i++)
		{
			WeaponUpgrade gun = WeaponManager.equippedWeapons[i];
			if (gun != null)
			{
				TextureManager.getInstance().enqueueWeapon(gun);
				if (gun.isShell)
				{
					hasGrenadeShell = true;
				}
				else
				{
					hasNormalShell = true;
				}
			}
		}

		if (hasGrenadeShell)
		{
			Logger.log("loadShell");
			TextureManager.getInstance().enqueueGunTask(TextureManager.getInstance().grenadeNormalTask);
			TextureManager.getInstance().enqueueGunTask(TextureManager.getInstance().grenadeAireTask);
		}
		if (hasNormalShell)
		{
			Logger.log("loadNormal");
			TextureManager.getInstance().enqueueGunTask(TextureManager.getInstance().normalHitTask);
		}

		if (currentMission.mode == 2)
		{
			switch (currentMission.bossType)
			{
				case 2 :
					TextureManager.getInstance().enqueueGunTask(TextureManager.getInstance().bossTask);
					break;
				case 5 :
					TextureManager.getInstance().enqueueGunTask(TextureManager.getInstance().botTask);
					TextureManager.getInstance().enqueueGunTask(TextureManager.getInstance().botFireTask);
					TextureManager.getInstance().enqueueGunTask(TextureManager.getInstance().bossGrenadeBoomTask);
					TextureManager.getInstance().enqueueGunTask(TextureManager.getInstance().grenadeAireTask);
					break;
				case 8 :
					TextureManager.getInstance().enqueueGunTask(TextureManager.getInstance().enemy8Task);
					TextureManager.getInstance().enqueueGunTask(TextureManager.getInstance().grenadeAireTask);
					TextureManager.getInstance().enqueueGunTask(TextureManager.getInstance().enemy5Task);
					break;
			}
		}

		TextureManager.getInstance().enqueueGunTask(TextureManager.getInstance().successFailTask);
		TextureManager.getInstance().enqueueGunTask(TextureManager.getInstance().attackBloodTask);
		TextureManager.getInstance().enqueueGunTask(TextureManager.getInstance().grenadeScreenTask);
		TextureManager.getInstance().enqueueGunTask(TextureManager.getInstance().bricksTask);
		TextureManager.getInstance().enqueueGunTask(TextureManager.getInstance().grenadesTask);
		// Starts the load thread; tick state 1 waits on threadDone before anything reads these
		// textures.
		TextureManager.getInstance().startLoadThread();
	}

	/**
	 * Teardown after a failure or quit. It clears the battle and, with about a 30% chance after a
	 * failure outside the selected mode, puts the mission back into the list before saving.
	 */
	public void quitMission()
	{
		BattleUiManager.getInstance().gunPanel.aiming = false;
		clearBattle();

		PlayerSettings stage = GameMain.context.scene;

		// A failed mission is sometimes put back into the mission list
		if (currentMission != null && !stage.selectedMode && reloadFlag == 1
		        && Math.random() > 0.7f)
		{
			stage.replaceEnemy(currentMission);
		}

		currentMission = null;

		GameDatabase.updateStages(stage.enemies);
		GameDatabase.saveProgress();

		GameMain.sceneManager.title.loadItems(stage.enemies);
	}

	/**
	 * Plays the break sound, moves updateSpawns to state 2 and resets the scene spawner, whose
	 * waveIndex must reach 2 before the large wave in state 3.
	 */
	public void startWaveBreak()
	{
		SoundPlayer.play(416);
		spawnState = 2;
		GameMain.context.scene.spawner.reset();
	}

	/**
	 * Receives the mission's map type from prepareBattle. Types 0 to 3 pick a texture pair; any
	 * other value leaves the textures unchanged but still recentres the map on the root node's
	 * offset.
	 */
	public void setBackground(int musicId)
	{
		switch (musicId)
		{
			case 0 :

				leftBackground.setTexture(TextureManager.getInstance()
				        .getCachedSprite("infactorybg01"));
				rightBackground.setTexture(TextureManager.getInstance()
				        .getCachedSprite("infactorybg02"));
				break;

			case 1 :

				leftBackground.setTexture(TextureManager.getInstance()
				        .getCachedSprite("outfactorybg01"));
				rightBackground.setTexture(TextureManager.getInstance()
				        .getCachedSprite("outfactorybg02"));
				break;

			case 2 :

				leftBackground.setTexture(TextureManager.getInstance()
				        .getCachedSprite("outMinbg01"));
				rightBackground.setTexture(TextureManager.getInstance()
				        .getCachedSprite("outMinbg02"));
				break;

			case 3 :

				leftBackground.setTexture(TextureManager.getInstance()
				        .getCachedSprite("roadbg01"));
				rightBackground.setTexture(TextureManager.getInstance()
				        .getCachedSprite("roadbg02"));
				break;
		}

		mapNode.setPosition(427 + rootNode.getX(), 240 + rootNode.getY());
	}

	public void computeSpawnTiming(int wavesize)
	{
		spawnOffset = GameBalance.nextSpawnOffset();
		spawnInterval = GameBalance.intervalFor(wavesize);
	}

	/**
	 * Rebuilds activeBullets in its old order without the finished waves, which go back to the
	 * instanceThree pool, using remainingBullets so the list is not changed while it is being
	 * read.
	 */
	public void collectFinishedWaves()
	{
		remainingBullets.clear();
		int abc = activeBullets.size();
		for (int i = 0; i < abc; i++)
		{
			Wave bullet = activeBullets.get(i);
			if (bullet.finished)
			{
				GameMain.audio.instanceThree.release(bullet);
			}
			else
			{
				remainingBullets.add(bullet);
			}
		}

		activeBullets.clear();

		int rbc = remainingBullets.size();
		for (int i = 0; i < rbc; i++)
		{
			Wave bullet = remainingBullets.get(i);
			activeBullets.add(bullet);
		}
	}

	public void stopAnimations()
	{
		int size = units.size();
		for (int i = 0; i < size; i++)
		{
			GameObject go = units.get(i);
			AnimationPlayer anim = go.node;
			if (anim == null)
			{
				continue;
			}

			anim.setShake(false, 0);
		}
	}

	/**
	 * Takes a Wave from the pool, sets it up from the spawn table with the current waveSize and
	 * spawnOffset, and makes it active, so computeSpawnTiming must have run first.
	 */
	public void spawnWave()
	{
		if (firstShotCount == 0 && GameState.inTutorial)
		{
			GameController.getInstance().onFirstWave();
		}
		firstShotCount += 1;
		 
		Wave bullet = GameMain.audio.instanceThree.obtain();

		if (currentMission.mode == 2)
		{

			// Boss missions spawn 80% of the wave, with a minimum of 1. For example, waveSize 3
			// gives (int) 2.4 = 2, and waveSize 1 gives 0, which is raised to 1.
			int numForBoss = (int) (waveSize * 0.8f);

			if (numForBoss <= 0)
			{
				numForBoss = 1;
			}
			bullet.setup(spawnTable.lines, numForBoss, spawnOffset);
		}
		else
		{
			bullet.setup(spawnTable.lines, waveSize, spawnOffset);
		}

		addBullet(bullet);

		spawnCount += 1;
	}

	/**
	 * Runs one spawn step of state 1 outside the state machine: it sizes the wave from the curve,
	 * sets the timing, spawns, resets the timer and prunes finished waves.
	 */
	public void spawnWaveUnit()
	{
		float lp = getLevelProgress(getProgress());
		waveSize = computeWaveSize(lp);

		computeSpawnTiming(waveSize);
		spawnWave();

		spawnTimer = 0;

		collectFinishedWaves();
	}

	/**
	 * The player's health ran out: the battle freezes under the death overlay, which then offers
	 * the revive (resumeCombat) or fails the mission.
	 */
	public void onPlayerDead()
	{
		BattleUiManager.getInstance().gunPanel.rootGroup.setEnabled(false);
		setEnabled(false);
		rootNode.markDirty();
		GameMain.input.loadDieSprites();
		GameMain.input.reset();
	}

	/**
	 * Guarded like applyRewards(); freezing the root node stops per-node updates while the
	 * failure screen is shown.
	 */
	public void missionFailed()
	{

		if (state == 6 || state == 4)
		{
			return;
		}

		GameMain.audio.shakeEffect.reset();
		reloadFlag = 1;

		BattleUiManager.getInstance().gunPanel.stopFiring();

		BattleUiManager.getInstance().gunPanel.rootGroup.setEnabled(false);

		PlayerSettings stage = GameMain.context.scene;
		 
		stopAnimations();

		state = 4;

		rootNode.markDirty();

		List<GameObject> aliveUnits = stage.current.units;
		int eunits = aliveUnits.size();
		for (int i = 0; i < eunits; i++)
		{
			GameObject obj = aliveUnits.get(i);
			if (obj.kind == 0)
			{
				AnimationPlayer anim = obj.node;
				anim.setShake(false, 0);
			}
		}

		BattleUiManager.getInstance().gunPanel.clearTouchActive();
		effect.stop();

		BattleUiManager.getInstance().gunPanel.aiming = false;
	}

	/**
	 * Counts kind-0 units except enemy typeIds 2, 19 and 20, which are left out of the count.
	 */
	public int countEnemies()
	{
		int size = units.size();
		int count = 0;
		for (int i = 0; i < size; i++)
		{
			GameObject obj = units.get(i);
			if (obj.kind == 0)
			{
				EnemyBase theUnit = (EnemyBase) obj;

				if (theUnit.typeId == 2
				        || theUnit.typeId == 19
				        || theUnit.typeId == 20)
				{

					continue;
				}

				count += 1;
			}
		}
		return count;
	}

	/**
	 * Position within the current cycle of the spawn table. For example, spawnCount 7 with an
	 * index of 5 gives 7 % 5 = 2 and a progress of 0.4.
	 */
	public float getProgress()
	{
		float progress = (spawnCount % spawnTable.index)
		        / (spawnTable.index * 1.0f);
		if (progress > 1)
		{
			progress = 1f;
		}
		return progress;
	}

	/**
	 * Chooses which gear-menu slot to show before combat, or -1 for none. Boss missions map
	 * bossType 2, 5 and 8 to slots 0, 1 and 6.
	 */
	public SlotChoice chooseGearSlot()
	{

		SlotChoice slotChoice = new SlotChoice();

		slotChoice.index = -1;

		if (currentMission.mode == 2)
		{
			switch (currentMission.bossType)
			{
				case 2:
					slotChoice.index = 0;

					break;
				case 5:
					slotChoice.index = 1;

					break;
				case 8:
					slotChoice.index = 6;

					break;

			}
		}
		else
		{
			List<DivisionLine> spawns = spawnTable.lines;

			boolean hasSpecialLine = false;
			boolean hasBoss = false;
			boolean hasAirShip = false;
			boolean hasCar = false;

			int airShipId = -1;
			int carId = -1;
			int bossId = -1;

			int size = spawns.size();
			for (int j = 0; j < size; j++)
			{
				WaveEntry s = (WaveEntry) spawns.get(j);

				int enemySize = s.behaviours.size();
				for (int i = 0; i < enemySize; i++)
				{
					// A line can match more than one group, and the first test wins: type 14
					// counts as a boss rather than a car, and 19 as an airship rather than a car.
					// Later lines overwrite the ids, so the last match sets kind.
					int enemyType = s.behaviours.get(i).getType();

					if (isBossType(enemyType))
					{

						bossId = s.type;
						hasBoss = true;
					}
					else if (isAirshipType(enemyType))
					{

						airShipId = s.type;
						hasAirShip = true;
					}
					else if (isCarType(enemyType))
					{

						carId = s.type;
						hasCar = true;
					}
				}

				if (spawns.get(j).getType() == 6)
				{
					hasSpecialLine = true;
				}
			}

			// Priority is a line of type 6 (slot 2), then a boss (3), then an airship (4), then a
			// car (5).
			if (hasSpecialLine)
			{
				slotChoice.index = 2;
			}
			else if (hasBoss)
			{

				slotChoice.index = 3;

				slotChoice.kind = bossId;

			}
			else if (hasAirShip)
			{

				slotChoice.index = 4;

				slotChoice.kind = airShipId;

			}
			else if (hasCar)
			{

				slotChoice.index = 5;

				slotChoice.kind = carId;
			}
		}
		return slotChoice;
	}

	/**
	 * Called from tick once textures are loaded and no gear menu is pending. It prepares pools and
	 * effects, calls the subclass's setupRound, enables wave updates and drops any mist gifts.
	 */
	public void beginCombat()
	{
		state = 2;

		stage = GameMain.context.scene;

		prepareBattle();

		BattleUiManager.getInstance().setState(1, 5);

		setupRound();
		setEnabled(true);
		dropGifts(currentMission.mistLevel);

		BattleUiManager.getInstance().gunPanel.rootGroup.setVisible(true);
	}

	/**
	 * Fires at the screen centre (427, 240). Units are tested from the end of the sorted list;
	 * bonus slot 1 lets a shot hit two units instead of one. If no unit accepts the shot, the map
	 * hitboxes are tested instead.
	 */
	public void shoot()
	{

		if (state == 4)
		{

			return;
		}

		boolean grenadeMode = WeaponManager.defaultWeapon.isShell;
		if (grenadeMode)
		{
			fireMode = 1;
		}
		else
		{
			fireMode = 0;
		}

		aimFlag = WeaponManager.defaultWeapon.isAiming();

		boolean hit = false;
		Point3f target = null;
		int targetY = 0;

		int aimRange = WeaponManager.defaultWeapon.getPower();

		int sz = units.size();

		int target_num = 1;
		if (GameState.bonusEquipped[1])
		{
			target_num += 1;
		}

		int i = 0;
		for (i = sz - 1; i >= 0; i--)
		{
			if (sz <= 0)
			{
				break;
			}

			GameObject obj = units.get(i);

			if (obj.onTouch(427, 240, fireMode, aimRange))
			{
				lastTarget = obj;
				target_num--;
				hit = true;

				if (target_num <= 0)
				{
					break;
				}
			}
		}

		if (hit)
		{
			target = lastTarget.plane;
		}
		else
		{
			// The hitbox test point is the fixed (1000, 500) minus the scene offset.
			float x = 1000 - GameMain.context.scene.getOffsetX();
			float y = 500 - GameMain.context.scene.getOffsetY();
			GameMain.audio.hitboxes.hitTest(x, y);

			if (GameMain.audio.hitboxes.current.hit)
			{
				target = CollisionData.hitPoint;
				targetY = GameMain.audio.hitboxes.current.hitIndex;
			}
		}

		if (hit || GameMain.audio.hitboxes.current.hit)
		{
			int type = fireMode;
			// Shell weapons hit an area around the target, with ax as the blast radius and ay as
			// its square; for example, radius 3 gives ax 3 and ay 9. The shell is attached to the
			// unit hit, or fired at the hitbox point.
			if (type == 1)
			{

				int mag = WeaponManager.defaultWeapon.getBlastRadius();

				hitArea(target, true, mag, mag * mag, aimRange);

				if (hit)
				{
					lastTarget.attachWeapon(target.x, target.y, target.z,
					        targetY, fireMode);
				}
				else
				{
					fireShell(target.x, target.y, target.z,
					        targetY, fireMode);
				}
			}
			else if (type == 0)
			{

				// A normal shot on a unit is handled by that unit's onTouch; only a miss onto the
				// map fires a projectile at the hitbox point.
				if (!hit)
				{
					fireShell(target.x, target.y, target.z,
					        targetY, type);
				}
			}
		}
	}

	public void randomizeBurst()
	{
		// floor(2 + [0, 4)) gives a maxBurst from 2 to 5.
		maxBurst = (int) Math.floor(2 + Math.random() * 4);
	}

	/**
	 * True when no active wave is unfinished, including when the list is empty.
	 */
	public boolean allWavesFinished()
	{
		int abc = activeBullets.size();
		for (int i = 0; i < abc; i++)
		{
			Wave bullet = activeBullets.get(i);
			if (!bullet.finished)
			{
				return false;
			}
		}
		return true;
	}

	public boolean hasEnemies()
	{
		boolean hasEnemy = false;
		BattleController combat = GameMain.context.scene.current;
		int size = combat.units.size();
		for (int i = 0; i < size; i++)
		{

			if (combat.units.get(i).kind == 0)
			{
				hasEnemy = true;
				break;
			}
		}
		return hasEnemy;
	}

	public abstract void setupRound();

	/**
	 * Revive after death. It kills every enemy except typeId 2 through killAll(true), which also
	 * disables the battle, so setEnabled(true) must come after it.
	 */
	public void resumeCombat()
	{
		BattleUiManager.getInstance().gunPanel.rootGroup.setEnabled(true);
		 
		PlayerSettings stage = GameMain.context.scene;
		 
		stage.current.state = 2;

		killAll(true);
		setEnabled(true);

		stage.current.rootNode.clearDirty();
	}

	/**
	 * Walks the list backwards so removing by index does not skip the next unit. Kind 0 goes back
	 * to the enemy cache after its weapon is released, and kind 1 goes back to SpawnManager.
	 */
	public void removeInvisibleUnits()
	{
		int size = units.size();
		for (int i = size - 1; i >= 0; i--)
		{
			GameObject obj = units.get(i);

			boolean visible = obj.body.isVisible();

			if (!visible)
			{
				units.remove(i);
				Node overlay = obj.weaponBody;
				if (overlay != null)
				{
					overlay.removeFromParent();
				}

				if (obj.kind == 0)
				{
					unitNode.removeChild(obj.body);
					EnemyBase unit = (EnemyBase) obj;
					unit.releaseWeapon();

					GameMain.audio.enemyCache.release(unit);
				}
				else if (obj.kind == 1)
				{
					SpawnManager.getInstance().recycle((ThrowableObject) obj);

					unitNode.removeChild(obj.body);
				}
			}
		}
	}

	/**
	 * Also puts updateSpawns back in state 1 with a zero timer and interval, so the first spawn
	 * step runs on the first call.
	 */
	public void resetCounters()
	{
		spawnCount = 0;
		killCount = 0;
		lastSpawnTick = 0;
		totalTicks = 0;

		spawnState = 1;
		spawnTimer = 0;
		spawnInterval = 0;

		initialized = false;
	}

	public abstract void setupUnits();

	public void showMissionFailed()
	{
		GameMain.audio.sprite1.setTexture(TextureManager.getInstance()
		        .getCachedSprite("mission_failed"));
		GameMain.audio.sprite1.setPosition(427, 240);
		GameMain.audio.sprite1.setVisible(true);

		EffectManager.getInstance().animateColor(GameMain.audio.sprite1, layerIndex, fadeInColors);
	}

	public void destroyEnemies()
	{

		int i = 0;
		int size = units.size();
		for (i = 0; i < size; i++)
		{
			GameObject obj = units.get(i);
			if (obj.kind == 0)
			{
				EnemyBase unit = (EnemyBase) obj;
				unit.clearEffects();
			}
		}
	}

	/**
	 * Shared teardown for wins and quits. It works on the scene's current controller, empties
	 * nodes, units and pools, counts one boost battle off, and sets state 3, which tick ignores.
	 */
	public void clearBattle()
	{
		BattleUiManager.getInstance().gunPanel.stopFiring();
		MusicPlayer.pause();

		if (GameState.boostBattlesLeft > 0)
		{
			GameState.boostBattlesLeft -= 1;
		}

		BattleUiManager.getInstance().gunPanel.rootGroup.setEnabled(true);
		 
		PlayerSettings stage = GameMain.context.scene;
		 
		stage.current.unitNode.removeAllChildren();
		stage.current.bulletNode.removeAllChildren();

		stage.current.destroyEnemies();
		stage.current.units.clear();
		 
		GameMain.audio.zombieSlots.clear();
		 
		GameMain.audio.enemyCache.updateAll();
		 
		GameMain.audio.itemFactory.clearAll();
		 
		spawnTable.lines.clear();
		GameMain.audio.jumpPool.clear();
		GameMain.audio.bossPool.clear();
		GameMain.audio.bulletPool.clear();
		GameMain.audio.explosionPool.clear();
		GameMain.audio.gunPool.clear();
		 
		GameMain.audio.projectilePool.resetAll();

		spawnTable.lines.clear();

		GameMain.audio.healthPool.clear();

		stage.current.state = 3;

		running = false;

		GameMain.sceneManager.title.loadItems(stage.enemies);

		GameMain.audio.shakeEffect.reset();
	}

	public boolean isBossType(int type)
	{
		return type == 12
		        || type == 13
		        || type == 14
		        || type == 15
		        || type == 16;
	}

	public boolean isCarType(int type)
	{
		return type == 14
		        || type == 10
		        || type == 5
		        || type == 19;
	}

	public boolean isAirshipType(int type)
	{
		return type == 17
		        || type == 18
		        || type == 19
		        || type == 20
		        || type == 21;
	}

	/**
	 * Places 2, 3, 5 or 8 gifts of type 100 for mist levels 1 to 4; any other level places none.
	 */
	public void dropGifts(int i)
	{
		switch (i)
		{
			case 1 :
				dropGift(100, -10.0f);
				dropGift(100, -6.0f);

				break;

			case 2 :
				dropGift(100, -10.0f);
				dropGift(100, -8.0f);
				dropGift(100, -6.0f);

				break;
			case 3 :
				dropGift(100, -11f);
				dropGift(100, -10f);
				dropGift(100, -9.0f);
				dropGift(100, -8.0f);

				dropGift(100, -6.0f);

				break;
			case 4 :
				dropGift(100, -11.0f);
				dropGift(100, -10.6f);
				dropGift(100, -10.3f);
				dropGift(100, -10.1f);
				dropGift(100, -10.0f);
				dropGift(100, -9.0f);
				dropGift(100, -8.0f);
				dropGift(100, -6.0f);
				break;
		}
	}

	/**
	 * Adds the crystal box unless one is out; the bonus panel's exit and resetCounters() clear the
	 * flag for the next one.
	 */
	public void rewardKillStreak()
	{
		if (!initialized)
		{
			addUnit(effect);
			effect.launch(0, 0.1f, MathUtil.randomInt(-5, -10));

			GameMain.context.scene.current.unitNode
			        .addChild(effect.body);

			effect.body.clearDirty();

			effect.start();

			initialized = true;
		}
	}

	/**
	 * Takes an item from itemFactory, adds it as a unit under the current controller's unit node,
	 * and updates it once so it is in place before the next frame.
	 */
	public void dropGift(int giftType, float duration)
	{
		MistEnemy gift = GameMain.audio.itemFactory.createItem(giftType, duration);
		addUnit(gift);
		GameMain.context.scene.current.unitNode.addChild(gift.body);
		gift.body.clearDirty();
		gift.onUpdate();
	}

	/**
	 * Takes a projectile of the given weapon type and hitbox index from projectilePool, adds it as
	 * a unit, and starts it at the given point.
	 */
	public void fireShell(float x, float y, float z, int victimCategory, int weaponType)
	{
		Weapon weapon = GameMain.audio.projectilePool.obtain(weaponType, victimCategory);
		addUnit(weapon);
		GameMain.context.scene.current.unitNode.addChild(weapon.body);
		weapon.body.clearDirty();
		weapon.activate(x, y, z);
	}

	public void addUnit(GameObject obj)
	{
		obj.body.setVisible(true);

		units.add(obj);
	}

	/**
	 * Copies the list into buf, sorts that range with Arrays.sort (stable for objects), and writes
	 * it back. buf must hold at least list.size() entries.
	 */
	public static <T extends Comparable<? super T>> void sortList(List<T> list, T[] buf)
	{
		int size = list.size();
		for (int i = 0; i < size; i++)
		{
			buf[i] = list.get(i);
		}

		Arrays.sort(buf, 0, size);

		list.clear();
		for (int i = 0; i < size; i++)
		{
			list.add(buf[i]);
		}
	}

	public void hitArea(float x, float y, float z, boolean weak_shot, float ax,
            float ay, int aimRange)
	{
		tmpPoint.set(x, y, z);
		hitArea(tmpPoint, weak_shot, ax, ay, aimRange);
	}

	public void setEnabled(boolean flag)
	{
		enabled = flag;
	}

	/**
	 * Damages every unit near p except kinds 2 and 3. Each unit's isNear decides what counts as
	 * near from ax and ay.
	 */
	public void hitArea(Point3f p, boolean sound, float ax, float ay,
	        int aimRange)
	{

		int size = units.size();

		for (int i = 0; i < size; i++)
		{
			GameObject obj = units.get(i);

			int type = obj.kind;
			if (type == 2 || type == 3)
			{
				continue;
			}

			boolean res = obj.isNear(p, ax, ay);

			if (!res)
			{

				continue;
			}

			obj.takeDamage(aimRange, sound);
		}
	}

	/**
	 * Resets the curve's lower sum to 0, then reads its higher sum at the given progress, which is
	 * used as the fraction of maxEnemiesPerWave to spawn.
	 */
	public float getLevelProgress(float progress)
	{
		spawnTable.curve.setLowerSum(0);
		return spawnTable.curve.updateHigherSum(progress);
	}

	/**
	 * Enemies with typeId 2 are spared. touchMode enemies lose 200 health instead of being set to
	 * 0. forceDead is stored as knockedBack, and the battle is disabled at the end.
	 */
	public void killAll(boolean forceDead)
	{
		int i = 0;
		int size = units.size();
		for (i = 0; i < size; i++)
		{
			GameObject obj = units.get(i);

			if (obj.kind == 0)
			{
				EnemyBase unit = (EnemyBase) obj;
				if (unit.typeId == 2)
				{
					continue;
				}

				if (!unit.touchMode)
				{
					unit.health = 0;
					unit.knockedBack = forceDead;
				}
				else
				{
					unit.health -= 200;
					unit.knockedBack = forceDead;
				}
			}
		}

		setEnabled(false);
	}

	/**
	 * Rounds maxEnemiesPerWave × lp to the nearest integer, with a minimum of 1. For example, 10 ×
	 * 0.34 gives floor(3.9) = 3, and 10 × 0.02 gives floor(0.7) = 0, which is raised to 1.
	 */
	public int computeWaveSize(float lp)
	{
		int waveSize = (int) Math.floor(currentMission.maxEnemiesPerWave * lp + 0.5f);

		if (waveSize <= 0)
		{
			waveSize = 1;
		}
		return waveSize;
	}

	public void addBullet(Wave bullet)
	{
		activeBullets.add(bullet);
	}
}
