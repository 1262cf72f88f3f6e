/*
 * Hands out pooled enemies by integer type and takes them back, keeping one pool per enemy kind.
 * create, getSize and reload each pick a pool with the same type switch: 0 enemy1Pool, 1
 * enemy2Pool, 2 boss1Pool, 3 batPool, 4 enemy3Pool, 5 boss2Pool, 6 enemy6Pool, 7 enemy7Pool, 8
 * botPool, 9 enemy8Pool. The pool names therefore do not follow the type numbers. recycleEnemy
 * routes by the enemy's own type field rather than a parameter, so an enemy goes back to the pool
 * it came from only when that field matches. recycleAll and reload work on whole pools at once.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.gunzombie.pool.BatPool;
import com.solbelor.gunzombie.pool.Boss1Pool;
import com.solbelor.gunzombie.pool.Boss2Pool;
import com.solbelor.gunzombie.pool.BotPool;
import com.solbelor.gunzombie.pool.Enemy1Pool;
import com.solbelor.gunzombie.pool.Enemy2Pool;
import com.solbelor.gunzombie.pool.Enemy3Pool;
import com.solbelor.gunzombie.pool.Enemy6Pool;
import com.solbelor.gunzombie.pool.Enemy7Pool;
import com.solbelor.gunzombie.pool.Enemy8Pool;

import java.util.ArrayList;

public class EnemyCreater
{
    /**
     * Field order does not match type order: boss1Pool is type 2 and enemy3Pool is type 4. A new
     * kind has to be added to every switch below, not placed by position.
     */
    public Enemy1Pool enemy1Pool = new Enemy1Pool(0);
    public Enemy2Pool enemy2Pool = new Enemy2Pool(0);
    public Boss1Pool boss1Pool = new Boss1Pool(0);
    public BatPool batPool = new BatPool(0);
    public Enemy3Pool enemy3Pool = new Enemy3Pool(0);
    public Enemy6Pool enemy6Pool = new Enemy6Pool(0);
    public Boss2Pool boss2Pool = new Boss2Pool(0);
    public Enemy7Pool enemy7Pool = new Enemy7Pool(0);
    public BotPool botPool = new BotPool(0);
    public Enemy8Pool enemy8Pool = new Enemy8Pool(0);

    public static EnemyCreater INSTANCE;

    /**
     * Takes a free element from the pool chosen by type. Any type outside 0 to 9 falls to the
     * type-0 pool, so create(42) returns the same kind as create(0). Every returned enemy is reset
     * to isBoss false and isAutoIncreaseAlpha true, so a caller that wants a boss must set isBoss
     * after this call.
     */
    public AbsEnemy create(int type)
    {
        AbsEnemy e = null;
        switch (type)
        {
            case 0:
                e = enemy1Pool.getFreeElement();
                break;
            case 1:
                e = enemy2Pool.getFreeElement();
                break;
            case 2:
                e = boss1Pool.getFreeElement();
                break;
            case 3:
                e = batPool.getFreeElement();
                break;
            case 4:
                e = enemy3Pool.getFreeElement();
                break;
            case 5:
                e = boss2Pool.getFreeElement();
                break;
            case 6:
                e = enemy6Pool.getFreeElement();
                break;
            case 7:
                e = enemy7Pool.getFreeElement();
                break;
            case 8:
                // The element is cast to Bot so its fireListNode can be hidden, which makes a
                // reused bot start with that node invisible whatever state it was freed in. The
                // cast relies on botPool holding Bot instances.
                e = botPool.getFreeElement();
                ((Bot)e).fireListNode.setVisible(false);
                break;
            case 9:
                e = enemy8Pool.getFreeElement();
                break;
            default:
                e = enemy1Pool.getFreeElement();
                break;
        }
        e.isBoss = false;
        e.isAutoIncreaseAlpha = true;
        return e;
    }

    /**
     * Returns e to the pool that matches e.type. Unlike create, this switch has no default branch,
     * so an enemy whose type is outside 0 to 9 is not freed to any pool.
     */
    public void recycleEnemy(AbsEnemy e)
    {
        switch (e.type)
        {
            case 0:
                enemy1Pool.free(e);
                break;
            case 1:
                enemy2Pool.free(e);
                break;
            case 2:
                boss1Pool.free(e);
                break;
            case 3:
                batPool.free(e);
                break;
            case 4:
                enemy3Pool.free(e);
                break;
            case 5:
                boss2Pool.free(e);
                break;
            case 6:
                enemy6Pool.free(e);
                break;
            case 7:
                enemy7Pool.free(e);
                break;
            case 8:
                botPool.free(e);
                break;
            case 9:
                enemy8Pool.free(e);
                break;
        }
    }

    /**
     * Returns that pool's getAllNumber count. As in create, unknown types fall back to the type-0
     * pool, so getSize(-1) equals getSize(0).
     */
    public int getSize(int type)
    {
        int num = 0;
        switch (type)
        {
            case 0:
                num = enemy1Pool.getAllNumber();
                break;
            case 1:
                num = enemy2Pool.getAllNumber();
                break;
            case 2:
                num = boss1Pool.getAllNumber();
                break;
            case 3:
                num = batPool.getAllNumber();
                break;
            case 4:
                num = enemy3Pool.getAllNumber();
                break;
            case 5:
                num = boss2Pool.getAllNumber();
                break;
            case 6:
                num = enemy6Pool.getAllNumber();
                break;
            case 7:
                num = enemy7Pool.getAllNumber();
                break;
            case 8:
                num = botPool.getAllNumber();
                break;
            case 9:
                num = enemy8Pool.getAllNumber();
                break;
            default:
                num = enemy1Pool.getAllNumber();
                break;
        }
        return num;
    }

    /**
     * Calls freeAll on all ten pools directly, so no per-enemy type routing is involved.
     */
    public void recycleAll()
    {
        enemy1Pool.freeAll();
        enemy2Pool.freeAll();
        boss1Pool.freeAll();
        batPool.freeAll();
        enemy3Pool.freeAll();
        boss2Pool.freeAll();
        enemy6Pool.freeAll();
        enemy7Pool.freeAll();
        botPool.freeAll();
        enemy8Pool.freeAll();
    }

    /**
     * Rebuilds frame data for every instance of one kind. freeAll runs first so enemies still in
     * play are returned to the free list before the loop walks it; without it, active ones would
     * miss reloadFrames. Types outside 0 to 9 do nothing here, unlike create and getSize.
     */
    public void reload(int type)
    {
        int len = 0;
        switch (type)
        {
            case 0:
                enemy1Pool.freeAll();
                ArrayList<AbsEnemy> enemy1 = enemy1Pool.getFreePool();
                len = enemy1.size();
                for (int i = 0; i < len; i++)
                {
                    enemy1.get(i).reloadFrames();
                }
                break;
            case 1:
                enemy2Pool.freeAll();
                ArrayList<AbsEnemy> enemy2 = enemy2Pool.getFreePool();
                len = enemy2.size();
                for (int i = 0; i < len; i++)
                {
                    enemy2.get(i).reloadFrames();
                }
                break;
            case 2:
                boss1Pool.freeAll();
                ArrayList<AbsEnemy> boss1 = boss1Pool.getFreePool();
                len = boss1.size();
                for (int i = 0; i < len; i++)
                {
                    boss1.get(i).reloadFrames();
                }
                break;
            case 3:
                batPool.freeAll();
                ArrayList<AbsEnemy> bat = batPool.getFreePool();
                len = bat.size();
                for (int i = 0; i < len; i++)
                {
                    bat.get(i).reloadFrames();
                }
                break;
            case 4:
                enemy3Pool.freeAll();
                ArrayList<AbsEnemy> boss3 = enemy3Pool.getFreePool();
                len = boss3.size();
                for (int i = 0; i < len; i++)
                {
                    boss3.get(i).reloadFrames();
                }
                break;
            case 5:
                boss2Pool.freeAll();
                ArrayList<AbsEnemy> boss4 = boss2Pool.getFreePool();
                len = boss4.size();
                for (int i = 0; i < len; i++)
                {
                    boss4.get(i).reloadFrames();
                }
                break;
            case 6:
                enemy6Pool.freeAll();
                ArrayList<AbsEnemy> enemy6 = enemy6Pool.getFreePool();
                len = enemy6.size();
                for (int i = 0; i < len; i++)
                {
                    enemy6.get(i).reloadFrames();
                }
                break;
            case 7:
                enemy7Pool.freeAll();
                ArrayList<AbsEnemy> enemy7 = enemy7Pool.getFreePool();
                len = enemy7.size();
                for (int i = 0; i < len; i++)
                {
                    enemy7.get(i).reloadFrames();
                }
                break;
            case 8:
                botPool.freeAll();
                ArrayList<AbsEnemy> bot = botPool.getFreePool();
                len = bot.size();
                for (int i = 0; i < len; i++)
                {
                    bot.get(i).reloadFrames();
                }
                break;
            case 9:
                enemy8Pool.freeAll();
                ArrayList<AbsEnemy> enemy8 = enemy8Pool.getFreePool();
                len = enemy8.size();
                for (int i = 0; i < len; i++)
                {
                    enemy8.get(i).reloadFrames();
                }
                break;
        }
    }
}
