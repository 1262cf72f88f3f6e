/*
 * Runs the first-person gun overlay of the game screen. It builds the gun, muzzle-flash, scope,
 * button and reload nodes, turns screen touches into shooting flags and level panning, and steps a
 * per-frame shooting state machine. init must run before initGun or reset, because initGun adds to
 * _gunNode and positions _fire and _grenadeGunFire, which init creates. The touch listener only
 * sets _isShoot and tagIsShoot. The update handler on _gunNode reads them each frame, spends clip
 * bullets of GunDatas.currentGun and refills the clip, either at once when the first bonus flag is
 * set or through the BulletChanger.
 */
package com.solbelor.gunzombie.menu.gamemenu;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.handler.lis.FTouchListener;
import com.solbelor.glengine3d.engine.touch.AbsTouchEvent;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequenceListener;
import com.solbelor.glengine3d.math.geom.Rect;
import com.solbelor.gunzombie.GameData;
import com.solbelor.gunzombie.enemy.ShiftFrameSequence2D;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.gun.GunDatas;
import com.solbelor.gunzombie.music.SoundManager;
import com.solbelor.gunzombie.profile.Profile;
import com.solbelor.gunzombie.resource.ResourcesManager;
import com.solbelor.gunzombie.tutorial.TutorialManager;
import com.solbelor.gunzombie.util.FLog;

/**
 * Implements BulletChangeDone so it can be registered with the BulletChanger made in init;
 * addBullet is the method it supplies.
 */
public class GameMenuGunNode implements BulletChangeDone {

    /**
     * Root node added under the parent given to init; the buttons, gun node, move rectangle and
     * reloader node all hang from it.
     */
    public GameNode2D gameNode;

    /**
     * Holds the gun sprite, both flash sprites and the scope, and carries the per-frame update
     * handler; setMoveRectTouchable pauses and resumes it.
     */
    private GameNode2D _gunNode;

    /**
     * Rebuilt by each initGun and null until the first one, which is why the update handler checks
     * it before doing anything.
     */
    private AnimitedSprite2D _gunSprite;

    /**
     * Single-image flash for every gun except ids 10 and 11; each shot advances its texture
     * through fire_0 to fire_3.
     */
    private Sprite2D _fire;

    /**
     * Animated flash used only for gun ids 10 and 11; hidden again by the end listener set in
     * init, so each shot shows one play.
     */
    private AnimitedSprite2D _grenadeGunFire;

    /**
     * The start, shoot and down actions are what the update handler passes to setAction and
     * compares with getCurrentAction to move between idle, firing and recoil frames.
     */
    private Action _startAction = new Action(0, 3);

    private Action _shootAction = new Action(1, 3);

    private Action _downAction = new Action(2, 3);

    private Action _fireAction = new Action(0, 3);

    /**
     * STATE_START arms firing on the next frame, STATE_SHOOT fires once the fire interval has
     * passed, and STATE_DOWN waits for the recoil frames to finish before going back to
     * STATE_SHOOT.
     */
    private static final int STATE_START = 0, STATE_SHOOT = 1, STATE_DOWN = 2;

    private int _state = STATE_START;

    /**
     * Both flags are set by a touch in the fire zone and cleared when that pointer lifts. _isShoot
     * is also cleared by an empty gun, a reload, reset and resetIsShoot, while inside this class
     * tagIsShoot follows only the finger, so the empty-gun branch keeps running every frame while
     * the finger stays down.
     */
    private boolean _isShoot = false;
    public boolean tagIsShoot = false;

    private boolean _moveBack = true;

    /**
     * Idle bob offset: it falls from 0 to about -4.4 in steps of 0.1 and rises back, so a full
     * cycle takes roughly 88 frames.
     */
    private float _breathY = 0;
    /**
     * Pan sensitivity from setMoveRate; _rateX and _rateY are derived from it there.
     */
    private float _rate;

    private boolean _isUp = false;

    /**
     * Picks the next flash texture and cycles 0, 1, 2, 3, 0.
     */
    private int _fireState = 0;

    private Sprite2D _scope;
    /**
     * Starts at 0. Idle clamps it to 0.5 to 0.6 and moves it 0.01 per frame; firing clamps it to
     * 0.7 to 0.85 and lowers it 0.03 per frame, and each flash shot sets it to 0.85.
     */
    private float _scopeScale = 0;

    private boolean _scopeAniUp = false;

    /**
     * Time in ms of the last shot, measured against the gun's fire rate in STATE_SHOOT.
     */
    private long _timer = System.currentTimeMillis();

