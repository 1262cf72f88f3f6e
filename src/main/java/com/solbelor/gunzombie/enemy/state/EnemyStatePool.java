/*
 * Hands out and takes back zombie state objects through per-class pools keyed by an integer kind.
 * getState maps a kind to the pool of the matching state class and returns an obtained instance,
 * or null for any code outside 0 to 22. recycle reads the state's own kind field and returns it to
 * the pool for that kind, so both methods must keep the same kind-to-pool mapping.
 */
package com.solbelor.gunzombie.enemy.state;

import com.solbelor.gunzombie.pool.CoinPool;
import com.solbelor.gunzombie.pool.DropPool;
import com.solbelor.gunzombie.pool.HudPool;
import com.solbelor.gunzombie.pool.MenuPool;
import com.solbelor.gunzombie.pool.MissionPool;
import com.solbelor.gunzombie.pool.NodePool;
import com.solbelor.gunzombie.pool.PlayerEffectPool;
import com.solbelor.gunzombie.pool.ShieldPool;
import com.solbelor.gunzombie.pool.ShotPool;
import com.solbelor.gunzombie.pool.SmokePool;
import com.solbelor.gunzombie.pool.SpawnPool;
import com.solbelor.gunzombie.pool.TrailPool;

public class EnemyStatePool {
	public HudPool lrWalkPool = new HudPool(4);
	public NodePool walkPool = new NodePool(4);
	public SpawnPool jumpPool = new SpawnPool(4);
	public SmokePool boss2Pool = new SmokePool(1);
	public TrailPool throwPool = new TrailPool(4);

	public PlayerEffectPool flyPool = new PlayerEffectPool(4);

	public ShotPool bossNicePool = new ShotPool(0);

	public ShieldPool hurtAngryPool = new ShieldPool(4);
	public MenuPool blewPool = new MenuPool(4);

	public CoinPool hurtAngryLRWalkPool = new CoinPool(1);

	public MissionPool leftRightFlyPool = new MissionPool(0);
	public DropPool botPool = new DropPool(0);

	/**
	 * Codes grouped in one case share a pool; for example 2, 12 and 17 all yield a ChaseState from
	 * walkPool, and since ChaseState's constructor sets kind 2, recycle later returns it through
	 * case 2 to that same pool.
	 */
	public ZombieState getState(int state) {
		switch (state) {
		case 0:
		case 9:
			return jumpPool.obtain();

		case 1:
			return throwPool.obtain();

		case 2:
		case 12:
		case 17:
			return walkPool.obtain();

		case 3:
			return bossNicePool.obtain();

		case 4:
		case 13:
		case 18:
			return lrWalkPool.obtain();

		case 5:
		case 14:
		case 19:
			return hurtAngryPool.obtain();

		case 6:
		case 15:
		case 20:
			return flyPool.obtain();

		case 7:
			return boss2Pool.obtain();

		case 8:
			return blewPool.obtain();

		case 10:
			return hurtAngryLRWalkPool.obtain();

		case 11:
		case 16:
		case 21:
			return leftRightFlyPool.obtain();

		case 22:
			return botPool.obtain();
		}

		return null;

	}

	@Override
	public String toString() {
		// Reports totalSize for seven of the twelve pools; boss2, blew, hurtAngryLRWalk,
		// leftRightFly and bot are left out.
		return "\n**************************" + "\nbossPool:"
				+ bossNicePool.totalSize() + "\nflyPool " + flyPool.totalSize()
				+ "\nhurtAngryPool " + hurtAngryPool.totalSize() + "\njumpPool "
				+ jumpPool.totalSize() + "\nlrWalkPool " + lrWalkPool.totalSize()
				+ "\nthrowPool" + throwPool.totalSize() + "\nwalkPool" + walkPool.totalSize();
	}

	/**
	 * Each cast requires the state's class to match the class its kind maps to; otherwise a
	 * ClassCastException is thrown, and a kind with no case is dropped without being pooled.
	 */
	public void recycle(ZombieState state) {
		switch (state.kind) {
		case 0:
		case 9:
			jumpPool.release((HopState) state);
			break;

		case 1:
			throwPool.release((IdleState2) state);
			break;

		case 2:
		case 12:
		case 17:
			walkPool.release((ChaseState) state);
			break;

		case 3:
			bossNicePool.release((WalkingBossAi) state);
			break;

		case 4:
		case 13:
		case 18:
			lrWalkPool.release((PatrolState) state);
			break;

		case 5:
		case 14:
		case 19:
			hurtAngryPool.release((ShuffleState) state);
			break;

		case 6:
		case 15:
		case 20:
			flyPool.release((LungeState) state);
			break;

		case 7:
			boss2Pool.release((BossAttackState) state);
			break;

		case 8:
			blewPool.release((IdleState) state);
			break;

		case 10:
			hurtAngryLRWalkPool.release((WanderState) state);
			break;

		case 11:
		case 16:
		case 21:
			leftRightFlyPool.release((FadeState) state);
			break;

		case 22:
			botPool.release((HoveringBossAi) state);
			break;
		}
	}
}
