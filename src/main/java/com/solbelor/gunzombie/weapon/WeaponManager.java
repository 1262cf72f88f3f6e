/*
 * Builds a static table of twelve WeaponUpgrade objects and keeps it alongside a parallel array of
 * GunRecord objects that hold each weapon's saved state. Each weapon's data is hard-coded: part
 * sprites, prices, level rows and damage pairs. The level numbers in its upgradeConditions rows
 * are turned into crit, fire-rate, reload and radius values by lookupInts and lookupFloats, which
 * read GameBalance tables. initArrays must run first to allocate the arrays and records, and
 * initWeapons then builds every slot, packs the equipped weapons into two slots and sets the
 * default. saveWeapon and saveAllWeapons copy live state back into the records, and the remaining
 * methods act on the equipped slots.
 */
package com.solbelor.gunzombie.weapon;

import com.solbelor.gunzombie.balance.GameBalance;
import com.solbelor.gunzombie.database.GunRecord;
import com.solbelor.gunzombie.model.Assert;
import com.solbelor.gunzombie.model.Logger;
import com.solbelor.gunzombie.texture.TextureManager;

/**
 * Every member is static, so one set of weapon arrays is shared by all callers, and nothing here
 * creates an instance of this class.
 */
public class WeaponManager {
	/**
	 * Indexed by the number each creator passes as the first WeaponUpgrade argument, 0 to 11, and
	 * each creator stores its weapon at that same index. weapons[i] and weaponStats[i] therefore
	 * describe the same gun. The array is null until initArrays runs, and each slot stays null
	 * until its creator runs.
	 */
	public static WeaponUpgrade[] weapons;
	/**
	 * Holds saved per-weapon state, one record per slot. The creators read currentLevel,
	 * currentBullets, overheat, shoots, startTime, isUnlocked and isEquipped from it, and
	 * saveWeapon writes those same fields back.
	 */
	public static GunRecord[] weaponStats;
	/**
	 * Two slots, filled from index 0 upward by initWeapons with the weapons whose isEquipped flag
	 * is set, in ascending slot order. Slots with no weapon stay null, so every reader checks each
	 * entry before using it.
	 */
	public static WeaponUpgrade[] equippedWeapons;
	/**
	 * Null until the end of initWeapons, then always weapons[0], whatever the equip flags say.
	 */
	public static WeaponUpgrade defaultWeapon;

