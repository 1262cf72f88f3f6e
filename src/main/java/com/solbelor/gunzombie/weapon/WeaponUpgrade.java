/*
 * Models one gun: per-level stat tables, ammo, heat, and an animated swap of attachment parts when
 * it levels up. The constructor keeps the tables and loads the row for the starting level, and
 * loadStats reloads that row after each level-up. layoutSlots places every part under
 * upgradeListener and shows the current ones. startUpgrade arms the animation, and each update of
 * upgradeListener then runs updateUpgrade, which staggers five part routines; once all five report
 * done it raises level, reloads stats, refreshes the HUD and saves. Heat rises through
 * checkOverheat, falls through onTick and initCoolingTimer, and getPower scales damage down as it
 * grows.
 */
package com.solbelor.gunzombie.weapon;

import app.listener.Tickable;
import app.ui.scene.Body;
import app.graphics.texture.Frame;

import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.button.GameController;
import com.solbelor.gunzombie.database.GameDatabase;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.levelunlock.BattleUiManager;
import com.solbelor.gunzombie.model.Logger;
import com.solbelor.gunzombie.texture.TextureManager;
import com.solbelor.gunzombie.timer.PeriodicTimer;
import com.solbelor.gunzombie.timer.TickListener;

/**
 * Implements TickListener so that coolingTimer can call onTick on this object, which lowers heat
 * by one.
 */
public class WeaponUpgrade implements TickListener {
    public int type;
    public String name = "";
    public int level;
    public int maxLevel;

    /**
     * Per-tick step for the incoming stock and scope parts. startUpgrade seeds them, and the part
     * routines raise them by 8 until they reach a cap.
     */
    private float stockOffset;
    private float scopeOffset;
    /**
     * Kept negative: the routines translate by the negation of these values, and lower them by 8
     * each tick until they pass -35.
     */
    private float cartridgeOffset;
    private float otherOffset;
    /**
     * Level whose part is on screen in each column before the swap. startUpgrade sets these to
     * level, and the routines walk them down past empty parts, ending at -1 when no earlier level
     * has one.
     */
    private int stockIndex;
    private int scopeIndex;
    private int cartridgeIndex;
    private int otherIndex;
    private int barrelIndex;

    /**
     * Rows are levels, from 0 up to at least maxLevel. Columns are stock, scope, cartridge, other
     * and barrel, in that order, matching the indices of the four flag arrays.
     */
    public WeaponPart[][] upgradeSlots;
    public int[] upgradePrices;
    /**
     * One row per level. Columns 0 to 3 feed the star fields, and column 4 is also read, so every
     * row needs at least five entries.
     */
    public int[][] upgradeConditions;

    /**
     * Per-level tables indexed by level. loadStats copies the current entry into the live fields;
     * each damageRanges row is {min, max}.
     */
    public int[] critRates;
    public int[][] damageRanges;
    public int[] fireRates;
    public int[] reloadTimes;
    public float[] spreads;
    public int[] magazineSizes;

    /**
     * Reserve rounds outside the clip. reloadAmmo and transferBullets move rounds between this
     * field and currentClipBullets.
     */
    public int currentBullets;
    public int currentClipBullets;
    public int buyBulletsNum;
    public int buyBulletsCost;
    public boolean isBuyBulletsCostGold = false;

    public int starCrit;
    public int starDmg;
    public int starFRate;
    public int starReload;

    public int magazineSize;

    /**
     * Threshold out of 10000 that isAiming compares a roll against. It is copied from critRates.
     */
    public int hitChance;
    public int hitDamageMin;
    public int hitDamageMax;
    public int fireRate;
    public int reloadTime;
    public boolean isShell = false;
    public boolean canBuyInAdvance = false;
    public boolean isUnlocked = false;
    public boolean isEquipped = false;
    /**
     * Gate for the update listener. It is true from startUpgrade until all five stages finish in
     * updateUpgrade.
     */
    private boolean upgradeActive = false;

    /**
     * Per-column flags for the swap: the old part has left, the search for it is done, the stage
     * has begun, and the stage has finished. startUpgrade clears them all.
     */
    private boolean[] movedOut;
    private boolean[] indexFound;
    private boolean[] stageStarted;
    private boolean[] stageDone;

