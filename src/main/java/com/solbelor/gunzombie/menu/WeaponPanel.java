/*
 * Runs the weapon shop screen for whichever weapon is currently selected in
 * WeaponManager.defaultWeapon. The screen covers the unlock, upgrade, ammo and equip buttons, the
 * heat cooling bar, four rows of stat stars and the level medals. The constructor builds every
 * sprite under one root Body, attaches and positions them, and binds the click handlers. It then
 * calls refreshAll, which reads the selected weapon and sets visibility, textures and price
 * labels. Click handlers compare prices with GameState cash or gold and open a confirm or no-money
 * dialog, while public methods such as startCooling, reloadAmmo, reloadWithShells and unlockGun
 * carry out the charge and the state change. Per-frame Tickable listeners on child bodies animate
 * the triangles, the overheat pulse, the cooling drain and the upgrade button flash, sharing state
 * through the cooling, coolingValue, flashing and overheating fields.
 */
package com.solbelor.gunzombie.menu;

import android.app.Activity;

import com.solbelor.gunzombie.GameSettings;
import com.solbelor.gunzombie.R;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.button.GameController;
import com.solbelor.gunzombie.database.GameDatabase;
import com.solbelor.gunzombie.ui.widget.ProgressBar;
import com.solbelor.gunzombie.ui.widget.ToggleImageButton;
import com.solbelor.gunzombie.model.Logger;
import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.texture.TextureManager;
import com.solbelor.gunzombie.weapon.WeaponManager;
import com.solbelor.gunzombie.weapon.WeaponUpgrade;

import app.anim.ActionCallback;
import app.anim.EffectManager;
import app.listener.Tickable;
import app.listener.action.ClickListener;
import app.ui.scene.Body;
import ui.actor.animation.Sprite;
import ui.actor.label.NumberLabel;

import java.text.MessageFormat;

/**
 * Every refresh reads WeaponManager.defaultWeapon rather than stored copies. After the selected
 * weapon changes, refreshAll or resumePanel must run before the panel matches it.
 */
public class WeaponPanel
{
    /**
     * medal1 to medal3 share the weapon_medal_1 texture and medal4 uses weapon_medal_2.
     * updateMedals and showMedal reveal them in order, one per weapon level from 1 to 4.
     */
    private Sprite weaponHint, medal1, medal2, medal3, medal4;
    /**
     * Each row holds 20 star slots and belongs to one stat, filled by updateStarRows in the order
     * crit, damage, fire rate, reload. A star count above 20 would index past these arrays.
     */
    private Sprite starRow1[] = new Sprite[20];
    private Sprite starRow2[] = new Sprite[20];
    private Sprite starRow3[] = new Sprite[20];
    private Sprite starRow4[] = new Sprite[20];
    private Sprite leftTriangle, rightTriangle, disableCooling;
    private Sprite overheatWarn, overheatWarnText, guninfoText, overheatWord;
    private Sprite circleBlack, upgradeDisable, upgradeEnable;
    private Sprite circleUnlock, circleUpgrade, equipButton;
    private Sprite maxLabel, bulletIcon, overMenuBg;
    private Sprite unlockAtOnceInfo, unlockAtOnceText;
    /**
     * Each ToggleImageButton is built from a normal and a pressed texture. unlockCost can swap
     * both textures later in refreshAll.
     */
    private ToggleImageButton buyAmmo, unlockCost, upgradeCost, accelerateCooling;
    /**
     * Each NumberLabel draws its text with the glyph set and character string given in
     * createSprites, so only characters in that string can be shown.
     */
    private NumberLabel ammoCount, cashNumber, unlockNumber, upgradeNumber, menuNumber;
    private WeaponSlotList upgradePanel;
    /**
     * starBatch is the group that owns every star sprite. The other bodies hold no graphics and
     * exist only to host per-frame update listeners.
     */
    private Body starBatch, coolingUpdater, hintUpdater, triangleUpdater;
    private WeaponStoreMenu revivePanel;
    private ProgressBar coolingBar;
    private Activity activity;
    /**
     * refreshCooling sets this when the selected weapon's heat reaches 50. The overheat listener
     * then starts one pulse of the accelerate button and clears the flag again.
     */
    private boolean overheating = false;
    /**
     * Parent of everything the panel draws. setChildrenVisible and setChildrenEnabled walk only
     * its direct children.
     */
    public Body root = new Body();
    /**
     * True while no pulse is running on that triangle. The triangle listener starts a new pulse
     * whenever the flag is true, so both triangles pulse in a continuous loop.
     */
    boolean leftFlashReady = true, rightFlashReady = true;
    /**
     * coolingValue is the heat the bar shows while it drains, kept apart from the weapon's heat,
     * which startCooling zeroes at once. coolingStep is the amount removed each frame.
     */
    private float coolingValue = 0, coolingStep = 0;
    private boolean cooling = false, flashing = false;
    /**
     * Alpha of the disabled upgrade image during the flash; the enabled image is drawn at 1 minus
     * this value.
     */
    private float flashAlpha = 1f;
    /**
     * flashPhase runs 0 (fade out), 1 (hold), 2 (fade back). flashCount counts the hold frames,
     * and unlockGun resets both before a new flash.
     */
    private int flashPhase = 0, flashCount = 0;
    private Body overheatUpdater;

    public WeaponPanel(Body parent, Activity activity1)
    {
        root.setVisible(true);
        parent.addChild(root);
        activity = activity1;
        // Order matters here. createSubComponents must come before createCoolingUpdater, which
        // attaches its listener to accelerateCooling. createUpgradePanel must come before
        // createTriangles and refreshAll, which both read upgradePanel. createStars must come
        // before refreshAll, which fills the star rows.
        createBackground();
        // Puts each weapon's upgradeListener body under root right after the background, before
        // refreshAll decides which of them stays visible.
        addGunCircles();
        createSubComponents();
        createUpgradePanel();
        createStars();
        createCoolingUpdater();
        createHintUpdater();
        createTriangles();
        createOverheatListener();
        createRevivePanel();
        // Sets the initial button, label, star and medal state from the selected weapon before the
        // list is scrolled.
        refreshAll();
        // The weapon's type value is used directly as the list index to scroll to.
        upgradePanel.list.scrollToIndex(WeaponManager.defaultWeapon.type, 1);
        // refreshAll has just left only the default weapon's listener visible among the weapons.
        // This line additionally shows weapon 0's listener, which changes nothing when weapon 0 is
        // the default.
        WeaponManager.weapons[0].upgradeListener.setVisible(true);
    }

    /**
     * Hides every weapon's upgradeListener first and then re-shows the default one, so only the
     * default weapon's listener remains visible afterwards.
     */
    private void showOnlyCurrentGun()
    {
        for (int index = 0; index < WeaponManager.weapons.length; ++index)
        {
            WeaponManager.weapons[index].upgradeListener.setVisible(false);
        }
        WeaponManager.defaultWeapon.upgradeListener.setVisible(true);
    }

