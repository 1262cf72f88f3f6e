/*
 * Holds the per-game services used during play: the enemy creator, border and cover managers,
 * effect creators, and the pools of hit marks, blood, snow, bingo and headshot labels. init builds
 * all of them against the level manager's node, points the shaker at that node, and attaches the
 * two common attack effect sprites to it. The reload methods each free a pool and then refresh the
 * frames of every element, so textures can be rebuilt without reallocating objects.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.gunzombie.enemy.border.BorderManager;
import com.solbelor.gunzombie.enemy.border.MapBorderManager;
import com.solbelor.gunzombie.enemy.updater.UpdaterCreater;
import com.solbelor.gunzombie.menu.LevelInfo;
import com.solbelor.gunzombie.pool.AttackBloodPool;
import com.solbelor.gunzombie.pool.AttackClawPool;
import com.solbelor.gunzombie.pool.AttackKnifePool;
import com.solbelor.gunzombie.pool.AttackStickPool;
import com.solbelor.gunzombie.pool.AttackTeethPool;
import com.solbelor.gunzombie.pool.BingoPool;
import com.solbelor.gunzombie.pool.BloodPool;
import com.solbelor.gunzombie.pool.HeadShotPool;
import com.solbelor.gunzombie.pool.SnowPool;
import com.solbelor.gunzombie.pool.WavePool;
import com.solbelor.gunzombie.resource.GameTrimData;
import com.solbelor.gunzombie.text.MyTextBoard;
import com.solbelor.gunzombie.util.Shaker;

import java.util.ArrayList;

public class GameInstance
{
    public EnemyCreater enemyCreater;

    public UpdaterCreater updaterCreater;

    public BorderManager borderManager;

    public BloodPool bloodPool;

    public WavePool wavePool;

    public AttackBloodPool attackBloodPool;

    public AttackClawPool attackClawPool;

    public CoverManager coverManager;

    public MapBorderManager mapBorderManager;

    public ShootEffectCreater shootEffectCreater;

    public Shaker shaker;

    /**
     * Two separate instances of the same class; both sprites are added to the level node in init.
     */
    public CommonAttackEffect commonAttackEffect;
    public CommonAttackEffect commonAttackEffectLeft;

    /**
     * init only constructs this object. Its own init() must be called before show or reload,
     * because the sprite and frame those methods use are set there.
     */
    public GrenadeScreen grenadeScreen;

    /**
     * This is filled by gameTrimData.init() at the very end of init.
     * GrenadeEarthShootEffect.initFrames reads App.instance.gameTrimData.grenadeEarth, so that
     * effect's frames depend on this trim data being ready.
     */
    public GameTrimData gameTrimData;

    public AttackTeethPool attackTeethPool;

    public AttackStickPool attackStickPool;

    public AttackKnifePool attackKnifePool;

    public BingoPool bingoPool;

    public SnowPool snowPool;

    public HeadShotPool headShotPool;

    public BossGrenadeBoom bossGrenadeBoom;

    public LevelInfo levelInfo;

    public MyTextBoard normalTextBoard;

    public Sprite2D successBg;

    public Sprite2D successOrFailText;

    /**
     * Must run before any pool or manager here is used, since each field stays null until this
     * assigns it. The node passed in becomes both the shaker's target and the parent of the two
     * common attack effect sprites.
     */
    public void init(GameNode2D levelManagerNode)
    {
        enemyCreater = new EnemyCreater();

        updaterCreater = new UpdaterCreater();

        borderManager = new BorderManager();
        bloodPool = new BloodPool(0);
        wavePool = new WavePool(0);
        attackBloodPool = new AttackBloodPool(0);
        attackClawPool = new AttackClawPool(0);

        coverManager = new CoverManager();

        mapBorderManager = new MapBorderManager();

        shootEffectCreater = new ShootEffectCreater();

        shaker = new Shaker();
        shaker.shakedNode = levelManagerNode;

        grenadeScreen = new GrenadeScreen();

        commonAttackEffect = new CommonAttackEffect();
        commonAttackEffectLeft = new CommonAttackEffect();

        attackTeethPool = new AttackTeethPool(0);
        attackStickPool = new AttackStickPool(0);
        attackKnifePool = new AttackKnifePool(0);

        bingoPool = new BingoPool(0);

        snowPool = new SnowPool(0);

        headShotPool = new HeadShotPool(0);

        bossGrenadeBoom = new BossGrenadeBoom();

        successOrFailText = new Sprite2D();
        successBg = new Sprite2D();

        levelManagerNode.addChild(commonAttackEffect.sprite);
        levelManagerNode.addChild(commonAttackEffectLeft.sprite);

        // The success and fail sprites start hidden; no texture is assigned to them here.
        successOrFailText.setVisible(false);
        successBg.setVisible(false);

        gameTrimData = new GameTrimData();
        gameTrimData.init();
    }

    /**
     * Each reload method below follows the same pattern. freeAll comes first so elements still
     * showing are back in the free list, then each element gets fresh frames; without freeAll,
     * active elements would be skipped.
     */
    public void reloadAttackBlood()
    {
        attackBloodPool.freeAll();
        ArrayList<AttackBlood> list = attackBloodPool.getFreePool();
        int size = list.size();
        for (int i = 0; i < size; i++)
        {
            list.get(i).reloadFrame();
        }
    }

    public void reloadAttackClaw()
    {
        attackClawPool.freeAll();
        ArrayList<AttackClaw> list = attackClawPool.getFreePool();
        int size = list.size();
        for (int i = 0; i < size; i++)
        {
            list.get(i).reloadFrame();
        }
    }

    public void reloadAttackTeeth()
    {
        attackTeethPool.freeAll();
        ArrayList<AttackTeeth> teeth = attackTeethPool.getFreePool();
        int size = teeth.size();
        for (int i = 0; i < size; i++)
        {
            teeth.get(i).reloadFrame();
        }
    }

    public void reloadAttackStick()
    {
        attackStickPool.freeAll();
        ArrayList<AttackStick> stick = attackStickPool.getFreePool();
        int size = stick.size();
        for (int i = 0; i < size; i++)
        {
            stick.get(i).reloadFrame();
        }
    }

    public void reloadAttackKnife()
    {
        attackKnifePool.freeAll();
        ArrayList<AttackKnife> knife = attackKnifePool.getFreePool();
        int size = knife.size();
        for (int i = 0; i < size; i++)
        {
            knife.get(i).reloadFrame();
        }
    }

    /**
     * These pools call initFrame rather than reloadFrame. For HeadShot, that simply sets the
     * headshot region on its sprite again.
     */
    public void reloadBingoPool()
    {
        bingoPool.freeAll();
        ArrayList<Bingo> list = bingoPool.getFreePool();
        int size = list.size();
        for (int i = 0; i < size; i++)
        {
            list.get(i).initFrame();
        }
    }

    public void reloadHeadShotPool()
    {
        headShotPool.freeAll();
        ArrayList<HeadShot> arrayList = headShotPool.getFreePool();
        int size = arrayList.size();
        for (int i = 0; i < size; ++i)
        {
            arrayList.get(i).initFrame();
        }
    }
}
