/*
 * Builds and drives the pre-battle start menu: the two equipped-gun icons, five weapon slots,
 * blood bag and grenade buttons, the armor panel and a free-gold sparkle effect. The constructor
 * creates every sprite, hangs them under effectLayer inside the given parent, places them, binds
 * touch and frame listeners, and then loads the equipped guns. Purchases happen in two steps: a
 * click checks gold or cash against the GameBalance tables and opens a confirm or no-money dialog.
 * Public methods such as unlockNextSlot, upgradeArmor, startArmorMend, buyGrenade, buyBloodBag and
 * repairGun then deduct the price, save through GameDatabase and refresh the labels. The armor
 * refill is shared state: upgradeArmor and startArmorMend set animating, animFrame, armorStart and
 * armorStep, and a per-frame listener on effectLayer writes GameState.armor.points from them.
 */
package com.solbelor.gunzombie.menu;

import com.solbelor.gunzombie.GameActivity;
import com.solbelor.gunzombie.GameSettings;
import com.solbelor.gunzombie.R;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.audio.MusicPlayer;
import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.balance.GameBalance;
import com.solbelor.gunzombie.button.GameController;
import com.solbelor.gunzombie.database.GameDatabase;
import com.solbelor.gunzombie.levelunlock.BattleUiManager;
import com.solbelor.gunzombie.ui.LoadingScreen;
import com.solbelor.gunzombie.pool.MapPool;
import com.solbelor.gunzombie.pool.SkinPool;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.texture.TextureManager;
import com.solbelor.gunzombie.weapon.WeaponManager;
import com.solbelor.gunzombie.weapon.WeaponUpgrade;
import com.solbelor.util.NetworkUtil;

import app.anim.ActionCallback;
import app.anim.EffectManager;
import app.listener.Tickable;
import app.listener.action.ClickListener;
import app.listener.action.PressAction;
import app.listener.action.ReleaseAction;
import app.ui.scene.Body;
import ui.actor.animation.Sprite;
import ui.actor.label.NumberLabel;

import java.util.HashMap;
import java.util.Random;

public class StartMenu {
    /**
     * Index 0 is tied to primaryGun and index 1 to secondaryGun in every handler below;
     * gunChangeButtons uses the same pairing.
     */
    private Sprite[] gunIcons = new Sprite[2];
    private Sprite[] gunChangeButtons = new Sprite[2];
    /**
     * Target points for slot i, used by placeGun's tweens and as the fadeSprite's centre. They are
     * not the lockBox positions, which layoutSprites sets separately with setPosition.
     */
    private int[][] slotPositions = { { 46, 388 }, { 113, 388 }, { 180, 388 },
            { 246, 388 }, { 312, 388 } };
    private Sprite blackBg;
    private Sprite playButton;
    /**
     * True while the 20-frame armor refill runs. The upgrade and mend clicks return early while it
     * is set, so a second purchase cannot restart the interpolation halfway.
     */
    private boolean animating = false;

    /**
     * Frame counter of the refill, running from 0 to 19 and reset to 0 when the refill ends.
     */
    private int animFrame;
    /**
     * Armor points at the moment the refill began. Each frame recomputes points from this value,
     * not from the previous frame.
     */
    private int armorStart;
    /**
     * Points added per frame, chosen so that twenty frames add the whole amount.
     */
    private float armorStep;
    private Random random = new Random();
    /**
     * Counts frames between free-gold flashes. It climbs 0..7 and spawns on 7, so one flash
     * appears every eight updates.
     */
    private int spawnTimer = 0;
    /**
     * Offsets from freeGoldPic's position (377, 196). The x offset is added and the y offset is
     * subtracted when a flash is spawned.
     */
    private int[][] spawnOffsets = { { 13, 36 }, { 60, 43 }, { 63, 9 },
            { 86, 6 }, { 84, 31 }, { 114, 43 } };

    /**
     * Which hand (0 or 1) the weapon shop was opened for. It stays -1 until a change button is
     * used, and refreshEquippedGuns reads it to decide which equipped entry to overwrite.
     */
    public int selectedGunIndex = -1;

    private Sprite bloodBagIcon;
    private Sprite grenadeIcon;
    private Sprite armorIcon;

    private Sprite equippedText;

    private Sprite bloodBagPlusButton;
    private Sprite grenadePlusButton;
    private Sprite primaryRepairIcon;
    private Sprite secondaryRepairIcon;
    private Body armorPanel;
    private Sprite upgradeArmorButton;
    private Sprite mendArmorButton;
    private Sprite armorMendIcon;
    private NumberLabel bloodBagCountLabel;
    private NumberLabel grenadeCountLabel;
    private NumberLabel armorLevelLabel;
    private NumberLabel armorPercentLabel;
    private Body freeGoldGroup;
    private Sprite freeGoldPic;
    private Sprite freeGoldText;
    /**
     * Parent of every menu sprite. setChildrenTouchable and setChildrenEnabled walk only its
     * direct children, so sprites inside armorPanel or freeGoldGroup are switched only through
     * their group.
     */
    public Body effectLayer = new Body();

    private MapPool sparkPool;
    private SkinPool particlePool;

    /**
     * The pools are created before initScreen so that later spark and flash effects can draw from
     * them. effectLayer is attached first, so everything added to it afterwards is already in the
     * given layer.
     */
    public StartMenu(Body sEffectLayer) {
        sEffectLayer.addChild(effectLayer);
        sparkPool = new MapPool(10);
        particlePool = new SkinPool(15);
        initScreen();
    }

    /**
     * One of the five slot boxes. lockBox is the tappable box, unlockFx shows the gun placed in
     * it, and fadeSprite is the copy that flies off when the slot is emptied. As an inner class it
     * reads slotPositions and sparkPool of the menu.
     */
    public class WeaponSlot {
        public int state;
        public String gunId;
        public Sprite lockBox;
        public Sprite unlockFx;
        public Sprite fadeSprite;
        private int slotIndex;
        /**
         * Motion of fadeSprite. Each update moves it by (speedX, speedY), lowers speedY by 1 and
         * alpha by 0.04, so from alpha 1.0 it stays visible for about 25 updates.
         */
        float alpha, speedX = 3, speedY = 0, gravity = -1, rotation = 10;