    /**
     * Star values from row 0 of upgradeConditions. They serve as a baseline that loadStats never
     * overwrites.
     */
    public int starBaseCrit;
    public int starBaseDmg;
    public int starBaseFRate;
    public int starBaseReload;

    /**
     * Counts update ticks since startUpgrade. updateUpgrade compares it with stageStartTicks to
     * stagger the parts.
     */
    private int upgradeTicks = 0;
    // tick at which each part starts animating: stock, scope, cartridge, other, barrel
    private final int[] stageStartTicks = new int[]{1, 5, 10, 15, 20};
    public PeriodicTimer coolingTimer;
    /**
     * Kept within 0..100 by checkOverheat, onTick and initCoolingTimer. heatTicks counts
     * checkOverheat calls toward the next heat point, which comes every heatInterval calls.
     */
    public int heat;
    public int heatTicks;
    public int heatInterval;
    public int cooldownCost;

    public Frame gunImage;
    public Frame nameImage;
    public Frame outlineImage;

    public int unlockCostGold;
    public int unlockLevel;

    /**
     * Its update listener drives the part animation, and layoutSlots adds every part to it as a
     * child.
     */
    public Body upgradeListener = new Body();

    /**
     * The barrel has no motion. In a single call it hides the newest earlier non-empty barrel, if
     * there is one, and shows the next level's barrel at its in position, so stage 4 finishes on
     * the tick it starts.
     */
    private void upgradeBarrel() {
        if (this.upgradeSlots[this.level + 1][4].isEmpty) {
            Logger.log("dev", "等级" + (this.level + 1) + "barrel部件为空");
            this.stageDone[4] = true;
        } else {
            if (!this.indexFound[4]) {
                // Scans downward from the current level past empty barrels. It ends at -1 when no
                // level from 0 to level has a barrel.
                while (this.barrelIndex >= 0 && this.upgradeSlots[this.barrelIndex][4].isEmpty) {
                    this.barrelIndex--;
                }

                Logger.log("升级到等级 " + (this.level + 1) + "的barrelIndex为" + this.barrelIndex);
                this.indexFound[4] = true;
            }

            // An index of -1 means no earlier barrel is on screen, so there is nothing to hide.
            if (this.barrelIndex >= 0) {
                this.upgradeSlots[this.barrelIndex][4].setVisible(false);
            }
            this.upgradeSlots[this.level + 1][4].setPosition(this.upgradeSlots[this.level + 1][4].inX,
                    this.upgradeSlots[this.level + 1][4].inY);
            this.upgradeSlots[this.level + 1][4].setVisible(true);
            this.stageDone[4] = true;
        }
    }

    /**
     * Works in phases over successive ticks. It finds the old cartridge, lowers its y by 35 per
     * tick until y is at or below its outY, shows the new part at its out position, then raises
     * the new part's y until it reaches inY.
     */
    private void upgradeCartridge() {
        if (this.upgradeSlots[this.level + 1][2].isEmpty) {
            this.stageDone[2] = true;
            Logger.log("dev", "等级" + (this.level + 1) + "cartridge部件为空");
        } else {
            if (!this.movedOut[2]) {
                // The search tick returns without moving anything, so any motion begins on the
                // next tick.
                if (!this.indexFound[2]) {
                    while (this.cartridgeIndex >= 0 && this.upgradeSlots[this.cartridgeIndex][2].isEmpty) {
                        this.cartridgeIndex--;
                    }

                    Logger.log("升级到等级 " + (this.level + 1) + "的cartridgeIndex为" + this.cartridgeIndex);
                    this.indexFound[2] = true;
                    // No earlier cartridge exists, so the slide-out is skipped and the new part
                    // starts from its out position.
                    if (this.cartridgeIndex == -1) {
                        this.upgradeSlots[this.level + 1][2].setPosition(this.upgradeSlots[this.level + 1][2].outX,
                                this.upgradeSlots[this.level + 1][2].outY);
                        this.upgradeSlots[this.level + 1][2].setVisible(true);
                        this.movedOut[2] = true;
                    }
                    return;
                }

                this.upgradeSlots[this.cartridgeIndex][2].translate(0.0F, -35.0F);
                // The old part keeps moving until y is no longer above outY. Any overshoot does
                // not matter because the part is hidden next.
                if (this.upgradeSlots[this.cartridgeIndex][2].getY() > this.upgradeSlots[this.cartridgeIndex][2].outY) {
                    return;
                }

                Logger.log("等级: " + this.cartridgeIndex + " cartridge移出完毕");
                this.upgradeSlots[this.cartridgeIndex][2].setVisible(false);
                this.upgradeSlots[this.level + 1][2].setPosition(this.upgradeSlots[this.level + 1][2].outX,
                        this.upgradeSlots[this.level + 1][2].outY);
                this.upgradeSlots[this.level + 1][2].setVisible(true);
                this.movedOut[2] = true;
            } else {
                this.upgradeSlots[this.level + 1][2].translate(0.0F, -this.cartridgeOffset);
                if (this.cartridgeOffset > -35.0F) {
                    this.cartridgeOffset = this.cartridgeOffset - 8.0F;
                }

                // The last step can pass inY, so the part is snapped exactly to (inX, inY) before
                // the stage is marked done.
                if (this.upgradeSlots[this.level + 1][2].getY() >= this.upgradeSlots[this.level + 1][2].inY) {
                    Logger.log("等级: " + (this.level + 1) + " cartridge移入完毕");
                    this.upgradeSlots[this.level + 1][2].setPosition(this.upgradeSlots[this.level + 1][2].inX,
                            this.upgradeSlots[this.level + 1][2].inY);
                    this.stageDone[2] = true;
                }
            }
        }
    }

