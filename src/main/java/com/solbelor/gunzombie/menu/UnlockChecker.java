package com.solbelor.gunzombie.menu;

import com.solbelor.gunzombie.balance.GameBalance;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.weapon.WeaponManager;

public class UnlockChecker {
	/**
	 * Returns true once any locked achievement meets its band's condition. The bands are: 0–5
	 * kills, 6–9 boss kills, 10–16 a cleared bonusLocked flag, and 17–28 weapon upgrade progress
	 * of at least 100.
	 */
	public static boolean hasAvailableAchieve() {
		for (int i = 0; i < 29; i++) {
			if (!GameState.achievementsClaimed[i]) {
				if (i < 6) {
					if (GameState.killCount >= GameBalance.killThresholds[i]) {
						return true;
					}
				} else if (i < 10) {
					if (GameState.bossKills >= GameBalance.bossKillThresholds[i - 6]) {
						return true;
					}
				} else if (i < 17) {
					if (!GameState.bonusLocked[GameBalance.slotIndices[i - 10]]) {
						return true;
					}
				} else {
					// Indices 17–28 map to weapons 0–11.
					if (WeaponManager.weapons[i - 17].getUpgradeProgress() >= 100) {
						return true;
					}
				}
			}
		}

		return false;
	}

	public static boolean hasAvailableBonus() {
		// Returns true once any unclaimed bonus is available. Players who started the day
		// at level 6 or higher need more kills for bonuses 0 and 1.
		for (int i = 0; i < 3; i++) {
			if (!GameState.todayTasksClaimed[i]) {
				switch (i) {
				case 0: {
					if (GameState.todayStartLevel < 6) {
						if (GameState.todayKills >= 100) {
							return true;
						}
					} else {
						if (GameState.todayKills >= 500) {
							return true;
						}
					}

					break;
				}

				case 1: {
					if (GameState.todayStartLevel < 6) {
						if (GameState.todayKills >= 500) {
							return true;
						}
					} else {
						if (GameState.todayKills >= 1000) {
							return true;
						}
					}

					break;
				}

				case 2: {
					// Bonus 2 returns directly, so its result ends the loop.
					return GameState.offerWallFinished;
				}
				}
			}
		}

		return false;
	}
}