    /**
     * Only builds the objects; attachToScene and layoutSprites then add and place them, and
     * createSubComponents fixes that order.
     */
    private void createSprites()
    {
        weaponHint = new Sprite(TextureManager.getInstance().getSprite("weapon_hint"));
        disableCooling = new Sprite(TextureManager.getInstance().getSprite("disable_cooling"));
        accelerateCooling = new ToggleImageButton(TextureManager.getInstance().getSprite("accelerate_cooling"),
            TextureManager.getInstance().getSprite("accelerate_cooling_p"));
        coolingBar =
            new ProgressBar(TextureManager.getInstance().getSprite("weapon_cooling_progressbar_bg"),
                TextureManager.getInstance().getSprite("weapon_cooling_progressbar"), 2);
        overheatWord = new Sprite(TextureManager.getInstance().getSprite("weapon_overheat_word"));
        circleBlack = new Sprite(TextureManager.getInstance().getSprite("circle_black"));
        upgradeDisable = new Sprite(TextureManager.getInstance().getSprite("upgrade_button_disable"));
        upgradeEnable = new Sprite(TextureManager.getInstance().getSprite("upgrade_button_enable"));
        maxLabel = new Sprite(TextureManager.getInstance().getSprite("max"));
        circleUnlock = new Sprite(TextureManager.getInstance().getSprite("circle_unlock"));
        circleUpgrade = new Sprite(TextureManager.getInstance().getSprite("circle_upgrade"));
        buyAmmo = new ToggleImageButton(TextureManager.getInstance().getSprite("buy_ammo"), TextureManager.getInstance()
            .getSprite("buy_ammo_p"));
        bulletIcon = new Sprite(TextureManager.getInstance().getSprite("bullet_icon"));
        // An 11-sprite series paired with the 11-character string "0123456789-", so each character
        // maps to one glyph in order.
        ammoCount = new NumberLabel(TextureManager.getInstance().getSpriteSeries("menu", 11), "0123456789-");
        // Twelve glyphs for the twelve characters "0123456789cg": the digits, then 'c' mapped to
        // the cash icon and 'g' to the gold icon. A text of "250c" therefore draws the digits
        // followed by the cash icon.
        cashNumber =
            new NumberLabel(TextureManager.getInstance().getSprites("weapon_num_0", "weapon_num_1", "weapon_num_2",
                "weapon_num_3", "weapon_num_4", "weapon_num_5", "weapon_num_6", "weapon_num_7", "weapon_num_8",
                "weapon_num_9", "weapon_cash", "weapon_gold"), "0123456789cg");
        unlockCost = new ToggleImageButton(TextureManager.getInstance().getSprite("unlock_cost"), TextureManager.getInstance()
            .getSprite("unlock_cost_p"));
        upgradeCost = new ToggleImageButton(TextureManager.getInstance().getSprite("upgrade_cost"), TextureManager.getInstance()
            .getSprite("upgrade_cost_p"));
        unlockNumber =
            new NumberLabel(TextureManager.getInstance().getSprites("weapon_num_0", "weapon_num_1", "weapon_num_2",
                "weapon_num_3", "weapon_num_4", "weapon_num_5", "weapon_num_6", "weapon_num_7", "weapon_num_8",
                "weapon_num_9", "weapon_cash", "weapon_gold"), "0123456789cg");
        upgradeNumber =
            new NumberLabel(TextureManager.getInstance().getSprites("weapon_num_0", "weapon_num_1", "weapon_num_2",
                "weapon_num_3", "weapon_num_4", "weapon_num_5", "weapon_num_6", "weapon_num_7", "weapon_num_8",
                "weapon_num_9", "weapon_cash", "weapon_gold"), "0123456789cg");
        equipButton = new Sprite(TextureManager.getInstance().getSprite("equip"));
        medal1 = new Sprite(TextureManager.getInstance().getSprite("weapon_medal_1"));
        medal2 = new Sprite(TextureManager.getInstance().getSprite("weapon_medal_1"));
        medal3 = new Sprite(TextureManager.getInstance().getSprite("weapon_medal_1"));
        medal4 = new Sprite(TextureManager.getInstance().getSprite("weapon_medal_2"));
        bottomLashen = new Sprite(TextureManager.getInstance().getSprite("weapon_bottom_lashen"));
        // Stretches the bottom strip 32 times horizontally while keeping its height.
        bottomLashen.setScale(32, 1);
        bottomRound = new Sprite(TextureManager.getInstance().getSprite("weapon_bottom_round"));
        overheatWarn = new Sprite(TextureManager.getInstance().getSprite("overheat_warn"));
        overheatWarnText = new Sprite(TextureManager.getInstance().getSprite("overhear_warn_text"));
        // Starting texture only; refreshOverheatWarning replaces it with "guninfo_" plus the
        // selected weapon's name.
        guninfoText = new Sprite(TextureManager.getInstance().getSprite("guninfo_m92f"));
        unlockAtOnceInfo = new Sprite(TextureManager.getInstance().getSprite("unlock_at_once_info"));
        unlockAtOnceText = new Sprite(TextureManager.getInstance().getSprite("unlock_at_once_text"));
        menuNumber = new NumberLabel(TextureManager.getInstance().getSpriteSeries("menu", 11), "0123456789-");
    }

    /**
     * Bottom decoration sprites, created in createSprites and anchored to the bottom edge by
     * layoutSprites.
     */
    private Sprite bottomLashen, bottomRound;

    /**
     * Used by refreshAll for an unlocked weapon at max level: it shows the max label in place of
     * both circles.
     */
    private void setUnlockState()
    {
        maxLabel.setVisible(true);
        circleUnlock.setVisible(false);
        circleUpgrade.setVisible(false);
    }

    /**
     * Used by refreshAll for every locked weapon: only the unlock circle is shown.
     */
    private void showUnlockState()
    {
        maxLabel.setVisible(false);
        circleUnlock.setVisible(true);
        circleUpgrade.setVisible(false);
    }

    /**
     * Used by refreshAll for an unlocked weapon below max level: only the upgrade circle is shown.
     */
    private void showUpgradeState()
    {
        maxLabel.setVisible(false);
        circleUnlock.setVisible(false);
        circleUpgrade.setVisible(true);
    }

    private void createBackground()
    {
        overMenuBg = new Sprite(TextureManager.getInstance().getCachedSprite("overMenuBg"));
        // Added before every other child, so it comes first in root's child list.
        root.addChild(overMenuBg);
        overMenuBg.setPosition(0, 480);
    }

    private void createOverheatListener()
    {
        // Hosts the pulse that draws attention to the accelerate-cooling button while the weapon
        // is hot.
        overheatUpdater = new Body();
        root.addChild(overheatUpdater);
        overheatUpdater.setUpdateListener(new Tickable() {
            @Override
            public void onUpdate()
            {
                // When the flag is set, one scale pulse of 1 to 1.1 to 1 starts over two 20-unit
                // segments. The finish callback sets the flag again only if the weapon's heat is
                // still 50 or more, so the pulse repeats while the weapon stays hot. Once
                // startCooling zeroes the heat, the pulse stops after the current one ends.
                if (overheating)
                {
                    EffectManager.getInstance().scaleTween(accelerateCooling, new int[] { 20, 20 },
                        new float[] { 1, 1.1f, 1 });
                    accelerateCooling.setActionCallback(new ActionCallback() {
                        @Override
                        public void onFinish()
                        {
                            if (WeaponManager.defaultWeapon.heat >= 50)
                            {
                                overheating = true;
                            }
                        }
                    });
                    // Cleared right after the tween starts so the next frame does not start a
                    // second overlapping pulse. Only the finish callback or refreshCooling can set
                    // it again.
                    overheating = false;
                }
            }
        });
    }