    /**
     * Copies the row for the current level into the live fields. level must be a valid index in
     * every table. hitChance comes from critRates, and the hit damage range from damageRanges.
     */
    public void loadStats() {
        this.hitChance = this.critRates[this.level];
        this.hitDamageMin = this.damageRanges[this.level][0];
        this.hitDamageMax = this.damageRanges[this.level][1];
        this.fireRate = this.fireRates[this.level];
        this.reloadTime = this.reloadTimes[this.level];
        float spread = this.spreads[this.level];
        this.starCrit = this.upgradeConditions[this.level][0];
        this.starDmg = this.upgradeConditions[this.level][1];
        this.starFRate = this.upgradeConditions[this.level][2];
        this.starReload = this.upgradeConditions[this.level][3];
        int extraStat = this.upgradeConditions[this.level][4];
        this.magazineSize = this.magazineSizes[this.level];
    }

    /**
     * Follows the cartridge phases along x instead of y. The old part's x drops by 35 per tick
     * until it is at or below outX. The new part then enters with x growing by increasing steps
     * until it is at least inX, and is snapped there.
     */
    private void upgradeOther() {
        if (this.upgradeSlots[this.level + 1][3].isEmpty) {
            this.stageDone[3] = true;
            Logger.log("dev", "等级" + (this.level + 1) + "other部件为空");
        } else {
            if (!this.movedOut[3]) {
                if (!this.indexFound[3]) {
                    while (this.otherIndex >= 0 && this.upgradeSlots[this.otherIndex][3].isEmpty) {
                        this.otherIndex--;
                    }

                    Logger.log("升级到等级 " + (this.level + 1) + "的otherIndex为" + this.otherIndex);
                    this.indexFound[3] = true;
                    // No earlier part exists in this column, so the new part goes straight to its
                    // out position and the slide-out phase is skipped.
                    if (this.otherIndex == -1) {
                        this.upgradeSlots[this.level + 1][3].setPosition(this.upgradeSlots[this.level + 1][3].outX,
                                this.upgradeSlots[this.level + 1][3].outY);
                        this.upgradeSlots[this.level + 1][3].setVisible(true);
                        this.movedOut[3] = true;
                    }
                    return;
                }

                this.upgradeSlots[this.otherIndex][3].translate(-35.0F, 0.0F);
                if (this.upgradeSlots[this.otherIndex][3].getX() > this.upgradeSlots[this.otherIndex][3].outX) {
                    return;
                }

                Logger.log("等级: " + this.otherIndex + " other移出完毕");
                this.upgradeSlots[this.otherIndex][3].setVisible(false);
                this.upgradeSlots[this.level + 1][3].setPosition(this.upgradeSlots[this.level + 1][3].outX,
                        this.upgradeSlots[this.level + 1][3].outY);
                this.upgradeSlots[this.level + 1][3].setVisible(true);
                this.movedOut[3] = true;
            } else {
                this.upgradeSlots[this.level + 1][3].translate(-this.otherOffset, 0.0F);
                if (this.otherOffset > -35.0F) {
                    this.otherOffset = this.otherOffset - 8.0F;
                }

                if (this.upgradeSlots[this.level + 1][3].getX() >= this.upgradeSlots[this.level + 1][3].inX) {
                    Logger.log("等级: " + (this.level + 1) + " other移入完毕");
                    this.upgradeSlots[this.level + 1][3].setPosition(this.upgradeSlots[this.level + 1][3].inX,
                            this.upgradeSlots[this.level + 1][3].inY);
                    this.stageDone[3] = true;
                }
            }
        }
    }

