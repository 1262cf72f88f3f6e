/*
 * Holds the player's whole state as static fields that any code can read or write: health, armor,
 * currency, counters, unlock flags and settings. Health changes go through changeBlood and
 * addBlood, which refresh the game menu's HP bar, and a fatal hit fails the current level. Cash
 * and gold each have a shadow value that must match a fixed formula before any update. A mismatch
 * ends the process, and a successful update recomputes the shadow and saves through DBHelper.
 */
package com.solbelor.gunzombie.profile;

import com.solbelor.gunzombie.db.DBHelper;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.menu.gamemenu.GameMenu;
import com.solbelor.gunzombie.music.SoundManager;
import com.solbelor.gunzombie.util.FLog;

public class Profile {
    /**
     * New Player if True
     */
    public static boolean isTutorial = true;

    public static boolean isDiscount = false;
    public static boolean isSignUp = false;

    public static boolean isRate = false;

    public static boolean isBuyer = false;

    public static float discountRate = 1;

    public static int achievementId = 0;

    public static class Armor {
        public static int currentBlood = 0;
        public static int armorLevel = 0;
    }

    public static int id = 0;

    public static int experience = 0;
    public static int currentExperience = 0;
    public static int currentRating = 1;

    public static int cash = 10000;
    public static int gold = 10;

    public static int preYear = 0;
    public static int preMonth = 0;
    public static int preDay = 0;
    public static int daysCounter = 0;

    public static int remainBonus = 0;
    public static int dayRewardCashMulti = 1;
    public static int dayRewardExpMulti = 1;

    public static float moveSensitivity = 2;

    public static int bonusBoxNum = 1;
    public static boolean[] bonusIsLockState = {true, true, true, true, true, true, true};
    public static boolean[] bonusIsEquippedState = {false, false, false, false, false, false, false};
    public static int[] bonusNumInfo = {1, 1, 3, 3, 3, 3, 3};

    public static int bloodBoxNum = 3;

    public static int grenadeNum = 3;

    public static int killEnemyNum = 0;

    public static int killBossNum = 0;

    public static int criticalHits = 0;

    public static int headShots = 0;

    public static int missions = 0;

    public static int todayKillEnemyNum = 0;

    public static int todayStartLevel = 1;

    public static int currentBlood = 0;

    public static int currentLevelHeadShots = 0;

    public static boolean[] achieveGotState = {false, false, false, false, false,
            false, false, false, false, false, false, false, false, false, false,
            false, false, false, false, false, false, false, false, false, false, false, false, false, false};

    public static boolean[] todayTaskGotState = {false, false, false};

    public static boolean isMusicOn = true;
    public static boolean isEffectMusicOn = true;

    public static boolean isOfferWallFinished = false;

    private static int _buyBulletCashCount = 0;
    private static int _buyBulletGoldCount = 0;

    /**
     * Applies a signed health change. Example outside the tutorial: armor 10 and change -25 give
     * armor -15, so health loses the 15 that armor could not absorb, and armor is set to 0.
     */
    public static void changeBlood(int change) {
        // During the tutorial, health is floored at 30, so damage can never reach the failure
        // check below.
        if (isTutorial) {
            currentBlood = currentBlood + change;
            if (currentBlood < 30) {
                currentBlood = 30;
            }
        } else {
            // Armor takes the whole change while it is above zero, even when the change is
            // positive.
            if (Profile.Armor.currentBlood > 0) {
                Profile.Armor.currentBlood = Profile.Armor.currentBlood + change;
                if (Profile.Armor.currentBlood < 0) {
                    currentBlood = currentBlood + Profile.Armor.currentBlood;
                    Profile.Armor.currentBlood = 0;
                }
            } else {
                currentBlood = currentBlood + change;
            }
        }
        GameMenu.getInstance().topbarNode.updateHP();
        if (change < 0) {
            SoundManager.playRandom(425, 426);
        }
        // The level fails as soon as health is zero or below, whichever branch changed it.
        if (Profile.currentBlood <= 0) {
            App.game.levelManager.currentLevel.failed();
        }
    }

    public static boolean isGameOver = false;