    private void createUpgradePanel()
    {
        upgradePanel = new WeaponSlotList(root);
        // Places the slot list's top-left corner at (7, 83) before showing it.
        upgradePanel.list.setTopLeft(7, 83);
        upgradePanel.show();
    }

    private void addGunCircles()
    {
        // Walks a fixed 12 indices, so WeaponManager.weapons must have at least 12 entries. Null
        // entries are skipped; each present weapon's stats are loaded and its listener stays
        // hidden until refreshAll picks one.
        for (int index = 0; index < 12; ++index)
        {
            WeaponUpgrade weapon = WeaponManager.weapons[index];
            if (weapon != null)
            {
                root.addChild(weapon.upgradeListener);
                weapon.loadStats();
                weapon.upgradeListener.setVisible(false);
            }
        }
    }

    private void createTriangles()
    {
        leftTriangle = new Sprite(TextureManager.getInstance().getSprite("weapon_triangle"));
        rightTriangle = new Sprite(TextureManager.getInstance().getSprite("weapon_triangle"));
        // Both triangles share one texture; flipping the left one makes it point the opposite way.
        leftTriangle.flip();
        root.addChild(leftTriangle);
        root.addChild(rightTriangle);
        leftTriangle.setPosition(10, 40);
        rightTriangle.setPosition(665, 40);
        triangleUpdater = new Body();
        root.addChild(triangleUpdater);
        triangleUpdater.setUpdateListener(new Tickable() {
            @Override
            public void onUpdate()
            {
                // Despite its name, this holds the list's current index. Index 0 or below hides
                // the left arrow and 9 or above hides the right one; an index of 4, for example,
                // shows both.
                int ammo = upgradePanel.list.getCurrentIndex();
                if (ammo <= 0)
                {
                    leftTriangle.setVisible(false);
                    rightTriangle.setVisible(true);
                }
                else if (ammo >= 9)
                {
                    leftTriangle.setVisible(true);
                    rightTriangle.setVisible(false);
                }
                else
                {
                    leftTriangle.setVisible(true);
                    rightTriangle.setVisible(true);
                }
                // Each triangle pulses from scale 1 to 1.8 and back. Its ready flag is set again
                // in the finish callback, so the next pulse starts on the frame after the previous
                // one ends, even while the triangle is hidden.
                if (leftFlashReady)
                {
                    leftFlashReady = false;
                    EffectManager.getInstance().scaleTween(leftTriangle, new int[] { 25, 25 },
                        new float[] { 1, 1.8f, 1 });
                    leftTriangle.setActionCallback(new ActionCallback() {
                        @Override
                        public void onFinish()
                        {
                            leftFlashReady = true;
                        }
                    });
                }
                if (rightFlashReady)
                {
                    rightFlashReady = false;
                    EffectManager.getInstance().scaleTween(rightTriangle, new int[] { 25, 25 },
                        new float[] { 1, 1.8f, 1 });
                    rightTriangle.setActionCallback(new ActionCallback() {
                        @Override
                        public void onFinish()
                        {
                            rightFlashReady = true;
                        }
                    });
                }
            }
        });
    }

    private void createStars()
    {
        // All star sprites live in one group created from root, and updateStarRows only retextures
        // and hides them.
        starBatch = root.createGroup();
        for (int index = 0; index < 20; ++index)
        {
            starRow1[index] = starBatch.createSprite(TextureManager.getInstance().getSprite("star_gray"));
            starRow2[index] = starBatch.createSprite(TextureManager.getInstance().getSprite("star_gray"));
            starRow3[index] = starBatch.createSprite(TextureManager.getInstance().getSprite("star_gray"));
            starRow4[index] = starBatch.createSprite(TextureManager.getInstance().getSprite("star_gray"));
            // Stars sit 15 pixels apart starting at x 107, with the rows at y 182, 162, 142 and
            // 122 from top to bottom. Star 3 of the second row, for example, has its bottom-left
            // at (152, 162).
            starRow1[index].setBottomLeft(index * 15 + 107, 182);
            starRow2[index].setBottomLeft(index * 15 + 107, 162);
            starRow3[index].setBottomLeft(index * 15 + 107, 142);
            starRow4[index].setBottomLeft(index * 15 + 107, 122);
        }
    }

    private void createRevivePanel()
    {
        // The menu is opened by the equip handler, reloadAmmo and reloadWithShells whenever
        // GameSettings.defaultCount is not 0.
        revivePanel = new WeaponStoreMenu();
        root.addChild(revivePanel.menu);
    }

    private void updateMedals()
    {
        // All four medals are hidden first, then the first level medals are shown at fixed x 621,
        // 662, 703 and 743 on y 256. Level 2, for example, shows medal1 and medal2. A level
        // outside 0 to 4 leaves all four hidden.
        int level = WeaponManager.defaultWeapon.level;
        medal1.setVisible(false);
        medal2.setVisible(false);
        medal3.setVisible(false);
        medal4.setVisible(false);
        switch (level)
        {
        case 0:
            break;
        case 1:
            medal1.setVisible(true);
            medal1.setPosition(621, 256);
            break;
        case 2:
            medal1.setVisible(true);
            medal1.setPosition(621, 256);
            medal2.setVisible(true);
            medal2.setPosition(662, 256);
            break;
        case 3:
            medal1.setVisible(true);
            medal1.setPosition(621, 256);
            medal2.setVisible(true);
            medal2.setPosition(662, 256);
            medal3.setVisible(true);
            medal3.setPosition(703, 256);
            break;
        case 4:
            medal1.setVisible(true);
            medal1.setPosition(621, 256);
            medal2.setVisible(true);
            medal2.setPosition(662, 256);
            medal3.setVisible(true);
            medal3.setPosition(703, 256);
            medal4.setVisible(true);
            medal4.setPosition(743, 256);
            break;
        }
    }