        public WeaponSlot(int index) {
            lockBox = new Sprite(TextureManager.getInstance().getSprite(
                    "startMenuLockedBox"));
            unlockFx = new Sprite();
            unlockFx.setVisible(false);
            fadeSprite = new Sprite();
            fadeSprite.setVisible(false);

            // Slots below unlockedSlotCount start open and empty (state 3). The rest start locked
            // (state 1). State 2 means a gun sits in the slot.
            if (index < GameState.unlockedSlotCount) {
                state = 3;
                lockBox.setTexture(TextureManager.getInstance().getSprite(
                        "startMenuUnlockedBox"));
            } else {
                state = 1;
            }
            gunId = null;
            slotIndex = index;
            // Listeners are bound only after state and slotIndex are set, because both handlers
            // read them.
            bindPress();
            bindFade();
        }

        private void bindPress() {
            lockBox.setClickListener(new ClickListener() {
                @Override
                public void onClick(float x, float y) {
                    SoundPlayer.play(400);
                    switch (state) {
                    case 1:
                        // The price is indexed by unlockedSlotCount - 1, where unlockedSlotCount is the
                        // count of slots already open. So it must be at least 1 when a locked slot is
                        // tapped.
                        if (GameState.gold >= GameBalance.slotUnlockPrices[GameState.unlockedSlotCount - 1]) {
                            GameMain.uiManager.confirmDialog.show(4, 101,
                                    GameBalance.slotUnlockPrices[GameState.unlockedSlotCount - 1], -1);
                        } else {
                            GameMain.uiManager.noMoneyDialog.show(1, GameBalance.slotUnlockPrices[GameState.unlockedSlotCount - 1]);
                        }
                        break;
                    // Tapping a filled slot hands the gun back to the upgrade shop by adding to
                    // its item count, then clear() empties the slot and starts the fly-off.
                    case 2:
                        GameMain.sceneManager.menu.upgradeShop
                                .addItemCount(gunId);
                        clear();
                        break;
                    // An open, empty slot ignores taps.
                    case 3:
                        break;
                    }
                }
            });
        }

        private void bindFade() {
            // On each update the sprite keeps moving and fading. Once alpha drops below zero it is
            // hidden, and it stays hidden until clear() shows it again.
            fadeSprite.setUpdateListener(new Tickable() {
                @Override
                public void onUpdate() {
                    fadeSprite.translate(speedX, speedY);
                    speedY += gravity;
                    alpha -= 0.04F;
                    rotation += 1.0F;
                    if (alpha >= 0) {
                        fadeSprite.setColor(1.0f, 1.0f, 1.0f, alpha);
                        fadeSprite.setRotation(rotation);
                    } else {
                        fadeSprite.setVisible(false);
                    }
                }
            });
        }

        /**
         * Fills the slot with a gun and plays the drop-in. The fadeSprite is prepared here but
         * kept hidden: same texture, full alpha, speedY back to 0 after any earlier fall. A later
         * clear() then only has to make it visible.
         */
        public void placeGun(String _gunId) {
            unlockFx.setVisible(true);
            unlockFx.setTexture(TextureManager.getInstance().getSprite(_gunId + "3"));

            fadeSprite.setVisible(false);
            fadeSprite.setTexture(TextureManager.getInstance().getSprite(_gunId + "3"));
            fadeSprite.setColor(1f, 1f, 1f, 1f);
            speedY = 0;
            alpha = 1.0f;
            rotation = 10;

            // State 2 marks the slot as filled. Taps now return the gun, and clearPendingSlots
            // will empty the slot.
            state = 2;
            gunId = _gunId;
            GameMain.sceneManager.menu.upgradeShop.lockItem(
                    gunId);

            EffectManager
                    .getInstance()
                    .applyStepTweens(unlockFx,
                            new int[] { 4, 2, 2, 2, 1 },
                            slotPositions[slotIndex][0],
                            slotPositions[slotIndex][1],
                            new float[] { 0, 0, 10, 0, -10, 0 });
            EffectManager.getInstance()
                    .scaleTween(unlockFx, new int[] { 4 }, new float[] { 5, 1 });
            // The path handed to animate runs through four points above the slot point: 180, 80,
            // 60 and finally 0 units above slotPositions[slotIndex].
            EffectManager
                    .getInstance()
                    .animate(unlockFx,
                            new int[] { 2, 1, 1 },
                            new float[] { slotPositions[slotIndex][0],
                                    slotPositions[slotIndex][1] - 180,
                                    slotPositions[slotIndex][0],
                                    slotPositions[slotIndex][1] - 80,
                                    slotPositions[slotIndex][0], slotPositions[slotIndex][1] - 60,
                                    slotPositions[slotIndex][0], slotPositions[slotIndex][1] });
            // The shop item locked above is unlocked only in this callback. The callback reads the
            // gunId field when it fires, so it uses whatever the slot holds at that moment.
            unlockFx.setActionCallback(new ActionCallback() {
                @Override
                public void onFinish() {
                    GameMain.sceneManager.menu.upgradeShop
                            .unlockItem(gunId);
                }
            });

            // Ten sparks are taken from sparkPool. Each one gets the lockBox bounds and the pool
            // itself, and is added to the menu root.
            MenuStarEffect mStarEffect[] = new MenuStarEffect[10];
            for (int i = 0; i < 10; i++) {
                mStarEffect[i] = sparkPool.obtain();
                GameMain.sceneManager.menu.root.addChild(mStarEffect[i].sprite);
                mStarEffect[i].start((int) lockBox.getLeft(),
                        (int) lockBox.getRight(), (int) lockBox.getTop(),
                        (int) lockBox.getBottom(), sparkPool);
            }
            // Centring the fade copy on the slot point makes a later fly-off start where the gun
            // sits.
            fadeSprite.setCenter(slotPositions[slotIndex][0], slotPositions[slotIndex][1]);
        }

        /**
         * Turns the slot into an open, empty one. unlockNextSlot also uses it on a locked slot. A
         * slot that never held a gun has alpha 0, so its first update drops alpha to -0.04 and
         * hides the fade sprite at once.
         */
        public void clear() {
            gunId = null;
            state = 3;
            unlockFx.setVisible(false);
            fadeSprite.setVisible(true);
            lockBox.setTexture(TextureManager.getInstance().getSprite(
                    "startMenuUnlockedBox"));
        }
    }