	/**
	 * Builds weapons[0] from weaponStats[0]. It has four level rows, highest level index 3, and
	 * the smallest prices and damage pairs of the twelve weapons. Its radius column uses the
	 * heatLevel variable where the other weapons use a literal 1.
	 */
	private static void createM92f() {
		// Every creator allocates 5 by 5. Rows are level rows and columns are part slots 0 to 4.
		// With four levels only rows 0 to 3 are filled, and parts[4] keeps five null entries.
		WeaponPart[][] parts = new WeaponPart[5][5];
		// Each part receives a sprite from the shared TextureManager, its slot number (always
		// equal to its column), a two-number offset and a boolean flag. Every weapon_null entry in
		// this file passes a {0, 0} offset and true. In level row 0 of this weapon only slot 4 has
		// a real sprite.
		parts[0][0] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 0, new float[] { 0, 0 }, true);
		parts[0][1] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 1, new float[] { 0, 0 }, true);
		parts[0][2] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 2, new float[] { 0, 0 }, true);
		parts[0][3] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 3, new float[] { 0, 0 }, true);
		parts[0][4] = new WeaponPart(TextureManager.getInstance().getSprite(
				"m92f_0_barrel"), 4, new float[] { 108, 34 }, false);

		parts[1][0] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 0, new float[] { 0, 0 }, true);
		parts[1][1] = new WeaponPart(TextureManager.getInstance().getSprite(
				"m92f_1_scope"), 1, new float[] { 151, 10 }, false);
		parts[1][2] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 2, new float[] { 0, 0 }, true);
		parts[1][3] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 3, new float[] { 0, 0 }, true);
		parts[1][4] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 4, new float[] { 0, 0 }, true);

		parts[2][0] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 0, new float[] { 0, 0 }, true);
		parts[2][1] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 1, new float[] { 0, 0 }, true);
		parts[2][2] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 2, new float[] { 0, 0 }, true);
		parts[2][3] = new WeaponPart(TextureManager.getInstance().getSprite(
				"m92f_2_other"), 3, new float[] { 0, 29 }, false);
		parts[2][4] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 4, new float[] { 0, 0 }, true);

		parts[3][0] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 0, new float[] { 0, 0 }, true);
		parts[3][1] = new WeaponPart(TextureManager.getInstance().getSprite(
				"m92f_3_scope"), 1, new float[] { 114, 0 }, false);
		parts[3][2] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 2, new float[] { 0, 0 }, true);
		parts[3][3] = new WeaponPart(TextureManager.getInstance().getSprite(
				"m92f_4_other"), 3, new float[] { 83, 70 }, false);
		parts[3][4] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 4, new float[] { 0, 0 }, true);

		// prices, upgradeConditions, damages and bulletsPerClip each need one entry per level row,
		// four here. A length mismatch with parts or with the level count passed to WeaponUpgrade
		// leaves some level without data.
		int[] prices = new int[] { 1000, 1000, 3000, 5000 };

		// Column 4 of every row is the radius level. Here it is held in one variable, so all four
		// levels read the same GameBalance.radiusLevels entry.
		int heatLevel = 1;
		// Each row is one upgrade level. Columns 0, 2, 3 and 4 are 1-based indexes into the crit,
		// fire-rate, reload-time and radius tables in GameBalance. Column 1 is not looked up here and
		// reaches WeaponUpgrade only through upgradeConditions. Every looked-up value must be at least
		// 1.
		int[][] upgradeConditions = new int[][] {
				new int[] { 7, 1, 4, 13, heatLevel },
				new int[] { 8, 2, 4, 14, heatLevel },
				new int[] { 9, 2, 4, 14, heatLevel },
				new int[] { 10, 2, 5, 15, heatLevel } };

		// The crit column holds 7, 8, 9 and 10, so lookupInts returns critLevels[6], [7], [8] and
		// [9], one value per level row in row order.
		int[] critRates = lookupInts(0, upgradeConditions, GameBalance.critLevels);

		// One two-int pair per level row, growing from {10, 15} at level 0 to {22, 25} at level 3.
		// In every row of every weapon in this file, the first value is below the second.
		int[][] damages = new int[][] { new int[] { 10, 15 },
				new int[] { 15, 18 }, new int[] { 18, 22 },
				new int[] { 22, 25 } };

		// One clip size per level row. Within each weapon in this file, clip sizes never go down
		// from one level to the next.
		int[] bulletsPerClip = new int[] { 20, 20, 22, 24 };

		// Restores the saved ammo count. saveWeapon later writes weapon.currentBullets back into
		// this same field, so the count carries through a save and rebuild.
		int currentBullets = weaponStats[0].currentBullets;

		// Four entries. Indexes 0 and 1 restore the record's overheat and shoots fields, and
		// indexes 2 and 3 are fixed numbers chosen per weapon: 10 and 8 here.
		int[] shootInfo = new int[4];
		shootInfo[0] = weaponStats[0].overheat;
		shootInfo[1] = weaponStats[0].shoots;
		shootInfo[2] = 10;
		shootInfo[3] = 8;

		// The fire-rate column is 1, 2, 2, 2, so the results are fireRateLevels[0], [1], [1] and
		// [1]. The last three levels share one value.
		int[] fireRates = lookupInts(2, upgradeConditions,
				GameBalance.fireRateLevels);

		// The reload column is 13, 14, 14, 15, giving reloadTimeLevels[12], [13], [13] and [14].
		// The table must therefore hold at least 15 entries, or the lookup throws
		// ArrayIndexOutOfBoundsException.
		int[] reloadTimes = lookupInts(3, upgradeConditions,
				GameBalance.reloadTimeLevels);

		// The float array read from radiusLevels is passed to WeaponUpgrade in the argument
		// position right after reloadTimes.
		float[] speeds = lookupFloats(4, upgradeConditions,
				GameBalance.radiusLevels);
		// Becomes the second entry of the three-int array given to WeaponUpgrade. The first entry,
		// 20, and the trailing 0 are literals.
		int buyBulletsCost = 50;
		// Arguments in order: slot 0, the name, the saved level, highest level index 3, parts,
		// then the per-level arrays, the three-int array, the saved bullet count, shootInfo, and a
		// long pair. The pair is the saved startTime and a per-weapon constant, 36000 here. The
		// saved level is passed as stored, and nothing here checks it against 0..3.
		WeaponUpgrade m92f = new WeaponUpgrade(0, "m92f",
				weaponStats[0].currentLevel, 3, parts, prices, upgradeConditions,
				critRates, damages, fireRates, reloadTimes, speeds, bulletsPerClip,
				new int[] { 20, buyBulletsCost, 0 }, currentBullets, shootInfo,
				new long[] { weaponStats[0].startTime, 36000 });
		// Stored at the same index as the first constructor argument and the weaponStats slot read
		// above. saveWeapon relies on that match through weapon.type.
		weapons[0] = m92f;
		// unlockCostGold is 0 and canBuyInAdvance is false, so gold never buys this weapon. It is
		// also the defaultWeapon chosen in initWeapons.
		m92f.unlockCostGold = 0;
		// unlockLevel is independent of the weapons index; here it is 1 while the array slot is 0.
		m92f.unlockLevel = 1;
		// isShell is false for every weapon here except kam40 and m32.
		m92f.isShell = false;
		m92f.canBuyInAdvance = false;
		// The unlock and equip flags are copied from the record after construction instead of
		// being passed in. initWeapons reads isEquipped only after all twelve creators have
		// finished, so these copies are in place by then.
		m92f.isUnlocked = weaponStats[0].isUnlocked;
		m92f.isEquipped = weaponStats[0].isEquipped;
		// initCoolingTimer runs last, after every field it could read has been set from the record.
		m92f.initCoolingTimer();
	}

	/**
	 * Builds weapons[1] from weaponStats[1]. It has four level rows and passes 3 as the highest
	 * level index. Like m92f it has unlockCostGold 0 and cannot be bought in advance.
	 */
	private static void createMp5() {
		// Every level row of this weapon has at least one real sprite among the stock, scope,
		// cartridge, other and barrel slots. Row 4 stays null because there are four levels.
		WeaponPart[][] parts = new WeaponPart[5][5];
		parts[0][0] = new WeaponPart(TextureManager.getInstance().getSprite(
				"mp5_0_stock"), 0, new float[] { 301, 39 }, false);
		parts[0][1] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 1, new float[] { 0, 0 }, true);
		parts[0][2] = new WeaponPart(TextureManager.getInstance().getSprite(
				"mp5_0_cartridge"), 2, new float[] { 187, 95 },
				false);
		parts[0][3] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 3, new float[] { 0, 0 }, true);
		parts[0][4] = new WeaponPart(TextureManager.getInstance().getSprite(
				"mp5_0_barrel"), 4, new float[] { 70, 27 }, false);

		parts[1][0] = new WeaponPart(TextureManager.getInstance().getSprite(
				"mp5_1_stock"), 0, new float[] { 301, 41 }, false);
		parts[1][1] = new WeaponPart(TextureManager.getInstance().getSprite(
				"mp5_1_scope"), 1, new float[] { 173, 0 }, false);
		parts[1][2] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 2, new float[] { 0, 0 }, true);
		parts[1][3] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 3, new float[] { 0, 0 }, true);
		parts[1][4] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 4, new float[] { 0, 0 }, true);

		parts[2][0] = new WeaponPart(TextureManager.getInstance().getSprite(
				"mp5_2_stock"), 0, new float[] { 301, 43 }, false);
		parts[2][1] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 1, new float[] { 0, 0 }, true);
		parts[2][2] = new WeaponPart(TextureManager.getInstance().getSprite(
				"mp5_2_cartridge"), 2, new float[] { 176, 95 },
				false);
		parts[2][3] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 3, new float[] { 0, 0 }, true);
		parts[2][4] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 4, new float[] { 0, 0 }, true);

		parts[3][0] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 0, new float[] { 0, 0 }, true);
		parts[3][1] = new WeaponPart(TextureManager.getInstance().getSprite(
				"mp5_3_scope"), 1, new float[] { 166, 0 }, false);
		parts[3][2] = new WeaponPart(TextureManager.getInstance().getSprite(
				"mp5_3_cartridge"), 2, new float[] { 158, 95 },
				false);
		parts[3][3] = new WeaponPart(TextureManager.getInstance().getSprite(
				"mp5_3_other"), 3, new float[] { 141, 85 }, false);
		parts[3][4] = new WeaponPart(TextureManager.getInstance().getSprite(
				"mp5_3_barrel"), 4, new float[] { 0, 27 }, false);

		// One price per level row, indexed like damages and bulletsPerClip. Here the level 0 price
		// of 5000 is above the level 1 price of 3000, a pattern that most weapons in this file
		// share.
		int[] prices = new int[] { 5000, 3000, 6000, 9000 };

		// Tracing row 3, {5, 3, 9, 7, 1}: crit reads critLevels[4], fire rate reads
		// fireRateLevels[8], reload reads reloadTimeLevels[6] and radius reads radiusLevels[0].
		// Column 1 holds 3 but is never looked up.
		int[][] upgradeConditions = new int[][] {
				new int[] { 3, 2, 7, 6, 1 },
				new int[] { 3, 2, 8, 6, 1 },
				new int[] { 4, 2, 8, 7, 1 },
				new int[] { 5, 3, 9, 7, 1 } };

		int[] critRates = lookupInts(0, upgradeConditions, GameBalance.critLevels);

		int[][] damages = new int[][] { new int[] { 15, 20 },
				new int[] { 18, 20 }, new int[] { 20, 25 },
				new int[] { 25, 30 } };

		int[] bulletsPerClip = new int[] { 35, 38, 40, 42 };

		int buyBulletsCost = 80;
		// Each read from weaponStats[1] is independent, so declaring buyBulletsCost before
		// currentBullets changes nothing.
		int currentBullets = weaponStats[1].currentBullets;

		int[] shootInfo = new int[4];
		shootInfo[0] = weaponStats[1].overheat;
		shootInfo[1] = weaponStats[1].shoots;
		shootInfo[2] = 12;
		// mp5's fixed pair at indexes 2 and 3 is 12 and 10. Like every creator, it overwrites only
		// those two indexes and leaves 0 and 1 to the record.
		shootInfo[3] = 10;

		int[] fireRates = lookupInts(2, upgradeConditions,
				GameBalance.fireRateLevels);
		int[] reloadTimes = lookupInts(3, upgradeConditions,
				GameBalance.reloadTimeLevels);
		float[] speeds = lookupFloats(4, upgradeConditions,
				GameBalance.radiusLevels);
		// The long pair ends in 60000, and the three-int array starts with 30.
		WeaponUpgrade mp5 = new WeaponUpgrade(1, "mp5",
				weaponStats[1].currentLevel, 3, parts, prices, upgradeConditions,
				critRates, damages, fireRates, reloadTimes, speeds, bulletsPerClip,
				new int[] { 30, buyBulletsCost, 0 }, currentBullets, shootInfo,
				new long[] { weaponStats[1].startTime, 60000 });
		weapons[1] = mp5;
		mp5.unlockCostGold = 0;
		// unlockLevel is the slot index plus one for slots 0 to 8. aug, kam40 and m32 break that
		// pattern, so one value must never be derived from the other.
		mp5.unlockLevel = 2;
		mp5.isShell = false;
		mp5.canBuyInAdvance = false;
		mp5.isUnlocked = weaponStats[1].isUnlocked;
		mp5.isEquipped = weaponStats[1].isEquipped;
		mp5.initCoolingTimer();
	}

	/**
	 * Builds weapons[2] from weaponStats[2]. It has four level rows, highest level index 3, and can
	 * be bought in advance for unlockCostGold 25.
	 */
	private static void createDe() {
		// Rows 1 and 2 each show only a scope in slot 1. Row 3 brings back a barrel and adds a
		// stock and an other part.
		WeaponPart[][] parts = new WeaponPart[5][5];
		parts[0][0] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 0, new float[] { 0, 0 }, true);
		parts[0][1] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 1, new float[] { 0, 0 }, true);
		parts[0][2] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 2, new float[] { 0, 0 }, true);
		parts[0][3] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 3, new float[] { 0, 0 }, true);
		parts[0][4] = new WeaponPart(TextureManager.getInstance().getSprite(
				"de_0_barrel"), 4, new float[] { 9, 44 }, false);

		parts[1][0] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 0, new float[] { 0, 0 }, true);
		parts[1][1] = new WeaponPart(TextureManager.getInstance().getSprite(
				"de_1_scope"), 1, new float[] { 23, 1 }, false);
		parts[1][2] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 2, new float[] { 0, 0 }, true);
		parts[1][3] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 3, new float[] { 0, 0 }, true);
		parts[1][4] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 4, new float[] { 0, 0 }, true);

		parts[2][0] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 0, new float[] { 0, 0 }, true);
		parts[2][1] = new WeaponPart(TextureManager.getInstance().getSprite(
				"de_2_scope"), 1, new float[] { 23, 0 }, false);
		parts[2][2] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 2, new float[] { 0, 0 }, true);
		parts[2][3] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 3, new float[] { 0, 0 }, true);
		parts[2][4] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 4, new float[] { 0, 0 }, true);

		parts[3][0] = new WeaponPart(TextureManager.getInstance().getSprite(
				"de_3_stock"), 0, new float[] { 150, 63 }, false);
		parts[3][1] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 1, new float[] { 0, 0 }, true);
		parts[3][2] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 2, new float[] { 0, 0 }, true);
		parts[3][3] = new WeaponPart(TextureManager.getInstance().getSprite(
				"de_3_other"), 3, new float[] { 0, 74 }, false);
		parts[3][4] = new WeaponPart(TextureManager.getInstance().getSprite(
				"de_3_barrel"), 4, new float[] { 9, 44 }, false);

		int[] prices = new int[] { 8000, 4000, 8000, 10000 };

		// The reload column reaches 16 on the last row, the largest reload level any weapon here
		// uses. GameBalance.reloadTimeLevels therefore needs at least 16 entries.
		int[][] upgradeConditions = new int[][] {
				new int[] { 9, 3, 4, 14, 1 },
				new int[] { 10, 3, 5, 15, 1 },
				new int[] { 11, 3, 5, 15, 1 },
				new int[] { 12, 4, 6, 16, 1 } };

		// The crit column runs 9, 10, 11, 12, so critLevels[8] through critLevels[11] are read.
		int[] critRates = lookupInts(0, upgradeConditions,
				GameBalance.critLevels);

		int[][] damages = new int[][] { new int[] { 25, 30 },
				new int[] { 28, 30 }, new int[] { 30, 35 },
				new int[] { 35, 40 } };

		// The clip size is 22 for levels 0 and 1, then 24 and 26.
		int[] bulletsPerClip = new int[] { 22, 22, 24, 26 };

		int currentBullets = weaponStats[2].currentBullets;
		int buyBulletsCost = 75;
		int[] shootInfo = new int[4];
		shootInfo[0] = weaponStats[2].overheat;
		shootInfo[1] = weaponStats[2].shoots;
		shootInfo[2] = 12;
		shootInfo[3] = 12;

		int[] fireRates = lookupInts(2, upgradeConditions,
				GameBalance.fireRateLevels);
		int[] reloadTimes = lookupInts(3, upgradeConditions,
				GameBalance.reloadTimeLevels);
		float[] speeds = lookupFloats(4, upgradeConditions,
				GameBalance.radiusLevels);
		// The highest level index is 3 for four rows, which is row count minus one, as in every
		// creator. The long pair ends in 55000.
		WeaponUpgrade de = new WeaponUpgrade(2, "de",
				weaponStats[2].currentLevel, 3, parts, prices, upgradeConditions,
				critRates, damages, fireRates, reloadTimes, speeds, bulletsPerClip,
				new int[] { 20, buyBulletsCost, 0 }, currentBullets, shootInfo,
				new long[] { weaponStats[2].startTime, 55000 });
		weapons[2] = de;
		// In every creator, a nonzero unlockCostGold is paired with canBuyInAdvance true, and a
		// zero cost with false.
		de.unlockCostGold = 25;
		de.unlockLevel = 3;
		de.isShell = false;
		de.canBuyInAdvance = true;
		de.isUnlocked = weaponStats[2].isUnlocked;
		de.isEquipped = weaponStats[2].isEquipped;
		de.initCoolingTimer();
	}

	/**
	 * Builds weapons[6] from weaponStats[6]; every read and the array write use 6. It has four
	 * levels, highest level index 3, and unlockLevel 7.
	 */
	private static void createRifle() {
		WeaponPart[][] parts = new WeaponPart[5][5];
		// Every level row of this weapon has a real stock and scope sprite, each stock at x offset
		// 327.
		parts[0][0] = new WeaponPart(TextureManager.getInstance().getSprite(
				"rifle_0_stock"), 0, new float[] { 327, 62 }, false);
		parts[0][1] = new WeaponPart(TextureManager.getInstance().getSprite(
				"rifle_0_scope"), 1, new float[] { 211, 21 }, false);
		parts[0][2] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 2, new float[] { 0, 0 }, true);
		parts[0][3] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 3, new float[] { 0, 0 }, true);
		parts[0][4] = new WeaponPart(TextureManager.getInstance().getSprite(
				"rifle_0_barrel"), 4, new float[] { 0, 39 }, false);

		parts[1][0] = new WeaponPart(TextureManager.getInstance().getSprite(
				"rifle_1_stock"), 0, new float[] { 327, 62 }, false);
		parts[1][1] = new WeaponPart(TextureManager.getInstance().getSprite(
				"rifle_1_scope"), 1, new float[] { 194, 12 }, false);
		parts[1][2] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 2, new float[] { 0, 0 }, true);
		parts[1][3] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 3, new float[] { 0, 0 }, true);
		parts[1][4] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 4, new float[] { 0, 0 }, true);

		parts[2][0] = new WeaponPart(TextureManager.getInstance().getSprite(
				"rifle_2_stock"), 0, new float[] { 327, 61 }, false);
		parts[2][1] = new WeaponPart(TextureManager.getInstance().getSprite(
				"rifle_2_scope"), 1, new float[] { 191, 1 }, false);
		parts[2][2] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 2, new float[] { 0, 0 }, true);
		parts[2][3] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 3, new float[] { 0, 0 }, true);
		parts[2][4] = new WeaponPart(TextureManager.getInstance().getSprite(
				"rifle_2_barrel"), 4, new float[] { 22, 35 }, false);

		parts[3][0] = new WeaponPart(TextureManager.getInstance().getSprite(
				"rifle_3_stock"), 0, new float[] { 327, 56 }, false);
		parts[3][1] = new WeaponPart(TextureManager.getInstance().getSprite(
				"rifle_3_scope"), 1, new float[] { 200, 0 }, false);
		parts[3][2] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 2, new float[] { 0, 0 }, true);
		parts[3][3] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 3, new float[] { 0, 0 }, true);
		parts[3][4] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 4, new float[] { 0, 0 }, true);

		// The first price equals the last, 100000.
		int[] prices = new int[] { 100000, 30000, 70000, 100000 };

		// Column 1 runs from 17 to 19 here, the highest values in that column in this file. No
		// lookup reads that column, so no GameBalance table limits it.
		int[][] upgradeConditions = new int[][] {
				new int[] { 8, 17, 2, 3, 1 },
				new int[] { 9, 17, 2, 4, 1 },
				new int[] { 10, 18, 3, 5, 1 },
				new int[] { 11, 19, 3, 6, 1 } };

		// The crit column runs 8 to 11, so critLevels[7] through critLevels[10] are read.
		int[] critRates = lookupInts(0, upgradeConditions,
				GameBalance.critLevels);

		// These are the largest damage pairs in this file, from {270, 300} up to {350, 380}.
		int[][] damages = new int[][] { new int[] { 270, 300 },
				new int[] { 290, 300 }, new int[] { 300, 330 },
				new int[] { 350, 380 } };

		// Clip sizes of 8 to 12 are the smallest of any weapon with four level rows.
		int[] bulletsPerClip = new int[] { 8, 9, 10, 12 };

		int buyBulletsCost = 300;
		int currentBullets = weaponStats[6].currentBullets;

		int[] shootInfo = new int[4];
		shootInfo[0] = weaponStats[6].overheat;
		shootInfo[1] = weaponStats[6].shoots;
		shootInfo[2] = 5;
		shootInfo[3] = 25;

		int[] fireRates = lookupInts(2, upgradeConditions,
				GameBalance.fireRateLevels);

		int[] reloadTimes = lookupInts(3, upgradeConditions,
				GameBalance.reloadTimeLevels);

		float[] speeds = lookupFloats(4, upgradeConditions,
				GameBalance.radiusLevels);
		// weaponStats[6] supplies the level, bullets, overheat, shoots and startTime, matching
		// slot 6 used for the array write below.
		WeaponUpgrade rifle = new WeaponUpgrade(6, "rifle",
				weaponStats[6].currentLevel, 3, parts, prices,
				upgradeConditions, critRates, damages, fireRates, reloadTimes, speeds,
				bulletsPerClip, new int[] { 10, buyBulletsCost, 0 },
				currentBullets, shootInfo,
				new long[] { weaponStats[6].startTime, 400000 });
		weapons[6] = rifle;
		rifle.unlockCostGold = 350;
		rifle.unlockLevel = 7;
		rifle.isShell = false;
		rifle.canBuyInAdvance = true;
		rifle.isUnlocked = weaponStats[6].isUnlocked;
		rifle.isEquipped = weaponStats[6].isEquipped;
		rifle.initCoolingTimer();
	}

	/**
	 * Builds weapons[8] from weaponStats[8]. It has five level rows, highest level index 4, and
	 * all 25 part cells filled with sprites. It can be bought in advance for unlockCostGold 225.
	 */
	private static void createAk() {
		WeaponPart[][] parts = new WeaponPart[5][5];
		parts[0][0] = new WeaponPart(TextureManager.getInstance().getSprite(
				"ak_0_stock"), 0, new float[] { 302, 56 }, false);
		parts[0][1] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 1, new float[] { 0, 0 }, true);
		parts[0][2] = new WeaponPart(TextureManager.getInstance().getSprite(
				"ak_0_cartridge"), 2, new float[] { 201, 76 },
				false);
		parts[0][3] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 3, new float[] { 0, 0 }, true);
		parts[0][4] = new WeaponPart(TextureManager.getInstance().getSprite(
				"ak_0_barrel"), 4, new float[] { 0, 36 }, false);

		parts[1][0] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 0, new float[] { 0, 0 }, true);
		parts[1][1] = new WeaponPart(TextureManager.getInstance().getSprite(
				"ak_1_scope"), 1, new float[] { 204, 6 }, false);
		parts[1][2] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 2, new float[] { 0, 0 }, true);
		parts[1][3] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 3, new float[] { 0, 0 }, true);
		parts[1][4] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 4, new float[] { 0, 0 }, true);

		parts[2][0] = new WeaponPart(TextureManager.getInstance().getSprite(
				"ak_2_stock"), 0, new float[] { 297, 56 }, false);
		parts[2][1] = new WeaponPart(TextureManager.getInstance().getSprite(
				"ak_2_scope"), 1, new float[] { 199, 0 }, false);
		parts[2][2] = new WeaponPart(TextureManager.getInstance().getSprite(
				"ak_2_cartridge"), 2, new float[] { 200, 78 }, false);
		parts[2][3] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 3, new float[] { 0, 0 }, true);
		parts[2][4] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 4, new float[] { 0, 0 }, true);

		parts[3][0] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 0, new float[] { 0, 0 }, true);
		parts[3][1] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 1, new float[] { 0, 0 }, true);
		parts[3][2] = new WeaponPart(TextureManager.getInstance().getSprite(
				"ak_3_cartridge"), 2, new float[] { 183, 80 }, false);
		parts[3][3] = new WeaponPart(TextureManager.getInstance().getSprite(
				"ak_3_other"), 3, new float[] { 35, 73 }, false);
		parts[3][4] = new WeaponPart(TextureManager.getInstance().getSprite(
				"ak_3_barrel"), 4, new float[] { 2, 36 }, false);

		parts[4][0] = new WeaponPart(TextureManager.getInstance().getSprite(
				"ak_4_stock"), 0, new float[] { 305, 56 }, false);
		parts[4][1] = new WeaponPart(TextureManager.getInstance().getSprite(
				"ak_4_scope"), 1, new float[] { 201, 0 }, false);
		parts[4][2] = new WeaponPart(TextureManager.getInstance().getSprite(
				"ak_4_cartridge"), 2, new float[] { 182, 80 }, false);
		parts[4][3] = new WeaponPart(TextureManager.getInstance().getSprite(
				"ak_4_other"), 3, new float[] { 35, 73 }, false);
		parts[4][4] = new WeaponPart(TextureManager.getInstance().getSprite(
				"ak_4_barrel"), 4, new float[] { 3, 36 }, false);

		// Five prices match the five level rows and the five rows of damages and bulletsPerClip. A
		// shorter array would leave some level without data.
		int[] prices = new int[] { 90000, 30000, 60000, 90000, 150000 };

		// The crit column reaches 18 on the last row, the highest crit level any weapon here uses,
		// so GameBalance.critLevels must hold at least 18 entries.
		int[][] upgradeConditions = new int[][] {
				new int[] { 12, 9, 7, 10, 1 },
				new int[] { 13, 10, 8, 11, 1 },
				new int[] { 14, 11, 8, 11, 1 },
				new int[] { 16, 12, 8, 12, 1 },
				new int[] { 18, 13, 10, 13, 1 } };

		// The crit column runs 12, 13, 14, 16, 18, so critLevels[11], [12], [13], [15] and [17]
		// are read, skipping entries 14 and 16.
		int[] critRates = lookupInts(0, upgradeConditions, GameBalance.critLevels);

		int[][] damages = new int[][] { new int[] { 90, 95 },
				new int[] { 95, 105 }, new int[] { 105, 110 },
				new int[] { 115, 125 }, new int[] { 140, 160 } };

		int[] bulletsPerClip = new int[] { 32, 33, 35, 38, 40 };

		// Slot 8 is used for every record read here, for the constructor's first argument and for
		// the array write.
		int currentBullets = weaponStats[8].currentBullets;
		int buyBulletsCost = 260;

		int[] shootInfo = new int[4];
		shootInfo[0] = weaponStats[8].overheat;
		shootInfo[1] = weaponStats[8].shoots;
		shootInfo[2] = 15;
		shootInfo[3] = 35;

		int[] fireRates = lookupInts(2, upgradeConditions,
				GameBalance.fireRateLevels);

		int[] reloadTimes = lookupInts(3, upgradeConditions,
				GameBalance.reloadTimeLevels);

		float[] speeds = lookupFloats(4, upgradeConditions,
				GameBalance.radiusLevels);
		// The highest level index is 4 for five rows. The long pair ends in 200000.
		WeaponUpgrade ak = new WeaponUpgrade(8, "ak",
				weaponStats[8].currentLevel, 4, parts, prices, upgradeConditions,
				critRates, damages, fireRates, reloadTimes, speeds, bulletsPerClip,
				new int[] { 20, buyBulletsCost, 0 }, currentBullets, shootInfo,
				new long[] { weaponStats[8].startTime, 200000 });
		weapons[8] = ak;
		ak.unlockCostGold = 225;
		ak.unlockLevel = 9;
		ak.isShell = false;
		ak.canBuyInAdvance = true;
		ak.isUnlocked = weaponStats[8].isUnlocked;
		ak.isEquipped = weaponStats[8].isEquipped;
		ak.initCoolingTimer();
	}

	/**
	 * Builds weapons[9] from weaponStats[9]. It has five level rows and passes 4 as the highest
	 * level index. unlockLevel 11 is not sequential with the array index.
	 */
	private static void createAug() {
		// All five rows are filled. Slot 0 uses weapon_null in every row, so this weapon never
		// shows a stock sprite.
		WeaponPart[][] parts = new WeaponPart[5][5];
		parts[0][0] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 0, new float[] { 0, 0 }, true);
		parts[0][1] = new WeaponPart(TextureManager.getInstance().getSprite(
				"aug_0_scope"), 1, new float[] { 167, 13 }, false);
		parts[0][2] = new WeaponPart(TextureManager.getInstance().getSprite(
				"aug_0_cartridge"), 2, new float[] { 287, 84 }, false);
		parts[0][3] = new WeaponPart(TextureManager.getInstance().getSprite(
				"aug_0_other"), 3, new float[] { 140, 67 }, false);
		parts[0][4] = new WeaponPart(TextureManager.getInstance().getSprite(
				"aug_0_barrel"), 4, new float[] { 69, 42 }, false);

		parts[1][0] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 0, new float[] { 0, 0 }, true);
		parts[1][1] = new WeaponPart(TextureManager.getInstance().getSprite(
				"aug_1_scope"), 1, new float[] { 239, 7 }, false);
		parts[1][2] = new WeaponPart(TextureManager.getInstance().getSprite(
				"aug_1_cartridge"), 2, new float[] { 284, 83 }, false);
		parts[1][3] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 3, new float[] { 0, 0 }, true);
		parts[1][4] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 4, new float[] { 0, 0 }, true);

		parts[2][0] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 0, new float[] { 0, 0 }, true);
		parts[2][1] = new WeaponPart(TextureManager.getInstance().getSprite(
				"aug_2_scope"), 1, new float[] { 201, 2 }, false);
		parts[2][2] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 2, new float[] { 0, 0 }, true);
		parts[2][3] = new WeaponPart(TextureManager.getInstance().getSprite(
				"aug_2_other"), 3, new float[] { 79, 67 }, false);
		parts[2][4] = new WeaponPart(TextureManager.getInstance().getSprite(
				"aug_2_barrel"), 4, new float[] { 1, 32 }, false);

		parts[3][0] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 0, new float[] { 0, 0 }, true);
		parts[3][1] = new WeaponPart(TextureManager.getInstance().getSprite(
				"aug_3_scope"), 1, new float[] { 179, 0 }, false);
		parts[3][2] = new WeaponPart(TextureManager.getInstance().getSprite(
				"aug_3_cartridge"), 2, new float[] { 284, 83 }, false);
		parts[3][3] = new WeaponPart(TextureManager.getInstance().getSprite(
				"aug_3_other"), 3, new float[] { 30, 85 }, false);
		parts[3][4] = new WeaponPart(TextureManager.getInstance().getSprite(
				"aug_3_barrel"), 4, new float[] { 8, 30 }, false);

		parts[4][0] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 0, new float[] { 0, 0 }, true);
		parts[4][1] = new WeaponPart(TextureManager.getInstance().getSprite(
				"aug_4_scope"), 1, new float[] { 129, 0 }, false);
		parts[4][2] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 2, new float[] { 0, 0 }, true);
		parts[4][3] = new WeaponPart(TextureManager.getInstance().getSprite(
				"aug_4_other"), 3, new float[] { 4, 70 }, false);
		parts[4][4] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 4, new float[] { 0, 0 }, true);

		int[] prices = new int[] { 120000, 60000, 100000, 150000, 250000 };

		// The fire-rate column reaches 19 on the last row, the largest fire-rate level here, so
		// GameBalance.fireRateLevels needs at least 19 entries.
		int[][] upgradeConditions = new int[][] {
				new int[] { 7, 8, 14, 5, 1 },
				new int[] { 8, 8, 15, 5, 1 },
				new int[] { 8, 9, 16, 6, 1 },
				new int[] { 9, 10, 17, 7, 1 },
				new int[] { 10, 12, 19, 8, 1 } };

		// The crit column is 7, 8, 8, 9, 10, so levels 1 and 2 share critLevels[7].
		int[] critRates = lookupInts(0, upgradeConditions, GameBalance.critLevels);

		int[][] damages = new int[][] { new int[] { 75, 85 },
				new int[] { 78, 85 }, new int[] { 85, 90 },
				new int[] { 95, 105 }, new int[] { 115, 125 } };

		// At 55 to 75, these are the largest clip sizes of any weapon here.
		int[] bulletsPerClip = new int[] { 55, 60, 65, 70, 75 };

		int currentBullets = weaponStats[9].currentBullets;
		int buyBulletsCost = 260;

		int[] shootInfo = new int[4];
		shootInfo[0] = weaponStats[9].overheat;
		shootInfo[1] = weaponStats[9].shoots;
		shootInfo[2] = 25;
		shootInfo[3] = 40;

		int[] fireRates = lookupInts(2, upgradeConditions,
				GameBalance.fireRateLevels);
		int[] reloadTimes = lookupInts(3, upgradeConditions,
				GameBalance.reloadTimeLevels);
		float[] speeds = lookupFloats(4, upgradeConditions,
				GameBalance.radiusLevels);
		// Passes 4 as the highest level index for five rows. The three-int array starts with 25,
		// and the long pair ends in 240000.
		WeaponUpgrade aug = new WeaponUpgrade(9, "aug",
				weaponStats[9].currentLevel, 4, parts, prices, upgradeConditions,
				critRates, damages, fireRates, reloadTimes, speeds, bulletsPerClip,
				new int[] { 25, buyBulletsCost, 0 }, currentBullets, shootInfo,
				new long[] { weaponStats[9].startTime, 240000 });
		weapons[9] = aug;
		aug.unlockCostGold = 300;
		aug.unlockLevel = 11;
		aug.isShell = false;
		aug.canBuyInAdvance = true;
		aug.isUnlocked = weaponStats[9].isUnlocked;
		aug.isEquipped = weaponStats[9].isEquipped;
		aug.initCoolingTimer();
	}

	/**
	 * Builds weapons[3] from weaponStats[3]. It has four levels, highest level index 3, and can
	 * be bought in advance for unlockCostGold 50.
	 */
	private static void createUmp() {
		// Row 0 fills four slots and leaves only slot 3 empty. Later rows vary which slots carry
		// real sprites.
		WeaponPart[][] parts = new WeaponPart[5][5];
		parts[0][0] = new WeaponPart(TextureManager.getInstance().getSprite(
				"ump_0_stock"), 0, new float[] { 222, 32 }, false);
		parts[0][1] = new WeaponPart(TextureManager.getInstance().getSprite(
				"ump_0_scope"), 1, new float[] { 144, 9 }, false);
		parts[0][2] = new WeaponPart(TextureManager.getInstance().getSprite(
				"ump_0_cartridge"), 2, new float[] { 111, 75 }, false);
		parts[0][3] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 3, new float[] { 0, 0 }, true);
		parts[0][4] = new WeaponPart(TextureManager.getInstance().getSprite(
				"ump_0_barrel"), 4, new float[] { 45, 18 }, false);

		parts[1][0] = new WeaponPart(TextureManager.getInstance().getSprite(
				"ump_1_stock"), 0, new float[] { 222, 32 }, false);
		parts[1][1] = new WeaponPart(TextureManager.getInstance().getSprite(
				"ump_1_scope"), 1, new float[] { 149, 0 }, false);
		parts[1][2] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 2, new float[] { 0, 0 }, true);
		parts[1][3] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 3, new float[] { 0, 0 }, true);
		parts[1][4] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 4, new float[] { 0, 0 }, true);

		parts[2][0] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 0, new float[] { 0, 0 }, true);
		parts[2][1] = new WeaponPart(TextureManager.getInstance().getSprite(
				"ump_2_scope"), 1, new float[] { 135, 1 }, false);
		parts[2][2] = new WeaponPart(TextureManager.getInstance().getSprite(
				"ump_2_cartridge"), 2, new float[] { 89, 75 }, false);
		parts[2][3] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 3, new float[] { 0, 0 }, true);
		parts[2][4] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 4, new float[] { 0, 0 }, true);

		parts[3][0] = new WeaponPart(TextureManager.getInstance().getSprite(
				"ump_3_stock"), 0, new float[] { 220, 30 }, false);
		parts[3][1] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 1, new float[] { 0, 0 }, true);
		parts[3][2] = new WeaponPart(TextureManager.getInstance().getSprite(
				"ump_3_cartridge"), 2, new float[] { 110, 75 }, false);
		parts[3][3] = new WeaponPart(TextureManager.getInstance().getSprite(
				"ump_3_other"), 3, new float[] { 86, 57 }, false);
		parts[3][4] = new WeaponPart(TextureManager.getInstance().getSprite(
				"ump_3_barrel"), 4, new float[] { 0, 18 }, false);

		int[] prices = new int[] { 15000, 6000, 9000, 15000 };

		// Tracing row 0, {4, 3, 8, 7, 1}: critLevels[3], fireRateLevels[7], reloadTimeLevels[6]
		// and radiusLevels[0].
		int[][] upgradeConditions = new int[][] {
				new int[] { 4, 3, 8, 7, 1 },
				new int[] { 4, 3, 9, 8, 1 },
				new int[] { 5, 4, 9, 8, 1 },
				new int[] { 6, 4, 10, 9, 1 } };

		int[] critRates = lookupInts(0, upgradeConditions, GameBalance.critLevels);

		// The damage pairs are the same as m4's first four rows.
		int[][] damages = new int[][] { new int[] { 25, 35 },
				new int[] { 28, 35 }, new int[] { 35, 40 },
				new int[] { 40, 45 } };

		// Clip sizes rise by 2 per level, from 36 to 42.
		int[] bulletsPerClip = new int[] { 36, 38, 40, 42 };

		int currentBullets = weaponStats[3].currentBullets;
		int buyBulletsCost = 120;

		int[] shootInfo = new int[4];
		shootInfo[0] = weaponStats[3].overheat;
		shootInfo[1] = weaponStats[3].shoots;
		shootInfo[2] = 15;
		shootInfo[3] = 15;

		int[] fireRates = lookupInts(2, upgradeConditions,
				GameBalance.fireRateLevels);

		int[] reloadTimes = lookupInts(3, upgradeConditions,
				GameBalance.reloadTimeLevels);

		float[] speeds = lookupFloats(4, upgradeConditions,
				GameBalance.radiusLevels);
		// The three-int array starts with 30, and the long pair ends in 65000.
		WeaponUpgrade ump = new WeaponUpgrade(3, "ump",
				weaponStats[3].currentLevel, 3, parts, prices, upgradeConditions,
				critRates, damages, fireRates, reloadTimes, speeds, bulletsPerClip,
				new int[] { 30, buyBulletsCost, 0 }, currentBullets, shootInfo,
				new long[] { weaponStats[3].startTime, 65000 });
		weapons[3] = ump;
		ump.unlockCostGold = 50;
		ump.unlockLevel = 4;
		ump.isShell = false;
		ump.canBuyInAdvance = true;
		ump.isUnlocked = weaponStats[3].isUnlocked;
		ump.isEquipped = weaponStats[3].isEquipped;
		ump.initCoolingTimer();
	}

	/**
	 * Builds weapons[5] from weaponStats[5]. It has four levels, highest level index 3, and
	 * unlockCostGold 150.
	 */
	private static void createM16() {
		// Every level row has a stock sprite, with x offset 315 in each.
		WeaponPart[][] parts = new WeaponPart[5][5];
		parts[0][0] = new WeaponPart(TextureManager.getInstance().getSprite(
				"m16_0_stock"), 0, new float[] { 315, 46 }, false);
		parts[0][1] = new WeaponPart(TextureManager.getInstance().getSprite(
				"m16_0_scope"), 1, new float[] { 202, 18 }, false);
		parts[0][2] = new WeaponPart(TextureManager.getInstance().getSprite(
				"m16_0_cartridge"), 2, new float[] { 208, 89 }, false);
		parts[0][3] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 3, new float[] { 0, 0 }, true);
		parts[0][4] = new WeaponPart(TextureManager.getInstance().getSprite(
				"m16_0_barrel"), 4, new float[] { 7, 25 }, false);

		parts[1][0] = new WeaponPart(TextureManager.getInstance().getSprite(
				"m16_1_stock"), 0, new float[] { 315, 47 }, false);
		parts[1][1] = new WeaponPart(TextureManager.getInstance().getSprite(
				"m16_1_scope"), 1, new float[] { 231, 7 }, false);
		parts[1][2] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 2, new float[] { 0, 0 }, true);
		parts[1][3] = new WeaponPart(TextureManager.getInstance().getSprite(
				"m16_1_other"), 3, new float[] { 146, 71 }, false);
		parts[1][4] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 4, new float[] { 0, 0 }, true);

		parts[2][0] = new WeaponPart(TextureManager.getInstance().getSprite(
				"m16_2_stock"), 0, new float[] { 315, 43 }, false);
		parts[2][1] = new WeaponPart(TextureManager.getInstance().getSprite(
				"m16_2_scope"), 1, new float[] { 200, 2 }, false);
		parts[2][2] = new WeaponPart(TextureManager.getInstance().getSprite(
				"m16_2_cartridge"), 2, new float[] { 204, 80 }, false);
		parts[2][3] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 3, new float[] { 0, 0 }, true);
		parts[2][4] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 4, new float[] { 0, 0 }, true);

		parts[3][0] = new WeaponPart(TextureManager.getInstance().getSprite(
				"m16_3_stock"), 0, new float[] { 315, 48 }, false);
		parts[3][1] = new WeaponPart(TextureManager.getInstance().getSprite(
				"m16_3_scope"), 1, new float[] { 97, 3 }, false);
		parts[3][2] = new WeaponPart(TextureManager.getInstance().getSprite(
				"m16_3_cartridge"), 2, new float[] { 203, 88 }, false);
		parts[3][3] = new WeaponPart(TextureManager.getInstance().getSprite(
				"m16_3_other"), 3, new float[] { 97, 70 }, false);
		parts[3][4] = new WeaponPart(TextureManager.getInstance().getSprite(
				"m16_3_barrel"), 4, new float[] { 0, 41 }, false);

		int[] prices = new int[] { 60000, 20000, 40000, 80000 };

		// Tracing row 2, {13, 9, 7, 10, 1}: critLevels[12], fireRateLevels[6], reloadTimeLevels[9]
		// and radiusLevels[0].
		int[][] upgradeConditions = new int[][] {
				new int[] { 11, 8, 6, 9, 1 },
				new int[] { 12, 9, 6, 10, 1 },
				new int[] { 13, 9, 7, 10, 1 },
				new int[] { 14, 10, 8, 11, 1 } };

		int[] critRates = lookupInts(0, upgradeConditions, GameBalance.critLevels);

		// Damage rises by exactly 5 at each level in both halves of the pair, from {80, 85} to
		// {95, 100}.
		int[][] damages = new int[][] { new int[] { 80, 85 },
				new int[] { 85, 90 }, new int[] { 90, 95 },
				new int[] { 95, 100 } };

		int[] bulletsPerClip = new int[] { 30, 32, 33, 35 };

		int currentBullets = weaponStats[5].currentBullets;
		int buyBulletsCost = 200;

		int[] shootInfo = new int[4];
		shootInfo[0] = weaponStats[5].overheat;
		shootInfo[1] = weaponStats[5].shoots;
		shootInfo[2] = 12;
		shootInfo[3] = 25;

		int[] fireRates = lookupInts(2, upgradeConditions,
				GameBalance.fireRateLevels);

		int[] reloadTimes = lookupInts(3, upgradeConditions,
				GameBalance.reloadTimeLevels);

		float[] speeds = lookupFloats(4, upgradeConditions,
				GameBalance.radiusLevels);
		// The long pair ends in 120000. The highest level index is 3 for four rows.
		WeaponUpgrade m16 = new WeaponUpgrade(5, "m16",
				weaponStats[5].currentLevel, 3, parts, prices, upgradeConditions,
				critRates, damages, fireRates, reloadTimes, speeds, bulletsPerClip,
				new int[] { 20, buyBulletsCost, 0 }, currentBullets, shootInfo,
				new long[] { weaponStats[5].startTime, 120000 });
		weapons[5] = m16;
		m16.unlockCostGold = 150;
		m16.unlockLevel = 6;
		m16.isShell = false;
		m16.canBuyInAdvance = true;
		m16.isUnlocked = weaponStats[5].isUnlocked;
		m16.isEquipped = weaponStats[5].isEquipped;
		m16.initCoolingTimer();
	}

	/**
	 * Builds weapons[7] from weaponStats[7]. It has four levels, highest level index 3, and
	 * unlockCostGold 200.
	 */
	private static void createM249() {
		// Slot 4 has a real barrel only in rows 0 and 3. Rows 1 and 2 pass weapon_null there.
		WeaponPart[][] parts = new WeaponPart[5][5];
		parts[0][0] = new WeaponPart(TextureManager.getInstance().getSprite(
				"m249_0_stock"), 0, new float[] { 279, 77 }, false);
		parts[0][1] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 1, new float[] { 0, 0 }, true);
		parts[0][2] = new WeaponPart(TextureManager.getInstance().getSprite(
				"m249_0_cartridge"), 2, new float[] { 103, 107 },
				false);
		parts[0][3] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 3, new float[] { 0, 0 }, true);
		parts[0][4] = new WeaponPart(TextureManager.getInstance().getSprite(
				"m249_0_barrel"), 4, new float[] { 0, 53 }, false);

		parts[1][0] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 0, new float[] { 0, 0 }, true);
		parts[1][1] = new WeaponPart(TextureManager.getInstance().getSprite(
				"m249_1_scope"), 1, new float[] { 136, 26 }, false);
		parts[1][2] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 2, new float[] { 0, 0 }, true);
		parts[1][3] = new WeaponPart(TextureManager.getInstance().getSprite(
				"m249_1_other"), 3, new float[] { 69, 92 }, false);
		parts[1][4] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 4, new float[] { 0, 0 }, true);

		parts[2][0] = new WeaponPart(TextureManager.getInstance().getSprite(
				"m249_2_stock"), 0, new float[] { 277, 66 }, false);
		parts[2][1] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 1, new float[] { 0, 0 }, true);
		parts[2][2] = new WeaponPart(TextureManager.getInstance().getSprite(
				"m249_2_cartridge"), 2, new float[] { 112, 107 },
				false);
		parts[2][3] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 3, new float[] { 0, 0 }, true);
		parts[2][4] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 4, new float[] { 0, 0 }, true);

		parts[3][0] = new WeaponPart(TextureManager.getInstance().getSprite(
				"m249_3_stock"), 0, new float[] { 272, 66 }, false);
		parts[3][1] = new WeaponPart(TextureManager.getInstance().getSprite(
				"m249_3_scope"), 1, new float[] { 157, 0 }, false);
		parts[3][2] = new WeaponPart(TextureManager.getInstance().getSprite(
				"m249_3_cartridge"), 2, new float[] { 106, 107 },
				false);
		parts[3][3] = new WeaponPart(TextureManager.getInstance().getSprite(
				"m249_3_other"), 3, new float[] { 73, 95 }, false);
		parts[3][4] = new WeaponPart(TextureManager.getInstance().getSprite(
				"m249_3_barrel"), 4, new float[] { 0, 44 }, false);

		int[] prices = new int[] { 80000, 40000, 60000, 80000 };

		// The crit column is 6 for levels 0 to 2 and 7 for level 3, so the first three levels
		// share critLevels[5].
		int[][] upgradeConditions = new int[][] {
				new int[] { 6, 6, 12, 4, 1 },
				new int[] { 6, 6, 13, 5, 1 },
				new int[] { 6, 7, 14, 5, 1 },
				new int[] { 7, 8, 15, 6, 1 } };

		int[] critRates = lookupInts(0, upgradeConditions, GameBalance.critLevels);

		int[][] damages = new int[][] { new int[] { 55, 65 },
				new int[] { 58, 65 }, new int[] { 65, 70 },
				new int[] { 75, 85 } };

		// Clip sizes rise by 5 per level, from 50 to 65.
		int[] bulletsPerClip = new int[] { 50, 55, 60, 65 };

		int currentBullets = weaponStats[7].currentBullets;
		int buyBulletsCost = 225;

		int[] shootInfo = new int[4];
		shootInfo[0] = weaponStats[7].overheat;
		shootInfo[1] = weaponStats[7].shoots;
		shootInfo[2] = 25;
		shootInfo[3] = 30;

		int[] fireRates = lookupInts(2, upgradeConditions,
				GameBalance.fireRateLevels);
		int[] reloadTimes = lookupInts(3, upgradeConditions,
				GameBalance.reloadTimeLevels);
		float[] speeds = lookupFloats(4, upgradeConditions,
				GameBalance.radiusLevels);
		// The three-int array starts with 30, and the long pair ends in 144000.
		WeaponUpgrade m249 = new WeaponUpgrade(7, "m249",
				weaponStats[7].currentLevel, 3, parts, prices,
				upgradeConditions, critRates, damages, fireRates, reloadTimes, speeds,
				bulletsPerClip, new int[] { 30, buyBulletsCost, 0 },
				currentBullets, shootInfo,
				new long[] { weaponStats[7].startTime, 144000 });
		weapons[7] = m249;
		m249.unlockCostGold = 200;
		m249.unlockLevel = 8;
		m249.isShell = false;
		m249.canBuyInAdvance = true;
		m249.isUnlocked = weaponStats[7].isUnlocked;
		m249.isEquipped = weaponStats[7].isEquipped;
		m249.initCoolingTimer();
	}

	/**
	 * Builds weapons[4] from weaponStats[4]. It has five level rows, highest level index 4, and
	 * unlockCostGold 80.
	 */
	private static void createM4() {
		// Row 4 is filled for this weapon because it has five level rows. Its stock, other and
		// barrel sprites are real, and its scope and cartridge slots are empty.
		WeaponPart[][] parts = new WeaponPart[5][5];
		parts[0][0] = new WeaponPart(TextureManager.getInstance().getSprite(
				"m4_0_stock"), 0, new float[] { 275, 40 }, false);
		parts[0][1] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 1, new float[] { 0, 0 }, true);
		parts[0][2] = new WeaponPart(TextureManager.getInstance().getSprite(
				"m4_0_cartridge"), 2, new float[] { 175, 94 }, false);
		parts[0][3] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 3, new float[] { 0, 0 }, true);
		parts[0][4] = new WeaponPart(TextureManager.getInstance().getSprite(
				"m4_0_barrel"), 4, new float[] { 16, 29 }, false);

		parts[1][0] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 0, new float[] { 0, 0 }, true);
		parts[1][1] = new WeaponPart(TextureManager.getInstance().getSprite(
				"m4_1_scope"), 1, new float[] { 186, 24 }, false);
		parts[1][2] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 2, new float[] { 0, 0 }, true);
		parts[1][3] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 3, new float[] { 0, 0 }, true);
		parts[1][4] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 4, new float[] { 0, 0 }, true);

		parts[2][0] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 0, new float[] { 0, 0 }, true);
		parts[2][1] = new WeaponPart(TextureManager.getInstance().getSprite(
				"m4_2_scope"), 1, new float[] { 176, 5 }, false);
		parts[2][2] = new WeaponPart(TextureManager.getInstance().getSprite(
				"m4_2_cartridge"), 2, new float[] { 180, 94 }, false);
		parts[2][3] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 3, new float[] { 0, 0 }, true);
		parts[2][4] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 4, new float[] { 0, 0 }, true);

		parts[3][0] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 0, new float[] { 0, 0 }, true);
		parts[3][1] = new WeaponPart(TextureManager.getInstance().getSprite(
				"m4_3_scope"), 1, new float[] { 192, 0 }, false);
		parts[3][2] = new WeaponPart(TextureManager.getInstance().getSprite(
				"m4_3_cartridge"), 2, new float[] { 185, 94 }, false);
		parts[3][3] = new WeaponPart(TextureManager.getInstance().getSprite(
				"m4_3_other"), 3, new float[] { 107, 69 }, false);
		parts[3][4] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 4, new float[] { 0, 0 }, true);

		parts[4][0] = new WeaponPart(TextureManager.getInstance().getSprite(
				"m4_4_stock"), 0, new float[] { 274, 46 }, false);
		parts[4][1] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 1, new float[] { 0, 0 }, true);
		parts[4][2] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 2, new float[] { 0, 0 }, true);
		parts[4][3] = new WeaponPart(TextureManager.getInstance().getSprite(
				"m4_4_other"), 3, new float[] { 54, 65 }, false);
		parts[4][4] = new WeaponPart(TextureManager.getInstance().getSprite(
				"m4_4_barrel"), 4, new float[] { 0, 33 }, false);

		int[] prices = new int[] { 25000, 10000, 15000, 20000, 35000 };

		// Tracing the last row, {7, 5, 13, 10, 1}: critLevels[6], fireRateLevels[12],
		// reloadTimeLevels[9] and radiusLevels[0].
		int[][] upgradeConditions = new int[][] {
				new int[] { 5, 3, 9, 7, 1 },
				new int[] { 6, 3, 10, 8, 1 },
				new int[] { 6, 4, 10, 8, 1 },
				new int[] { 6, 4, 11, 9, 1 },
				new int[] { 7, 5, 13, 10, 1 } };

		int[] critRates = lookupInts(0, upgradeConditions, GameBalance.critLevels);

		// The first four pairs match ump. The fifth pair, {50, 55}, exists only because this
		// weapon has a fifth level row.
		int[][] damages = new int[][] { new int[] { 25, 35 },
				new int[] { 28, 35 }, new int[] { 35, 40 },
				new int[] { 40, 45 }, new int[] { 50, 55 } };

		int[] bulletsPerClip = new int[] { 38, 40, 42, 44, 48 };

		int currentBullets = weaponStats[4].currentBullets;
		int buyBulletsCost = 150;

		int[] shootInfo = new int[4];
		shootInfo[0] = weaponStats[4].overheat;
		shootInfo[1] = weaponStats[4].shoots;
		shootInfo[2] = 15;
		shootInfo[3] = 20;

		int[] fireRates = lookupInts(2, upgradeConditions,
				GameBalance.fireRateLevels);
		int[] reloadTimes = lookupInts(3, upgradeConditions,
				GameBalance.reloadTimeLevels);
		float[] speeds = lookupFloats(4, upgradeConditions,
				GameBalance.radiusLevels);
		// Passes 4 as the highest level index for five rows. The three-int array starts with 35,
		// and the long pair ends in 72000.
		WeaponUpgrade m4 = new WeaponUpgrade(4, "m4",
				weaponStats[4].currentLevel, 4, parts, prices, upgradeConditions,
				critRates, damages, fireRates, reloadTimes, speeds, bulletsPerClip,
				new int[] { 35, buyBulletsCost, 0 }, currentBullets, shootInfo,
				new long[] { weaponStats[4].startTime, 72000 });
		weapons[4] = m4;
		m4.unlockCostGold = 80;
		m4.unlockLevel = 5;
		m4.isShell = false;
		m4.canBuyInAdvance = true;
		m4.isUnlocked = weaponStats[4].isUnlocked;
		m4.isEquipped = weaponStats[4].isEquipped;
		m4.initCoolingTimer();
	}

	/**
	 * Builds weapons[10] from weaponStats[10]. Only two level rows exist, so it passes 1 as the
	 * highest level index, and parts rows 2 to 4 stay null. isShell is true here, unlike most
	 * weapons.
	 */
	private static void createKam40() {
		WeaponPart[][] parts = new WeaponPart[5][5];
		parts[0][0] = new WeaponPart(TextureManager.getInstance().getSprite(
				"kam40_0_stock"), 0, new float[] { 270, 42 }, false);
		parts[0][1] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 1, new float[] { 0, 0 }, true);
		parts[0][2] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 2, new float[] { 0, 0 }, true);
		parts[0][3] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 3, new float[] { 0, 0 }, true);
		parts[0][4] = new WeaponPart(TextureManager.getInstance().getSprite(
				"kam40_0_barrel"), 4, new float[] { 0, 25 }, false);

		parts[1][0] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 0, new float[] { 0, 0 }, true);
		parts[1][1] = new WeaponPart(TextureManager.getInstance().getSprite(
				"kam40_1_scope"), 1, new float[] { 118, 10 }, false);
		parts[1][2] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 2, new float[] { 0, 0 }, true);
		parts[1][3] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 3, new float[] { 0, 0 }, true);
		parts[1][4] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 4, new float[] { 0, 0 }, true);

		// Two equal prices, one per level row.
		int[] prices = new int[] { 250000, 250000 };

		// Reload-time level 1 on the first row reads the first entry of GameBalance.reloadTimeLevels.
		// A 0 there would trip the fallback in lookupInts.
		int[][] upgradeConditions = new int[][] {
				new int[] { 4, 14, 1, 1, 1 },
				new int[] { 4, 16, 2, 4, 1 } };

		// Both rows use crit level 4, so both read critLevels[3].
		int[] critRates = lookupInts(0, upgradeConditions, GameBalance.critLevels);

		int[][] damages = new int[][] { new int[] { 160, 180 },
				new int[] { 200, 240 } };

		// Clip sizes of 3 and 5 are the smallest here. The three-int array passed below also
		// starts with 3.
		int[] bulletsPerClip = new int[] { 3, 5 };

		int currentBullets = weaponStats[10].currentBullets;
		int buyBulletsCost = 450;

		int[] shootInfo = new int[4];
		shootInfo[0] = weaponStats[10].overheat;
		shootInfo[1] = weaponStats[10].shoots;
		shootInfo[2] = 3;
		// The fixed pair at indexes 2 and 3 is 3 and 75.
		shootInfo[3] = 75;

		int[] fireRates = lookupInts(2, upgradeConditions,
				GameBalance.fireRateLevels);
		int[] reloadTimes = lookupInts(3, upgradeConditions,
				GameBalance.reloadTimeLevels);
		float[] speeds = lookupFloats(4, upgradeConditions,
				GameBalance.radiusLevels);
		// The highest level index is 1 for two rows. The long pair ends in 36000000, the largest
		// such constant in this file.
		WeaponUpgrade kam40 = new WeaponUpgrade(10, "kam40",
				weaponStats[10].currentLevel, 1, parts, prices,
				upgradeConditions, critRates, damages, fireRates, reloadTimes, speeds,
				bulletsPerClip, new int[] { 3, buyBulletsCost, 0 },
				currentBullets, shootInfo,
				new long[] { weaponStats[10].startTime, 36000000 });
		weapons[10] = kam40;
		kam40.unlockCostGold = 700;
		kam40.unlockLevel = 13;
		kam40.isShell = true;
		kam40.canBuyInAdvance = true;
		kam40.isUnlocked = weaponStats[10].isUnlocked;
		kam40.isEquipped = weaponStats[10].isEquipped;
		kam40.initCoolingTimer();
	}

	/**
	 * Builds weapons[11] from weaponStats[11]. It has four levels, highest level index 3, and
	 * isShell set to true. It is the highest-priced weapon here.
	 */
	private static void createM32() {
		// Rows 0 to 3 are filled, and row 4 stays null as in the other four-level weapons.
		WeaponPart[][] parts = new WeaponPart[5][5];
		parts[0][0] = new WeaponPart(TextureManager.getInstance().getSprite(
				"m32_0_stock"), 0, new float[] { 315, 72 }, false);
		parts[0][1] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 1, new float[] { 0, 0 }, true);
		parts[0][2] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 2, new float[] { 0, 0 }, true);
		parts[0][3] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 3, new float[] { 0, 0 }, true);
		parts[0][4] = new WeaponPart(TextureManager.getInstance().getSprite(
				"m32_0_barrel"), 4, new float[] { 42, 45 }, false);

		parts[1][0] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 0, new float[] { 0, 0 }, true);
		parts[1][1] = new WeaponPart(TextureManager.getInstance().getSprite(
				"m32_1_scope"), 1, new float[] { 176, 21 }, false);
		parts[1][2] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 2, new float[] { 0, 0 }, true);
		parts[1][3] = new WeaponPart(TextureManager.getInstance().getSprite(
				"m32_1_other"), 3, new float[] { 60, 79 }, false);
		parts[1][4] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 4, new float[] { 0, 0 }, true);

		parts[2][0] = new WeaponPart(TextureManager.getInstance().getSprite(
				"m32_2_stock"), 0, new float[] { 257, 55 }, false);
		parts[2][1] = new WeaponPart(TextureManager.getInstance().getSprite(
				"m32_2_scope"), 1, new float[] { 177, 1 }, false);
		parts[2][2] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 2, new float[] { 0, 0 }, true);
		parts[2][3] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 3, new float[] { 0, 0 }, true);
		parts[2][4] = new WeaponPart(TextureManager.getInstance().getSprite(
				"m32_2_barrel"), 4, new float[] { 22, 42 }, false);

		parts[3][0] = new WeaponPart(TextureManager.getInstance().getSprite(
				"m32_3_stock"), 0, new float[] { 257, 54 }, false);
		parts[3][1] = new WeaponPart(TextureManager.getInstance().getSprite(
				"m32_3_scope"), 1, new float[] { 162, 11 }, false);
		parts[3][2] = new WeaponPart(TextureManager.getInstance().getSprite(
				"m32_2_barrel"), 2, new float[] { 0, 0 }, true);
		parts[3][3] = new WeaponPart(TextureManager.getInstance().getSprite(
				"m32_3_other"), 3, new float[] { 86, 91 }, false);
		parts[3][4] = new WeaponPart(TextureManager.getInstance().getSprite(
				"weapon_null"), 4, new float[] { 0, 0 }, true);

		// At 500000 for level 0 and level 3, these are the highest prices in this file.
		int[] prices = new int[] { 500000, 100000, 200000, 500000 };

		// Fire-rate and reload-time levels start at 1 on the first two rows, the lowest valid value
		// for lookupInts.
		int[][] upgradeConditions = new int[][] {
				new int[] { 5, 16, 1, 1, 1 },
				new int[] { 6, 16, 1, 1, 1 },
				new int[] { 6, 17, 2, 2, 1 },
				new int[] { 6, 18, 3, 3, 1 } };

		// The crit column is 5, 6, 6, 6, so levels 1 to 3 share critLevels[5].
		int[] critRates = lookupInts(0, upgradeConditions, GameBalance.critLevels);

		int[][] damages = new int[][] { new int[] { 230, 250 },
				new int[] { 240, 250 }, new int[] { 270, 290 },
				new int[] { 320, 350 } };

		// Clip sizes rise by one per level, from 5 to 8.
		int[] bulletsPerClip = new int[] { 5, 6, 7, 8 };

		int currentBullets = weaponStats[11].currentBullets;
		int buyBulletsCost = 1000;

		int[] shootInfo = new int[4];
		shootInfo[0] = weaponStats[11].overheat;
		shootInfo[1] = weaponStats[11].shoots;
		shootInfo[2] = 5;
		shootInfo[3] = 100;

		int[] fireRates = lookupInts(2, upgradeConditions,
				GameBalance.fireRateLevels);
		int[] reloadTimes = lookupInts(3, upgradeConditions,
				GameBalance.reloadTimeLevels);
		float[] speeds = lookupFloats(4, upgradeConditions,
				GameBalance.radiusLevels);
		// The three-int array starts with 5, and buyBulletsCost 1000 is the largest value in its
		// second entry. The long pair ends in 450000.
		WeaponUpgrade m32 = new WeaponUpgrade(11, "m32",
				weaponStats[11].currentLevel, 3, parts, prices, upgradeConditions,
				critRates, damages, fireRates, reloadTimes, speeds, bulletsPerClip,
				new int[] { 5, buyBulletsCost, 0 }, currentBullets, shootInfo,
				new long[] { weaponStats[11].startTime, 450000 });
		weapons[11] = m32;
		// unlockCostGold 1800 and unlockLevel 18 are the highest values of the twelve weapons.
		m32.unlockCostGold = 1800;
		m32.unlockLevel = 18;
		m32.isShell = true;
		m32.canBuyInAdvance = true;
		m32.isUnlocked = weaponStats[11].isUnlocked;
		m32.isEquipped = weaponStats[11].isEquipped;
		m32.initCoolingTimer();
	}

	/**
	 * Runs all twelve creators, then fills equippedWeapons and defaultWeapon. It needs initArrays
	 * to have run, and the shared TextureManager must be able to return every sprite named above.
	 * The creators write to separate slots, so their order among themselves does not matter, but
	 * all must finish before the scan.
	 */
	public static void initWeapons() {
		createAk();
		createDe();
		createM4();
		createM249();
		createMp5();
		createUmp();
		createM16();
		createAug();
		createKam40();
		createM32();
		createRifle();
		createM92f();

		// Counts the equipped weapons found so far, and is also the next free index in
		// equippedWeapons.
		int tmpNum = 0;
		// Scans slots 0 to 11 in order and packs each equipped weapon into the next free slot. For
		// example, if slots 1 and 9 are equipped, equippedWeapons becomes [mp5, aug]. A third
		// equipped weapon would write index 2 of a two-element array and throw
		// ArrayIndexOutOfBoundsException, so at most two records may have isEquipped set. With
		// none equipped, the freshly allocated slots stay null.
		for (int i = 0; i < 12; i++) {
			if (weapons[i].isEquipped) {
				equippedWeapons[tmpNum] = weapons[i];
				tmpNum++;
			}
		}

		// The weapon in slot 0, which is m92f, is the default whether or not it is equipped.
		defaultWeapon = weapons[0];
	}

	// Call it before initWeapons
	public static void initArrays() {
		// The size 12 matches the literal 12 in initWeapons and saveAllWeapons and the slot
		// indexes the creators use, so changing the weapon count means changing all of them.
		// Calling this again drops every built weapon and record.
		weapons = new WeaponUpgrade[12];
		// Two slots, matching the loop bound 2 in updateEquipped, refreshEquipped and
		// countEquipped.
		equippedWeapons = new WeaponUpgrade[2];
		weaponStats = new GunRecord[12];
		// Each record is created here, so the creators can read its fields without a null check.
		// Until other code fills them, the creators see whatever a new GunRecord holds.
		for (int i = 0; i < 12; i++) {
			weaponStats[i] = new GunRecord();
		}
	}

	/**
	 * Calls reloadAmmo on each equipped weapon. The outer null check lets this run before
	 * initArrays, and the inner check skips an empty slot when fewer than two weapons are
	 * equipped.
	 */
	public static void updateEquipped() {
		if (equippedWeapons != null) {
			for (int i = 0; i < 2; i++) {
				if (equippedWeapons[i] != null) {
					equippedWeapons[i].reloadAmmo();
				}
			}
		}
	}

	/**
	 * Calls transferBullets on each equipped weapon, with the same two guards as updateEquipped.
	 */
	public static void refreshEquipped() {
		if (equippedWeapons != null) {
			for (int i = 0; i < 2; i++) {
				if (equippedWeapons[i] != null) {
					equippedWeapons[i].transferBullets();
				}
			}
		}
	}

	/**
	 * Copies a weapon's live state back into the record at weapon.type. These pairings must mirror
	 * the ones the creators read: isUnlocked goes to isUnlocked, heat to overheat, heatTicks to
	 * shoots, and the timer start to startTime. If one side is changed without the other, a save
	 * and reload cycle alters the weapon. type must lie in 0..11.
	 */
	public static void saveWeapon(WeaponUpgrade weapon) {
		// The record is chosen by the weapon's own type, not by its position in any array, so a
		// weapon reached through equippedWeapons or through weapons saves to the same record.
		// weapon must not be null.
		int type = weapon.type;
		// The saved count becomes the currentBullets argument when a creator next builds this
		// weapon.
		weaponStats[type].currentBullets = weapon.currentBullets;
		// weapon.level is stored as currentLevel, which the creators pass back as the saved-level
		// constructor argument.
		weaponStats[type].currentLevel = weapon.level;
		weaponStats[type].isEquipped = weapon.isEquipped;
		weaponStats[type].isUnlocked = weapon.isUnlocked;
		weaponStats[type].overheat = weapon.heat;
		weaponStats[type].shoots = weapon.heatTicks;
		// Only the timer's startTime is saved. The other value in the long pair is supplied by the
		// creator as a fixed constant on each build.
		weaponStats[type].startTime = weapon.coolingTimer.startTime;
	}

	/**
	 * Needs initWeapons to have filled every slot. A null slot makes saveWeapon throw
	 * NullPointerException when it reads weapon.type.
	 */
	public static void saveAllWeapons() {
		for (int i = 0; i < 12; i++) {
			saveWeapon(weapons[i]);
		}
	}

	/**
	 * Returns the number of non-null slots: 0, 1 or 2, and 0 before initArrays. It counts entries
	 * instead of relying on positions, although initWeapons packs weapons from slot 0.
	 */
	public static int countEquipped() {
		int num = 0;
		if (equippedWeapons != null) {
			for (int i = 0; i < 2; i++) {
				if (equippedWeapons[i] != null) {
					num++;
				}
			}
		}

		return num;
	}

	// Maps each row's 1-based level in the given column to a value of the table.
	private static int[] lookupInts(int item, int[][] current, int[] allLevels) {
		// The result has one entry per level row, in row order. The table is only read, so
		// allLevels is never changed.
		int len = current.length;
		int[] result = new int[len];
		for (int i = 0; i < len; ++i) {
			// Levels are 1-based, so level 1 reads allLevels[0]. For example, a column holding 7,
			// 8, 9 and 10 yields allLevels[6] through allLevels[9]. Every row must have at least
			// item + 1 columns.
			int indx = current[i][item] - 1;
			// A level of 0 or below is logged and passed to Assert.fail. If execution continues,
			// the lookup falls back to the first table entry.
			if (indx < 0) {
				Logger.log("gun", "index < 0 ");
				Assert.fail();
				indx = 0;
			}
			// There is no upper bound check, so a level above the table length throws
			// ArrayIndexOutOfBoundsException.
			result[i] = allLevels[indx];
		}
		return result;
	}

	/**
	 * Does the same 1-based mapping as lookupInts for a float table, with the same fallback for
	 * levels below 1. The creators call it only for column 4 against GameBalance.radiusLevels.
	 */
	private static float[] lookupFloats(int item, int[][] current,
			float[] allLevels) {
		int len = current.length;
		float[] result = new float[len];
		for (int i = 0; i < len; ++i) {
			// Column 4 holds 1 in every creator, so this index is always 0 and every level reads
			// the first radius entry.
			int indx = current[i][item] - 1;
			if (indx < 0) {
				Logger.log("gun", "index < 0 ");
				Assert.fail();
				indx = 0;
			}
			result[i] = allLevels[indx];
		}
		return result;
	}
}
