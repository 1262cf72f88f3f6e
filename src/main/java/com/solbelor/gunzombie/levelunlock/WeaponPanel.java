/*
 * Drives the first-person weapon overlay of a battle: it builds the gun, muzzle-flash, scope and
 * button sprites under one root, turns touches into view panning or a held trigger, and runs a
 * per-tick firing state machine against the current weapon held in WeaponManager.defaultWeapon.
 * init must run first, since it creates the groups and sprites that the other methods use. Nothing
 * fires or animates until rebuildWeaponAnimation has created weaponAnimation, which resetWeapon
 * and the swap button both do. The touch handler and the buttons only set shared flags (firing,
 * aiming, touchActive) and ammo, and the update listener reads them each tick. An empty clip
 * starts the SkillCooldown, whose completion calls onCooldownComplete to refill it. The show and
 * hide methods switch which groups and buttons are enabled for each battle mode.
 */
package com.solbelor.gunzombie.levelunlock;

import android.view.MotionEvent;
import com.solbelor.gunzombie.GameSettings;
import com.solbelor.gunzombie.button.GameController;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.enemy.AnimatedSprite;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.battle.BattleController;
import com.solbelor.gunzombie.texture.TextureManager;
import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.model.Logger;
import com.solbelor.gunzombie.weapon.WeaponManager;
import com.solbelor.gunzombie.weapon.WeaponUpgrade;

import app.listener.Tickable;
import app.listener.action.ClickListener;
import app.listener.action.TouchPredicate;
import app.input.TouchInput;
import app.ui.scene.Body;
import ui.actor.animation.Animation2;
import ui.actor.animation.Sprite;
import ui.actor.animation.frame.TextureFrames;
import ui.actor.animation.frame.AnimState;
import ui.actor.animation.frame.FrameListener;
import engine.geometry.IntRect;

public class WeaponPanel implements CooldownListener {
    /**
     * Indexed by WeaponManager.defaultWeapon.type, so weapon types must lie in 0..11; each entry
     * is the prefix for texture keys such as prefix_0 for idle, prefix_1 for firing and prefix_2
     * to prefix_4 for reload frames.
     */
    private static final String[] weaponNames = new String[]{"M92F", "MP5", "DE", "UMP", "M4", "M16", "RIFLE", "M249", "AK", "AUG", "KAM40", "M32"};
    /**
     * Per-type x, y position for the muzzle flash or fire effect, indexed by weapon type in the
     * same order as weaponNames.
     */
    private static final int[][] weaponIconPositions = new int[][]{new int[]{540, 229}, new int[]{535, 216}, new int[]{530, 233}, new int[]{510, 164}, new int[]{540, 206}, new int[]{525, 204}, new int[]{560, 249}, new int[]{528, 176}, new int[]{488, 186}, new int[]{530, 155}, new int[]{545, 188}, new int[]{545, 204}};
    /**
     * Set on drag release to minus one tenth of the view root position, for example a root x of
     * 300 gives -30.
     */
    private float kickX;
    private float kickY;
    private float baseScale;
    public Body rootGroup;
    private Body weaponGroup;
    private Body touchGroup;
    private Animation2 fireAnimation;
    private Sprite muzzleFlash;
    private Sprite scopeImage;
    private SkillCooldown scopeHelper;
    private Animation2 weaponAnimation;
    private Sprite cooldownButton;
    private Sprite reloadButton;
    private Sprite changeWeaponButton;
    /**
     * True after the drag pointer lifts, false again when a new drag starts.
     */
    private boolean dragReleased;
    /**
     * Multiplies elapsed time in the shot-interval check. It is 0 until setScopeSpeed runs, so
     * until then a shot only passes if getFireRate() is 0 or less.
     */
    private float fireRateScale;
    /**
     * Firing state machine: 0 settles into idle, 1 waits for the shot interval, 2 plays the fire
     * and cycle animations before returning to 1.
     */
    private int state = 0;
    /**
     * The three weapon spans use indexes 0, 1 and 2, matching the order of the TextureFrames array
     * built in rebuildWeaponAnimation.
     */
    private AnimState idleAnim = new AnimState(0, 3);
    private AnimState fireAnim = new AnimState(1, 3);
    private AnimState reloadAnim = new AnimState(2, 3);
    /**
     * Span for the single-sequence fire effect animation, so index 0 of that animation.
     */
    private AnimState fireEffectAnim = new AnimState(0, 3);
    private boolean firing = false;
    public boolean aiming = false;
    private float recoilY = 0.0F;
    private boolean recoilDown = false;
    /**
     * Cycles 0, 1, 2, 3, 0 so each shot shows the next of the four fire_ textures.
     */
    private int flashIndex = 0;
    private float scopeScale = 0.0F;
    private boolean scopeGrowing = false;
    /**
     * Time of the last shot in milliseconds, compared against getFireRate() in state 1.
     */
    private long lastShotTime = System.currentTimeMillis();
    /**
     * True for the first shot after entering state 1 from idle, so the timer restarts from now;
     * false after a cycle, so overshoot carries into the next interval.
     */
    private boolean shootImmediately = true;
    private int fireWidth = 500;
    private int fireHeight = 500;
    private int fireOffsetX = 105;
    private int fireOffsetY = 128;
    /**
     * Seven entries, one per gun_fire frame passed to the AnimatedSprite in init.
     */
    private int[][] fireRects = new int[][]{new int[]{0, 42, 168, 145}, new int[]{21, 56, 143, 128}, new int[]{17, 50, 151, 138}, new int[]{12, 44, 160, 146}, new int[]{6, 23, 170, 171}, new int[]{7, 0, 171, 191}, new int[]{10, 10, 2, 2}};
    /**
     * Which equipped slot is active: true means slot 0, used by the swap button to pick the other
     * slot.
     */
    private boolean useFirstGun = true;
    /**
     * True while one pointer owns view panning; a second down is ignored until that pointer lifts
     * or clearTouchActive runs.
     */
    private boolean touchActive = false;
    /**
     * Root node position captured when the drag pointer lifts.
     */
    private float lastTouchX = 0.0F;
    private float lastTouchY = 0.0F;
    /**
     * Field initializers run before setSensitivity, so baseScale is still 0 here and both
     * sensitivities stay 0 until setSensitivity is called; vertical is always half the horizontal
     * value.
     */
    private float sensitivityX = this.baseScale;
    private float sensitivityY = this.sensitivityX / 2.0F;
    /**
     * These rectangles match the button positions set in initButtons, for example the reload
     * button sits at bottom-left 760, 240, so a down inside them is not taken as a drag or shot.
     */
    private IntRect reloadRect = new IntRect(760, 192, 809, 240);
    private IntRect changeWeaponRect = new IntRect(39, 189, 91, 240);
    private IntRect cooldownRect = new IntRect(789, 290, 841, 341);
    /**
     * Touches here are consumed only while BattleUiManager's state is 4.
     */
    private IntRect scopeRect = new IntRect(351, 222, 722, 293);