    /**
     * Five slots, matching the five entries of slotPositions and the five lockBox positions in
     * layoutSprites.
     */
    private WeaponSlot[] weaponSlots = new WeaponSlot[5];

    /**
     * Must run before addChildren and layoutSprites, which dereference every field created here.
     * The gunIcons textures are replaced in refreshEquippedGuns when a weapon is equipped.
     */
    private void initSprites() {
        blackBg = new Sprite(TextureManager.getInstance().getSprite("ready_black_bg"));
        blackBg.setScale(100);

        playButton = new Sprite(
                TextureManager.getInstance().getSprite(
                        "startMenuPlayBtn"));

        for (int i = 0; i < 5; i++) {
            weaponSlots[i] = new WeaponSlot(i);
        }

        equippedText = new Sprite(
                TextureManager.getInstance().getSprite(
                        "startMenuEquippedText"));

        gunIcons[0] = new Sprite(TextureManager.getInstance().getSprite("gun_ak"));
        gunIcons[1] = new Sprite(TextureManager.getInstance().getSprite("gun_ak"));

        armorPanel = new Body();
        gunChangeButtons[0] = new Sprite(
                TextureManager.getInstance().getSprite(
                        "startMenuChangeBtnUp"));
        gunChangeButtons[1] = new Sprite(
                TextureManager.getInstance().getSprite(
                        "startMenuChangeBtnUp"));

        primaryRepairIcon = new Sprite(
                TextureManager.getInstance().getSprite(
                        "startMenuArmorMend"));
        secondaryRepairIcon = new Sprite(
                TextureManager.getInstance().getSprite(
                        "startMenuArmorMend"));

        bloodBagPlusButton = new Sprite(
                TextureManager.getInstance().getSprite(
                        "startMenuPlusBtnUp"));
        grenadePlusButton = new Sprite(
                TextureManager.getInstance().getSprite(
                        "startMenuPlusBtnUp"));
        upgradeArmorButton = new Sprite(
                TextureManager.getInstance().getSprite(
                        "startMenuUpdateArmorBtn"));
        mendArmorButton = new Sprite(
                TextureManager.getInstance().getSprite(
                        "startMenuMendArmorBtn"));

        armorMendIcon = new Sprite(
                TextureManager.getInstance().getSprite(
                        "startMenuArmorMend"));

        bloodBagIcon = new Sprite(
                TextureManager.getInstance().getSprite(
                        "startMenuBloodBag"));
        grenadeIcon = new Sprite(
                TextureManager.getInstance().getSprite(
                        "startMenuGrenade"));
        armorIcon = new Sprite(
                TextureManager.getInstance().getSprite(
                        "startMenuArmor1"));

        // With false, refreshArmorIcon only sets the armor texture for the current level and
        // spawns no stars.
        if (GameState.level >= 5) {
            refreshArmorIcon(false);
        }

        // The four labels share a 12-frame sprite series mapped in order onto the 12 characters
        // "0123456789%+". Only those characters can be shown.
        bloodBagCountLabel = new NumberLabel(
                TextureManager.getInstance().getSpriteSeries("startMenuWriteNum",
                        12), "0123456789%+");
        grenadeCountLabel = new NumberLabel(
                TextureManager.getInstance().getSpriteSeries("startMenuWriteNum",
                        12), "0123456789%+");
        armorLevelLabel = new NumberLabel(
                TextureManager.getInstance().getSpriteSeries("startMenuWriteNum",
                        12), "0123456789%+");
        armorPercentLabel = new NumberLabel(
                TextureManager.getInstance().getSpriteSeries("startMenuWriteNum",
                        12), "0123456789%+");
        freeGoldGroup = new Body();

        freeGoldPic = new Sprite(
                TextureManager.getInstance().getCachedSprite(
                        "freegoldpic"));
        freeGoldText = new Sprite(
                TextureManager.getInstance().getSprite(
                        "free_gold_text"));
    }

    /**
     * Order matters: sprites must exist before they are added and positioned, and listeners are
     * bound to existing sprites.
     */
    private void initScreen() {
        initSprites();
        addChildren();
        layoutSprites();
        bindPressEffects();
        bindClickListeners();

        // The gun fields are seeded from WeaponManager before refreshEquippedGuns. That call may
        // clear isEquipped on them when GameSettings.defaultCount is 0.
        primaryGun = WeaponManager.equippedWeapons[0];
        secondaryGun = WeaponManager.equippedWeapons[1];
        refreshEquippedGuns();
    }

    /**
     * Interpolates armor during the refill and writes the result straight into GameState. Capacity
     * is level*10+50. Example: start 40, step 2.5 gives 42 on frame 0 and 90 on frame 19, which is
     * full for a level-4 capacity of 90.
     */
    private void updateArmorProgress() {
        GameState.armor.points = (int) (armorStep * (animFrame + 1) + armorStart);
        setArmorPercent(GameState.armor.points 
                * 1.0f / (GameState.armor.level * 10 + 50));
    }

    private void layoutSprites() {
        blackBg.setPosition(-50, 600);
        playButton.setPosition(367, 477);

        weaponSlots[0].lockBox.setPosition(16, 418);
        weaponSlots[1].lockBox.setPosition(83, 418);
        weaponSlots[2].lockBox.setPosition(150, 418);
        weaponSlots[3].lockBox.setPosition(216, 418);
        weaponSlots[4].lockBox.setPosition(282, 418);

        equippedText.setPosition(723, 415);
        gunIcons[0].setCenter(130, 304);
        gunIcons[1].setCenter(380, 304);
        // Both icons are flipped once here; texture swaps in refreshEquippedGuns do not flip them
        // again.
        gunIcons[0].flip();
        gunIcons[1].flip();

        gunChangeButtons[0].setPosition(62, 262);
        gunChangeButtons[1].setPosition(310, 262);

        primaryRepairIcon.setPosition(160, 300);
        secondaryRepairIcon.setPosition(410, 300);

        bloodBagPlusButton.setPosition(506, 262);
        grenadePlusButton.setPosition(608, 262);
        upgradeArmorButton.setPosition(720, 262);
        mendArmorButton.setPosition(720, 181);
        armorMendIcon.setPosition(792, 305);
        bloodBagIcon.setPosition(507, 333);
        grenadeIcon.setPosition(621, 336);
        armorIcon.setCenter(770, 318);

        bloodBagCountLabel.setCenter(529, 245);
        grenadeCountLabel.setCenter(631, 245);
        armorLevelLabel.setCenter(728, 245);

        armorPercentLabel.setCenter(731, 164);
        freeGoldPic.setPosition(377, 196);
        freeGoldText.setPosition(355, 153);
    }

