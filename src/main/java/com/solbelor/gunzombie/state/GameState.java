/*
 * Holds the player's progress, settings and battle counters as static fields shared by the whole
 * app. Health changes go through addHealth, which lets the Reserve points soak up the change,
 * refreshes the HUD, plays a hurt sound and reports death to the current scene. Cash and gold
 * change only through adders that first check a checksum, then recompute it and save progress,
 * either on every call or on every fifth tracked call. applyBoost turns the login streak into cash
 * and xp boosts.
 */
package com.solbelor.gunzombie.state;

import com.solbelor.gunzombie.database.GameDatabase;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.model.Logger;
import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.levelunlock.BattleUiManager;

public class GameState {

	// Absorbs health changes before they reach health
	public static class Reserve {
		public static int points = 0;
		public static int level;
	}

	/**
	 * Reserve's fields are static, so this object holds no state of its own; addHealth reads and
	 * writes Reserve.points directly.
	 */
	public static Reserve armor = new Reserve();

	public static int killCash;
	public static int achievementRowId;
	public static int experience;
	public static int earnedExperience;
	public static int progressRowId;

	public static boolean inTutorial = true;
	public static boolean soundOn = false;
	public static boolean signedUp = false;
	public static boolean rated = false;
	public static boolean offerWallFinished = false;

	public static int unlockedSlotCount = 1;

	public static int level = 1;
	public static int cash = 10000;
	public static int gold = 10;
	public static int lastVisitYear = 0;
	public static int lastVisitMonth = 0;

	public static int lastVisitDay = 0;

	public static int streakDay = 0;
	public static int boostBattlesLeft = 0;
	public static int cashBoost = 1;
	public static int xpBoost = 1;

	public static float aimSensitivity = 2.0f;
	public static int killXp;

	/**
	 * bonusLocked, bonusEquipped and bonusCounts hold seven entries each, and every bonus starts
	 * locked and unequipped.
	 */
	public static boolean[] bonusLocked = { true, true, true, true, true,
			true, true };
	public static boolean[] bonusEquipped = { false, false, false, false,
			false, false, false };
	public static int[] bonusCounts = { 1, 1, 3, 3, 3, 3, 3 };

	public static int bloodBagCount = 3;
	public static int grenadeCount = 3;

	public static int killCount = 0;
	public static int bossKills = 0;
	public static int criticalHits = 0;
	public static int headshots = 0;
	public static int missions = 0;
	public static int todayKills = 0;

	public static int todayStartLevel = 1;
	public static int stageHeadshots = 0;

	public static boolean[] achievementsClaimed = { false, false, false, false,
			false, false, false, false, false, false, false, false, false,
			false, false, false, false, false, false, false, false, false,
			false, false, false, false, false, false, false };

	public static boolean adsRemoved = false;
	public static boolean[] todayTasksClaimed = { false, false, false };
	public static boolean ready = true;
	public static boolean soundEffectsOn = true;
	public static boolean musicOn = true;

	public static float speedScale = 1.0f;

	public static boolean showGdpr = true;
	/**
	 * cashChecksum must equal 17 * cash + 29, so cash 10000 gives 170029, and goldChecksum must
	 * equal 23 * gold + 101, so gold 10 gives 331. Both checksums start at 0 here, so the update
	 * methods must run after cash or gold is set or loaded, or the next change fails verification.
	 */
	public static int cashChecksum;
	public static int goldChecksum;
	public static int killStreak;
	public static int stageGold;
	public static int stageCash;

	public static int health;
	/**
	 * These count tracked adds since the last save and go back to 0 when they reach 5.
	 */
	private static int cashCheckSeed = 0;
	private static int goldCheckSeed = 0;

	public static boolean gameOver = false;

