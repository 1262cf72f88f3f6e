package com.solbelor.gunzombie.enemy;

import com.solbelor.gunzombie.pool.GrenadeThrowPool;
import com.solbelor.gunzombie.pool.ScorePool;
import com.solbelor.gunzombie.pool.TankPool;
import com.solbelor.gunzombie.pool.ZombiePool;
import com.solbelor.gunzombie.model.Assert;

import java.util.ArrayList;

/**
 * Routes projectile requests to one of four pools, chosen by type and level.
 */
public class EntityPool2 {
    public ScorePool stonePool = new ScorePool(0);
    public TankPool arrowPool = new TankPool(0);
    public ZombiePool grenadePool = new ZombiePool(0);
    public GrenadeThrowPool rocketPool = new GrenadeThrowPool(0);

    /**
     * arrowtype 1 selects grenadePool at level 0 and rocketPool otherwise. arrowtype 0 selects
     * arrowPool at level 0 and stonePool otherwise. Any other type falls back to arrowPool.
     */
    public Weapon obtain(int arrowtype, int Level) {
        Weapon returnProjectile;
        if (arrowtype == 1) {
            if (Level == 0) {
                returnProjectile = grenadePool.obtain();
            } else {
                returnProjectile = rocketPool.obtain();
            }
        } else if (arrowtype == 0) {
            if (Level == 0) {
                returnProjectile = arrowPool.obtain();
            } else {
                returnProjectile = stonePool.obtain();
            }
        } else {
            returnProjectile = arrowPool.obtain();
        }
        return returnProjectile;
    }

    /**
     * Size is read once before the loop, so the list must not shrink while recycle runs.
     */
    public void recycleList(ArrayList<Weapon> weaponList){
        int s = weaponList.size();
        for (int m = 0 ; m< s; m++){
            recycle(weaponList.get(m));
        }
    }

    /**
     * The id picks both the pool and the cast. An id outside 112 to 115 hits Assert.fail, and a
     * mismatched subclass throws ClassCastException.
     */
    public void recycle(Weapon bullet) {
        switch (bullet.typeId) {
            case 112:
                stonePool.release((BulletLand) bullet);
                break;
            case 113:
                arrowPool.release((BulletHole) bullet);
                break;
            case 114:
                rocketPool.release((GrenadeThrow) bullet);
                break;
            case 115:
                grenadePool.release((AirBombEnemy) bullet);
                break;
            default:
                Assert.fail();
        }
    }

    /**
     * Clears all four pools; the order does not matter because they are independent.
     */
    public void resetAll() {
        grenadePool.clear();
        rocketPool.clear();
        arrowPool.clear();
        stonePool.clear();
    }

    /**
     * clear() runs before getUsedItems() on each pool, so only items still held after clearing get
     * refreshed. Types other than 0 and 1 do nothing.
     */
    public void updateType(int type) {
        switch (type) {
            case 0:
                stonePool.clear();
                ArrayList<BulletLand> bulletList = stonePool.getUsedItems();
                int p = bulletList.size();
                for (int m = 0; m < p; m++) {
                    BulletLand enemyBull = bulletList.get(m);
                    enemyBull.reloadTexture();
                }
                arrowPool.clear();
                ArrayList<BulletHole> bulletList1 = arrowPool.getUsedItems();
                int b = bulletList1.size();
                for (int n = 0; n < b; n++) {
                    BulletHole enemyBultH = bulletList1.get(n);
                    enemyBultH.reloadTexture();
                }
                break;
            case 1:
                grenadePool.clear();
                ArrayList<AirBombEnemy> bulletList2 = grenadePool.getUsedItems();
                int j = bulletList2.size();
                for (int n = 0; n < j; n++) {
                    AirBombEnemy enemyBultM = bulletList2.get(n);
                    enemyBultM.onUpdate();
                }
                rocketPool.clear();
                ArrayList<GrenadeThrow> bulletList3 = rocketPool.getUsedItems();
                int k = bulletList3.size();
                for (int o = 0; o < k; o++) {
                    GrenadeThrow enemyBultT = bulletList3.get(o);
                    enemyBultT.onUpdate();
                }
                break;
        }
    }
}