    /**
     * Each purchase click only checks the balance and opens a dialog. The actual deduction is done
     * by the matching public method on this class.
     */
    private void bindClickListeners() {
        bloodBagPlusButton.setClickListener(new ClickListener() {
            @Override
            public void onClick(float x, float y) {
                SoundPlayer.play(400);
                // The blood bag button is priced from rocketCosts[0], the same entry buyBloodBag
                // deducts.
                if (GameState.gold >= GameBalance.rocketCosts[0]) {
                    GameMain.uiManager.confirmDialog.show(7, 101,
                            GameBalance.rocketCosts[0], -1);
                } else {
                    GameMain.uiManager.noMoneyDialog.show(1, GameBalance.rocketCosts[0]);
                }
            }
        });

        grenadePlusButton.setClickListener(new ClickListener() {
            @Override
            public void onClick(float x, float y) {
                SoundPlayer.play(400);
                if (GameState.gold >= GameBalance.grenadeCosts[0]) {
                    GameMain.uiManager.confirmDialog.show(8, 101,
                            GameBalance.grenadeCosts[0], -1);
                } else {
                    GameMain.uiManager.noMoneyDialog.show(1, GameBalance.grenadeCosts[0]);
                }
            }
        });

        upgradeArmorButton.setClickListener(new ClickListener() {
            @Override
            public void onClick(float x, float y) {
                SoundPlayer.play(400);
                if (animating) {
                    return;
                }

                // Upgrades are offered only below level 25. The price is read at the current
                // level, so the table needs entries 0 through 24.
                if (GameState.armor.level < 25) {
                    if (GameState.gold >= GameBalance.armorUpgradePrices[GameState.armor.level]) {
                        GameMain.uiManager.confirmDialog.show(5, 101,
                                GameBalance.armorUpgradePrices[GameState.armor.level], -1);
                    } else {
                        GameMain.uiManager.noMoneyDialog.show(1, GameBalance.armorUpgradePrices[GameState.armor.level]);
                    }
                } else {
                    GameMain.uiManager.toastHelper.show(GameActivity.instance.getString(R.string.armor_max_level));
                }
            }
        });

        mendArmorButton.setClickListener(new ClickListener() {
            @Override
            public void onClick(float x, float y) {
                SoundPlayer.play(400);
                // Missing points up to capacity, charged at 25 cash each. Example: level 2 gives
                // capacity 70, and 55 points leaves 15 missing, costing 375. startArmorMend takes
                // the point count and multiplies by 25 itself, which is why both are passed.
                int deficit = (GameState.armor.level * 10 + 50 - GameState.armor.points);
                if (animating
                        || deficit == 0) {
                    return;
                }

                // Armor mending is paid in cash, unlike the gold-priced items above.
                if (deficit * 25 <= GameState.cash) {
                    GameMain.uiManager.confirmDialog.show(13, 100, 
                            deficit * 25, deficit);
                } else {
                    GameMain.uiManager.noMoneyDialog.show(0, deficit * 25);
                }
            }
        });

        playButton.setClickListener(new ClickListener() {
            @Override
            public void onClick(float x, float y) {
                SoundPlayer.play(400);
                // Battle starts only with at least one equipped weapon; otherwise a toast is shown
                // and the menu stays.
                if (WeaponManager.countEquipped() > 0) {
                    GameMain.sceneManager.stage
                            .setVisible(false);
                    GameMain.sceneManager.menu.root
                            .setVisible(false);

                    LoadingScreen.getInstance().show();

                    GameMain.context.engine.setVisible(true);
                    GameMain.context.scene.switchStage();
                    GameMain.context.scene.finishStage();

                    // Runs after the stage switch and consumes one of each flagged bonus item for
                    // this battle.
                    applyLoadout();

                    if (GameState.inTutorial) {
                        GameController.getInstance().resetGameState();
                    }
                    MusicPlayer.pause();

                    GameSettings.tempCounter = 4;
                } else {
                    GameMain.uiManager.toastHelper.show(GameActivity.instance.getString(R.string.no_gun), 1);
                }
            }
        });

        gunChangeButtons[0].setClickListener(new ClickListener() {
            @Override
            public void onClick(float x, float y) {
                SoundPlayer.play(400);
                // The current primary gun is stored as defaultWeapon before the shop opens.
                // refreshEquippedGuns copies defaultWeapon back into hand 0 when
                // GameSettings.defaultCount is 0.
                if(primaryGun != null){
                    WeaponManager.defaultWeapon = primaryGun;
                }
                startWithGunOne();
            }
        });

        primaryRepairIcon.setClickListener(new ClickListener() {
            @Override
            public void onClick(float x, float y) {
            }
        });

        // Tapping the gun pays for clearing its heat, and only while the repair icon shows (heat
        // 50 or more, see refreshGunWear). Cost is cooldownCost times heat; for example 2 × 60 =
        // 120 cash. The trailing 1 selects the primary hand in repairGun.
        gunIcons[0].setClickListener(new ClickListener() {
            @Override
            public void onClick(float x, float y) {
                SoundPlayer.play(400);
                if(primaryGun == null
                        || !primaryRepairIcon.isVisible()) {
                    return;
                }

                int cost = primaryGun.cooldownCost * primaryGun.heat;
                if(cost <= 0) {
                    return;
                }

                if (cost <= GameState.cash) {
                    GameMain.uiManager.confirmDialog.show(14, 100, cost, 1);
                } else {
                    GameMain.uiManager.noMoneyDialog.show(0, cost);
                }
            }
        });

        gunChangeButtons[1].setClickListener(new ClickListener() {
            @Override
            public void onClick(float x, float y) {
                SoundPlayer.play(400);
                if(secondaryGun != null){
                    WeaponManager.defaultWeapon = secondaryGun;
                }
                startWithGunTwo();
            }
        });

        secondaryRepairIcon.setClickListener(new ClickListener() {
            @Override
            public void onClick(float x, float y) {
            }
        });

        // Same as the primary icon, but 2 is passed; repairGun treats any value other than 1 as
        // the secondary hand.
        gunIcons[1].setClickListener(new ClickListener() {
            @Override
            public void onClick(float x, float y) {
                SoundPlayer.play(400);
                if(secondaryGun == null
                        || !secondaryRepairIcon.isVisible()) {
                    return;
                }

                int cost = secondaryGun.cooldownCost * secondaryGun.heat;
                if(cost <= 0) {
                    return;
                }
                
                if (cost <= GameState.cash) {
                    GameMain.uiManager.confirmDialog.show(14, 100, cost, 2);
                } else {
                    GameMain.uiManager.noMoneyDialog.show(0, cost);
                }
            }
        });
        freeGoldPic.setClickListener(new ClickListener() {
            @Override
            public void onClick(float x, float y) {
                SoundPlayer.play(400);
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("where", "ready_menu");
            }
        });
    }