    private void layoutSprites()
    {
        // Several pairs share one position, and visibility decides which one is seen:
        // disableCooling and accelerateCooling, upgradeEnable and upgradeDisable, circleUnlock and
        // circleUpgrade, unlockCost and upgradeCost, and unlockNumber and upgradeNumber.
        weaponHint.setPosition(7, 197);
        equipButton.setPosition(441, 186);
        disableCooling.setPosition(441, 147);
        accelerateCooling.setPosition(441, 147);
        coolingBar.setPosition(0, 107);
        upgradeEnable.setPosition(701, 157);
        upgradeDisable.setPosition(701, 157);
        circleBlack.setPosition(658, 200);
        circleUnlock.setPosition(701, 100);
        circleUpgrade.setPosition(701, 100);
        maxLabel.setPosition(718, 105);
        buyAmmo.setPosition(624, 297);
        bulletIcon.setPosition(440, 224);
        ammoCount.setPosition(500, 204);
        cashNumber.setPosition(728, 277);
        unlockCost.setPosition(625, 395);
        upgradeCost.setPosition(625, 395);
        unlockNumber.setBottomLeft(649, 343);
        upgradeNumber.setBottomLeft(649, 343);
        bottomRound.setBottomLeft(663, 0);
        bottomLashen.setBottomLeft(-120, 0);
        overheatWord.setPosition(350, 105);
        overheatWarn.setPosition(6, 415);
        overheatWarnText.setPosition(50, 415);
        guninfoText.setPosition(12, 415);
        unlockAtOnceInfo.setPosition(622, 305);
        unlockAtOnceText.setPosition(663, 313);
        menuNumber.setScale(0.67f);
        // Shrinks the unlock-level number to two thirds and tints it yellow (red 1, green 1, blue
        // 0, alpha 1).
        menuNumber.setColor(1, 1, 0, 1);
        menuNumber.setPosition(825, 274);
    }

    private void updateAmmoText()
    {
        // The bullet count is shown only for an owned weapon (isUnlocked set). Otherwise the label
        // is blanked.
        if (WeaponManager.defaultWeapon.isUnlocked)
        {
            ammoCount.setText("" + WeaponManager.defaultWeapon.currentBullets);
        }
        else
        {
            ammoCount.setText("");
        }
    }

    private void updateStarRows()
    {
        WeaponUpgrade gun = WeaponManager.defaultWeapon;
        // Rejects a weapon whose current star count is below its base count in any of the four
        // stats before any row is redrawn.
        if (gun.starCrit < gun.starBaseCrit)
        {
            throw new IllegalArgumentException("gun.starCrit < gun.starBaseCrit");
        }
        if (gun.starDmg < gun.starBaseDmg)
        {
            throw new IllegalArgumentException("gun.starDmg < gun.starBaseDmg");
        }
        if (gun.starFRate < gun.starBaseFRate)
        {
            throw new IllegalArgumentException("gun.starFRate < gun.starBaseFRate");
        }
        if (gun.starReload < gun.starBaseReload)
        {
            throw new IllegalArgumentException("gun.starReload < gun.starBaseReload");
        }
        // Each row is filled in three passes that share one running index. Base stars are gray,
        // stars from base up to current are yellow, and the rest up to 20 are hidden. With
        // starBaseDmg 3 and starDmg 5, stars 0 to 2 are gray, 3 and 4 are yellow, and 5 to 19 are
        // hidden.
        int index = 0;
        for (index = 0; index < WeaponManager.defaultWeapon.starBaseCrit; ++index)
        {
            starRow1[index].setVisible(true);
            starRow1[index].setTexture(TextureManager.getInstance().getSprite("star_gray"));
        }
        for (; index < WeaponManager.defaultWeapon.starCrit; ++index)
        {
            starRow1[index].setVisible(true);
            starRow1[index].setTexture(TextureManager.getInstance().getSprite("star_yellow"));
        }
        for (; index < 20; ++index)
        {
            starRow1[index].setVisible(false);
        }
        // The index is reset to 0 for each new row so the passes start again from the first star.
        for (index = 0; index < WeaponManager.defaultWeapon.starBaseDmg; ++index)
        {
            starRow2[index].setVisible(true);
            starRow2[index].setTexture(TextureManager.getInstance().getSprite("star_gray"));
        }
        for (; index < WeaponManager.defaultWeapon.starDmg; ++index)
        {
            starRow2[index].setVisible(true);
            starRow2[index].setTexture(TextureManager.getInstance().getSprite("star_yellow"));
        }
        for (; index < 20; ++index)
        {
            starRow2[index].setVisible(false);
        }
        for (index = 0; index < WeaponManager.defaultWeapon.starBaseFRate; ++index)
        {
            starRow3[index].setVisible(true);
            starRow3[index].setTexture(TextureManager.getInstance().getSprite("star_gray"));
        }
        for (; index < WeaponManager.defaultWeapon.starFRate; ++index)
        {
            starRow3[index].setVisible(true);
            starRow3[index].setTexture(TextureManager.getInstance().getSprite("star_yellow"));
        }
        for (; index < 20; ++index)
        {
            starRow3[index].setVisible(false);
        }
        for (index = 0; index < WeaponManager.defaultWeapon.starBaseReload; ++index)
        {
            starRow4[index].setVisible(true);
            starRow4[index].setTexture(TextureManager.getInstance().getSprite("star_gray"));
        }
        for (; index < WeaponManager.defaultWeapon.starReload; ++index)
        {
            starRow4[index].setVisible(true);
            starRow4[index].setTexture(TextureManager.getInstance().getSprite("star_yellow"));
        }
        for (; index < 20; ++index)
        {
            starRow4[index].setVisible(false);
        }
    }

