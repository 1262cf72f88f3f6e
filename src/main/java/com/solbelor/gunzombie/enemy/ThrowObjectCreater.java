/*
 * Singleton that hands out and takes back thrown objects from two pools, bricks for type 0 and
 * grenades for type 1, and falls back to bricks for other types when creating or recycling. create
 * clears a reused object's effects, stats, tint and multi-image state before returning it, and
 * reload frees a whole pool before reloading frames on its free list.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.gunzombie.pool.BrickPool;
import com.solbelor.gunzombie.pool.EnemyGrenadePool;

import java.util.ArrayList;

public class ThrowObjectCreater {

	public static ThrowObjectCreater INSTANCE;

	public BrickPool brickPool = new BrickPool(0);
	public EnemyGrenadePool grenadePool = new EnemyGrenadePool(0);

	public static ThrowObjectCreater getInstance() {
		// Creation is lazy and locked on ThrowObject.class.
		synchronized (ThrowObject.class) {
			if (INSTANCE == null)
				INSTANCE = new ThrowObjectCreater();
			return INSTANCE;
		}
	}

	public ThrowObject create(int type) {
		ThrowObject throwObject;
		switch (type) {
		case 0:
			throwObject = brickPool.getFreeElement();
			break;
		case 1:
			throwObject = grenadePool.getFreeElement();
			break;
		default:
			throwObject = brickPool.getFreeElement();
			break;
		}

		if (throwObject.shootEffectNode != null) {
			throwObject.shootEffectNode.removeAll();
		}
		throwObject.setData();
		throwObject.sprite.setRGBA(1, 1, 1, 1);
		throwObject.sprite.setMultiImage(false, 0);
		return throwObject;
	}

	/**
	 * Enemy type 5 throws a grenade; type 0 and every other type throw a brick.
	 */
	public ThrowObject create(AbsEnemy enemy) {
		ThrowObject throwObject;

		switch (enemy.type) {
		case 0:
			throwObject = create(0);
			break;
		case 5:
			throwObject = create(1);
			break;
		default:
			throwObject = create(0);
			break;
		}
		return throwObject;
	}

	/**
	 * The cast follows type, so an object whose type isn't 1 must be a Brick, or the cast throws
	 * ClassCastException.
	 */
	public void recycle(ThrowObject throwObject) {
		switch (throwObject.type) {
		case 0:
			brickPool.free((Brick) throwObject);
			break;
		case 1:
			grenadePool.free((EnemyGrenade) throwObject);
			break;
		default:
			brickPool.free((Brick) throwObject);
			break;
		}
	}

	public void reload(int type) {
		switch (type) {
		case 0:
			brickPool.freeAll();
			ArrayList<Brick> bricks = brickPool.getFreePool();
			int length = bricks.size();
			for (int i = 0; i < length; i++) {
				bricks.get(i).reloadFrames();
			}
			break;
		case 1:
			grenadePool.freeAll();
			ArrayList<EnemyGrenade> grenades = grenadePool.getFreePool();
			// Reuses the length declared in case 0; the switch body is one scope, so moving that
			// declaration breaks this case.
			length = grenades.size();
			for (int i = 0; i < length; i++) {
				grenades.get(i).reloadFrames();
			}
			break;
		default:
			break;
		}
	}

	public void recycleAll(int type) {
		switch (type) {
		case 0:
			brickPool.freeAll();
			break;
		case 1:
			grenadePool.freeAll();
			break;
		default:
			brickPool.freeAll();
			break;
		}
	}

	public void recycleAll() {
		brickPool.freeAll();
		grenadePool.freeAll();
	}

}