    /**
     * True when STATE_SHOOT was entered from idle, so the first shot restarts _timer instead of
     * carrying lateness over from a previous burst.
     */
    private boolean _isFromStart = true;

    /**
     * Indexed by GunDatas.currentGun.id and used as the prefix of the region names _0 to _4 that
     * initGun loads.
     */
    private static final String[] gunNames = {"M92F", "MP5", "DE", "UMP",
            "M4", "M16", "RIFLE", "M249", "AK", "AUG", "KAM40", "M32"};
    /**
     * Flash position for each gun id, in the same order as gunNames; id 1 (MP5), for example,
     * places the flash at (535, 216).
     */
    private static final int[][] fireLocation = {{540, 229}, {535, 216},
            {530, 233}, {510, 164}, {540, 206}, {525, 204}, {560, 249},
            {528, 176}, {488, 186}, {530, 155}, {545, 188}, {545, 204}};
    /**
     * Size and foot values passed to the ShiftFrameSequence2D of the animated flash in init.
     */
    private int _grenadeGunWidth = 500, _grenadeGunHeight = 500,
            _grenadeGunFootLeft = 105, _grenadeGunFootBottom = 128;
    /**
     * One row for each of the seven gun_fire regions loaded in init.
     */
    private int[][] _grenadeGunInfo = {{0, 42, 168, 145},
            {21, 56, 143, 128}, {17, 50, 151, 138}, {12, 44, 160, 146},
            {6, 23, 170, 171}, {7, 0, 171, 191}, {10, 10, 2, 2},};

    private BulletChanger _reloader;
    /**
     * True while the next weapon change should select slot 1 and false when it should select slot
     * 0; the change button flips it and reset recomputes it.
     */
    private boolean _isChanged = true;

    /**
     * Rebuilds the gun sprite for GunDatas.currentGun. The old sprite is removed first so that
     * changing guns does not stack sprites under _gunNode.
     */
    public void initGun() {

        if (_gunSprite != null) {
            _gunSprite.removeSelf();
        }

        // Region suffix _0 gives the idle frames and _1 the shot frame.
        FrameSequence2D startFrame = new FrameSequence2D(ResourcesManager
                .getInstance().getRegions(
                        gunNames[GunDatas.currentGun.id] + "_0"), _startAction,
                new int[]{1});

        FrameSequence2D shootFrame = new FrameSequence2D(ResourcesManager
                .getInstance().getRegions(
                        gunNames[GunDatas.currentGun.id] + "_1"), _shootAction,
                new int[]{1});

        FrameSequence2D downFrame = null;

        // The recoil sequence depends on the gun: id 10 uses _2 and _3 for 6 each, ids 6 and 11
        // use _2, _3 and _4 for 4 each, and every other id uses _2 alone. Id 6 (RIFLE), for
        // example, plays RIFLE_2, RIFLE_3 and RIFLE_4.
        if (GunDatas.currentGun.id == 10) {
            downFrame = new FrameSequence2D(ResourcesManager.getInstance()
                    .getRegions(
                            gunNames[GunDatas.currentGun.id] + "_2",
                            gunNames[GunDatas.currentGun.id] + "_3"),
                    _downAction, new int[]{6, 6});
        } else if (GunDatas.currentGun.id != 11
                && GunDatas.currentGun.id != 6) {
            downFrame = new FrameSequence2D(ResourcesManager.getInstance()
                    .getRegions(gunNames[GunDatas.currentGun.id] + "_2"),
                    _downAction, new int[]{1});
        } else {
            downFrame = new FrameSequence2D(ResourcesManager.getInstance()
                    .getRegions(gunNames[GunDatas.currentGun.id] + "_2",
                            gunNames[GunDatas.currentGun.id] + "_3",
                            gunNames[GunDatas.currentGun.id] + "_4"),
                    _downAction, new int[]{4, 4, 4});
        }

        _gunSprite = new AnimitedSprite2D(startFrame, shootFrame, downFrame);
        _gunSprite.setAction(_startAction);

        _gunNode.addChild(_gunSprite);

        _gunSprite.setScaleSelf(1.2f);

        // Ids 10 and 11 show the animated flash and the rest show the single image; only the flash
        // in use is moved to the gun's fireLocation entry.
        if (GunDatas.currentGun.id != 10
                && GunDatas.currentGun.id != 11) {
            _fire.setScaleSelf(2);
            _fire.moveTo(fireLocation[GunDatas.currentGun.id][0],
                    fireLocation[GunDatas.currentGun.id][1]);
        } else {
            _grenadeGunFire.setScaleSelf(2);
            _grenadeGunFire.moveTo(fireLocation[GunDatas.currentGun.id][0],
                    fireLocation[GunDatas.currentGun.id][1]);
        }

        // Anchors the gun by its bottom-right corner; the idle bob later calls the same method
        // with _breathY as y.
        _gunSprite.moveBRTo(854, 0);
    }