    /**
     * Moves along y in the opposite direction to the cartridge. The old scope's y grows by 35 per
     * tick until it reaches outY. The new scope's y then drops by steps of 10, 18, 26, 34, then 42
     * until it is at or below inY.
     */
    private void upgradeScope() {
        if (this.upgradeSlots[this.level + 1][1].isEmpty) {
            this.stageDone[1] = true;
            Logger.log("dev", "等级" + (this.level + 1) + "scope部件为空");
        } else {
            if (!this.movedOut[1]) {
                if (!this.indexFound[1]) {
                    while (this.scopeIndex >= 0 && this.upgradeSlots[this.scopeIndex][1].isEmpty) {
                        this.scopeIndex--;
                    }

                    Logger.log("升级到等级 " + (this.level + 1) + "的scopeIndex为" + this.scopeIndex);
                    this.indexFound[1] = true;
                    if (this.scopeIndex == -1) {
                        this.upgradeSlots[this.level + 1][1].setPosition(this.upgradeSlots[this.level + 1][1].outX,
                                this.upgradeSlots[this.level + 1][1].outY);
                        this.upgradeSlots[this.level + 1][1].setVisible(true);
                        this.movedOut[1] = true;
                    }
                    return;
                }

                this.upgradeSlots[this.scopeIndex][1].translate(0.0F, 35.0F);
                if (this.upgradeSlots[this.scopeIndex][1].getY() < this.upgradeSlots[this.scopeIndex][1].outY) {
                    return;
                }

                Logger.log("等级: " + this.scopeIndex + " scope移出完毕");
                this.upgradeSlots[this.scopeIndex][1].setVisible(false);
                this.upgradeSlots[this.level + 1][1].setPosition(this.upgradeSlots[this.level + 1][1].outX,
                        this.upgradeSlots[this.level + 1][1].outY);
                this.upgradeSlots[this.level + 1][1].setVisible(true);
                this.movedOut[1] = true;
            } else {
                this.upgradeSlots[this.level + 1][1].translate(0.0F, -this.scopeOffset);
                // The step grows by 8 while it is under 35. Starting from 10, it stops at 42 and
                // stays there.
                if (this.scopeOffset < 35.0F) {
                    this.scopeOffset = this.scopeOffset + 8.0F;
                }

                if (this.upgradeSlots[this.level + 1][1].getY() <= this.upgradeSlots[this.level + 1][1].inY) {
                    Logger.log("等级: " + (this.level + 1) + " scope移入完毕");
                    this.upgradeSlots[this.level + 1][1].setPosition(this.upgradeSlots[this.level + 1][1].inX,
                            this.upgradeSlots[this.level + 1][1].inY);
                    this.stageDone[1] = true;
                }
            }
        }
    }