    private void bindButtons()
    {
        // This handler only checks the price and opens a dialog; startCooling does the charging
        // and zeroes the heat.
        accelerateCooling.setClickListener(new ClickListener() {
            @Override
            public void onClick(float x, float y)
            {
                SoundPlayer.play(400);
                WeaponUpgrade gun = WeaponManager.defaultWeapon;
                // Paid cooldown applies only to owned weapons. The price is cooldownCost * heat; for
                // example, factor 3 at heat 40 costs 120 cash. startCooling later charges the same
                // amount.
                if (gun.isUnlocked)
                {
                    int cost = gun.cooldownCost * gun.heat;
                    if (cost <= GameState.cash)
                    {
                        GameMain.uiManager.confirmDialog.show(0, 100, cost, -1);
                    }
                    else
                    {
                        GameMain.uiManager.noMoneyDialog.show(0, cost);
                    }
                }
            }
        });
        // unlockCost and upgradeCost go straight to their own handler, while upgradeDisable below
        // picks one based on whether the weapon is unlocked.
        unlockCost.setClickListener(new ClickListener() {
            @Override
            public void onClick(float x, float y)
            {
                SoundPlayer.play(400);
                onUnlockClick();
            }
        });
        upgradeCost.setClickListener(new ClickListener() {
            @Override
            public void onClick(float x, float y)
            {
                SoundPlayer.play(400);
                onUpgradeClick();
            }
        });
        upgradeDisable.setClickListener(new ClickListener() {
            @Override
            public void onClick(float x, float y)
            {
                SoundPlayer.play(400);
                onUpgradeOrUnlock();
            }
        });
        // Unlike the other handlers, this one plays no click sound; sound 102 plays only when a
        // purchase succeeds.
        buyAmmo.setClickListener(new ClickListener() {
            @Override
            public void onClick(float x, float y)
            {
                WeaponUpgrade gun = WeaponManager.defaultWeapon;
                // Purchases are ignored once the stock is at 999. A purchase adds buyBulletsNum
                // bullets and costs buyBulletsCost. For example, 980 + 50 is clipped back to 999.
                if (gun.currentBullets < 999)
                {
                    // When isBuyBulletsCostGold is set, ammo is paid in gold. Otherwise it is paid in cash.
                    // The matching 'g' or 'c' suffix is set in refreshAll.
                    if (gun.isBuyBulletsCostGold)
                    {
                        if (GameState.gold >= WeaponManager.defaultWeapon.buyBulletsCost)
                        {
                            SoundPlayer.play(102);
                            GameState.addGoldTracked(-WeaponManager.defaultWeapon.buyBulletsCost);
                            // The pack is added first and the total is clamped to 999 afterwards,
                            // so a partial pack near the cap is charged at full price.
                            WeaponManager.defaultWeapon.currentBullets +=
                                WeaponManager.defaultWeapon.buyBulletsNum;
                            if (WeaponManager.defaultWeapon.currentBullets > 999)
                            {
                                WeaponManager.defaultWeapon.currentBullets = 999;
                            }
                        }
                        else
                        {
                            Logger.log("dev", "购买子弹金币不足");
                            GameMain.uiManager.noMoneyDialog.show(1,
                                WeaponManager.defaultWeapon.buyBulletsCost);
                        }
                    }
                    else if (GameState.cash >= WeaponManager.defaultWeapon.buyBulletsCost)
                    {
                        SoundPlayer.play(102);
                        GameState.addCashTracked(-WeaponManager.defaultWeapon.buyBulletsCost);
                        WeaponManager.defaultWeapon.currentBullets +=
                            WeaponManager.defaultWeapon.buyBulletsNum;
                        if (WeaponManager.defaultWeapon.currentBullets > 999)
                        {
                            WeaponManager.defaultWeapon.currentBullets = 999;
                        }
                        // The tutorial step is checked only on the cash path, not after a gold
                        // purchase.
                        if (GameState.inTutorial)
                        {
                            WeaponUpgrade gun1 = WeaponManager.defaultWeapon;
                            // Triggers only when the count lands exactly on three packs' worth,
                            // such as 150 when buyBulletsNum is 50.
                            if (gun1.currentBullets == gun1.buyBulletsNum * 3)
                            {
                                GameController.getInstance().enterOptions();
                            }
                        }
                    }
                    else
                    {
                        Logger.log("dev", "购买子弹绿币不足");
                        GameMain.uiManager.noMoneyDialog.show(0,
                            WeaponManager.defaultWeapon.buyBulletsCost);
                    }
                    // Runs after every attempt while the stock is below 999, including failed
                    // ones, so the label and top bar always reflect the current totals.
                    updateAmmoText();
                    GameMain.sceneManager.loading.topBar.refreshLabels();
                }
            }
        });
        equipButton.setClickListener(new ClickListener() {
            @Override
            public void onClick(float x, float y)
            {
                SoundPlayer.play(400);
                WeaponUpgrade gun = WeaponManager.defaultWeapon;
                // Acts only for an owned weapon that is not yet equipped. When
                // GameSettings.defaultCount is 0 it equips the weapon, refreshes the button
                // texture, swaps from the loading overlay to the main menu, refreshes the equipped
                // list and saves. Otherwise it opens revivePanel and leaves the weapon unequipped.
                if (gun.isUnlocked && !gun.isEquipped)
                {
                    if (GameSettings.defaultCount == 0)
                    {
                        WeaponManager.defaultWeapon.isEquipped = true;
                        refreshEquip();
                        GameMain.sceneManager.loading.overlay.setVisible(false);
                        GameMain.sceneManager.menu.root.setVisible(true);
                        GameMain.sceneManager.menu.menuContent.refreshEquippedGuns();
                        if (GameState.inTutorial)
                        {
                            GameController.getInstance().enterMap();
                        }
                        // Saves after both the equip flag and the optional tutorial step, so the
                        // saved gun data includes the new equip state.
                        GameDatabase.saveGuns();
                    }
                    else
                    {
                        revivePanel.open();
                    }
                }
            }
        });
    }

    /**
     * There are three outcomes. At or above the unlock level, the weapon costs upgradePrices[0] in
     * cash. Below that level, if canBuyInAdvance is set, it costs unlockCostGold in gold.
     * Otherwise a toast shows the required level and the current level.
     */
    private void onUnlockClick()
    {
        if (GameState.level >= WeaponManager.defaultWeapon.unlockLevel)
        {
            if (GameState.cash >= WeaponManager.defaultWeapon.upgradePrices[0])
            {
                GameMain.uiManager.confirmDialog.show(1, 100,
                    WeaponManager.defaultWeapon.upgradePrices[0], -1);
            }
            else
            {
                GameMain.uiManager.noMoneyDialog.show(0,
                    WeaponManager.defaultWeapon.upgradePrices[0]);
                Logger.log("dev", "解锁的绿币不足");
            }
        }
        else if (WeaponManager.defaultWeapon.canBuyInAdvance)
        {
            if (GameState.gold >= WeaponManager.defaultWeapon.unlockCostGold)
            {
                GameMain.uiManager.confirmDialog.show(1, 101,
                    WeaponManager.defaultWeapon.unlockCostGold, -1);
            }
            else
            {
                GameMain.uiManager.noMoneyDialog.show(1,
                    WeaponManager.defaultWeapon.unlockCostGold);
                Logger.log("dev", "解锁的金币不足");
            }
        }
        else
        {
            // MessageFormat fills placeholder {0} with the unlock level and {1} with the player's
            // level. Being java.text formatting, larger numbers are grouped according to the
            // default locale.
            String message = activity.getString(R.string.gun_unlock_level);
            GameMain.uiManager.toastHelper.show(MessageFormat.format(message,
                WeaponManager.defaultWeapon.unlockLevel, GameState.level));
        }
    }

    /**
     * Target of the upgradeDisable sprite: an owned weapon goes to the upgrade flow, a locked one
     * to the unlock flow.
     */
    private void onUpgradeOrUnlock()
    {
        if (WeaponManager.defaultWeapon.isUnlocked)
        {
            onUpgradeClick();
        }
        else
        {
            onUnlockClick();
        }
    }

    /**
     * Does nothing while an upgrade is already active. The upgrade price is upgradePrices[level + 1];
     * the max-level check keeps that index in range.
     */
    private void onUpgradeClick()
    {
        if (!WeaponManager.defaultWeapon.isUpgradeActive())
        {
            if (!WeaponManager.defaultWeapon.isMaxLevel())
            {
                if (GameState.cash >= WeaponManager.defaultWeapon.upgradePrices[WeaponManager.defaultWeapon.level + 1])
                {
                    GameMain.uiManager.confirmDialog
                        .show(
                            2,
                            100,
                            WeaponManager.defaultWeapon.upgradePrices[WeaponManager.defaultWeapon.level + 1], -1);
                }
                else
                {
                    GameMain.uiManager.noMoneyDialog.show(0,
                        WeaponManager.defaultWeapon.upgradePrices[WeaponManager.defaultWeapon.level + 1]);
                    Logger.log("dev", "升级的绿币不足");
                }
            }
            else
            {
                GameMain.uiManager.toastHelper.show(activity.getString(R.string.gun_max_level));
                Logger.log("dev", "当前满级");
            }
        }
    }