    /**
     * Builds every node except the gun sprite itself, so reset or initGun must follow before the
     * update handler shows a gun.
     */
    public void init(GameNode2D fatherNode) {
        gameNode = new GameNode2D();
        fatherNode.addChild(gameNode);

        initBtn();

        _gunNode = new GameNode2D();

        // Seven flash regions shown for 2, 3, 3, 2, 2, 2 and 3 units.
        ShiftFrameSequence2D grenadeGunFireFrame = new ShiftFrameSequence2D(
                ResourcesManager.getInstance().getRegions("gun_fire_0",
                        "gun_fire_1", "gun_fire_2", "gun_fire_3", "gun_fire_4",
                        "gun_fire_5", "gun_fire_6"), _fireAction, new int[]{
                2, 3, 3, 2, 2, 2, 3}, _grenadeGunWidth, _grenadeGunHeight,
                _grenadeGunFootLeft, _grenadeGunFootBottom, _grenadeGunInfo);

        _grenadeGunFire = new AnimitedSprite2D(grenadeGunFireFrame);

        _fire = new Sprite2D();

        gameNode.addChild(_gunNode);
        _gunNode.addChild(_grenadeGunFire);
        _gunNode.addChild(_fire);

        grenadeGunFireFrame.setFrameSequenceEndLis(new FrameSequenceListener() {

            @Override
            public void notifySequenceEnd() {
                _grenadeGunFire.setVisible(false);
            }
        });
        _grenadeGunFire.setVisible(false);

        _fire.moveTLTo(531, 191);
        _fire.setVisible(false);

        initMoveRect();

        // Branch order matters here. An empty gun held down comes first, then firing, which is
        // blocked while the top bar reports a reload has started, and otherwise idle breathing.
        _gunNode.registeUpdate(new IUpdateHandler() {

            @Override
            public void onUpdate() {
                if (_gunSprite != null) {

                    // With clip and reserve both at 0 and the finger down, the block sound plays
                    // and the gun stays in its start frames on every frame.
                    if (tagIsShoot
                            && (GunDatas.currentGun.currentBullets + GunDatas.currentGun.currentClipBullets) <= 0) {
                        // no bullet
                        SoundManager.playBlock();
                        _fire.setVisible(false);
                        _state = STATE_START;
                        _gunSprite.setAction(_startAction);
                    } else if (_isShoot
                            && !GameMenu.getInstance().topbarNode
                            .getIsStartReload()) {
                        // shoot

                        if (GunDatas.currentGun.currentClipBullets <= 0) {
                            // Clip empty at the start of a firing frame: with no reserve, shooting
                            // stops; with reserve and no bonus, the reloader starts and this frame
                            // fires nothing; with the bonus, the clip refills at once and the
                            // frame carries on.
                            if (GunDatas.currentGun.currentBullets <= 0) {
                                _isShoot = false;
                                return;
                            } else {
                                if (!Profile.bonusIsEquippedState[0]) {
                                    _reloader.start();
                                    return;
                                } else {
                                    SoundManager.play(103);
                                    GunDatas.currentGun.addBulletToClip();
                                }
                            }
                        }

                        // While firing, the scope only shrinks. From idle 0.55 it clamps to 0.7
                        // and shows 0.67. After a shot sets 0.85 it shows 0.82, 0.79 and so on
                        // down to 0.67, then stays there.
                        _scopeAniUp = false;
                        if (_scopeScale < 0.7f) {
                            _scopeScale = 0.7f;
                        } else if (_scopeScale > 0.85f) {
                            _scopeScale = 0.85f;
                        }
                        if (_scopeAniUp) {
                            _scopeScale += 0.03f;
                        } else {
                            _scopeScale -= 0.03f;
                        }
                        _scope.setScaleSelf(_scopeScale);
                        // The first frame of a burst only shows the start frames and arms
                        // STATE_SHOOT, so the first shot comes a frame later.
                        if (_state == STATE_START) {
                            // switch to the shoot state
                            _gunSprite.setAction(_startAction);

                            _fire.setVisible(false);
                            _state = STATE_SHOOT;

                            _isFromStart = true;

                        } else if (_state == STATE_SHOOT) {

                            // A shot fires when getFrate() is at most the elapsed ms times
                            // _upFrateRate. A rate of 150 with a multiplier of 1.5 fires after 100
                            // ms. setFireRate must have run, since _upFrateRate starts at 0.
                            long currentTimer = System.currentTimeMillis();

                            // play shoot frame
                            if (GunDatas.currentGun.getFrate() <= (currentTimer - _timer)
                                    * _upFrateRate) {

                                // Later shots in a burst keep their rhythm by subtracting the
                                // overshoot. With a rate of 150, the last shot at 1000 and now at
                                // 1180, the overshoot is 30 and _timer becomes 1150.
                                if (_isFromStart) {
                                    _timer = System.currentTimeMillis();
                                } else {
                                    _timer = System.currentTimeMillis()
                                            - (currentTimer - _timer - GunDatas.currentGun
                                            .getFrate());
                                }

                                // Shows the shot frame; the flash is either a single-image texture
                                // or the animated flash, chosen by gun id.
                                _gunSprite.setAction(_shootAction);

                                if (GunDatas.currentGun.id != 10
                                        && GunDatas.currentGun.id != 11) {
                                    _fire.setVisible(true);
                                    _scopeScale = 0.85f;
                                    if (_fireState == 0) {
                                        _fire.setTextureRegion(ResourcesManager
                                                .getInstance().getRegion(
                                                        "fire_0"));
                                        _fireState = 1;
                                    } else if (_fireState == 1) {
                                        _fire.setTextureRegion(ResourcesManager
                                                .getInstance().getRegion(
                                                        "fire_1"));
                                        _fireState = 2;
                                    } else if (_fireState == 2) {
                                        _fire.setTextureRegion(ResourcesManager
                                                .getInstance().getRegion(
                                                        "fire_2"));
                                        _fireState = 3;
                                    } else if (_fireState == 3) {
                                        _fire.setTextureRegion(ResourcesManager
                                                .getInstance().getRegion(
                                                        "fire_3"));
                                        _fireState = 0;
                                    }
                                } else {
                                    // grenade guns play the fire animation
                                    _grenadeGunFire.setVisible(true);
                                    _grenadeGunFire.setAction(_fireAction);
                                }

                                // Each shot calls hit on the current level, plays the gun sound,
                                // spends one clip bullet, checks overheat and refreshes the top
                                // bar.
                                App.game.levelManager.currentLevel.hit();

                                SoundManager.playGun(GunDatas.currentGun.id);
                                GunDatas.currentGun.currentClipBullets--;
                                GunDatas.currentGun.checkOverheat();
                                GameMenu.getInstance().topbarNode
                                        .refreshCurrentClipBullet(GunDatas.currentGun);
                                GameMenu.getInstance().topbarNode
                                        .updateOverHeat(GunDatas.currentGun.overheat);

                                // Recoil frames must finish before the next shot can fire.
                                _state = STATE_DOWN;

                                // When this shot empties the clip, the bonus refills it at once,
                                // no bonus stops shooting and starts the reloader, and no reserve
                                // at all plays the block sound and returns to the start frames.
                                if (GunDatas.currentGun.currentClipBullets == 0) {
                                    if (GunDatas.currentGun.currentBullets > 0) {
                                        if (Profile.bonusIsEquippedState[0]) {
                                            GunDatas.currentGun.addBulletToClip();
                                            SoundManager
                                                    .play(103);
                                        } else {
                                            _isShoot = false;
                                            _reloader.start();
                                        }

                                    } else {
                                        SoundManager.playBlock();
                                        _fire.setVisible(false);
                                        _state = STATE_START;
                                        _gunSprite.setAction(_startAction);
                                    }
                                }
                            }
                        } else if (_state == STATE_DOWN) {

                            // Switches from the shot to the recoil action once, then returns to
                            // STATE_SHOOT when the recoil reaches its last frame, with
                            // _isFromStart false so _timer carries over.
                            TutorialManager.getInstance().finishHint(116);
                            _fire.setVisible(false);

                            // recoil frame
                            if (_gunSprite.getCurrentAction() == _shootAction) {
                                _gunSprite.setAction(_downAction);
                            }

                            if (_gunSprite.getCurrentAction() == _downAction
                                    && _gunSprite.isLastFrame()) {
                                _isFromStart = false;
                                _state = STATE_SHOOT;
                            }
                        }
                    } else {
                        // idle breathing
                        _state = STATE_START;
                        // Also reached while the top bar reports a reload, so the gun idles until
                        // the reload ends.
                        _gunSprite.setAction(_startAction);
                        _fire.setVisible(false);
                        // Idle scope pulse between 0.5 and 0.6 at 0.01 per frame. Arriving at 0.67
                        // from firing, it clamps to 0.6 and shrinks for about 10 frames before
                        // growing again.
                        if (_scopeScale < 0.5f) {
                            _scopeScale = 0.5f;
                            _scopeAniUp = true;
                        } else if (_scopeScale > 0.6f) {
                            _scopeScale = 0.6f;
                            _scopeAniUp = false;
                        }
                        if (_scopeAniUp) {
                            _scopeScale += 0.01f;
                        } else {
                            _scopeScale -= 0.01f;
                        }
                        _scope.setScaleSelf(_scopeScale);
                        // Bob direction turns at 0 and at -4.4.
                        if (_breathY >= 0) {
                            _isUp = false;
                        } else if (_breathY <= -4.4) {
                            _isUp = true;
                        }
                        if (_isUp) {
                            _breathY += 0.1;
                        } else {
                            _breathY -= 0.1;
                        }
                        _gunSprite.moveBRTo(854,
                                _breathY);
                    }
                }

            }

        });

        _scope = new Sprite2D();
        _scope.setTextureRegion(ResourcesManager.getInstance().getRegion(
                "scope"));
        _scope.setScaleSelf(0.5f);
        _gunNode.addChild(_scope);
        _scope.moveTo(427, 240);

        // Registered so the reloader can reach addBullet; its node sits at the same point as the
        // scope.
        _reloader = new BulletChanger();
        _reloader.registerBulletChangeDoneInterface(this);
        gameNode.addChild(_reloader.gameNode);
        _reloader.gameNode.moveTo(427, 240);
    }