    /**
     * Moves along x. The old stock's x grows by 40 per tick until it reaches outX. The new stock's
     * x then drops by 15, 23, 31, 39, then 47 per tick until it is at or below inX, and the stock
     * is snapped there.
     */
    private void upgradeStock() {
        if (this.upgradeSlots[this.level + 1][0].isEmpty) {
            this.stageDone[0] = true;
            Logger.log("dev", "等级" + (this.level + 1) + "stock部件为空");
        } else {
            if (!this.movedOut[0]) {
                if (!this.indexFound[0]) {
                    while (this.stockIndex >= 0 && this.upgradeSlots[this.stockIndex][0].isEmpty) {
                        this.stockIndex--;
                    }

                    Logger.log("升级到等级 " + (this.level + 1) + "的stockIndex为" + this.stockIndex);
                    this.indexFound[0] = true;
                    if (this.stockIndex == -1) {
                        this.upgradeSlots[this.level + 1][0].setPosition(this.upgradeSlots[this.level + 1][0].outX,
                                this.upgradeSlots[this.level + 1][0].outY);
                        this.upgradeSlots[this.level + 1][0].setVisible(true);
                        this.movedOut[0] = true;
                    }
                    return;
                }

                this.upgradeSlots[this.stockIndex][0].translate(40.0F, 0.0F);
                // With stockIndex found, each tick moves the old part and returns until its x
                // reaches outX. Only then is the part hidden and replaced.
                if (this.upgradeSlots[this.stockIndex][0].getX() < this.upgradeSlots[this.stockIndex][0].outX) {
                    return;
                }

                Logger.log("等级: " + this.stockIndex + " stock移出完毕");
                this.upgradeSlots[this.stockIndex][0].setVisible(false);
                this.upgradeSlots[this.level + 1][0].setPosition(this.upgradeSlots[this.level + 1][0].outX,
                        this.upgradeSlots[this.level + 1][0].outY);
                this.upgradeSlots[this.level + 1][0].setVisible(true);
                this.movedOut[0] = true;
            } else {
                this.upgradeSlots[this.level + 1][0].translate(-this.stockOffset, 0.0F);
                if (this.stockOffset < 40.0F) {
                    this.stockOffset = this.stockOffset + 8.0F;
                }

                if (this.upgradeSlots[this.level + 1][0].getX() <= this.upgradeSlots[this.level + 1][0].inX) {
                    Logger.log("等级: " + (this.level + 1) + " stock移入完毕");
                    this.upgradeSlots[this.level + 1][0].setPosition(this.upgradeSlots[this.level + 1][0].inX,
                            this.upgradeSlots[this.level + 1][0].inY);
                    this.stageDone[0] = true;
                }
            }
        }
    }

    /**
     * Runs once per update while upgradeActive is set. Stages start at ticks 1, 5, 10, 15 and 20.
     * Each started routine is called on every later tick, even after it finishes; finished parts
     * stay in place only because each call snaps them back to their in position.
     */
    private void updateUpgrade() {
        this.upgradeTicks++;
        if (!this.stageStarted[0] && this.upgradeTicks >= this.stageStartTicks[0]) {
            this.stageStarted[0] = true;
        }

        if (!this.stageStarted[1] && this.upgradeTicks >= this.stageStartTicks[1]) {
            this.stageStarted[1] = true;
        }

        if (!this.stageStarted[2] && this.upgradeTicks >= this.stageStartTicks[2]) {
            this.stageStarted[2] = true;
        }

        if (!this.stageStarted[3] && this.upgradeTicks >= this.stageStartTicks[3]) {
            this.stageStarted[3] = true;
        }

        if (!this.stageStarted[4] && this.upgradeTicks >= this.stageStartTicks[4]) {
            this.stageStarted[4] = true;
        }

        if (this.stageStarted[0]) {
            this.upgradeStock();
        }

        if (this.stageStarted[1]) {
            this.upgradeScope();
        }

        if (this.stageStarted[2]) {
            this.upgradeCartridge();
        }

        if (this.stageStarted[3]) {
            this.upgradeOther();
        }

        if (this.stageStarted[4]) {
            this.upgradeBarrel();
        }

        // The barrel starts at tick 20 and finishes on that same call, so no upgrade can complete
        // before the 20th tick.
        if (this.stageDone[0] && this.stageDone[1] && this.stageDone[2] && this.stageDone[3] && this.stageDone[4]) {
            Logger.log("dev", "升级完成");
            // Clearing the gate makes the listener stop calling this method, so completion runs
            // only once per startUpgrade.
            this.upgradeActive = false;
            // level rises only here, after the animation. Until then, level + 1 in every routine
            // keeps pointing at the target row.
            ++this.level;
            this.loadStats();
            GameMain.sceneManager.loading.hudLayer.refreshAll();
            if (GameState.inTutorial) {
                GameController.getInstance().enterShop();
            }

            // The new level is persisted only after the stats and HUD are refreshed.
            GameDatabase.saveGuns();
        }

    }