    private void refreshCooling()
    {
        // Heat is read on a 0 to 100 scale. Heat 40, for example, gives a bar ratio of 0.4 with
        // the normal texture and leaves overheating false. Heat 60 sets overheating, which starts
        // the button pulse. At heat 0 the flag is left as it was and only the buttons swap.
        if (WeaponManager.defaultWeapon.isUnlocked)
        {
            if (WeaponManager.defaultWeapon.heat > 0)
            {
                accelerateCooling.setVisible(true);
                disableCooling.setVisible(false);
                if (WeaponManager.defaultWeapon.heat >= 50)
                {
                    overheating = true;
                }
                else
                {
                    overheating = false;
                }
            }
            else
            {
                accelerateCooling.setVisible(false);
                disableCooling.setVisible(true);
            }
            updateCoolingBar(WeaponManager.defaultWeapon.heat);
            coolingBar.setRatio(WeaponManager.defaultWeapon.heat * 1f / 100);
        }
        else
        {
            // A locked weapon always shows the disabled cooling button and an empty bar, whatever
            // its stored heat.
            accelerateCooling.setVisible(false);
            disableCooling.setVisible(true);
            coolingBar.setRatio(0);
        }
    }

    private void refreshBulletIcon()
    {
        if (WeaponManager.defaultWeapon.isUnlocked)
        {
            bulletIcon.setVisible(true);
            // isShell chooses the shell icon over the bullet icon. The icon is hidden entirely for
            // a locked weapon.
            if (WeaponManager.defaultWeapon.isShell)
            {
                bulletIcon.setTexture(TextureManager.getInstance().getSprite("shells_icon"));
            }
            else
            {
                bulletIcon.setTexture(TextureManager.getInstance().getSprite("bullet_icon"));
            }
        }
        else
        {
            bulletIcon.setVisible(false);
        }
    }

    private void refreshOverheatWarning()
    {
        // Heat of 20 or more replaces the gun info line with the overheat warning. Below that, the
        // info texture is rebuilt from the weapon's name, so a weapon named m92f uses
        // guninfo_m92f, the texture set in createSprites.
        if (WeaponManager.defaultWeapon.heat >= 20)
        {
            overheatWarn.setVisible(true);
            overheatWarnText.setVisible(true);
            guninfoText.setVisible(false);
        }
        else
        {
            overheatWarn.setVisible(false);
            overheatWarnText.setVisible(false);
            guninfoText.setVisible(true);
            guninfoText.setTexture(TextureManager.getInstance().getSprite(
                "guninfo_" + WeaponManager.defaultWeapon.name));
            guninfoText.setPosition(12, 415);
        }
    }

    private void attachToScene()
    {
        // The order of adding sets root's child order, which setChildrenVisible and
        // setChildrenEnabled walk along with the bodies added in other create methods.
        root.addChild(weaponHint);
        root.addChild(bottomLashen);
        root.addChild(bottomRound);
        root.addChild(equipButton);
        root.addChild(disableCooling);
        root.addChild(accelerateCooling);
        root.addChild(coolingBar);
        root.addChild(overheatWord);
        root.addChild(upgradeDisable);
        root.addChild(upgradeEnable);
        root.addChild(circleBlack);
        root.addChild(maxLabel);
        root.addChild(circleUnlock);
        root.addChild(circleUpgrade);
        root.addChild(buyAmmo);
        root.addChild(bulletIcon);
        root.addChild(ammoCount);
        root.addChild(cashNumber);
        root.addChild(medal1);
        root.addChild(medal2);
        root.addChild(medal3);
        root.addChild(medal4);
        root.addChild(unlockCost);
        root.addChild(upgradeCost);
        root.addChild(unlockNumber);
        root.addChild(upgradeNumber);
        root.addChild(overheatWarn);
        root.addChild(overheatWarnText);
        root.addChild(guninfoText);
        root.addChild(unlockAtOnceInfo);
        root.addChild(unlockAtOnceText);
        // menuNumber is always created and kept updated by setUnlockVisible, but it becomes part
        // of root only when music is enabled.
        if (GameSettings.musicEnabled)
        {
            root.addChild(menuNumber);
        }
    }

    public void hideWeaponPanel()
    {
        // Makes every direct child of root untouchable and then disables the slot list, while
        // leaving the list itself touchable.
        setChildrenVisible(false);
        upgradePanel.list.setTouchable(true);
        upgradePanel.list.setEnabled(false);
    }

    public void hideAmmo()
    {
        buyAmmo.setVisible(false);
        cashNumber.setVisible(false);
    }

    public void hideUnlock()
    {
        unlockCost.setVisible(false);
        unlockNumber.setVisible(false);
    }

    public void hideUpgrade()
    {
        upgradeCost.setVisible(false);
        upgradeNumber.setVisible(false);
    }

    /**
     * Charges cooldownCost * heat in cash and zeroes the stored heat at once. The bar then drains
     * over about 30 frames from the old value; heat 60 gives a step of 2 per frame.
     */
    public void startCooling()
    {
        SoundPlayer.play(4);
        // The charge must be read before heat is zeroed below, since it is cooldownCost times the
        // current heat.
        GameState.addCash(-(WeaponManager.defaultWeapon.cooldownCost * WeaponManager.defaultWeapon.heat));
        cooling = true;
        coolingValue = WeaponManager.defaultWeapon.heat;
        // Dividing by 30 makes the drain take about 30 frames whatever the starting heat. The
        // cooling updater clamps the value at 0 and ends the drain.
        coolingStep = coolingValue / 30;
        // Heat is zeroed before saveGuns, so the stored data already shows a cooled weapon while
        // the bar is still draining.
        WeaponManager.defaultWeapon.heat = 0;
        GameDatabase.saveGuns();
        GameMain.sceneManager.loading.topBar.refreshLabels();
    }

    /**
     * isUnlocked is set before refreshAll so the panel redraws this weapon as owned. Each purchase
     * resets ammo to buyBulletsNum, heat to 0, and the cooling timer.
     */
    public void reloadAmmo()
    {
        SoundPlayer.play(9);
        // Charges upgradePrices[0] in cash, the same price onUnlockClick checks and refreshAll
        // shows on the unlock label for a weapon at or above its unlock level.
        GameState.addCash(-WeaponManager.defaultWeapon.upgradePrices[0]);
        GameMain.sceneManager.loading.topBar.refreshLabels();
        WeaponManager.defaultWeapon.isUnlocked = true;
        refreshAll();
        // Runs after refreshAll so the slot list applies its selection against the already redrawn
        // panel.
        upgradePanel.applySelection();
        WeaponManager.defaultWeapon.currentBullets = WeaponManager.defaultWeapon.buyBulletsNum;
        updateAmmoText();
        WeaponManager.defaultWeapon.heat = 0;
        // The cooling timer is stamped with the current wall-clock time before it starts.
        WeaponManager.defaultWeapon.coolingTimer.startTime = System.currentTimeMillis();
        WeaponManager.defaultWeapon.coolingTimer.start();
        GameDatabase.saveGuns();
        // In the tutorial the next step is entered and revivePanel is not opened; outside it,
        // revivePanel opens only when GameSettings.defaultCount is not 0.
        if (GameState.inTutorial)
        {
            GameController.getInstance().enterMenu();
        }
        else if (GameSettings.defaultCount != 0)
        {
            revivePanel.open();
        }
    }