    private Sprite2D _coolDownBtn;
    private Sprite2D _reloadBulletBtn;
    private Sprite2D _changeWeaponBtn;

    /**
     * The three buttons accept multi-touch, and the cooldown button starts hidden. Their x
     * positions and one y edge of each match _reloadRect, _changeWeaponRect and _coolDownRect,
     * which the touch listener leaves to the buttons.
     */
    private void initBtn() {
        _coolDownBtn = new Sprite2D(ResourcesManager.getInstance().getRegion(
                "cooldownBtn"));
        _reloadBulletBtn = new Sprite2D(ResourcesManager.getInstance()
                .getRegion("reloadBtn"));
        _changeWeaponBtn = new Sprite2D(ResourcesManager.getInstance()
                .getRegion("changWeaponBtn"));

        gameNode.addChild(_coolDownBtn);
        gameNode.addChild(_changeWeaponBtn);
        gameNode.addChild(_reloadBulletBtn);

        _coolDownBtn.setMulTouch(true);
        _coolDownBtn.setVisible(false);
        _changeWeaponBtn.setMulTouch(true);
        _reloadBulletBtn.setMulTouch(true);

        _reloadBulletBtn.moveTLTo(760, 240);
        _changeWeaponBtn.moveTLTo(39, 240);
        _coolDownBtn.moveTLTo(789, 341);

        _reloadBulletBtn.registeClickListener(new FClickListener() {

            @Override
            public void onClick(float x, float y) {
                // Refused with a sound when there is no reserve or the clip is already full;
                // otherwise the bonus refills the clip at once or the reloader starts. The
                // tutorial hint is finished either way.
                if (GunDatas.currentGun.currentBullets <= 0
                        || GunDatas.currentGun.currentClipBullets >= GunDatas.currentGun.clipBullets) {
                    SoundManager.play(400);
                } else {
                    if (Profile.bonusIsEquippedState[0]) {
                        SoundManager.play(103);
                        GunDatas.currentGun.addBulletToClip();
                    } else {
                        _reloader.start();
                    }
                }

                TutorialManager.getInstance().finishHint(119);
            }
        });

        _changeWeaponBtn.registeClickListener(new FClickListener() {

            @Override
            public void onClick(float x, float y) {

                // Changing guns is refused while a reload runs, and also unless exactly two guns
                // are equipped.
                if (_reloader.isStarted()) {
                    SoundManager.play(400);
                    return;
                }

                if (GunDatas.getEquippedGunNum() != 2) {
                    SoundManager.play(400);
                } else {
                    SoundManager.play(7);
                    // Toggles between the two equipped slots and saves the new choice. It then
                    // rebuilds the gun sprite and the top bar, and gives the reloader the new
                    // gun's reload time.
                    if (_isChanged) {
                        GunDatas.currentGun = GunDatas.gunsEquipped[1];
                        _isChanged = false;
                    } else {
                        GunDatas.currentGun = GunDatas.gunsEquipped[0];
                        _isChanged = true;
                    }
                    GameData.currentEquipGun = GunDatas.currentGun.id;
                    GameData.saveEquipGun();
                    FLog.e("change gun" + GameData.currentEquipGun);
                    initGun();
                    GameMenu.getInstance().topbarNode.updateOutline();
                    GameMenu.getInstance().topbarNode
                            .refreshCurrentBullet(GunDatas.currentGun);
                    GameMenu.getInstance().topbarNode
                            .refreshCurrentClipBullet(GunDatas.currentGun);
                    GameMenu.getInstance().topbarNode
                            .updateOverHeat(GunDatas.currentGun.overheat);
                    _reloader.setCDTime(GunDatas.currentGun.getReload());
                }
                TutorialManager.getInstance().finishHint(120);
            }
        });

        _coolDownBtn.registeClickListener(new FClickListener() {

            @Override
            public void onClick(float x, float y) {
                SoundManager.play(4);
                // Cost is cooldownCost times overheat, so 5 × 3 takes 15 cash and clears overheat
                // when cash is at least 15. A zero cost or too little cash changes nothing, but
                // the sound still plays first.
                int cost = GunDatas.currentGun.cooldownCost
                        * GunDatas.currentGun.overheat;
                if (cost > 0 && cost <= Profile.cash) {
                    Profile.updateCash(-cost);
                    GunDatas.currentGun.overheat = 0;
                }
            }
        });
    }