    /**
     * Expected layouts: buyBulletsInfo is {buyBulletsNum, buyBulletsCost, isBuyBulletsCostGold
     * (1 = true)}. heatInfo is {heat, heatTicks, heatInterval, cooldownCost}. coolingTimes holds the
     * two values passed to PeriodicTimer. Sprites are looked up as "gun_", "name_" and "outline_"
     * plus name.
     */
    public WeaponUpgrade(int type, String name, int level, int maxLevels,
                         WeaponPart[][] parts, int[] upgradePrices, int[][] upgradeConditions,
                         int[] critRates, int[][] damageRanges, int[] fireRates,
                         int[] reloadTimes, float[] spreads, int[] magazineSizes,
                         int[] buyBulletsInfo, int currentBullets, int[] heatInfo, long[] coolingTimes) {
        this.type = type;
        this.name = name;
        this.level = level;
        this.maxLevel = maxLevels;
        this.upgradeSlots = parts;
        this.upgradePrices = upgradePrices;
        this.upgradeConditions = upgradeConditions;
        this.critRates = critRates;
        this.damageRanges = damageRanges;
        this.fireRates = fireRates;
        this.reloadTimes = reloadTimes;
        this.spreads = spreads;
        this.magazineSizes = magazineSizes;
        this.currentBullets = currentBullets;
        this.buyBulletsNum = buyBulletsInfo[0];
        this.buyBulletsCost = buyBulletsInfo[1];
        this.isBuyBulletsCostGold = buyBulletsInfo[2] == 1;
        // Installed once. The listener stays idle until startUpgrade sets upgradeActive.
        this.upgradeListener.setUpdateListener(new Tickable() {
            @Override
            public void onUpdate() {
                if (WeaponUpgrade.this.upgradeActive) {
                    WeaponUpgrade.this.updateUpgrade();
                }
            }
        });
        // Sized for the five part columns. The explicit false writes match Java's default values
        // for new boolean arrays.
        this.movedOut = new boolean[5];
        this.indexFound = new boolean[5];
        this.stageStarted = new boolean[5];
        this.stageDone = new boolean[5];
        this.movedOut[0] = false;
        this.movedOut[1] = false;
        this.movedOut[2] = false;
        this.movedOut[3] = false;
        this.movedOut[4] = false;
        this.indexFound[0] = false;
        this.indexFound[1] = false;
        this.indexFound[2] = false;
        this.indexFound[3] = false;
        this.indexFound[4] = false;
        this.stageStarted[0] = false;
        this.stageStarted[1] = false;
        this.stageStarted[2] = false;
        this.stageStarted[3] = false;
        this.stageStarted[4] = false;
        this.stageDone[0] = false;
        this.stageDone[1] = false;
        this.stageDone[2] = false;
        this.stageDone[3] = false;
        this.stageDone[4] = false;
        this.starBaseCrit = this.upgradeConditions[0][0];
        this.starBaseDmg = this.upgradeConditions[0][1];
        this.starBaseFRate = this.upgradeConditions[0][2];
        this.starBaseReload = this.upgradeConditions[0][3];
        int baseExtraStat = this.upgradeConditions[0][4];
        int[] levelValues = new int[maxLevels];
        // loadStats reads level and the stat tables, so it has to come after they are assigned
        // above.
        this.loadStats();
        this.heat = heatInfo[0];
        this.heatTicks = heatInfo[1];
        this.heatInterval = heatInfo[2];
        this.cooldownCost = heatInfo[3];
        this.coolingTimer = new PeriodicTimer(coolingTimes[0], coolingTimes[1]);
        // Each period of this timer calls onTick, which removes one heat point.
        this.coolingTimer.setListener(this);
        this.gunImage = TextureManager.getInstance().getSprite("gun_" + name);
        this.nameImage = TextureManager.getInstance().getSprite("name_" + name);
        this.outlineImage = TextureManager.getInstance().getSprite("outline_" + name);
    }

    /**
     * Fills the clip from the reserve. For example, with magazineSize 30, clip 12 and reserve 50,
     * the first branch takes 18 rounds, leaving reserve 32 and clip 30. With reserve 10 instead,
     * the total of 22 is short, so the clip becomes 22 and the reserve 0.
     */
    public void reloadAmmo() {
        if (this.currentBullets + this.currentClipBullets >= this.magazineSize) {
            this.currentBullets = this.currentBullets - (this.magazineSize - this.currentClipBullets);
            this.currentClipBullets = this.magazineSize;
        } else {
            this.currentClipBullets = this.currentClipBullets + this.currentBullets;
            this.currentBullets = 0;
        }

        BattleUiManager.getInstance().hud.refreshBulletLabel(this);
        BattleUiManager.getInstance().hud.refreshClipLabel(this);
    }