    /**
     * The gold counterpart of reloadAmmo. It charges unlockCostGold, the price offered when buying
     * before reaching the unlock level, and then unlocks, refills, cools and saves the same way,
     * without any tutorial step.
     */
    public void reloadWithShells()
    {
        SoundPlayer.play(9);
        GameState.addGold(-WeaponManager.defaultWeapon.unlockCostGold);
        GameMain.sceneManager.loading.topBar.refreshLabels();
        WeaponManager.defaultWeapon.isUnlocked = true;
        refreshAll();
        upgradePanel.applySelection();
        WeaponManager.defaultWeapon.currentBullets = WeaponManager.defaultWeapon.buyBulletsNum;
        updateAmmoText();
        WeaponManager.defaultWeapon.heat = 0;
        WeaponManager.defaultWeapon.coolingTimer.startTime = System.currentTimeMillis();
        WeaponManager.defaultWeapon.coolingTimer.start();
        GameDatabase.saveGuns();
        if (GameSettings.defaultCount != 0)
        {
            revivePanel.open();
        }
    }

    /**
     * Charges upgradePrices[level + 1] in cash, starts the button flash, and slides in medal level +
     * 1. showMedal must run before upgradeMedal, because it reads the current level to pick the
     * next medal.
     */
    public void unlockGun()
    {
        SoundPlayer.play(8);
        // The price and the medal index both read level before startUpgrade runs. For example, at
        // level 1 it charges upgradePrices[2] and slides in medal 2.
        GameState.addCash(-WeaponManager.defaultWeapon.upgradePrices[WeaponManager.defaultWeapon.level + 1]);
        GameMain.sceneManager.loading.topBar.refreshLabels();
        // Resets the flash state so the hint updater starts a full fade-hold-fade cycle from phase
        // 0.
        flashing = true;
        flashPhase = 0;
        flashCount = 0;
        flashAlpha = 1f;
        showMedal(WeaponManager.defaultWeapon.level + 1);
        WeaponManager.defaultWeapon.startUpgrade();
    }

    public void showAmmoButtons()
    {
        buyAmmo.setVisible(true);
        cashNumber.setVisible(true);
    }

    public void showUnlockButton()
    {
        unlockCost.setVisible(true);
        unlockNumber.setVisible(true);
    }

    public void refreshEquip()
    {
        // The equip button exists only for owned weapons, and its texture shows whether the weapon
        // is already equipped.
        if (WeaponManager.defaultWeapon.isUnlocked)
        {
            equipButton.setVisible(true);
            if (WeaponManager.defaultWeapon.isEquipped)
            {
                equipButton.setTexture(TextureManager.getInstance().getSprite("equipped"));
            }
            else
            {
                equipButton.setTexture(TextureManager.getInstance().getSprite("equip"));
            }
        }
        else
        {
            equipButton.setVisible(false);
        }
    }

    private void setUnlockVisible(boolean visible)
    {
        // The unlock-in-advance info, its text and the level number are shown or hidden together.
        // menuNumber's text is set to the unlock level even while it is hidden.
        unlockAtOnceInfo.setVisible(visible);
        unlockAtOnceText.setVisible(visible);
        menuNumber.setVisible(visible);
        menuNumber.setText("" + WeaponManager.defaultWeapon.unlockLevel);
    }

    public void updateCoolingBar(float cooling)
    {
        // The bar texture follows the value passed in: below 50 it is normal, from 50 up to but
        // not including 75 it is yellow, and 75 or more it is red. A value of 60, for example,
        // picks the yellow texture.
        if (cooling < 50)
        {
            coolingBar.setForeground(TextureManager.getInstance().getSprite("weapon_cooling_progressbar"));
        }
        else if (cooling < 75)
        {
            coolingBar.setForeground(TextureManager.getInstance().getSprite("weapon_cooling_progressbar_y"));
        }
        else
        {
            coolingBar.setForeground(TextureManager.getInstance().getSprite("weapon_cooling_progressbar_r"));
        }
    }

    public void hideAll()
    {
        // Locks the slot list and every child of root, then makes only upgradeCost touchable again
        // so it is the single control that reacts.
        upgradePanel.list.setTouchable(false);
        upgradePanel.list.setEnabled(false);
        setChildrenVisible(false);
        upgradeCost.setTouchable(true);
    }

    private void showMedal(int level)
    {
        // Slides the new medal in from x 900 to its slot over 300 time units at y 227.5. Levels
        // outside 1 to 4 show nothing.
        switch (level)
        {
        case 1:
            medal1.setVisible(true);
            EffectManager.getInstance().playMove(medal1, new int[] { 300 },
                new float[] { 900, 227.5f, 640.5f, 227.5f });
            break;
        case 2:
            medal2.setVisible(true);
            EffectManager.getInstance().playMove(medal2, new int[] { 300 },
                new float[] { 900, 227.5f, 681.5f, 227.5f });
            break;
        case 3:
            medal3.setVisible(true);
            EffectManager.getInstance().playMove(medal3, new int[] { 300 },
                new float[] { 900, 227.5f, 722.5f, 227.5f });
            break;
        case 4:
            medal4.setVisible(true);
            EffectManager.getInstance().playMove(medal4, new int[] { 300 },
                new float[] { 900, 227.5f, 762.5f, 227.5f });
            break;
        }
    }

    public void setChildrenVisible(boolean visible)
    {
        // Only touchability is changed on each direct child of root; the children's visibility
        // itself is left untouched.
        for (int childIndex = 0; childIndex < root.getChildCount(); ++childIndex)
        {
            root.getChild(childIndex).setTouchable(visible);
        }
    }

    public void createSubComponents()
    {
        // Creation must come first, then attaching and positioning; the click listeners are bound
        // last, once every sprite they reference exists.
        createSprites();
        attachToScene();
        layoutSprites();
        bindButtons();
    }

    public void createCoolingUpdater()
    {
        coolingUpdater = new Body();
        root.addChild(coolingUpdater);
        // the per-frame cooling animation runs on the accelerate button itself
        accelerateCooling.setUpdateListener(new Tickable() {
            // Belongs to this listener instance and counts frames up to the periodic resync below.
            int frameCounter = 0;

            @Override
            public void onUpdate()
            {
                // While a drain runs, coolingValue drops by coolingStep each frame and the bar
                // follows it. When the value falls below 0 it is clamped, the drain ends, and the
                // cooling buttons and warning are redrawn from the weapon's now-zero heat.
                if (cooling)
                {
                    coolingValue -= coolingStep;
                    if (coolingValue < 0)
                    {
                        coolingValue = 0;
                        cooling = false;
                        refreshCooling();
                        refreshOverheatWarning();
                    }
                    updateCoolingBar(coolingValue);
                    coolingBar.setRatio(coolingValue / 100);
                }
                ++frameCounter;
                // Every 150 frames the bar is redrawn from the weapon's stored heat, whether or
                // not a drain is in progress.
                if (frameCounter == 150)
                {
                    frameCounter = 0;
                    updateCoolingBar(WeaponManager.defaultWeapon.heat);
                    coolingBar.setRatio(WeaponManager.defaultWeapon.heat * 1f / 100);
                }
            }
        });
    }