    /**
     * Restores the saved gun. The equipped slot whose id matches GameData.currentEquipGun wins;
     * otherwise the first non-null slot becomes current and is saved. updateInfo always runs and
     * reads GunDatas.currentGun, so a current gun must already be set.
     */
    public void reset() {
        FLog.e("reset1 " + GameData.currentEquipGun);
        _isShoot = false;

        if (GunDatas.getEquippedGunNum() >= 1) {
            int num = -1;
            // The loops read slots 0 and 1, so gunsEquipped must hold at least two entries.
            for (int i = 0; i < 2; i++) {
                if (GunDatas.gunsEquipped[i] != null) {
                    if (GunDatas.gunsEquipped[i].id == GameData.currentEquipGun) {
                        FLog.e("reset3 ");
                        num = i;
                        break;
                    }
                }
            }

            if (num < 0) {
                for (int i = 0; i < 2; i++) {
                    if (GunDatas.gunsEquipped[i] != null) {
                        FLog.e("reset4 ");
                        GunDatas.currentGun = GunDatas.gunsEquipped[i];
                        GameData.currentEquipGun = GunDatas.currentGun.id;
                        GameData.saveEquipGun();
                        break;
                    }
                }
            } else {
                FLog.e("reset2 ");
                GunDatas.currentGun = GunDatas.gunsEquipped[num];
            }

            initGun();
            // After a reset, the next swap goes to the slot not currently in use.
            _isChanged = GunDatas.currentGun != GunDatas.gunsEquipped[1];
        }

        updateInfo();
    }