    /**
     * Adds one heat point each time the counter reaches heatInterval. For example, with
     * heatInterval 3, the third call resets heatTicks and raises heat; heat never goes above 100.
     */
    public void checkOverheat() {
        ++this.heatTicks;
        if (this.heatTicks == this.heatInterval) {
            this.heatTicks = 0;
            ++this.heat;
            if (this.heat > 100) {
                this.heat = 100;
            }
        }

    }

    /**
     * Rolls an integer from 0 to 9999 and hits when the roll is below hitChance. For example,
     * hitChance 2500 gives 25 percent, and bonusEquipped[6] doubles the threshold to 5000, giving
     * 50 percent. Any threshold of 10000 or more always hits.
     */
    public boolean isAiming() {
        int roll = (int) (Math.random() * 10000.0D);
        boolean bret = GameState.bonusEquipped[6]
                ? (float) roll < (float) this.hitChance * 2.0F
                : roll < this.hitChance;
        return bret;
    }

    /**
     * Heat scales damage in bands. Up to 50 the factor is 1.0. From 51 to 75 it is 0.8 minus a
     * hundredth per point above 50 (0.79 down to 0.55). From 76 to 99 it is 0.5 minus a 250th per
     * point above 75 (0.496 down to 0.404). At 100 or more it is 0.2.
     */
    public int getPower() {
        float factor = 1.0F;
        if (this.heat > 50 && this.heat <= 75) {
            factor = 0.8F - (float) (this.heat - 50) * 1.0F / 100.0F;
        }

        if (this.heat > 75 && this.heat < 100) {
            factor = 0.5F - (float) (this.heat - 75) * 1.0F / 250.0F;
        }

        if (this.heat >= 100) {
            factor = 0.2F;
        }

        // Math.random is below 1, so for min 20 and max 30 the result is 20 to 29; max itself is
        // reached only when min equals max.
        int damage = (int) (this.hitDamageMin + (this.hitDamageMax - this.hitDamageMin) * Math.random());
        if (GameState.bonusEquipped[2]) {
            damage = (int) ((float) damage * 1.5F);
        }

        // Each multiplication truncates. For example, a roll of 26 becomes 39 with
        // bonusEquipped[2], and at heat 60 (factor 0.7) it becomes 27.
        damage = (int) ((float) damage * factor);
        return damage;
    }

    /**
     * bonusEquipped[4] scales the rate by 0.8 and truncates, so 25 becomes 20 and 7 becomes 5.
     */
    public int getFireRate() {
        int rate = this.fireRate;
        if (GameState.bonusEquipped[4]) {
            rate = (int) ((float) rate * 0.8F);
        }

        return rate;
    }

    public int getReloadTime() {
        int time;
        time = this.reloadTime;
        Logger.log("gun", "reload = " + time);
        return time;
    }

    /**
     * Type 10 gives 8, type 11 gives 10, and every other type gives 5.
     */
    public int getBlastRadius() {
        int range;
        range = 5;

        if (this.type == 10) {
            range = 8;
        } else if (this.type == 11) {
            range = 10;
        } else {
            range = 5;
        }

        return range;
    }

    /**
     * Only while unlocked: the ticks since the last run are caught up on the timer and subtracted
     * from heat in one go. The result is clamped at 0 and the timer restarts. A negative elapsed
     * count is treated as 0.
     */
    public void initCoolingTimer() {
        if (this.isUnlocked) {
            int elapsed = this.coolingTimer.advanceTo(System.currentTimeMillis());
            if (elapsed < 0) {
                elapsed = 0;
            }

            this.heat -= elapsed;
            if (this.heat < 0) {
                this.heat = 0;
            }

            this.coolingTimer.start();
        }
    }

