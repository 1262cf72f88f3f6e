/*
 * Hands out and takes back pooled enemy updaters, keyed by an integer updater type. getUpdater
 * maps a type to one of twelve pools and takes a free element from it. freeUpdater reads the
 * updater's own type field and returns it to the matching pool, so each type must map to the same
 * pool in both switches. Several types share a pool (for example 2, 12 and 17 all use the walk
 * pool), and freeAll releases pools in bulk.
 */
package com.solbelor.gunzombie.enemy.updater;

import com.solbelor.gunzombie.pool.BlewEnemyUpdaterPool;
import com.solbelor.gunzombie.pool.Boss2UpdaterPool;
import com.solbelor.gunzombie.pool.BossNiceUpdaterPool;
import com.solbelor.gunzombie.pool.BotUpdaterPool;
import com.solbelor.gunzombie.pool.FLyEnemyUpdaterPool;
import com.solbelor.gunzombie.pool.HurtAngryEnemyUpdaterPool;
import com.solbelor.gunzombie.pool.HurtAngryLeftRightWalkUpdaterPool;
import com.solbelor.gunzombie.pool.JumpEnemyUpdaterPool;
import com.solbelor.gunzombie.pool.LeftRightFLyEnemyUpdaterPool;
import com.solbelor.gunzombie.pool.LeftRightWalkEnemyUpdaterPool;
import com.solbelor.gunzombie.pool.ThrowUpdaterPool;
import com.solbelor.gunzombie.pool.WalkEnemyUpdaterPool;

public class UpdaterCreater {
	/**
	 * Each pool is built with its own constructor argument and is shared by every caller of this
	 * creator.
	 */
	public LeftRightWalkEnemyUpdaterPool lrWalkPool = new LeftRightWalkEnemyUpdaterPool(4);

	public WalkEnemyUpdaterPool walkPool = new WalkEnemyUpdaterPool(4);

	public JumpEnemyUpdaterPool jumpPool = new JumpEnemyUpdaterPool(4);

	public Boss2UpdaterPool boss2Pool = new Boss2UpdaterPool(1);

	public ThrowUpdaterPool throwPool = new ThrowUpdaterPool(4);

	public FLyEnemyUpdaterPool flyPool = new FLyEnemyUpdaterPool(4);

	public HurtAngryEnemyUpdaterPool hurtAngryPool = new HurtAngryEnemyUpdaterPool(4);

	public BlewEnemyUpdaterPool blewPool = new BlewEnemyUpdaterPool(4);

	public BossNiceUpdaterPool bossNiceUpdaterPool = new BossNiceUpdaterPool(0);

	public HurtAngryLeftRightWalkUpdaterPool hurtAngryLRWalkPool = new HurtAngryLeftRightWalkUpdaterPool(1);

	public LeftRightFLyEnemyUpdaterPool leftRightFlyPool = new LeftRightFLyEnemyUpdaterPool(0);
	
	public BotUpdaterPool botPool = new BotUpdaterPool(0);

	// Maps an enemy updater type to the pool that holds updaters of that kind.
	public EnemyUpdater getUpdater(int type) {
		// Any type outside 0 to 22 falls through the switch and null is returned, so callers must
		// handle a null result; whatever getFreeElement returns is passed through unchanged.
		EnemyUpdater updater = null;
		// Aliased cases share a pool: type 13 falls into the case 4 group and yields an updater
		// from lrWalkPool, and freeing it later with type 13 or 4 sends it back there.
		switch (type) {
		case 0:
		case 9:
			updater = jumpPool.getFreeElement();
			break;
		case 1:
			updater = throwPool.getFreeElement();
			break;
		case 2:
		case 12:
		case 17:
			updater = walkPool.getFreeElement();
			break;
		case 3:
			updater = bossNiceUpdaterPool.getFreeElement();
			break;
		case 4:
		case 13:
		case 18:
			updater = lrWalkPool.getFreeElement();
			break;
		case 5:
		case 14:
		case 19:
			updater = hurtAngryPool.getFreeElement();
			break;
		case 6:
		case 15:
		case 20:
			updater = flyPool.getFreeElement();
			break;
		case 7://boss2
			updater = boss2Pool.getFreeElement();
			break;
		case 8:
			updater = blewPool.getFreeElement();
			break;
		case 10:
			updater = hurtAngryLRWalkPool.getFreeElement();
			break;
		case 11:
		case 16:
		case 21:
			updater = leftRightFlyPool.getFreeElement();
			break;
		case 22:
			updater = botPool.getFreeElement();
			break;

		}
		return updater;
	}

	public void freeUpdater(EnemyUpdater updater) {
		// Routing uses updater.type rather than the runtime class, so the cast in a branch throws
		// ClassCastException if the type field names a pool for a different updater class. A null
		// updater throws NullPointerException here, and a type outside 0 to 22 matches no case, so
		// the updater is not returned to any pool.
		switch (updater.type) {
		case 0:
		case 9:
			jumpPool.free((JumpEnemyUpdater) updater);
			break;
		case 1:
			throwPool.free((ThrowUpdater) updater);
			break;
		case 2:
		case 12:
		case 17:
			walkPool.free((WalkEnemyUpdater) updater);
			break;
		case 3:
			bossNiceUpdaterPool.free((BossNiceUpdater) updater);
			break;
		case 4:
		case 13:
		case 18:
			lrWalkPool.free((LeftRightWalkEnemyUpdater) updater);
			break;
		case 5:
		case 14:
		case 19:
			hurtAngryPool.free((HurtAngryEnemyUpdater) updater);
			break;
		case 6:
		case 15:
		case 20:
			flyPool.free((FlyEnemyUpdater) updater);
			break;
		case 7://boss2
			boss2Pool.free((Boss2Updater) updater);
			break;
		case 8:
			blewPool.free((BlewEnemyUpdater) updater);
			break;
		case 10:
			hurtAngryLRWalkPool.free((HurtAngryLeftRightWalkUpdater) updater);
			break;
		case 11:
		case 16:
		case 21:
			leftRightFlyPool.free((LeftRightFlyEnemyUpdater) updater);
			break;
		case 22:
			botPool.free((BotUpdater) updater);
			break;
		}
	}

	/**
	 * Releases whole pools through each listed pool's own freeAll, with no per-updater routing by
	 * type.
	 */
	public void freeAll() {
		bossNiceUpdaterPool.freeAll();
		boss2Pool.freeAll();
		flyPool.freeAll();
		hurtAngryPool.freeAll();
		jumpPool.freeAll();
		lrWalkPool.freeAll();
		throwPool.freeAll();
		walkPool.freeAll();
		blewPool.freeAll();
		hurtAngryLRWalkPool.freeAll();
	}

	@Override
	public String toString() {
		// Debug summary of getAllNumber for seven of the pools, one per line after a row of
		// asterisks.
		return "\n**************************\n" + "bossPool:" + bossNiceUpdaterPool.getAllNumber() + "\nflyPool "
				+ flyPool.getAllNumber() + "\nhurtAngryPool " + hurtAngryPool.getAllNumber() + "\njumpPool "
				+ jumpPool.getAllNumber() + "\nlrWalkPool " + lrWalkPool.getAllNumber() + "\nthrowPool"
				+ throwPool.getAllNumber() + "\nwalkPool" + walkPool.getAllNumber();

	}

}
