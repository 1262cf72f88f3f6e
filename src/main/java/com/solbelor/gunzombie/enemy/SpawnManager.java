/*
 * getInstance lazily creates one shared manager that pools two throwable kinds: BrickObject in
 * brickPool and GrenadeEnemy in cannonPool. obtain picks a pool by mode and prepares the object
 * before handing it out. recycle files an object back by its own mode field, and refreshAll
 * reloads textures for the used items of one pool.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.gunzombie.pool.AmmoPool;
import com.solbelor.gunzombie.pool.SpritePool;

import java.util.ArrayList;

public class SpawnManager {
    public static SpawnManager instance;
    public SpritePool brickPool;  // 砖块
    public AmmoPool cannonPool;

    public SpawnManager() {
        this.brickPool = new SpritePool(0);
        this.cannonPool = new AmmoPool(0);
    }

    public static SpawnManager getInstance() {
        // Locking on ThrowableObject.class lets concurrent first calls create only one instance,
        // and the lock is shared with any code that locks that class.
        synchronized (ThrowableObject.class) {
            if (instance == null) {
                instance = new SpawnManager();
            }
            return instance;
        }
    }

    public void refreshAll(int mode) {
        switch (mode) {
            case 0: {  // 砖块
                this.brickPool.clear();
                ArrayList<BrickObject> brickList = this.brickPool.getUsedItems();
                int brickCount = brickList.size();
                for (int i = 0; i < brickCount; i++) {
                    brickList.get(i).refreshSprites();
                }
                break;
            }
            case 1: {
                this.cannonPool.clear();
                ArrayList<GrenadeEnemy> cannonList = this.cannonPool.getUsedItems();
                int cannonCount = cannonList.size();
                for (int m = 0; m < cannonCount; ++m) {
                    GrenadeEnemy cannonEnemy = cannonList.get(m);
                    cannonEnemy.refreshTextures();
                }
                break;
            }
        }
    }

    /**
     * Example: obtain(1) draws from cannonPool, and obtain(3) falls back to brickPool.
     */
    public ThrowableObject obtain(int mode) {
        ThrowableObject throwObj;
        switch (mode) {
            case 0:
                throwObj = this.brickPool.obtain();
                break;
            case 1:
                throwObj = this.cannonPool.obtain();
                break;
            default:
                throwObj = this.brickPool.obtain();
                break;
        }
        if (throwObj.body != null) {
            throwObj.body.removeAllChildren();
        }
        // loadStats sets health and maxHealth from GameBalance by mode, so a reused object starts
        // at full health. The color and shake resets undo any tint or shake left from onDamage or
        // takeDamage.
        throwObj.loadStats();
        throwObj.node.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        throwObj.node.setShake(false, 0.0f);
        return throwObj;
    }

    public ThrowableObject obtainByType(EnemyBase enemy) {
        ThrowableObject returnInfo;
        // An enemy with typeId 5 gets a cannon object; typeId 0 and every other id get a brick.
        switch (enemy.typeId) {
            case 5: {
                returnInfo = obtain(1);
                break;
            }
            case 0: {
                returnInfo = obtain(0);
                break;
            }
            default:
                returnInfo = obtain(0);
                break;
        }
        return returnInfo;
    }

    public void recycle(ThrowableObject object) {
        // Mode 1 objects must be GrenadeEnemy, and mode 0 or any other mode must be BrickObject,
        // or the cast throws ClassCastException.
        switch (object.mode) {
            case 0: {
                this.brickPool.release(((BrickObject) object));
                break;
            }
            case 1: {
                this.cannonPool.release(((GrenadeEnemy) object));
                break;
            }
            default: {
                this.brickPool.release(((BrickObject) object));
                break;
            }
        }
    }
}