    /**
     * upgradeSlots needs rows 0 through maxLevel, each with five parts. Each part is placed at
     * offsetX + 125 and 380 - offsetY, with y taken from offsetY subtracted from 380, then hidden
     * before the current ones are shown.
     */
    public void layoutSlots() {
        // The bound is inclusive, so maxLevel + 1 rows are laid out.
        for (int i = 0; i <= this.maxLevel; i++) {
            for (int j = 0; j < 4; j++) {
                this.upgradeListener.addChild(this.upgradeSlots[i][j]);
                this.upgradeSlots[i][j].setPosition(
                        this.upgradeSlots[i][j].offsetX + 125.0F,
                        380.0F - this.upgradeSlots[i][j].offsetY);
                this.upgradeSlots[i][j].setVisible(false);
                this.upgradeSlots[i][j].applyLayout();
            }
        }

        int n;
        // Barrel parts are added in a second pass, after all the parts of the first four columns,
        // so they come last among upgradeListener's children.
        for (n = 0; n <= this.maxLevel; n++) {
            this.upgradeListener.addChild(this.upgradeSlots[n][4]);
            this.upgradeSlots[n][4].setPosition(
                    this.upgradeSlots[n][4].offsetX + 125.0F,
                    380.0F - this.upgradeSlots[n][4].offsetY);
            this.upgradeSlots[n][4].setVisible(false);
            this.upgradeSlots[n][4].applyLayout();
        }

        // show the newest non-empty part of each slot up to the current level
        for (n = 0; n < 5; n++) {
            // If every level up to the current one is empty in a column, that column shows
            // nothing.
            for (int j = this.level; j >= 0; j--) {
                if (!this.upgradeSlots[j][n].isEmpty) {
                    this.upgradeSlots[j][n].setVisible(true);
                    break;
                }
            }
        }

    }

    public boolean isMaxLevel() {
        return this.level == this.maxLevel;
    }

    /**
     * Only non-zero while unlocked. Counts levels as level + 1 out of maxLevel + 1. For example,
     * level 2 with maxLevel 4 gives 3 * 100 / 5 = 60.
     */
    public int getUpgradeProgress() {
        return this.isUnlocked ? (this.level + 1) * 100 / (this.maxLevel + 1) : 0;
    }

    public boolean isUpgradeActive() {
        return this.upgradeActive;
    }

    /**
     * Moves every round in the clip back into the reserve, leaving the clip empty. For example,
     * reserve 32 and clip 18 become reserve 50 and clip 0.
     */
    public void transferBullets() {
        Logger.log("dev", "currentBullets = " + this.currentBullets + " || currentClipBullets = " + this.currentClipBullets);
        this.currentBullets = this.currentBullets + this.currentClipBullets;
        this.currentClipBullets = 0;
    }

    /**
     * Each part routine reads row level + 1 of upgradeSlots, so that row has to exist when this is
     * called. Resetting all flags makes the next run start from search and slide-out for every
     * column.
     */
    public void startUpgrade() {
        this.upgradeActive = true;
        this.movedOut[0] = false;
        this.movedOut[1] = false;
        this.movedOut[2] = false;
        this.movedOut[3] = false;
        this.movedOut[4] = false;
        this.indexFound[0] = false;
        this.indexFound[1] = false;
        this.indexFound[2] = false;
        this.indexFound[3] = false;
        this.indexFound[4] = false;
        this.stageStarted[0] = false;
        this.stageStarted[1] = false;
        this.stageStarted[2] = false;
        this.stageStarted[3] = false;
        this.stageStarted[4] = false;
        this.stageDone[0] = false;
        this.stageDone[1] = false;
        this.stageDone[2] = false;
        this.stageDone[3] = false;
        this.stageDone[4] = false;
        // Each column's search for the part on screen starts at the current level and walks
        // downward.
        this.stockIndex = this.level;
        this.scopeIndex = this.level;
        this.barrelIndex = this.level;
        this.otherIndex = this.level;
        this.cartridgeIndex = this.level;
        // The stock step runs 15, 23, 31, 39, 47, and the scope step runs 10, 18, 26, 34, 42, as
        // the routines add 8 up to their caps.
        this.stockOffset = 15.0F;
        this.scopeOffset = 10.0F;
        // The sign is negative because translate gets it negated, so these parts move in the positive
        // direction: 10, 18, 26, 34, 42 units per frame.
        this.cartridgeOffset = -10.0F;
        this.otherOffset = -10.0F;
        // Restarting the counter replays the 1, 5, 10, 15, 20 stagger from the beginning.
        this.upgradeTicks = 0;
    }

    /**
     * Called by coolingTimer on each period. It removes one heat and never goes below 0.
     */
    @Override
    public void onTick() {
        --this.heat;
        if (this.heat < 0) {
            this.heat = 0;
        }
    }
}