    public void reset1() {
        // Clearing _enable lets the next touch start a new pan.
        _enable = false;
    }

    public void resetIsShoot() {
        _isShoot = false;
    }

    /**
     * Pushes the current gun, HP, medikit and grenade counts to the top bar, and the current gun's
     * reload time to the reloader.
     */
    private void updateInfo() {
        GameMenu.getInstance().topbarNode.updateOutline();
        GameMenu.getInstance().topbarNode.updateHP();
        GameMenu.getInstance().topbarNode
                .refreshCurrentBullet(GunDatas.currentGun);
        GameMenu.getInstance().topbarNode
                .refreshCurrentClipBullet(GunDatas.currentGun);
        GameMenu.getInstance().topbarNode.medikitNumRefresh();
        GameMenu.getInstance().topbarNode.grenadeNumRefresh();
        GameMenu.getInstance().topbarNode
                .updateOverHeat(GunDatas.currentGun.overheat);
        _reloader.setCDTime(GunDatas.currentGun.getReload());
    }

    public void setMoveRate(float rate) {
        _rate = rate;
        Profile.moveSensitivity = rate;
        _rateX = _rate;
        // Vertical panning runs at half the horizontal rate, so a rate of 6 gives 6 on x and 3 on
        // y.
        _rateY = _rateX / 2;
    }

    public boolean isMoveRateFast() {
        // Any rate above 5.5 counts as fast.
        if (_rate > 5.5f) {
            return true;
        }
        return false;
    }

    private GameNode2D _moveRect;

    private boolean _enable = false;
    private float _backStartX = 0;
    private float _backStartY = 0;
    private float _perX = 0;
    private float _perY = 0;