    public void createHintUpdater()
    {
        hintUpdater = new Body();
        root.addChild(hintUpdater);
        hintUpdater.setUpdateListener(new Tickable() {
            @Override
            public void onUpdate()
            {
                if (flashing)
                {
                    // phase 0: fade to the enabled button, phase 1: hold, phase 2: fade back
                    switch (flashPhase)
                    {
                    case 0:
                        upgradeDisable.setColor(1, 1, 1, flashAlpha);
                        upgradeEnable.setColor(1, 1, 1, 1 - flashAlpha);
                        flashAlpha = flashAlpha - 0.1f;
                        if (flashAlpha <= 0)
                        {
                            flashPhase = 1;
                            flashAlpha = 0;
                            upgradeDisable.setColor(1, 1, 1, 0);
                            upgradeEnable.setColor(1, 1, 1, 1);
                        }
                        break;
                    case 1:
                        ++flashCount;
                        if (flashCount >= 10)
                        {
                            flashPhase = 2;
                        }
                        break;
                    case 2:
                        upgradeDisable.setColor(1, 1, 1, flashAlpha);
                        upgradeEnable.setColor(1, 1, 1, 1 - flashAlpha);
                        // The step is added as a double and cast back to float. The end test is at
                        // or above 1, after which alpha is fixed to exactly 1 and both images are
                        // reset.
                        flashAlpha = (float) (flashAlpha + 0.1);
                        if (flashAlpha >= 1)
                        {
                            flashing = false;
                            flashPhase = 0;
                            flashAlpha = 1;
                            upgradeDisable.setColor(1, 1, 1, 1);
                            upgradeEnable.setColor(1, 1, 1, 0);
                        }
                        break;
                    }
                }
            }
        });
    }

    public void showWeaponPanel()
    {
        // Makes all of root's children touchable again and re-enables the slot list.
        setChildrenVisible(true);
        upgradePanel.list.setEnabled(true);
    }

    public void refreshAll()
    {
        // An unlocked weapon below max level shows ammo and upgrade controls with the next price.
        // At max level it shows only the ammo controls and the max label. In both cases the ammo
        // price label gets a 'g' or 'c' suffix.
        if (WeaponManager.defaultWeapon.isUnlocked)
        {
            if (!WeaponManager.defaultWeapon.isMaxLevel())
            {
                showAmmoButtons();
                showUpgrade();
                hideUnlock();
                // Shows the next upgrade price with the cash icon. For example, upgradePrices[level +
                // 1] = 500 displays as "500c".
                upgradeNumber.setText(WeaponManager.defaultWeapon.upgradePrices[WeaponManager.defaultWeapon.level + 1]
                    + "c");
                showUpgradeState();
            }
            else
            {
                showAmmoButtons();
                hideUnlock();
                hideUpgrade();
                setUnlockState();
            }
            // The suffix selects the gold or cash glyph in cashNumber. A gold ammo cost of 5, for
            // example, displays as "5g".
            String suffix = "c";
            if (WeaponManager.defaultWeapon.isBuyBulletsCostGold)
            {
                suffix = "g";
            }
            cashNumber.setText(WeaponManager.defaultWeapon.buyBulletsCost + suffix);
            setUnlockVisible(false);
        }
        else
        {
            // A locked weapon takes one of three layouts. At or above its unlock level it shows a
            // cash unlock button. Below that level, if canBuyInAdvance is set, it shows a gold
            // in-advance button with the unlock-level info. Otherwise every purchase control is
            // hidden.
            if (WeaponManager.defaultWeapon.unlockLevel <= GameState.level)
            {
                showUnlockButton();
                hideUpgrade();
                hideAmmo();
                // For example, upgradePrices[0] = 800 displays as "800c" on the regular unlock
                // textures.
                unlockNumber.setText(WeaponManager.defaultWeapon.upgradePrices[0] + "c");
                unlockCost.setImages(TextureManager.getInstance().getSprite("unlock_cost"), TextureManager.getInstance()
                    .getSprite("unlock_cost_p"));
                setUnlockVisible(false);
            }
            else if (WeaponManager.defaultWeapon.canBuyInAdvance)
            {
                showUnlockButton();
                hideUpgrade();
                hideAmmo();
                unlockCost.setImages(TextureManager.getInstance().getSprite("unlock_cost_in_advance"), TextureManager
                    .getInstance().getSprite("unlock_cost_in_advance_p"));
                // For example, unlockCostGold = 30 displays as "30g" on the in-advance textures.
                unlockNumber.setText(WeaponManager.defaultWeapon.unlockCostGold + "g");
                setUnlockVisible(true);
            }
            else
            {
                hideAmmo();
                hideUnlock();
                hideUpgrade();
                setUnlockVisible(false);
            }
            showUnlockState();
        }
        // These run for every branch and depend only on the selected weapon. updateStarRows throws
        // if a current star count is below its base count.
        refreshEquip();
        refreshCooling();
        updateAmmoText();
        updateStarRows();
        updateMedals();
        refreshBulletIcon();
        showOnlyCurrentGun();
        upgradePanel.refreshSlots();
        refreshOverheatWarning();
    }

    public void resumePanel()
    {
        // Shows the panel again, redraws it for the selected weapon, then scrolls to and selects
        // that weapon's slot in the list.
        root.setVisible(true);
        refreshAll();
        upgradePanel.list.scrollToIndex(WeaponManager.defaultWeapon.type, 1);
        upgradePanel.selectSlot(WeaponManager.defaultWeapon.type);
    }

    public void focusBuyAmmo()
    {
        // Makes every child of root untouchable, then re-enables touch on buyAmmo alone.
        setChildrenVisible(false);
        buyAmmo.setTouchable(true);
    }

    public void showEquip()
    {
        // Disables every child of root and re-enables only the equip button.
        setChildrenEnabled(false);
        equipButton.setEnabled(true);
    }

    public void setChildrenEnabled(boolean enabled)
    {
        for (int childIndex = 0; childIndex < root.getChildCount(); ++childIndex)
        {
            root.getChild(childIndex).setEnabled(enabled);
        }
    }

    public void showUnlock()
    {
        // Locks the slot list and every child of root, then leaves only the unlock button
        // touchable.
        upgradePanel.list.setTouchable(false);
        upgradePanel.list.setEnabled(false);
        setChildrenVisible(false);
        unlockCost.setTouchable(true);
    }

    public void showUpgrade()
    {
        // Shows the upgrade price button and its label. refreshAll sets the label text in the same
        // branch.
        upgradeCost.setVisible(true);
        upgradeNumber.setVisible(true);
    }
}