    /**
     * Swaps up and down textures on press and release for the change and plus buttons. It also
     * installs the two per-frame listeners that drive the refill and the sparkles.
     */
    private void bindPressEffects() {
        gunChangeButtons[0].setTouchDownListener(new PressAction() {
            @Override
            public void onTouchDown(float x, float y) {
                gunChangeButtons[0].setTexture(TextureManager
                        .getInstance().getSprite(
                                "startMenuChangeBtnDown"));
            }
        });

        gunChangeButtons[0].setTouchUpListener(new ReleaseAction() {
            @Override
            public void onTouchUp(float x, float y) {
                gunChangeButtons[0].setTexture(TextureManager
                        .getInstance().getSprite("startMenuChangeBtnUp"));
            }
        });

        gunChangeButtons[1].setTouchDownListener(new PressAction() {
            @Override
            public void onTouchDown(float x, float y) {
                gunChangeButtons[1].setTexture(TextureManager
                        .getInstance().getSprite(
                                "startMenuChangeBtnDown"));
            }
        });

        gunChangeButtons[1].setTouchUpListener(new ReleaseAction() {
            @Override
            public void onTouchUp(float x, float y) {
                gunChangeButtons[1].setTexture(TextureManager
                        .getInstance().getSprite("startMenuChangeBtnUp"));
            }
        });

        bloodBagPlusButton.setTouchDownListener(new PressAction() {
            @Override
            public void onTouchDown(float x, float y) {
                bloodBagPlusButton.setTexture(TextureManager
                        .getInstance().getSprite("startMenuPlusBtnDown"));
            }
        });

        bloodBagPlusButton.setTouchUpListener(new ReleaseAction() {
            @Override
            public void onTouchUp(float x, float y) {
                bloodBagPlusButton.setTexture(TextureManager
                        .getInstance().getSprite("startMenuPlusBtnUp"));
            }
        });

        grenadePlusButton.setTouchDownListener(new PressAction() {
            @Override
            public void onTouchDown(float x, float y) {
                grenadePlusButton.setTexture(TextureManager
                        .getInstance().getSprite("startMenuPlusBtnDown"));
            }
        });

        grenadePlusButton.setTouchUpListener(new ReleaseAction() {
            @Override
            public void onTouchUp(float x, float y) {
                grenadePlusButton.setTexture(TextureManager
                        .getInstance().getSprite("startMenuPlusBtnUp"));
            }
        });

        // armor refill animation, spread over 20 frames
        effectLayer.setUpdateListener(new Tickable() {
            @Override
            public void onUpdate() {
                // updateArmorProgress runs before the increment, so it is called for frames 0..19,
                // twenty calls in all. The last call writes armorStart + 20 * armorStep.
                // refreshArmorSprite then picks the whole or broken texture from the final points.
                if (animating) {
                    updateArmorProgress();
                    animFrame++;
                    if (animFrame == 20) {
                        animFrame = 0;
                        animating = false;
                        refreshArmorSprite();
                    }

                }
            }
        });

        freeGoldPic.setUpdateListener(new Tickable() {
            @Override
            public void onUpdate() {
                // Example: choice 2 takes offset (63, 9) and spawns a flash at (440, 187) from the
                // pool.
                if (spawnTimer == 7) {
                    spawnTimer = 0;
                    int choice = random.nextInt(6);
                    FreeGoldFlash freeGoldFlash = particlePool
                            .obtain();
                    effectLayer.addChild(freeGoldFlash.sprite);
                    freeGoldFlash.start(
                            spawnOffsets[choice][0] + 377,
                            196 - spawnOffsets[choice][1],
                            particlePool);
                } else {
                    spawnTimer++;
                }
            }
        });
    }

    /**
     * Builds the list of bonus items used in battle, in index order, from the seven flags.
     * StartMenuItems.BUTTON_NAMES must line up index by index with bonusEquipped and bonusCounts.
     */
    private void applyLoadout() {
        int suicideCount = 0;
        // The first pass counts the flagged items so the array can be sized exactly. The second
        // pass fills it, taking one off each flagged item's count and saving after each one.
        for (int i = 0; i < 7; i++) {
            if (GameState.bonusEquipped[i]) {
                suicideCount++;
            }
        }
        String[] suicideList = new String[suicideCount];
        int idx = 0;
        for (int i = 0; i < 7; i++) {
            if (GameState.bonusEquipped[i]) {
                suicideList[idx] = StartMenuItems.BUTTON_NAMES[i];
                GameState.bonusCounts[i]--;
                GameDatabase.saveProgress();
                idx++;
            }
        }
        BattleUiManager.getInstance().hud.setAmmoIcons(suicideList);
    }