	/**
	 * With inTutorial false, positive armor takes the whole change, gains included, and only a
	 * deficit reaches health. Armor 5 with v -8 gives armor -3, so health drops by 3 and
	 * armor returns to 0.
	 */
	public static void addHealth(int v) {
		if (!inTutorial) {
			// Only a positive reserve absorbs the change; at 0 or below, the whole change goes
			// straight to health.
			if (Reserve.points > 0) {
				Reserve.points += v;
				if (Reserve.points < 0) {
					health += Reserve.points;
					Reserve.points = 0;
				}

			} else {
				health += v;
			}
		} else {

			health += v;

			// In the tutorial health never ends below 30; for example, 35 with v -10 gives 25,
			// which is raised to 30.
			if (health < 30) {
				health = 30;
			}

		}

		final BattleUiManager ui = BattleUiManager.getInstance();
		ui.hud.refreshBars();

		// The hurt sound plays for any negative change, even one the reserve absorbed fully.
		if (v < 0) {
			SoundPlayer.playEither(425, 426);
		}

		// Death is reported after the HUD refresh; in the tutorial the clamp above keeps health at
		// 30 or more, so this check never fires there.
		if (health <= 0) {
			GameMain.context.scene.current.onPlayerDead();
		}
	}

	/**
	 * Adds to cash only while the checksum still matches, then refreshes it. Progress is saved
	 * only on every fifth tracked call, so four changes in a row stay unsaved until the fifth. A
	 * mismatch ends the process.
	 */
	public static void addCashTracked(int v) {
		if (verifyCash()) {
			cash += v;
			updateCashChecksum();
			cashCheckSeed++;

			if (cashCheckSeed == 5) {
				cashCheckSeed = 0;
				GameDatabase.saveProgress();
			}
		} else {
			System.exit(0);
			Logger.log("cash", "buy bullet cash illeagal!!!");
		}
	}

	/**
	 * Gold counterpart of addCashTracked, with its own counter, so cash saves and gold saves are
	 * counted separately.
	 */
	public static void addGoldTracked(int v) {
		if (verifyGold()) {
			gold += v;

			updateGoldChecksum();

			goldCheckSeed++;

			if (goldCheckSeed == 5) {
				goldCheckSeed = 0;

				GameDatabase.saveProgress();
			}
		} else {
			System.exit(0);
			Logger.log("cash", "buy bullet gold illeagal!!!");
		}
	}

	/**
	 * Uses the same checksum check as addCashTracked but saves progress on every call.
	 */
	public static void addCash(int v) {
		if (GameState.verifyCash()) {
			GameState.cash += v;

			GameState.updateCashChecksum();

			GameDatabase.saveProgress();

		} else {
			System.exit(0);
			Logger.log("cash", "cash illeagal!!!");
		}
	}

	public static void addGold(int v) {
		if (verifyGold()) {
			gold += v;

			updateGoldChecksum();

			GameDatabase.saveProgress();
		} else {
			Logger.log("cash", "gold illeagal!!!");
			System.exit(0);

		}
	}

	/**
	 * Sets both boosts to 0, below their starting value of 1.
	 */
	public static void clearBoost() {
		cashBoost = 0;
		xpBoost = 0;
	}

	/**
	 * Maps streakDay to the two boosts: 1 gives cash 1, 2 gives xp 1, 3 gives cash 2, 4 gives xp
	 * 2, 5 gives both 3, and anything else gives both 0.
	 */
	public static void applyBoost() {
		switch (GameState.streakDay) {
		case 5:
			GameState.cashBoost = 3;
			GameState.xpBoost = 3;
			break;
		case 4:
			GameState.cashBoost = 0;
			GameState.xpBoost = 2;
			break;
		case 3:
			GameState.cashBoost = 2;
			GameState.xpBoost = 0;
			break;
		case 2:
			GameState.cashBoost = 0;
			GameState.xpBoost = 1;
			break;
		case 1:
			GameState.cashBoost = 1;
			GameState.xpBoost = 0;
			break;
		default:
			GameState.cashBoost = 0;
			GameState.xpBoost = 0;
			break;
		}

	}

	// Checksums guard the currency values against tampering
	public static void updateCashChecksum() {
		cashChecksum = 17 * cash + 29;
	}

	public static void updateGoldChecksum() {
		goldChecksum = 23 * gold + 101;
	}

	/**
	 * int overflow wraps the same way here as in updateCashChecksum, so even a very large cash
	 * value still verifies.
	 */
	public static boolean verifyCash() {
		return cashChecksum == cash * 17 + 29;
	}

	public static boolean verifyGold() {
		return goldChecksum == gold * 23 + 101;
	}

	/**
	 * The consumables are added without any check. Cash and gold go through addCash and addGold,
	 * so progress is saved twice, and a checksum mismatch on either one ends the process.
	 */
	public static void grantBonus() {
		bloodBagCount += 10;
		grenadeCount += 10;
		addCash(15000);
		addGold(50);
	}

}