    /**
     * Must run after rootGroup exists, as it adds the three buttons to it; the click listeners use
     * scopeHelper, which init creates later, so clicks are only safe after init returns.
     */
    private void initButtons() {
        this.cooldownButton = new Sprite(TextureManager.getInstance().getCachedSprite("cooldownBtn"));
        this.reloadButton = new Sprite(TextureManager.getInstance().getCachedSprite("reloadBtn"));
        this.changeWeaponButton = new Sprite(TextureManager.getInstance().getCachedSprite("changWeaponBtn"));
        this.rootGroup.addChild(this.cooldownButton);
        this.rootGroup.addChild(this.changeWeaponButton);
        this.rootGroup.addChild(this.reloadButton);
        this.cooldownButton.setTouchable(true);
        this.cooldownButton.setVisible(false);
        this.changeWeaponButton.setTouchable(true);
        this.reloadButton.setTouchable(true);
        this.reloadButton.setBottomLeft(760.0F, 240.0F);
        this.changeWeaponButton.setBottomLeft(39.0F, 240.0F);
        // The cooldown button starts hidden; showAllButtons enables it but does not make it
        // visible.
        this.cooldownButton.setBottomLeft(789.0F, 341.0F);
        this.reloadButton.setClickListener(new ClickListener() {
            @Override
            public void onClick(float x, float y) {
                // Reload only works with reserve ammo left and a clip below magazineSize;
                // otherwise it plays the refusal sound.
                WeaponUpgrade weapon = WeaponManager.defaultWeapon;
                if (weapon.currentBullets > 0 && weapon.currentClipBullets < weapon.magazineSize) {
                    // With bonusEquipped[0] the clip refills at once; without it the timed
                    // cooldown starts and onCooldownComplete refills later.
                    if (GameState.bonusEquipped[0]) {
                        SoundPlayer.play(103);
                        WeaponManager.defaultWeapon.reloadAmmo();
                    } else {
                        WeaponPanel.this.scopeHelper.start();
                    }
                } else {
                    SoundPlayer.play(400);
                }

                // Reported to GameController on every click, whether or not a reload happened.
                GameController.getInstance().triggerButton(119);
            }
        });
        this.changeWeaponButton.setClickListener(new ClickListener() {
            @Override
            public void onClick(float x, float y) {
                // Swapping is refused while the reload cooldown runs, and then triggerButton(120)
                // is not reported either.
                if (WeaponPanel.this.scopeHelper.isRunning()) {
                    SoundPlayer.play(400);
                } else {
                    // Only exactly two equipped weapons allow a swap; with one the click just
                    // plays the refusal sound.
                    if (WeaponManager.countEquipped() == 2) {
                        SoundPlayer.play(7);
                        if (WeaponPanel.this.useFirstGun) {
                            WeaponManager.defaultWeapon = WeaponManager.equippedWeapons[1];
                            WeaponPanel.this.useFirstGun = false;
                        } else {
                            WeaponManager.defaultWeapon = WeaponManager.equippedWeapons[0];
                            WeaponPanel.this.useFirstGun = true;
                        }

                        // The new weapon type is saved so resetWeapon can select the same slot
                        // next battle.
                        GameSettings.currentEquipGun = WeaponManager.defaultWeapon.type;
                        GameSettings.saveEquipGun();
                        Logger.log("change gun" + GameSettings.currentEquipGun);
                        // Rebuilding swaps in the new gun sprites and moves the flash or fire
                        // effect to the new type's position.
                        WeaponPanel.this.rebuildWeaponAnimation();
                        BattleUiManager.getInstance().hud.refreshAkOutline();
                        BattleUiManager.getInstance().hud.refreshBulletLabel(WeaponManager.defaultWeapon);
                        BattleUiManager.getInstance().hud.refreshClipLabel(WeaponManager.defaultWeapon);
                        BattleUiManager.getInstance().hud.setOverheatLevel(WeaponManager.defaultWeapon.heat);
                        // The cooldown length follows the new weapon's reload time, so the next
                        // timed reload uses it.
                        WeaponPanel.this.scopeHelper.setCooldown(WeaponManager.defaultWeapon.getReloadTime());
                    } else {
                        SoundPlayer.play(400);
                    }

                    GameController.getInstance().triggerButton(120);
                }
            }
        });
        this.cooldownButton.setClickListener(new ClickListener() {
            @Override
            public void onClick(float x, float y) {
                // The click sound plays even when nothing is bought.
                SoundPlayer.play(4);
                WeaponUpgrade weapon = WeaponManager.defaultWeapon;
                // Price scales with current heat, for example a cooldownCost of 5 at heat 3 costs
                // 15; at heat 0 the cost is 0 and the purchase is skipped.
                int requiredCash = weapon.cooldownCost * weapon.heat;
                if (requiredCash > 0 && requiredCash <= GameState.cash) {
                    GameState.addCash(-requiredCash);
                    WeaponManager.defaultWeapon.heat = 0;
                }
            }
        });
    }