    /**
     * Slots are added in three passes, so all lockBoxes come before all unlockFx sprites, and
     * those before all fadeSprites in effectLayer's child list. The armor sprites sit inside
     * armorPanel so that showing or hiding the panel covers all of them.
     */
    private void addChildren() {
        effectLayer.addChild(blackBg);
        effectLayer.addChild(playButton);
        effectLayer.addChild(equippedText);

        effectLayer.addChild(gunIcons[0]);
        effectLayer.addChild(gunIcons[1]);
        effectLayer.addChild(gunChangeButtons[0]);
        effectLayer.addChild(gunChangeButtons[1]);
        effectLayer.addChild(primaryRepairIcon);
        effectLayer.addChild(secondaryRepairIcon);
        effectLayer.addChild(bloodBagPlusButton);
        effectLayer.addChild(grenadePlusButton);
        effectLayer.addChild(armorPanel);

        armorPanel.addChild(armorIcon);
        armorPanel.addChild(upgradeArmorButton);
        armorPanel.addChild(mendArmorButton);
        armorPanel.addChild(armorMendIcon);
        armorPanel.addChild(armorLevelLabel);
        armorPanel.addChild(armorPercentLabel);

        effectLayer.addChild(bloodBagIcon);
        effectLayer.addChild(grenadeIcon);

        effectLayer.addChild(bloodBagCountLabel);
        effectLayer.addChild(grenadeCountLabel);

        for (int i = 0; i < 5; i++) {
            effectLayer.addChild(weaponSlots[i].lockBox);
        }
        
        for (int i = 0; i < 5; i++) {
            effectLayer.addChild(weaponSlots[i].unlockFx);
        }

        for (int i = 0; i < 5; i++) {
            effectLayer.addChild(weaponSlots[i].fadeSprite);
        }
        
        // The free-gold group joins effectLayer only when NetworkUtil reports no network. Its two
        // children are added to the group either way.
        if (!NetworkUtil.isNetworkAvailable()) {
            effectLayer.addChild(freeGoldGroup);
        }

        freeGoldGroup.addChild(freeGoldPic);
        freeGoldGroup.addChild(freeGoldText);
    }

    /**
     * When loading.hudLayer is null the weapon screen is not built yet. It is built on a new
     * thread behind the dimmed loading screen, and the shop opens when that finishes; otherwise it
     * opens at once. Both paths set selectedGunIndex to 0 after opening, and the tutorial step
     * runs only in the direct path.
     */
    private void startWithGunOne() {
        if (GameMain.sceneManager.loading.hudLayer == null) {
            LoadingScreen.getInstance().dim();
            new Thread() {
                @Override
                public void run() {
                    TextureManager.getInstance().loadWeaponUi();
                    GameMain.sceneManager.loading.createWeaponScreen();

                    LoadingScreen.getInstance().hide();

                    openWeaponShop();

                    selectedGunIndex = 0;
                }
            }.start();
        } else {
            if (GameState.inTutorial) {
                GameController.getInstance().enterSettings();
            }
            openWeaponShop();
            
            selectedGunIndex = 0;
        }
    }

    /**
     * Same flow as startWithGunOne for hand 1, with no tutorial step.
     */
    private void startWithGunTwo() {
        if (GameMain.sceneManager.loading.hudLayer == null) {
            LoadingScreen.getInstance().dim();
            new Thread() {
                @Override
                public void run() {
                    TextureManager.getInstance().loadWeaponUi();
                    GameMain.sceneManager.loading.createWeaponScreen();

                    LoadingScreen.getInstance().hide();

                    openWeaponShop();
                    
                    selectedGunIndex = 1;
                }
            }.start();
        } else {
            openWeaponShop();
            
            selectedGunIndex = 1;
        }
    }

    /**
     * The argument is a number of armor points, not a price: cash is charged at 25 per point and
     * the refill adds the points over 20 frames. Example: 15 points costs 375 cash with a step of
     * 0.75, ending at armorStart + 15.
     */
    public void startArmorMend(int cost) {
        GameState.addCash(-cost * 25);
        GameDatabase.saveProgress();
        GameMain.sceneManager.menu.upgradeShop.refresh();
        animating = true;
        animFrame = 0;
        armorStart = GameState.armor.points;
        armorStep = (float) cost * 1.0f / 20.0f;
    }

    public void hideArmorPanel() {
        armorPanel.setVisible(false);
    }

    // first unlocked empty slot; -1 when a locked slot comes first
    public int findFreeSlot() {
        int totalSlots = weaponSlots.length;
        for (int i = 0; i < totalSlots; ++i) {
            if (weaponSlots[i].state == 3) {
                return i;
            }
            if (weaponSlots[i].state == 1) {
                return -1;
            }
        }

        // Every slot holds a gun. The result is the slot count (5), which callers must tell apart
        // from -1 and which is not a valid index.
        return totalSlots;
    }

    /**
     * Hides the menu root and refreshes the loading scene's top bar after preparing it.
     */
    public void openWeaponShop() {
        GameMain.sceneManager.loading.prepare(1,
                0);
        GameMain.sceneManager.menu.root.setVisible(false);
        GameMain.sceneManager.loading.topBar.refreshLabels();
    }

    /**
     * Undoes lockToChangeButton and lockToPlayButton by re-enabling the menu items and every
     * direct child of effectLayer.
     */
    public void enableTouch() {
        GameMain.sceneManager.menu.setItemsEnabled(true);
        setChildrenTouchable(true);
        setChildrenEnabled(true);
    }

    /**
     * Resyncs every label with GameState. The armor panel is shown only when GameState.level is at
     * least 5, and showArmorPanel also refreshes its texture.
     */
    public void refresh() {
        setBloodBagCount(String.valueOf(GameState.bloodBagCount));
        setGrenadeCount(String.valueOf(GameState.grenadeCount));
        setArmorPercent(GameState.armor.points 
                * 1.0f / (GameState.armor.level * 10 + 50));
        setGoldCost(GameState.armor.level * 10);
        GameMain.sceneManager.menu.upgradeShop.refresh();

        if (GameState.level >= 5) {
            showArmorPanel();
        } else {
            hideArmorPanel();
        }
    }

    /**
     * The last non-null weapons seen in WeaponManager.equippedWeapons. They are overwritten only
     * when the matching equipped entry is non-null.
     */
    public WeaponUpgrade primaryGun;
    public WeaponUpgrade secondaryGun;
    