    /**
     * These take _rate at construction, when it is still 0, so panning does not move the level
     * until setMoveRate runs.
     */
    private float _rateX = _rate;
    private float _rateY = _rateX / 2;

    /**
     * Press areas of the reload, change-weapon and cooldown buttons, plus the area that state 4
     * consumes.
     */
    private Rect _reloadRect = new Rect(760, 192, 809, 240);
    private Rect _changeWeaponRect = new Rect(39, 189, 91, 240);
    private Rect _coolDownRect = new Rect(789, 290, 841, 341);
    private Rect _sensitivityRect = new Rect(351, 222, 722, 293);

    private void initMoveRect() {
        _moveRect = new GameNode2D();
        _moveRect.registeScreenTouch(new FTouchListener() {

            // _id is the pointer that pans and _id2 the pointer that fires.
            private int _id, _id2;
            private float _x, _y, _oldX, _oldY, _dx, _dy;

            private float _moveStartX = 0, _moveStartY = 0, _moveEndX = 0,
                    _moveEndY = 0;
            // Largest distance the level center may be panned from 0 on each axis.
            private float _halfXdistance = 568.0f;
            private float _halfYdistance = 255.0f;

            @Override
            public boolean onTouchEvent(AbsTouchEvent event) {
                // A new pointer is handled in order: button areas are passed on, state 4's area is
                // consumed, x > 500 with y < 240 starts firing, y > 392 is ignored, and an active
                // pan blocks a second one. Anything left starts panning, so (600, 100) fires and
                // (300, 100) pans.
                if (event.getAction() == 0
                        || event.getAction() == 5) {

                    _x = event.getCurrentX();
                    _y = event.getCurrentY();
                    // touches on the buttons are left to the buttons
                    if(_reloadRect.contains((int) _x, (int) _y) || _changeWeaponRect.contains((int) _x, (int)_y) ||_coolDownRect.contains((int) _x, (int)_y)) {
                        return false;
                    }

                    if (GameMenu.getInstance().currentState == 4
                            && _sensitivityRect.contains((int) _x, (int) _y)) {
                        return true;
                    }

                    if (_x > 500.0f
                            && _y < 240.0f) {
                        _id2 = event.getCurrentPointerId();
                        _isShoot = true;
                        tagIsShoot = true;
                        return false;
                    }

                    if (_y > 392.0f) {
                        return false;
                    }
                    if (_enable) {
                        return false;
                    }

                    _enable = true;
                    _moveBack = false;

                    _oldX = _x;
                    _oldY = _y;
                    _id = event.getCurrentPointerId();

                } else if (event.getAction() == 2) {
                    if (_enable) {
                        // Only the panning pointer moves the level; its delta since the last event
                        // is scaled by the rate and subtracted from the level center.
                        for (int i = 0; i < event.getPointerCount(); i++) {
                            if (event.getPointerId(i) == _id) {
                                _x = event.getX(i);
                                _y = event.getY(i);
                                _dx = _x - _oldX;
                                _dy = _y - _oldY;

                                if (App.game.levelManager.currentLevel != null) {
                                    _moveStartX = App.game.levelManager.currentLevel.levelNode
                                            .centerX();
                                    _moveStartY = App.game.levelManager.currentLevel.levelNode
                                            .centerY();
                                }

                                // When the new center passes the limit, it goes to the limit on
                                // the side of the current center. A center of 500 with dx -20 at
                                // rate 6 gives 620, which is set to 568; a center of -10 with dx
                                // 100 gives -610, set to -568.
                                float distance = _moveStartX - _dx * _rateX;

                                if (Math.abs(distance) > _halfXdistance) {
                                    _moveEndX = Math.signum(_moveStartX) * _halfXdistance;
                                } else {
                                    _moveEndX = _moveStartX - _dx * _rateX;
                                }

                                distance = _moveStartY - _dy * _rateY;
                                if (Math.abs(distance) > _halfYdistance) {
                                    _moveEndY = Math.signum(_moveStartY) * _halfYdistance;
                                } else {
                                    _moveEndY = _moveStartY - _dy * _rateY;
                                }

                                if (App.game.levelManager.currentLevel != null) {
                                    TutorialManager.getInstance().finishHint(114);
                                    App.game.levelManager.currentLevel.levelNode
                                            .moveTo(_moveEndX, _moveEndY);

                                }
                                // Each move is measured from the previous event, not from where
                                // the touch began.
                                _oldX = _x;
                                _oldY = _y;
                            }
                        }
                    }
                } else if (event.getAction() == 1
                        || event.getAction() == 6) {
                    // Lifting the panning pointer ends the pan and records the level center with a
                    // tenth of its negation per axis; a center x of 200 gives _perX of -20.
                    if (event.getCurrentPointerId() == _id) {
                        _enable = false;
                        _moveBack = true;
                        if (App.game.levelManager.currentLevel != null) {
                            _backStartX = App.game.levelManager.currentLevel.levelNode
                                    .centerX();
                            _perX = -_backStartX / 10;
                            _backStartY = App.game.levelManager.currentLevel.levelNode
                                    .centerY();
                            _perY = -_backStartY / 10;
                        }
                    }

                    // Lifting the firing pointer clears both shooting flags.
                    if (event.getCurrentPointerId() == _id2) {
                        _isShoot = false;
                        tagIsShoot = false;
                    }
                }
                // Except for the state 4 area, the listener returns false.
                return false;
            }
        });
        gameNode.addChild(_moveRect);
    }