    /**
     * Adds health, capped at 100, without checking for failure or playing a sound.
     */
    public static void addBlood(int added) {
        Profile.currentBlood += added;
        if (Profile.currentBlood > 100) {
            Profile.currentBlood = 100;
        }
        GameMenu.getInstance().topbarNode.updateHP();
    }

    /**
     * Sets both day-reward multipliers to zero, the same result as the default case of
     * setDayRewardMulti.
     */
    public static void resetRewardMulti() {
        dayRewardCashMulti = 0;
        dayRewardExpMulti = 0;
    }

    /**
     * Adds to cash only when cashEx still matches cash. Because cashEx starts at 0, initCashEx
     * must have run after cash was last set by any other path, or this call ends the process.
     */
    public static void updateCash(int cash) {
        if (checkCash()) {
            Profile.cash += cash;
            initCashEx();
            DBHelper.updateProfileData();
        } else {

            System.exit(0);
            FLog.e("cash", "cash illeagal!!!");
        }
    }

    /**
     * Same check as updateCash, but the profile is saved only on every fifth call. A run of one to
     * four purchases stays unsaved until another save happens.
     */
    public static void updateBuyBulletCash(int cash) {
        if (checkCash()) {
            Profile.cash += cash;
            initCashEx();
            _buyBulletCashCount++;

            if (_buyBulletCashCount == 5) {
                _buyBulletCashCount = 0;
                DBHelper.updateProfileData();
            }
        } else {

            System.exit(0);
            FLog.e("cash", "buy bullet cash illeagal!!!");
        }
    }

    public static void updateGold(int gold) {
        if (checkGold()) {
            Profile.gold += gold;
            initGoldEx();
            DBHelper.updateProfileData();
        } else {
            FLog.e("cash", "gold illeagal!!!");
            System.exit(0);
        }
    }

    public static void updateBuyBulletGold(int gold) {
        if (checkGold()) {
            Profile.gold += gold;
            initGoldEx();
            _buyBulletGoldCount++;
            if (_buyBulletGoldCount == 5) {
                _buyBulletGoldCount = 0;
                DBHelper.updateProfileData();
            }
        } else {

            System.exit(0);
            FLog.e("cash", "buy bullet gold illeagal!!!");
        }
    }

    /**
     * Shadow copy of cash. For cash 10000, initCashEx stores 10000*17+29 = 170029.
     */
    public static int cashEx;

    public static void initCashEx() {
        cashEx = cash * 17 + 29;
    }

    /**
     * Returns false whenever cash was changed directly without calling initCashEx afterwards.
     */
    public static boolean checkCash() {
        return (cashEx == cash * 17 + 29);
    }

    /**
     * Shadow copy of gold. For gold 10, initGoldEx stores 10*23+101 = 331.
     */
    public static int goldEx;

    public static void initGoldEx() {
        goldEx = gold * 23 + 101;
    }

    public static boolean checkGold() {
        return (goldEx == gold * 23 + 101);
    }

    /**
     * Box and grenade counts change without a save of their own, but the later updateCash and
     * updateGold calls each save the profile, so those counts are written too.
     */
    public static void addFirstPurchasePrize() {
        Profile.bloodBoxNum += 10;
        Profile.grenadeNum += 10;
        Profile.updateCash(15000);
        Profile.updateGold(50);
    }


    /**
     * Maps daysCounter to multipliers: day 1 gives cash 1, day 2 exp 1, day 3 cash 2, day 4 exp 2,
     * day 5 both 3. Any other value, including 0 or 6, gives both 0.
     */
    public static void setDayRewardMulti() {
        switch (daysCounter) {
            case 1:
                dayRewardCashMulti = 1;
                dayRewardExpMulti = 0;
                break;
            case 2:
                dayRewardCashMulti = 0;
                dayRewardExpMulti = 1;
                break;
            case 3:
                dayRewardCashMulti = 2;
                dayRewardExpMulti = 0;
                break;
            case 4:
                dayRewardCashMulti = 0;
                dayRewardExpMulti = 2;
                break;
            case 5:
                dayRewardCashMulti = 3;
                dayRewardExpMulti = 3;
                break;
            default:
                dayRewardCashMulti = 0;
                dayRewardExpMulti = 0;
                break;
        }
    }

    public static int cristKillNum;

    public static int coinReward;
    public static int goldReward;

    public static int enemyXp;
    public static int enemyCash;
}