    /**
     * When GameSettings.defaultCount is 0, defaultWeapon is written into the hand named by
     * selectedGunIndex and the gun it replaces is marked unequipped; -1 skips this. The icons then
     * follow equippedWeapons at 0.72 scale, and refreshGunWear recolours them.
     */
    public void refreshEquippedGuns() {
        if (GameSettings.defaultCount == 0) {
            if (selectedGunIndex == 0) {
                WeaponManager.equippedWeapons[0] = WeaponManager.defaultWeapon;

                if(primaryGun != null){
                    primaryGun.isEquipped = false;
                }
            } else if (selectedGunIndex == 1) {
                WeaponManager.equippedWeapons[1] = WeaponManager.defaultWeapon;

                if(secondaryGun != null){
                    secondaryGun.isEquipped = false;
                }
            }
        }

        if (WeaponManager.equippedWeapons[0] != null) {
            gunIcons[0].setVisible(true);
            gunIcons[0].setTexture(
                    WeaponManager.equippedWeapons[0].gunImage);
            gunIcons[0].setScale(0.72f);
            primaryGun = WeaponManager.equippedWeapons[0];
        } else {
            gunIcons[0].setVisible(false);
        }
        if (WeaponManager.equippedWeapons[1] != null) {
            gunIcons[1].setVisible(true);
            gunIcons[1].setTexture(
                    WeaponManager.equippedWeapons[1].gunImage);
            gunIcons[1].setScale(0.72f);
            secondaryGun = WeaponManager.equippedWeapons[1];
        } else {
            gunIcons[1].setVisible(false);
        }

        refreshGunWear();
    }
    
    /**
     * Empties every filled slot and starts each one's fly-off. Locked and open slots are
     * untouched, and no item count goes back to the upgrade shop here, unlike a tap on a filled
     * slot.
     */
    public void clearPendingSlots() {
        for (int i = 0; i < 5; ++i) {
            if (weaponSlots[i].state == 2) {
                weaponSlots[i].clear();
            }
        }
    }

    /**
     * All touch is cut except this one button. The layer itself stays enabled so the event can
     * still reach its child.
     */
    public void lockToChangeButton() {
        GameMain.sceneManager.menu.setItemsEnabled(false);
        effectLayer.setEnabled(true);
        setChildrenEnabled(false);
        gunChangeButtons[0].setEnabled(true);
    }
    
    /**
     * Like lockToChangeButton, but the play button is the one control left enabled.
     */
    public void lockToPlayButton() {
        GameMain.sceneManager.menu.setItemsEnabled(false);
        effectLayer.setEnabled(true);
        setChildrenEnabled(false);
        playButton.setEnabled(true);
    }

    public void showArmorPanel() {
        armorPanel.setVisible(true);
        refreshArmorSprite();
    }

    /**
     * Texture index by armor level: levels 0–17 give level/3+1 (1..6), 18–21 give 7, and 22 and up
     * give 8. Example: level 10 with capacity 150 and 60 points gives ratio 0.4, so
     * "startMenuBroArmor4" and the mend icon, which shows below 80%.
     */
    public void refreshArmorSprite() {
        int level = GameState.armor.level;
        int index = 0;
        if (level < 18) {
            index = level / 3 + 1;
        } else if (level >= 18 && level < 22) {
            index = 7;
        } else {
            index = 8;
        }

        // Above level 25 the icons are left as they are.
        if (GameState.armor.level <= 25) {
            float percent = GameState.armor.points 
                    * 1.0f / (GameState.armor.level * 10 + 50);
            if (percent >= 0.5f) {
                armorIcon.setTexture(TextureManager.getInstance()
                        .getSprite("startMenuArmor" + index));
            } else {
                armorIcon.setTexture(TextureManager.getInstance()
                        .getSprite("startMenuBroArmor" + index));
            }

            if (percent < 0.8f) {
                armorMendIcon.setVisible(true);
            } else {
                armorMendIcon.setVisible(false);
            }
        }
    }

    /**
     * Opens only the first locked slot. It charges the price for the current unlockedSlotCount
     * before incrementing it, so each unlock costs the next entry in the table.
     */
    public void unlockNextSlot() {
        int totalSlots = weaponSlots.length;
        for (int i = 0; i < totalSlots; ++i) {
            if (weaponSlots[i].state == 1) {
                weaponSlots[i].clear();
                // The price is read before the count is raised, so it matches the figure the click
                // handler checked and showed.
                GameState.addGold(-GameBalance.slotUnlockPrices[GameState.unlockedSlotCount - 1]);
                GameState.unlockedSlotCount ++;
                GameDatabase.saveProgress();
                refresh();
                return;
            }
        }
    }

    /**
     * The price is charged at the old level, then the level rises and the refill fills armor to
     * the new capacity. Example: going to level 4 with 40 points gives capacity 90, an amount of
     * 50 and a step of 2.5.
     */
    public void upgradeArmor() {
        animating = true;
        animFrame = 0;
        GameState.addGold(-GameBalance.armorUpgradePrices[GameState.armor.level]);
        GameState.armor.level++;
        GameDatabase.saveProgress();

        final NumberLabel newAddArmorEffect = new NumberLabel(TextureManager
                .getInstance().getSpriteSeries("startMenuWriteNum", 12),
                "0123456789%+");
        effectLayer.addChild(newAddArmorEffect);
        // "+10" matches the capacity gained per level, since capacity is level*10+50.
        newAddArmorEffect.setText("+10");
        EffectManager
                .getInstance()
                .animate(newAddArmorEffect, new int[] { 10 },
                        new float[] { 755, 294, 755, 244 });

        // The gold-cost label is updated only once the floating "+10" finishes; then the effect
        // removes itself from effectLayer.
        newAddArmorEffect.setActionCallback(new ActionCallback() {
            @Override
            public void onFinish() {
                setGoldCost(GameState.armor.level * 10);
                newAddArmorEffect.removeFromParent();
            }
        });

        // This has to be captured before the frame listener starts writing armor.points, because
        // each frame recomputes the amount from this start value.
        armorStart = GameState.armor.points;
        // The refill is spread over 20 frames. Example: a new level of 4 gives capacity 90, so an
        // amount of 50 gives a step of 2.0 per frame.
        armorStep = (float) (GameState.armor.level * 10 + 50 - GameState.armor.points) * 1.0f / 20.0f;

        // refresh runs before any frame of the refill, so the percent label first shows the old
        // points over the new, larger capacity.
        refresh();

        // true lets refreshArmorIcon spawn stars when the new level starts a new texture.
        refreshArmorIcon(true);
    }

    public void setGrenadeCount(String s) {
        grenadeCountLabel.setText(s);
    }