    /**
     * _moveRect stays touchable whatever the argument; _gunNode is paused when the argument is
     * true and resumed when it is false.
     */
    public void setMoveRectTouchable(boolean isTouchable) {
        gameNode.setTouchable(isTouchable);
        _moveRect.setTouchable(true);
        if (isTouchable) {
            _gunNode.pause();
        } else {
            _gunNode.resume();
        }
    }

    public void setGunRGBA(int r, int g, int b, int alpha) {
        // Needs a gun sprite, so initGun or reset must have run.
        _gunSprite.setRGBA(r, g, b, alpha);
    }

    private float _upFrateRate;

    public void setFireRate(int fRate, boolean isDoubleFireRate) {
        // The multiplier scales elapsed time in the fire check, so 1.5 fires shots 1.5 times as
        // often as 1.
        if (isDoubleFireRate) {
            _upFrateRate = 1.5f;
        } else {
            _upFrateRate = 1;
        }
    }

    @Override
    public void addBullet() {
        GunDatas.currentGun.addBulletToClip();
    }

    public void setShoot(boolean tag) {
        _isShoot = tag;
    }

    /**
     * Each ...Only method clears _isShoot and leaves only its named control touchable.
     */
    public void clickCoolDownOnly() {
        resetIsShoot();
        _gunNode.setTouchable(false);
        _moveRect.setTouchable(false);
        _coolDownBtn.setTouchable(false);
        _reloadBulletBtn.setTouchable(false);
        _changeWeaponBtn.setTouchable(false);
    }

    public void clickReloadOnly() {
        resetIsShoot();
        _gunNode.setTouchable(false);
        _moveRect.setTouchable(false);
        _coolDownBtn.setTouchable(false);
        _reloadBulletBtn.setTouchable(true);
        _changeWeaponBtn.setTouchable(false);
    }

    public void clickChangeWeaponOnly() {
        resetIsShoot();
        _gunNode.setTouchable(false);
        _moveRect.setTouchable(false);
        _coolDownBtn.setTouchable(false);
        _reloadBulletBtn.setTouchable(false);
        _changeWeaponBtn.setTouchable(true);
    }

    public void pressMoveRectOnly() {
        resetIsShoot();
        _gunNode.setTouchable(false);
        _moveRect.setTouchable(true);
        _coolDownBtn.setTouchable(false);
        _reloadBulletBtn.setTouchable(false);
        _changeWeaponBtn.setTouchable(false);
    }

    /**
     * _moveRect stays touchable here because firing starts from its touch listener.
     */
    public void pressGunNodeOnly() {
        resetIsShoot();
        _gunNode.setTouchable(true);
        _moveRect.setTouchable(true);
        _coolDownBtn.setTouchable(false);
        _reloadBulletBtn.setTouchable(false);
        _changeWeaponBtn.setTouchable(false);
    }

    /**
     * Makes every control touchable again without changing _isShoot.
     */
    public void clickAllButton() {
        _gunNode.setTouchable(true);
        _moveRect.setTouchable(true);
        _coolDownBtn.setTouchable(true);
        _reloadBulletBtn.setTouchable(true);
        _changeWeaponBtn.setTouchable(true);
    }

    public void resetReloader() {
        _reloader.reset();
    }

    /**
     * The change button shows during the tutorial or when exactly two guns are equipped.
     */
    public void checkChangeButton() {
        if (Profile.isTutorial || GunDatas.getEquippedGunNum() == 2) {
            _changeWeaponBtn.setVisible(true);
        } else {
            _changeWeaponBtn.setVisible(false);
        }
    }

}