    /**
     * Builds the full-screen touch layer and adds it to rootGroup last, after the buttons.
     */
    private void initTouchArea() {
        this.touchGroup = new Body();
        // Dragging pans the battle view; a touch in the upper right area fires.
        this.touchGroup.setTouchListener(new TouchPredicate() {
            // Pointer ids tie later MOVE and UP events to the finger that began the drag or the
            // shot.
            private int dragPointerId;
            private int firePointerId;
            private float lastX;
            private float lastY;
            private float touchX;
            private float touchY;
            private float deltaX;
            private float deltaY;
            // Last read root node position; if no battle scene is current, the old values are
            // reused.
            private float rootX = 0.0F;
            private float rootY = 0.0F;
            private float targetX = 0.0F;
            private float targetY = 0.0F;
            // Limits on how far the view root may be moved from 0 on each axis.
            private float maxOffsetX = 568.0F;
            private float maxOffsetY = 255.0F;

            @Override
            public boolean onTouch(TouchInput event) {
                // DOWN and POINTER_DOWN are handled in the final else branch; MOVE pans and UP
                // releases.
                if (event.getAction() != MotionEvent.ACTION_DOWN && event.getAction() != MotionEvent.ACTION_POINTER_DOWN) {
                    if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        if (WeaponPanel.this.touchActive) {
                            // Only the drag pointer moves the view; other pointers, such as the
                            // firing finger, are skipped.
                            for (int index = 0; index < event.getPointerCount(); ++index) {
                                if (event.getPointerId(index) == this.dragPointerId) {
                                    this.touchX = event.getXAt(index);
                                    this.touchY = event.getYAt(index);
                                    // Delta is measured from the previous MOVE, so the view
                                    // follows finger motion incrementally.
                                    this.deltaX = this.touchX - this.lastX;
                                    this.deltaY = this.touchY - this.lastY;
                                    BattleController battle = GameMain.context.scene.current;
                                    if (battle != null) {
                                        this.rootX = battle.rootNode.getX();
                                        this.rootY = GameMain.context.scene.current.rootNode.getY();
                                    }

                                    // Moving the finger one way shifts the root the other way,
                                    // scaled by sensitivity. Past the limit the target snaps to
                                    // the limit on the side of the current root position, for
                                    // example root 560, delta -10, sensitivity 2 gives 580,
                                    // clamped to 568; with a root of exactly 0 the sign is 0, so
                                    // the target becomes 0.
                                    if (Math.abs(this.rootX - this.deltaX * WeaponPanel.this.sensitivityX) > this.maxOffsetX) {
                                        this.targetX = Math.signum(this.rootX) * this.maxOffsetX;
                                    } else {
                                        this.targetX = this.rootX - this.deltaX * WeaponPanel.this.sensitivityX;
                                    }

                                    // Same clamp on the vertical axis against maxOffsetY.
                                    if (Math.abs(this.rootY - this.deltaY * WeaponPanel.this.sensitivityY) > this.maxOffsetY) {
                                        this.targetY = Math.signum(this.rootY) * this.maxOffsetY;
                                    } else {
                                        this.targetY = this.rootY - this.deltaY * WeaponPanel.this.sensitivityY;
                                    }

                                    // Position is only applied while a battle scene exists.
                                    if (GameMain.context.scene.current != null) {
                                        GameController.getInstance().triggerButton(114);
                                        GameMain.context.scene.current.rootNode.setPosition(this.targetX, this.targetY);
                                    }

                                    this.lastX = this.touchX;
                                    this.lastY = this.touchY;
                                }
                            }
                        }
                    } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_POINTER_UP) {
                        // Lifting the drag finger ends panning and records the root position and
                        // kick values.
                        if (event.getPointerId(event.getActionIndex()) == this.dragPointerId) {
                            WeaponPanel.this.touchActive = false;
                            WeaponPanel.this.dragReleased = true;
                            BattleController battle = GameMain.context.scene.current;
                            if (battle != null) {
                                WeaponPanel.this.lastTouchX = battle.rootNode.getX();
                                WeaponPanel.this.kickX = -WeaponPanel.this.lastTouchX / 10.0F;
                                WeaponPanel.this.lastTouchY = GameMain.context.scene.current.rootNode.getY();
                                WeaponPanel.this.kickY = -WeaponPanel.this.lastTouchY / 10.0F;
                            }
                        }

                        // Lifting the fire finger clears both firing and aiming, which sends the
                        // update loop into its idle branch.
                        if (event.getPointerId(event.getActionIndex()) == this.firePointerId) {
                            WeaponPanel.this.firing = false;
                            WeaponPanel.this.aiming = false;
                        }
                    }
                } else {
                    this.touchX = event.getX();
                    this.touchY = event.getY();
                    // A down on any of the three button areas falls through without starting a
                    // drag or a shot.
                    if (!WeaponPanel.this.reloadRect.contains((int) this.touchX, (int) this.touchY) && !WeaponPanel.this.changeWeaponRect.contains((int) this.touchX, (int) this.touchY) && !WeaponPanel.this.cooldownRect.contains((int) this.touchX, (int) this.touchY)) {
                        // Returning true only here consumes the touch; all other paths return
                        // false.
                        if (BattleUiManager.getInstance().state == 4 && WeaponPanel.this.scopeRect.contains((int) this.touchX, (int) this.touchY)) {
                            return true;
                        }

                        // Shots take priority over dragging, and the pointer id is kept so only
                        // that finger's release stops firing.
                        if (this.touchX > 500.0F && this.touchY < 240.0F) {
                            this.firePointerId = event.getPointerId(event.getActionIndex());
                            WeaponPanel.this.firing = true;
                            WeaponPanel.this.aiming = true;
                            return false;
                        }

                        // Touches lower than y 392 start neither a shot nor a drag.
                        if (this.touchY > 392.0F) {
                            return false;
                        }

                        if (WeaponPanel.this.touchActive) {
                            return false;
                        }

                        // Starting a drag stores the start point so the first MOVE delta is
                        // measured from it.
                        WeaponPanel.this.touchActive = true;
                        WeaponPanel.this.dragReleased = false;
                        this.lastX = this.touchX;
                        this.lastY = this.touchY;
                        this.dragPointerId = event.getPointerId(event.getActionIndex());
                    }
                }

                return false;
            }
        });
        this.rootGroup.addChild(this.touchGroup);
    }

    /**
     * Requires a non-null defaultWeapon; refreshes every HUD field tied to the weapon and sets the
     * cooldown duration to its reload time.
     */
    private void updateWeaponUi() {
        BattleUiManager.getInstance().hud.refreshAkOutline();
        BattleUiManager.getInstance().hud.refreshBars();
        BattleUiManager.getInstance().hud.refreshBulletLabel(WeaponManager.defaultWeapon);
        BattleUiManager.getInstance().hud.refreshClipLabel(WeaponManager.defaultWeapon);
        BattleUiManager.getInstance().hud.refreshFirstItemCount();
        BattleUiManager.getInstance().hud.refreshSecondItemCount();
        BattleUiManager.getInstance().hud.setOverheatLevel(WeaponManager.defaultWeapon.heat);
        this.scopeHelper.setCooldown(WeaponManager.defaultWeapon.getReloadTime());
    }

    /**
     * Aim mode keeps the gun and touch layer live but disables all three buttons; stopFiring runs
     * first in every mode switch except showAllButtons.
     */
    public void showAimMode() {
        this.stopFiring();
        this.weaponGroup.setEnabled(true);
        this.touchGroup.setEnabled(true);
        this.cooldownButton.setEnabled(false);
        this.reloadButton.setEnabled(false);
        this.changeWeaponButton.setEnabled(false);
    }

    /**
     * Move mode allows only panning; the gun group is disabled.
     */
    public void showMoveMode() {
        this.stopFiring();
        this.weaponGroup.setEnabled(false);
        this.touchGroup.setEnabled(true);
        this.cooldownButton.setEnabled(false);
        this.reloadButton.setEnabled(false);
        this.changeWeaponButton.setEnabled(false);
    }

    /**
     * Chooses the active weapon at the start of a battle, preferring the slot whose type matches
     * the saved currentEquipGun.
     */
    public void resetWeapon() {
        Logger.log("reset1 " + GameSettings.currentEquipGun);
        this.firing = false;
        // With no equipped weapon the slot search and rebuild are skipped, but updateWeaponUi
        // still runs against whatever defaultWeapon holds.
        if (WeaponManager.countEquipped() >= 1) {
            int index = -1;

            int i;
            for (i = 0; i < 2; ++i) {
                if (WeaponManager.equippedWeapons[i] != null && WeaponManager.equippedWeapons[i].type == GameSettings.currentEquipGun) {
                    Logger.log("reset3 ");
                    index = i;
                    break;
                }
            }

            // No slot matched the saved type, so the first non-null slot is used and its type is
            // saved in place of the old one.
            if (index < 0) {
                for (i = 0; i < 2; ++i) {
                    if (WeaponManager.equippedWeapons[i] != null) {
                        Logger.log("reset4 ");
                        WeaponManager.defaultWeapon = WeaponManager.equippedWeapons[i];
                        GameSettings.currentEquipGun = WeaponManager.defaultWeapon.type;
                        GameSettings.saveEquipGun();
                        break;
                    }
                }
            } else {
                Logger.log("reset2 ");
                WeaponManager.defaultWeapon = WeaponManager.equippedWeapons[index];
            }

            this.rebuildWeaponAnimation();
            // After a reset the next swap selects the slot not in use.
            this.useFirstGun = WeaponManager.defaultWeapon != WeaponManager.equippedWeapons[1];
        }

        // Runs after the rebuild so the HUD and cooldown reflect the chosen weapon.
        this.updateWeaponUi();
    }

    public void clearTouchActive() {
        this.touchActive = false;
    }

    public void stopFiring() {
        this.firing = false;
    }

    /**
     * Resets the reload cooldown helper.
     */
    public void updateScope() {
        this.scopeHelper.reset();
    }

    public boolean isWideScreen() {
        return this.baseScale > 5.5F;
    }

    /**
     * Only the swap button stays active.
     */
    public void showChangeWeaponMode() {
        this.stopFiring();
        this.weaponGroup.setEnabled(false);
        this.touchGroup.setEnabled(false);
        this.cooldownButton.setEnabled(false);
        this.reloadButton.setEnabled(false);
        this.changeWeaponButton.setEnabled(true);
    }

    public void hideAllButtons() {
        this.stopFiring();
        this.weaponGroup.setEnabled(false);
        this.touchGroup.setEnabled(false);
        this.cooldownButton.setEnabled(false);
        this.reloadButton.setEnabled(false);
        this.changeWeaponButton.setEnabled(false);
    }

    /**
     * Only the reload button stays active.
     */
    public void showReloadMode() {
        this.stopFiring();
        this.weaponGroup.setEnabled(false);
        this.touchGroup.setEnabled(false);
        this.cooldownButton.setEnabled(false);
        this.reloadButton.setEnabled(true);
        this.changeWeaponButton.setEnabled(false);
    }

    /**
     * Replaces the gun animation for the current defaultWeapon; needs init to have created
     * weaponGroup, muzzleFlash and fireAnimation.
     */
    public void rebuildWeaponAnimation() {
        // The old animation is detached so only one gun is ever under weaponGroup.
        if (this.weaponAnimation != null) {
            this.weaponAnimation.removeFromParent();
        }

        TextureFrames sequence;
        TextureFrames idleFrames = new TextureFrames(TextureManager.getInstance().getCachedSprites(new String[]{weaponNames[WeaponManager.defaultWeapon.type] + "_0"}), this.idleAnim, new int[]{1});
        TextureFrames fireFrames = new TextureFrames(TextureManager.getInstance().getCachedSprites(new String[]{weaponNames[WeaponManager.defaultWeapon.type] + "_1"}), this.fireAnim, new int[]{1});
        // Type 10 reloads over two frames of 6 ticks each, types 11 and 6 over three frames of 4
        // ticks each, and every other type over one frame.
        if (WeaponManager.defaultWeapon.type == 10) {
            sequence = new TextureFrames(TextureManager.getInstance().getCachedSprites(new String[]{weaponNames[WeaponManager.defaultWeapon.type] + "_2", weaponNames[WeaponManager.defaultWeapon.type] + "_3"}), this.reloadAnim, new int[]{6, 6});
        } else if (WeaponManager.defaultWeapon.type == 11 || WeaponManager.defaultWeapon.type == 6) {
            sequence = new TextureFrames(TextureManager.getInstance().getCachedSprites(new String[]{weaponNames[WeaponManager.defaultWeapon.type] + "_2", weaponNames[WeaponManager.defaultWeapon.type] + "_3", weaponNames[WeaponManager.defaultWeapon.type] + "_4"}), this.reloadAnim, new int[]{4, 4, 4});
        } else {
            sequence = new TextureFrames(TextureManager.getInstance().getCachedSprites(new String[]{weaponNames[WeaponManager.defaultWeapon.type] + "_2"}), this.reloadAnim, new int[]{1});
        }

        this.weaponAnimation = new Animation2(new TextureFrames[]{idleFrames, fireFrames, sequence});
        // Starts idle; the update loop moves between the spans from here.
        this.weaponAnimation.setState(this.idleAnim);
        this.weaponGroup.addChild(this.weaponAnimation);
        this.weaponAnimation.setScale(1.2F);
        // Types 10 and 11 show the animated fire effect; all others use the single flash sprite.
        if (WeaponManager.defaultWeapon.type != 10 && WeaponManager.defaultWeapon.type != 11) {
            this.muzzleFlash.setScale(2.0F);
            this.muzzleFlash.setPosition(weaponIconPositions[WeaponManager.defaultWeapon.type][0], weaponIconPositions[WeaponManager.defaultWeapon.type][1]);
        } else {
            this.fireAnimation.setScale(2.0F);
            this.fireAnimation.setPosition(weaponIconPositions[WeaponManager.defaultWeapon.type][0], weaponIconPositions[WeaponManager.defaultWeapon.type][1]);
        }

        // Anchors the gun at the bottom-right corner; the idle bob in the update loop changes only
        // its y.
        this.weaponAnimation.setBottomRight(854.0F, 0.0F);
    }

    public void setFiring(boolean firing) {
        this.firing = firing;
    }

    /**
     * Builds everything under aimGroup and must precede every other call. The update listener
     * installed here reads scopeImage and scopeHelper, which are created after it but before any
     * tick can run.
     */
    public void init(Body aimGroup) {
        this.rootGroup = new Body();
        aimGroup.addChild(this.rootGroup);
        this.initButtons();
        this.weaponGroup = new Body();
        // Seven fire frames held for 2, 3, 3, 2, 2, 2 and 3 ticks.
        AnimatedSprite as = new AnimatedSprite(TextureManager.getInstance().getCachedSprites(new String[]{"gun_fire_0", "gun_fire_1", "gun_fire_2", "gun_fire_3", "gun_fire_4", "gun_fire_5", "gun_fire_6"}), this.fireEffectAnim, new int[]{2, 3, 3, 2, 2, 2, 3}, this.fireWidth, this.fireHeight, this.fireOffsetX, this.fireOffsetY, this.fireRects);
        this.fireAnimation = new Animation2(new TextureFrames[]{as});
        this.muzzleFlash = new Sprite();
        this.rootGroup.addChild(this.weaponGroup);
        this.weaponGroup.addChild(this.fireAnimation);
        this.weaponGroup.addChild(this.muzzleFlash);
        // The fire effect hides itself when its sequence ends, so each shot shows it once.
        as.setAnimationListener(new FrameListener() {
            @Override
            public void onAnimationEnd() {
                WeaponPanel.this.fireAnimation.setVisible(false);
            }
        });
        this.fireAnimation.setVisible(false);
        this.muzzleFlash.setBottomLeft(531.0F, 191.0F);
        this.muzzleFlash.setVisible(false);
        this.initTouchArea();
        // Per-tick loop; it does nothing until rebuildWeaponAnimation has set weaponAnimation.
        this.weaponGroup.setUpdateListener(new Tickable() {
            @Override
            public void onUpdate() {
                if (WeaponPanel.this.weaponAnimation != null) {
                    // While aiming with both clip and reserve empty, the else branch plays the
                    // block sound and stays idle each tick.
                    if (!WeaponPanel.this.aiming || WeaponManager.defaultWeapon.currentBullets + WeaponManager.defaultWeapon.currentClipBullets > 0) {
                        // A locked HUD is handled like a released trigger: idle animation and
                        // scope breathing.
                        if (WeaponPanel.this.firing && !BattleUiManager.getInstance().hud.isLocked()) {
                            // An empty clip either reloads at once (when bonusEquipped[0] is set)
                            // or starts the timed cooldown, and returns without firing;
                            // onCooldownComplete does the reload later.
                            if (WeaponManager.defaultWeapon.currentClipBullets <= 0) {
                                // Out of all ammo, firing stops and this tick returns without
                                // touching the animation.
                                if (WeaponManager.defaultWeapon.currentBullets <= 0) {
                                    WeaponPanel.this.firing = false;
                                    return;
                                }

                                if (!GameState.bonusEquipped[0]) {
                                    WeaponPanel.this.scopeHelper.start();
                                    return;
                                }

                                SoundPlayer.play(103);
                                WeaponManager.defaultWeapon.reloadAmmo();
                            }

                            // scopeGrowing is cleared first, so while firing the scope is clamped
                            // into 0.7 to 0.85 and then always shrinks by 0.03 per tick.
                            WeaponPanel.this.scopeGrowing = false;
                            if (WeaponPanel.this.scopeScale < 0.7F) {
                                WeaponPanel.this.scopeScale = 0.7F;
                            } else if (WeaponPanel.this.scopeScale > 0.85F) {
                                WeaponPanel.this.scopeScale = 0.85F;
                            }

                            if (WeaponPanel.this.scopeGrowing) {
                                WeaponPanel.this.scopeScale += 0.03F;
                            } else {
                                WeaponPanel.this.scopeScale -= 0.03F;
                            }

                            WeaponPanel.this.scopeImage.setScale(WeaponPanel.this.scopeScale);
                            // State 0 only switches to idle and arms an immediate first shot; the
                            // shot itself waits for state 1.
                            if (WeaponPanel.this.state == 0) {
                                WeaponPanel.this.weaponAnimation.setState(WeaponPanel.this.idleAnim);
                                WeaponPanel.this.muzzleFlash.setVisible(false);
                                WeaponPanel.this.state = 1;
                                WeaponPanel.this.shootImmediately = true;
                            } else if (WeaponPanel.this.state == 1) {
                                long time = System.currentTimeMillis();
                                // Shoot once the weapon's interval has passed, scaled by the fire rate.
                                if (WeaponManager.defaultWeapon.getFireRate() <= (time - WeaponPanel.this.lastShotTime) * WeaponPanel.this.fireRateScale) {
                                    if (WeaponPanel.this.shootImmediately) {
                                        WeaponPanel.this.lastShotTime = System.currentTimeMillis();
                                    } else {
                                        // Keeps the overshoot past the interval: with 170 ms
                                        // elapsed at a rate of 150, lastShotTime becomes now minus
                                        // 20, so the next shot comes 20 ms sooner.
                                        WeaponPanel.this.lastShotTime = System.currentTimeMillis() - (time - WeaponPanel.this.lastShotTime - WeaponManager.defaultWeapon.getFireRate());
                                    }

                                    WeaponPanel.this.weaponAnimation.setState(WeaponPanel.this.fireAnim);
                                    if (WeaponManager.defaultWeapon.type != 10 && WeaponManager.defaultWeapon.type != 11) {
                                        WeaponPanel.this.muzzleFlash.setVisible(true);
                                        // Each flash shot resets the scope to its largest firing
                                        // size.
                                        WeaponPanel.this.scopeScale = 0.85F;
                                        if (WeaponPanel.this.flashIndex == 0) {
                                            WeaponPanel.this.muzzleFlash.setTexture(TextureManager.getInstance().getCachedSprite("fire_0"));
                                            WeaponPanel.this.flashIndex = 1;
                                        } else if (WeaponPanel.this.flashIndex == 1) {
                                            WeaponPanel.this.muzzleFlash.setTexture(TextureManager.getInstance().getCachedSprite("fire_1"));
                                            WeaponPanel.this.flashIndex = 2;
                                        } else if (WeaponPanel.this.flashIndex == 2) {
                                            WeaponPanel.this.muzzleFlash.setTexture(TextureManager.getInstance().getCachedSprite("fire_2"));
                                            WeaponPanel.this.flashIndex = 3;
                                        } else if (WeaponPanel.this.flashIndex == 3) {
                                            WeaponPanel.this.muzzleFlash.setTexture(TextureManager.getInstance().getCachedSprite("fire_3"));
                                            WeaponPanel.this.flashIndex = 0;
                                        }
                                    } else {
                                        WeaponPanel.this.fireAnimation.setVisible(true);
                                        WeaponPanel.this.fireAnimation.setState(WeaponPanel.this.fireEffectAnim);
                                    }

                                    // Requires a current battle scene, which receives the shot.
                                    GameMain.context.scene.current.shoot();
                                    SoundPlayer.playByType(WeaponManager.defaultWeapon.type);
                                    // The round is taken after the scene shot, then overheat is
                                    // checked and the HUD refreshed with the new clip count and
                                    // heat.
                                    WeaponManager.defaultWeapon.currentClipBullets = WeaponManager.defaultWeapon.currentClipBullets - 1;
                                    WeaponManager.defaultWeapon.checkOverheat();
                                    BattleUiManager.getInstance().hud.refreshClipLabel(WeaponManager.defaultWeapon);
                                    BattleUiManager.getInstance().hud.setOverheatLevel(WeaponManager.defaultWeapon.heat);
                                    // Moves to state 2 so the fire and cycle animations play
                                    // before the next shot check.
                                    WeaponPanel.this.state = 2;
                                    // On the last round, reserve ammo either refills at once or
                                    // stops firing and starts the cooldown; with no reserve the
                                    // gun returns to idle state 0.
                                    if (WeaponManager.defaultWeapon.currentClipBullets == 0) {
                                        if (WeaponManager.defaultWeapon.currentBullets > 0) {
                                            if (GameState.bonusEquipped[0]) {
                                                WeaponManager.defaultWeapon.reloadAmmo();
                                                SoundPlayer.play(103);
                                            } else {
                                                WeaponPanel.this.firing = false;
                                                WeaponPanel.this.scopeHelper.start();
                                            }
                                        } else {
                                            SoundPlayer.playBlock();
                                            WeaponPanel.this.muzzleFlash.setVisible(false);
                                            WeaponPanel.this.state = 0;
                                            WeaponPanel.this.weaponAnimation.setState(WeaponPanel.this.idleAnim);
                                        }
                                    }
                                }
                            } else if (WeaponPanel.this.state == 2) {
                                // Reported every tick while the weapon cycles.
                                GameController.getInstance().triggerButton(116);
                                WeaponPanel.this.muzzleFlash.setVisible(false);
                                // The fire span lasts one tick and is replaced by the reload span;
                                // back in state 1 only when that span reaches its last frame.
                                if (WeaponPanel.this.weaponAnimation.getCurrentSpan() == WeaponPanel.this.fireAnim) {
                                    WeaponPanel.this.weaponAnimation.setState(WeaponPanel.this.reloadAnim);
                                }

                                if (WeaponPanel.this.weaponAnimation.getCurrentSpan() == WeaponPanel.this.reloadAnim && WeaponPanel.this.weaponAnimation.isAtLastFrame()) {
                                    WeaponPanel.this.shootImmediately = false;
                                    WeaponPanel.this.state = 1;
                                }
                            }
                        } else {
                            // Trigger released: the scope breathes between 0.5 and 0.6 in steps of
                            // 0.01 and the gun bobs.
                            WeaponPanel.this.state = 0;
                            WeaponPanel.this.weaponAnimation.setState(WeaponPanel.this.idleAnim);
                            WeaponPanel.this.muzzleFlash.setVisible(false);
                            if (WeaponPanel.this.scopeScale < 0.5F) {
                                WeaponPanel.this.scopeScale = 0.5F;
                                WeaponPanel.this.scopeGrowing = true;
                            } else if (WeaponPanel.this.scopeScale > 0.6F) {
                                WeaponPanel.this.scopeScale = 0.6F;
                                WeaponPanel.this.scopeGrowing = false;
                            }

                            if (WeaponPanel.this.scopeGrowing) {
                                WeaponPanel.this.scopeScale += 0.01F;
                            } else {
                                WeaponPanel.this.scopeScale -= 0.01F;
                            }

                            WeaponPanel.this.scopeImage.setScale(WeaponPanel.this.scopeScale);
                            // recoilY starts at 0 and falls by 0.1 per tick to -4.4, then rises
                            // back to 0, so the gun bobs about 4.4 units below its anchor.
                            if (WeaponPanel.this.recoilY >= 0.0F) {
                                WeaponPanel.this.recoilDown = false;
                            } else if (WeaponPanel.this.recoilY <= -4.4) {
                                WeaponPanel.this.recoilDown = true;
                            }

                            if (WeaponPanel.this.recoilDown) {
                                WeaponPanel.this.recoilY = (float) (WeaponPanel.this.recoilY + 0.1);
                            } else {
                                WeaponPanel.this.recoilY = (float) (WeaponPanel.this.recoilY - 0.1);
                            }

                            WeaponPanel.this.weaponAnimation.setBottomRight(854.0F, WeaponPanel.this.recoilY);
                        }
                    } else {
                        SoundPlayer.playBlock();
                        WeaponPanel.this.muzzleFlash.setVisible(false);
                        WeaponPanel.this.state = 0;
                        WeaponPanel.this.weaponAnimation.setState(WeaponPanel.this.idleAnim);
                    }
                }
            }
        });
        // The scope sprite and the cooldown actor share the center point 427, 240.
        this.scopeImage = new Sprite();
        this.scopeImage.setTexture(TextureManager.getInstance().getCachedSprite("scope"));
        this.scopeImage.setScale(0.5F);
        this.weaponGroup.addChild(this.scopeImage);
        this.scopeImage.setPosition(427.0F, 240.0F);
        this.scopeHelper = new SkillCooldown();
        // Registers this panel so the helper can call onCooldownComplete.
        this.scopeHelper.setListener(this);
        this.rootGroup.addChild(this.scopeHelper.actor);
        this.scopeHelper.actor.setPosition(427.0F, 240.0F);
    }

    /**
     * Enables every group and button without calling stopFiring.
     */
    public void showAllButtons() {
        this.weaponGroup.setEnabled(true);
        this.touchGroup.setEnabled(true);
        this.cooldownButton.setEnabled(true);
        this.reloadButton.setEnabled(true);
        this.changeWeaponButton.setEnabled(true);
    }

    /**
     * Sets both sensitivities used for panning; vertical panning is half as strong as horizontal.
     */
    public void setSensitivity(float scale) {
        this.baseScale = scale;
        // The same value is also kept as the stored GameState.aimSensitivity.
        GameState.aimSensitivity = scale;
        this.sensitivityX = this.baseScale;
        this.sensitivityY = this.sensitivityX / 2.0F;
    }

    /**
     * Only rootGroup is toggled; the touch layer is enabled either way, and weaponGroup is marked
     * dirty when shown and cleared when hidden.
     */
    public void setScopeVisible(boolean visible) {
        this.rootGroup.setEnabled(visible);
        this.touchGroup.setEnabled(true);
        if (visible) {
            this.weaponGroup.markDirty();
        } else {
            this.weaponGroup.clearDirty();
        }

    }

    /**
     * Fast mode scales elapsed time by 1.5, cutting the wait between shots to two thirds, for
     * example 150 ms becomes 100 ms.
     */
    public void setScopeSpeed(int type, boolean fast) {
        if (fast) {
            this.fireRateScale = 1.5F;
        } else {
            this.fireRateScale = 1.0F;
        }

    }

    @Override
    public void onCooldownComplete() {
        WeaponManager.defaultWeapon.reloadAmmo();
    }
}