    /**
     * Hand 1 selects the primary gun and any other value the secondary. The cost is recomputed
     * from the current heat, then heat goes to 0, so after refreshGunWear the repair icon hides
     * and the icon turns white again.
     */
    public void repairGun(int hand) {
        WeaponUpgrade gunToRefill = null;
        if(hand == 1){
            gunToRefill = primaryGun;
        } else {
            gunToRefill = secondaryGun;
        }
        
        if(gunToRefill == null){
            return;
        }
        
        SoundPlayer.play(4);

        GameState.addCash(-gunToRefill.cooldownCost * gunToRefill.heat);
        gunToRefill.heat = 0;
        
        GameDatabase.saveGuns();
        refreshGunWear();
        GameMain.sceneManager.menu.upgradeShop.refresh();
    }

    /**
     * The argument is the level-based bonus, not a level. For example 40 shows "50+40", the two
     * terms of the capacity formula.
     */
    public void setGoldCost(int level) {
        armorLevelLabel.setText("50+" + level);
    }

    /**
     * The second argument is the gun id handed to placeGun. slot must be 0..4; findFreeSlot's -1
     * and 5 are not valid here.
     */
    public void placeGunInSlot(int slot, String message) {
        weaponSlots[slot].placeGun(message);
    }

    /**
     * Deducts grenadeCosts[0], the same entry the grenade click checked before confirming.
     */
    public void buyGrenade() {
        GameState.grenadeCount++;
        GameState.addGold(-GameBalance.grenadeCosts[0]);
        GameDatabase.saveProgress();
        refresh();
    }

    public void setBloodBagCount(String s) {
        bloodBagCountLabel.setText(s);
    }

    /**
     * Only direct children are switched; sprites nested in armorPanel or freeGoldGroup follow
     * their group node.
     */
    public void setChildrenTouchable(boolean show) {
        for (int i = 0; i < effectLayer.getChildCount(); i++) {
            effectLayer.getChild(i).setTouchable(show);
        }
    }

    private void setChildrenEnabled(boolean enabled) {
        for (int i = 0; i < effectLayer.getChildCount(); i++) {
            effectLayer.getChild(i).setEnabled(enabled);
        }
    }

    /**
     * Heat bands: below 50 is white, 50–74 yellow and 75 or more red. The repair icon shows from
     * 50, the same condition the gun-icon tap checks. Example: heat 60 gives yellow with the icon
     * visible.
     */
    public void refreshGunWear() {
        if(primaryGun != null) {
            if (primaryGun.heat >= 50) {
                primaryRepairIcon.setVisible(true);
            } else {
                primaryRepairIcon.setVisible(false);
            }
            
            if (primaryGun.heat < 50) {
                gunIcons[0].setColor(1.0f, 1.0f, 1.0f, 1.0f);
            } else if (primaryGun.heat < 75) {
                gunIcons[0].setColor(1.0f, 1.0f, 0.0f, 1.0f);
            } else {
                gunIcons[0].setColor(1.0f, 0.0f, 0.0f, 1.0f);
            }
        } else {
            primaryRepairIcon.setVisible(false);
        }

        if(secondaryGun != null) {
            if (secondaryGun.heat >= 50) {
                secondaryRepairIcon.setVisible(true);
            } else {
                secondaryRepairIcon.setVisible(false);
            }
            
            if (secondaryGun.heat < 50) {
                gunIcons[1].setColor(1.0f, 1.0f, 1.0f, 1.0f);
            } else if (secondaryGun.heat < 75) {
                gunIcons[1].setColor(1.0f, 1.0f, 0.0f, 1.0f);
            } else {
                gunIcons[1].setColor(1.0f, 0.0f, 0.0f, 1.0f);
            }
        } else {
            secondaryRepairIcon.setVisible(false);
        }
    }

    /**
     * The percentage is truncated, not rounded: a ratio of 0.875 shows "87%".
     */
    public void setArmorPercent(float ratio) {
        armorPercentLabel.setText((int) (100 * ratio) + "%");
    }

    /**
     * equals is called on the argument, so gunId must not be null. Empty slots hold null and never
     * match, and the first matching slot wins.
     */
    public int findSlotByGun(String gunId) {
        int totalSlots = weaponSlots.length;
        for (int i = 0; i < totalSlots; ++i) {
            if (gunId.equals(weaponSlots[i].gunId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Only empties the slot and starts its fly-off; no shop count is changed.
     */
    public void clearSlot(int slot, String message) {
        weaponSlots[slot].clear();
    }

    /**
     * Blood bags are priced from rocketCosts[0], the same entry the plus button checked.
     */
    public void buyBloodBag() {
        GameState.bloodBagCount++;
        GameState.addGold(-GameBalance.rocketCosts[0]);
        GameDatabase.saveProgress();
        refresh();
    }

    /**
     * Uses the same level-to-texture mapping as refreshArmorSprite but always the whole texture.
     * isStep marks the first level of each texture group: 0, 3, … 15, then 18 and 22. Example:
     * reaching level 9 gives index 4 and stars, while level 24 gives index 8 and none.
     */
    public void refreshArmorIcon(boolean newAdd) {
        int level = GameState.armor.level;
        int index = 0;
        boolean isStep = false;
        if (level < 18) {
            index = level / 3 + 1;
            isStep = level % 3 == 0 ? true : false;
        } else if (level >= 18 && level < 22) {
            index = 7;
            isStep = level == 18 ? true : false;
        } else {
            index = 8;
            isStep = GameState.armor.level == 22 ? true : false;
        }

        if (GameState.armor.level <= 25) {
            armorIcon.setTexture(TextureManager.getInstance()
                    .getSprite("startMenuArmor" + index));
        }

        if (!newAdd) {
            return;
        }

        if (isStep) {
            // Fifteen sparks are taken from sparkPool around armorIcon's bounds and added to the
            // menu root.
            MenuStarEffect mStarEffect[] = new MenuStarEffect[15];
            for (int i = 0; i < mStarEffect.length; i++) {
                mStarEffect[i] = sparkPool.obtain();
                GameMain.sceneManager.menu.root.addChild(mStarEffect[i].sprite);
                mStarEffect[i].start((int) armorIcon.getLeft(),
                        (int) armorIcon.getRight(), (int) armorIcon.getTop(),
                        (int) armorIcon.getBottom(), sparkPool);
            }
        }
    }
}
