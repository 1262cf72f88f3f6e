/*
 * Builds the game's twelve gun definitions and keeps them as static state. It also moves each
 * gun's progress between those guns and a parallel array of GunAdaptorBase records. init allocates
 * the arrays and one fresh record per slot. initGuns then runs one builder per gun. Each builder
 * reads the saved level, bullets, heat counters, cooling start time and unlock/equip flags from
 * gunAdaptorDatas at the gun's id, assembles accessory and per-level stat tables, constructs a Gun
 * and stores it at guns[id]. initGuns then packs the equipped guns into two slots and picks
 * guns[0] as current. convert copies each gun's live state back into its record.
 */
package com.solbelor.gunzombie.gun;

import com.solbelor.gunzombie.constant.Constant;
import com.solbelor.gunzombie.db.GunAdaptorBase;
import com.solbelor.gunzombie.resource.ResourcesManager;
import com.solbelor.gunzombie.util.FAssert;
import com.solbelor.gunzombie.util.FLog;

/**
 * Every member is static, so the arrays below form one registry shared by the whole program.
 * Calling init again replaces every array and drops whatever guns, equipped entries and adaptor
 * records they held.
 */
public class GunDatas {
    /**
     * Size of gunsEquipped. getEquippedGunNum, revertBullets, addBullets and the packing loop in
     * initGuns all walk exactly this many slots, so changing it changes how many guns can be
     * carried at once.
     */
    public static final int EQUIPPED = 2;
    /**
     * Number of slots in guns and gunAdaptorDatas. The twelve builders use ids 0 through 11, and
     * convert walks every slot, so adding a gun means raising this value and giving the new
     * builder the next free id.
     */
    public static final int MAX = 12;
    /**
     * Stays null until initGuns sets it to guns[0], the id 0 gun built by initM92F, whether or not
     * that gun is equipped.
     */
    public static Gun currentGun = null;
    /**
     * Per-gun progress indexed by gun id. Each builder reads its record before the Gun exists, and
     * gunDataConvert writes the live values back into the record chosen by gun.id. Slot i and
     * guns[i] therefore describe the same gun only while every builder uses one index for the
     * record, the Gun id and the guns slot.
     */
    public static GunAdaptorBase[] gunAdaptorDatas;
    /**
     * Built guns indexed by id. Each slot is written only by the builder that passes that number
     * as the Gun id.
     */
    public static Gun[] guns;
    /**
     * Holds at most EQUIPPED guns, packed from slot 0 in ascending id order by initGuns. Unused
     * slots stay null, and the equipped helpers skip null slots.
     */
    public static Gun[] gunsEquipped;

    /**
     * Must run before initGuns, because it creates the arrays the builders write into and the
     * records they read from. It replaces every record, so values meant to restore saved progress
     * have to be put into gunAdaptorDatas after this call and before initGuns.
     */
    public static void init() {
        // Both gun arrays start with every slot null, so getEquippedGunNum returns 0 and the
        // equipped helpers do nothing until initGuns fills gunsEquipped.
        guns = new Gun[MAX];
        gunsEquipped = new Gun[EQUIPPED];

        // Same length as guns, so any valid gun id is also a valid record index.
        gunAdaptorDatas = new GunAdaptorBase[MAX];
        // One record per slot, so a builder's read of gunAdaptorDatas[id].currentLevel and the
        // other fields never meets a null element, even when nothing was loaded into that slot.
        for (int i = 0; i < MAX; i++) {
            gunAdaptorDatas[i] = new GunAdaptorBase();
        }
    }

    /**
     * Counts the non-null equipped slots, giving a result from 0 to EQUIPPED. For example, slots
     * {gun, null} give 1. Before init the array is null and the method returns 0 instead of
     * throwing.
     */
    public static int getEquippedGunNum() {
        int num = 0;
        // This null guard is what makes calls before init return 0 rather than fail.
        if (gunsEquipped != null) {
            for (int i = 0; i < EQUIPPED; i++) {
                if (gunsEquipped[i] != null)
                    num++;
            }
        }
        return num;
    }

    /**
     * Calls revertBullest on each occupied equipped slot in slot order. It does nothing before
     * init and skips null slots, so an empty second slot is harmless.
     */
    public static void revertBullets() {
        if (gunsEquipped != null) {
            for (int i = 0; i < EQUIPPED; i++) {
                // Only equipped guns are touched. A gun in guns that is not in gunsEquipped keeps
                // its bullet state.
                if (gunsEquipped[i] != null)
                    gunsEquipped[i].revertBullest();
            }
        }
    }

    /**
     * Same walk as revertBullets, but it calls addBulletToClip on each equipped gun. A null array
     * or null slot is skipped rather than treated as an error.
     */
    public static void addBullets() {
        if (gunsEquipped != null) {
            for (int i = 0; i < EQUIPPED; i++) {
                if (gunsEquipped[i] != null)
                    gunsEquipped[i].addBulletToClip();
            }
        }
    }

    /**
     * Writes the live state of all MAX guns back into gunAdaptorDatas. Every slot of guns must
     * hold a Gun, so this is only valid after initGuns. A null slot would reach gunDataConvert,
     * and reading gun.id there throws NullPointerException.
     */
    public static void convert() {
        for (int i = 0; i < MAX; i++) {
            // The loop index and gun.id agree only because each builder stores its gun at
            // guns[id]. The record written is chosen by gun.id inside gunDataConvert, not by i.
            Gun gun = guns[i];
            gunDataConvert(gun);
        }
    }

    /**
     * Copies seven fields of one gun into the record chosen by the gun's own id. This is the
     * reverse of what each builder reads when it constructs the Gun. The id must lie in 0 to
     * MAX-1. gun.coolingTimer must be non-null because its startTime is read directly.
     */
    public static void gunDataConvert(Gun gun) {
        // The record index comes from the gun itself, so the method also works for a gun handed in
        // from outside the guns array.
        int index = gun.id;
        // The record is changed in place rather than replaced, so any code holding this
        // GunAdaptorBase reference sees the new values at once.
        GunAdaptorBase data = gunAdaptorDatas[index];
        // Bullets and level go back under the same field names the builders read them from.
        data.currentBullets = gun.currentBullets;
        data.currentLevel = gun.currentLevel;
        data.isEquipped = gun.isEquipped;
        data.isUnlocked = gun.isUnlocked;
        // overheat and shoots are the two values each builder places first in its hotness array,
        // so they round-trip through the record.
        data.overheat = gun.overheat;
        data.shoots = gun.shoots;
        // Each builder passes this start time back in as the first element of its cooling time
        // array, so it survives a convert followed by a fresh initGuns.
        data.startTime = gun.coolingTimer.startTime;
    }

    /**
     * Builds all twelve guns from the current records, then derives the equipped list and the
     * current gun. init must run first, since every builder indexes gunAdaptorDatas and guns.
     */
    public static void initGuns() {
        // The call order here does not change the result. Each builder writes only its own fixed
        // slot, and the equipped scan below walks by slot index. The ids built, in call order, are
        // 8, 2, 4, 7, 1, 3, 5, 9, 10, 11, 6 and 0.
        initAK();
        initDE();
        initM4();
        initM249();
        initMP5();
        initUMP();
        initM16();
        initAUG();
        initKAM40();
        initM32();
        initRIFLE();
        initM92F();
        // count is the next free equipped slot. It grows only when a gun is equipped, so equipped
        // guns are packed from slot 0 with no gaps.
        int count = 0;
        for (int i = 0; i < MAX; i++) {
            // Reads the flag each builder copied from its record. At most EQUIPPED guns may carry
            // it: a third equipped gun would find count at 2, and the store below would throw
            // ArrayIndexOutOfBoundsException. Example: if ids 0 and 4 are equipped, gunsEquipped
            // becomes {guns[0], guns[4]}.
            if (guns[i].isEquipped) {
                // Slots past count are not cleared here. The packing therefore relies on init
                // having just set them to null.
                gunsEquipped[count] = guns[i];
                count++;
            }
        }
        // Independent of the equipped scan: the current gun becomes the id 0 gun built by
        // initM92F, even when it is not among the equipped ones.
        currentGun = guns[0];
    }

    /**
     * Builds the gun with id 10 under the name kam40. It has two levels (maxLevel 1), so only
     * accessory rows 0 and 1 are filled and each per-level table has two entries. Grid rows 2 to 4
     * stay null. It unlocks at level 13 for 700 gold.
     */
    private static void initKAM40() {
        // init accessories
        Accessory[][] kam40_Accesories = new Accessory[5][5];
        // Grid rows are levels and columns are slots. Each Accessory receives its own column
        // number as the second argument, so stock is 0, scope 1, cartridge 2, other 3 and barrel
        // 4. In this method, empty slots use the weapon_null region, a zero float pair and true as
        // the last argument.
        Accessory kam40_0_stock = new Accessory(ResourcesManager.getInstance().getMenuRegion("kam40_0_stock"), 0,
                new float[]{270f, 42f}, false);
        // The region lookup runs once per Accessory, through the ResourcesManager singleton, even
        // for repeated weapon_null slots.
        Accessory kam40_0_scope = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 1, new float[]{0, 0}, true);
        Accessory kam40_0_cartridge = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 2, new float[]{0, 0}, true);
        Accessory kam40_0_other = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 3, new float[]{0, 0}, true);
        Accessory kam40_0_barrel = new Accessory(ResourcesManager.getInstance().getMenuRegion("kam40_0_barrel"), 4, new float[]{0, 25}, false);

        // Row 0 holds the level-0 parts. The column written must match the slot number given to
        // each Accessory above.
        kam40_Accesories[0][0] = kam40_0_stock;
        kam40_Accesories[0][1] = kam40_0_scope;
        kam40_Accesories[0][2] = kam40_0_cartridge;
        kam40_Accesories[0][3] = kam40_0_other;
        kam40_Accesories[0][4] = kam40_0_barrel;

        // Level 1 shows only a scope. The stock and barrel that level 0 had are replaced by
        // weapon_null entries here.
        Accessory kam40_1_stock = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 0, new float[]{0, 0}, true);
        Accessory kam40_1_scope = new Accessory(ResourcesManager.getInstance().getMenuRegion("kam40_1_scope"), 1,
                new float[]{118f, 10f}, false);
        Accessory kam40_1_cartridge = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 2, new float[]{0, 0}, true);
        Accessory kam40_1_other = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 3, new float[]{0, 0}, true);
        Accessory kam40_1_barrel = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 4, new float[]{0, 0}, true);

        // Row 1 is the last row used, because maxLevel is 1.
        kam40_Accesories[1][0] = kam40_1_stock;
        kam40_Accesories[1][1] = kam40_1_scope;
        kam40_Accesories[1][2] = kam40_1_cartridge;
        kam40_Accesories[1][3] = kam40_1_other;
        kam40_Accesories[1][4] = kam40_1_barrel;

        // init upgrade
        int maxLevel = 1;

        // One price per condition row, two here, matching the two levels.
        int[] gunUpgradePrice = {250000, 250000};
        // Each row is one level, and each cell is a 1-based index into a lookup table. Following
        // the numbered comments below, column 0 drives crit, 2 fire rate, 3 reload and 4 radius.
        // Column 1 is not read by fillArray; damage comes from gunDamageArray instead. The whole
        // matrix is also passed to Gun.
        int[][] upgradeConditions = {
                {4, 14, 1, 1, 1},
                {4, 16, 2, 4, 1}
        };

        // 0
        int[] gunCritArray = fillArray(0, upgradeConditions, Constant.CRIT_ARRAY);
        // 1
        int[][] gunDamageArray = {
                {160, 180},
                {200, 240}
        };
        // 2
        int[] gunFRateArray = fillArray(2, upgradeConditions, Constant.FRATE_ARRAY);
        // 3
        int[] gunReloadArray = fillArray(3, upgradeConditions, Constant.RELOAD_ARRAY);
        // 4
        float[] gunRadiusArray = fillArray(4, upgradeConditions, Constant.RADIUS_ARRAY);

        // Clip size per level: 3 at level 0 and 5 at level 1, the smallest of all the guns.
        int[] gunClipSize = {3, 5};
        // Its length does not follow the level count. Every builder passes exactly three values,
        // and the last one is 0 in each of them.
        int[] gunMaxClipSize = {3, 450, 0};

        // Saved progress comes from record 10, the same number the Gun gets as its id and the guns
        // slot it lands in. gunDataConvert depends on that match to write the state back into the
        // right record.
        int currentLevel = gunAdaptorDatas[10].currentLevel;
        int currentBullets = gunAdaptorDatas[10].currentBullets;
        // Layout shared by every builder: saved overheat and saved shoots first, then two per-gun
        // constants, here 3 and 75.
        int[] gunHotness = {gunAdaptorDatas[10].overheat, gunAdaptorDatas[10].shoots, 3, 75};

        // Saved start time first, then a per-gun constant. 3600 * 10000 is computed in int as
        // 36,000,000 and then widened to long. A constant above about 2.1 billion would overflow
        // before widening unless it were written with an L suffix.
        long[] coolingTimeArray = {gunAdaptorDatas[10].startTime, 3600 * 10000};

        // The argument order is fixed by the Gun constructor. Every builder passes id, name, saved
        // level, maxLevel, the accessory grid, the per-level tables, then saved bullets, hotness
        // and the cooling array.
        Gun kam40 = new Gun(10, "kam40", currentLevel, maxLevel, kam40_Accesories, gunUpgradePrice, upgradeConditions,
                gunCritArray, gunDamageArray, gunFRateArray, gunReloadArray, gunRadiusArray, gunClipSize, gunMaxClipSize, currentBullets,
                gunHotness, coolingTimeArray);
        // The fields set below change the same object that is now in the array, so their order
        // relative to this store does not matter.
        guns[10] = kam40;
        kam40.unlockCostGold = 700;
        kam40.unlockLevel = 13;
        // Set true only here and in initM32. The other ten builders set it false.
        kam40.isShell = true;
        // True in every builder except initM92F and initMP5.
        kam40.canBuyInAdvance = true;
        // The unlock and equip flags are copied after construction rather than passed to the
        // constructor. initGuns reads isEquipped only after all twelve builders have finished.
        kam40.isUnlocked = gunAdaptorDatas[10].isUnlocked;
        kam40.isEquipped = gunAdaptorDatas[10].isEquipped;
        // Called last in every builder, once all fields including the saved flags have been
        // assigned.
        kam40.initCoolingTimer();
    }

    /**
     * Builds the gun with id 0, which initGuns also makes the current gun. It has four levels
     * (maxLevel 3), so accessory rows 0 to 3 are filled and row 4 stays null. An unlock cost of 0
     * gold at level 1 is the lowest requirement among the builders.
     */
    private static void initM92F() {
        // init accessories
        Accessory[][] m92f_Accessories = new Accessory[5][5];
        // Level 0 shows only a barrel. The other four columns use the weapon_null region with true
        // as the last argument.
        Accessory m92f_0_stock = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 0, new float[]{0, 0}, true);
        Accessory m92f_0_scope = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 1, new float[]{0, 0}, true);
        Accessory m92f_0_cartridge = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 2, new float[]{0, 0}, true);
        Accessory m92f_0_other = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 3, new float[]{0, 0}, true);
        Accessory m92f_0_barrel = new Accessory(ResourcesManager.getInstance().getMenuRegion("m92f_0_barrel"), 4, new float[]{108f, 34f}, false);

        // Row index equals level, so this row is what the gun carries before any upgrade.
        m92f_Accessories[0][0] = m92f_0_stock;
        m92f_Accessories[0][1] = m92f_0_scope;
        m92f_Accessories[0][2] = m92f_0_cartridge;
        m92f_Accessories[0][3] = m92f_0_other;
        m92f_Accessories[0][4] = m92f_0_barrel;

        // Level 1 swaps the barrel for a scope at column 1.
        Accessory m92f_1_stock = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 0, new float[]{0, 0}, true);
        Accessory m92f_1_scope = new Accessory(ResourcesManager.getInstance().getMenuRegion("m92f_1_scope"), 1,
                new float[]{151f, 10f}, false);
        Accessory m92f_1_cartridge = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 2, new float[]{0, 0}, true);
        Accessory m92f_1_other = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 3, new float[]{0, 0}, true);
        Accessory m92f_1_barrel = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 4, new float[]{0, 0}, true);

        m92f_Accessories[1][0] = m92f_1_stock;
        m92f_Accessories[1][1] = m92f_1_scope;
        m92f_Accessories[1][2] = m92f_1_cartridge;
        m92f_Accessories[1][3] = m92f_1_other;
        m92f_Accessories[1][4] = m92f_1_barrel;

        // Level 2 fills only column 3, the other slot.
        Accessory m92f_2_stock = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 0, new float[]{0, 0}, true);
        Accessory m92f_2_scope = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 1, new float[]{0, 0}, true);
        Accessory m92f_2_cartridge = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 2, new float[]{0, 0}, true);
        Accessory m92f_2_other = new Accessory(ResourcesManager.getInstance().getMenuRegion("m92f_2_other"), 3, new float[]{0, 29f}, false);
        Accessory m92f_2_barrel = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 4, new float[]{0, 0}, true);

        m92f_Accessories[2][0] = m92f_2_stock;
        m92f_Accessories[2][1] = m92f_2_scope;
        m92f_Accessories[2][2] = m92f_2_cartridge;
        m92f_Accessories[2][3] = m92f_2_other;
        m92f_Accessories[2][4] = m92f_2_barrel;

        // Level 3 fills two columns, scope and other, the most of any level of this gun.
        Accessory m92f_3_stock = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 0, new float[]{0, 0}, true);
        Accessory m92f_3_scope = new Accessory(ResourcesManager.getInstance().getMenuRegion("m92f_3_scope"), 1, new float[]{114f, 0}, false);
        Accessory m92f_3_cartridge = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 2, new float[]{0, 0}, true);
        Accessory m92f_3_other = new Accessory(ResourcesManager.getInstance().getMenuRegion("m92f_4_other"), 3, new float[]{83f, 70f}, false);
        Accessory m92f_3_barrel = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 4, new float[]{0, 0}, true);

        m92f_Accessories[3][0] = m92f_3_stock;
        m92f_Accessories[3][1] = m92f_3_scope;
        m92f_Accessories[3][2] = m92f_3_cartridge;
        m92f_Accessories[3][3] = m92f_3_other;
        m92f_Accessories[3][4] = m92f_3_barrel;

        // Four levels means each per-level array below needs four entries and the grid needs rows
        // 0 to 3.
        int maxLevel = 3;

        // One price per row of upgradeConditions, four in total.
        int[] gunUpgradePrice = {1000, 1000, 3000, 5000};
        // Worked lookup for row 0, {7, 1, 4, 13, 1}: crit reads CRIT_ARRAY[6], fire rate reads
        // FRATE_ARRAY[3], reload reads RELOAD_ARRAY[12] and radius reads RADIUS_ARRAY[0].
        // fillArray subtracts one from each cell.
        int[][] upgradeConditions = {
                {7, 1, 4, 13, 1},
                {8, 2, 4, 14, 1},
                {9, 2, 4, 14, 1},
                {10, 2, 5, 15, 1}

        };

        // Each fillArray call returns one entry per condition row, four here, so the result lines
        // up with gunUpgradePrice and gunClipSize.
        int[] gunCritArray = fillArray(0, upgradeConditions, Constant.CRIT_ARRAY);
        // Damage is given directly as a two-number pair per level, for example {10, 15} at level
        // 0, instead of going through a lookup table.
        int[][] gunDamageArray = {
                {10, 15},
                {15, 18},
                {18, 22},
                {22, 25}
        };
        int[] gunFRateArray = fillArray(2, upgradeConditions, Constant.FRATE_ARRAY);
        int[] gunReloadArray = fillArray(3, upgradeConditions, Constant.RELOAD_ARRAY);
        float[] gunRadiusArray = fillArray(4, upgradeConditions, Constant.RADIUS_ARRAY);

        // Clip size per level: 20, 20, 22, 24. Levels 0 and 1 share a size.
        int[] gunClipSize = {20, 20, 22, 24};
        int[] gunMaxClipSize = {20, 50, 0};

        // Reads record 0, matching the id 0 passed to Gun below.
        int currentLevel = gunAdaptorDatas[0].currentLevel;
        int currentBullets = gunAdaptorDatas[0].currentBullets;
        // Saved overheat and shoots from record 0, then this gun's constants 10 and 8.
        int[] gunHotness = {gunAdaptorDatas[0].overheat, gunAdaptorDatas[0].shoots, 10, 8};

        // 20 * 3 * 600 evaluates to 36,000 in int before being widened to long.
        long[] coolingTimeArray = {gunAdaptorDatas[0].startTime, 20 * 3 * 600};

        Gun m92f = new Gun(0, "m92f", currentLevel, maxLevel, m92f_Accessories, gunUpgradePrice, upgradeConditions, gunCritArray,
                gunDamageArray, gunFRateArray, gunReloadArray, gunRadiusArray, gunClipSize, gunMaxClipSize, currentBullets, gunHotness,
                coolingTimeArray);
        // Filling slot 0 is what gives initGuns a non-null gun for currentGun.
        guns[0] = m92f;
        m92f.unlockCostGold = 0;
        m92f.unlockLevel = 1;
        m92f.isShell = false;
        // False here and in initMP5 only.
        m92f.canBuyInAdvance = false;
        m92f.isUnlocked = gunAdaptorDatas[0].isUnlocked;
        m92f.isEquipped = gunAdaptorDatas[0].isEquipped;
        m92f.initCoolingTimer();
    }

    /**
     * Builds the gun with id 5 as m16. It has four levels, accessory rows 0 to 3 filled and row 4
     * null. It unlocks at level 6 for 150 gold.
     */
    private static void initM16() {
        // init accessories
        Accessory[][] m16_Accessories = new Accessory[5][5];
        // Level 0 of this gun fills four of the five columns; only the other slot is empty.
        Accessory m16_0_stock = new Accessory(ResourcesManager.getInstance().getMenuRegion("m16_0_stock"), 0, new float[]{315, 46f},
                false);
        Accessory m16_0_scope = new Accessory(ResourcesManager.getInstance().getMenuRegion("m16_0_scope"), 1, new float[]{202, 18f},
                false);
        Accessory m16_0_cartridge = new Accessory(ResourcesManager.getInstance().getMenuRegion("m16_0_cartridge"), 2, new float[]{208,
                89f}, false);
        Accessory m16_0_other = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 3, new float[]{0, 0}, true);
        Accessory m16_0_barrel = new Accessory(ResourcesManager.getInstance().getMenuRegion("m16_0_barrel"), 4, new float[]{7, 25},
                false);

        m16_Accessories[0][0] = m16_0_stock;
        m16_Accessories[0][1] = m16_0_scope;
        m16_Accessories[0][2] = m16_0_cartridge;
        m16_Accessories[0][3] = m16_0_other;
        m16_Accessories[0][4] = m16_0_barrel;

        // Level 1 keeps a stock and scope and adds an other part, while the cartridge and barrel
        // go empty.
        Accessory m16_1_stock = new Accessory(ResourcesManager.getInstance().getMenuRegion("m16_1_stock"), 0, new float[]{315, 47f},
                false);
        Accessory m16_1_scope = new Accessory(ResourcesManager.getInstance().getMenuRegion("m16_1_scope"), 1, new float[]{231, 7f},
                false);
        Accessory m16_1_cartridge = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 2, new float[]{0, 0}, true);
        Accessory m16_1_other = new Accessory(ResourcesManager.getInstance().getMenuRegion("m16_1_other"), 3, new float[]{146, 71f},
                false);
        Accessory m16_1_barrel = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 4, new float[]{0, 0}, true);

        m16_Accessories[1][0] = m16_1_stock;
        m16_Accessories[1][1] = m16_1_scope;
        m16_Accessories[1][2] = m16_1_cartridge;
        m16_Accessories[1][3] = m16_1_other;
        m16_Accessories[1][4] = m16_1_barrel;

        // Level 2 again fills stock, scope and cartridge.
        Accessory m16_2_stock = new Accessory(ResourcesManager.getInstance().getMenuRegion("m16_2_stock"), 0, new float[]{315, 43f},
                false);
        Accessory m16_2_scope = new Accessory(ResourcesManager.getInstance().getMenuRegion("m16_2_scope"), 1, new float[]{200, 2f},
                false);
        Accessory m16_2_cartridge = new Accessory(ResourcesManager.getInstance().getMenuRegion("m16_2_cartridge"), 2, new float[]{204,
                80f}, false);
        Accessory m16_2_other = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 3, new float[]{0, 0}, true);
        Accessory m16_2_barrel = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 4, new float[]{0, 0}, true);

        m16_Accessories[2][0] = m16_2_stock;
        m16_Accessories[2][1] = m16_2_scope;
        m16_Accessories[2][2] = m16_2_cartridge;
        m16_Accessories[2][3] = m16_2_other;
        m16_Accessories[2][4] = m16_2_barrel;

        // Level 3 is the only level of this gun with all five columns filled.
        Accessory m16_3_stock = new Accessory(ResourcesManager.getInstance().getMenuRegion("m16_3_stock"), 0, new float[]{315, 48f},
                false);
        Accessory m16_3_scope = new Accessory(ResourcesManager.getInstance().getMenuRegion("m16_3_scope"), 1, new float[]{97, 3f}, false);
        Accessory m16_3_cartridge = new Accessory(ResourcesManager.getInstance().getMenuRegion("m16_3_cartridge"), 2, new float[]{203,
                88f}, false);
        Accessory m16_3_other = new Accessory(ResourcesManager.getInstance().getMenuRegion("m16_3_other"), 3, new float[]{97, 70f},
                false);
        Accessory m16_3_barrel = new Accessory(ResourcesManager.getInstance().getMenuRegion("m16_3_barrel"), 4, new float[]{0, 41f},
                false);

        m16_Accessories[3][0] = m16_3_stock;
        m16_Accessories[3][1] = m16_3_scope;
        m16_Accessories[3][2] = m16_3_cartridge;
        m16_Accessories[3][3] = m16_3_other;
        m16_Accessories[3][4] = m16_3_barrel;

        // init upgrade
        int maxLevel = 3;

        // The level-0 price, 60000, is higher than the next two entries. Prices are stored exactly
        // as given, and no code here requires them to grow with level.
        int[] gunUpgradePrice = {60000, 20000, 40000, 80000};
        // Row 0, {11, 8, 6, 9, 1}, selects CRIT_ARRAY[10], FRATE_ARRAY[5], RELOAD_ARRAY[8] and
        // RADIUS_ARRAY[0].
        int[][] upgradeConditions = {
                {11, 8, 6, 9, 1},
                {12, 9, 6, 10, 1},
                {13, 9, 7, 10, 1},
                {14, 10, 8, 11, 1}
        };

        // fillArray reads columns 0, 2, 3 and 4 in the lines below. Column 1 reaches Gun only
        // through upgradeConditions itself.
        int[] gunCritArray = fillArray(0, upgradeConditions, Constant.CRIT_ARRAY);
        int[][] gunDamageArray = {
                {80, 85},
                {85, 90},
                {90, 95},
                {95, 100}
        };
        int[] gunFRateArray = fillArray(2, upgradeConditions, Constant.FRATE_ARRAY);
        int[] gunReloadArray = fillArray(3, upgradeConditions, Constant.RELOAD_ARRAY);
        float[] gunRadiusArray = fillArray(4, upgradeConditions, Constant.RADIUS_ARRAY);

        // Clip size per level: 30, 32, 33, 35.
        int[] gunClipSize = {30, 32, 33, 35};
        int[] gunMaxClipSize = {20, 200, 0};

        // Record 5 matches the id 5 passed to Gun and the guns[5] slot.
        int currentLevel = gunAdaptorDatas[5].currentLevel;
        int currentBullets = gunAdaptorDatas[5].currentBullets;
        // Hotness constants for this gun are 12 and 25, after the saved pair.
        int[] gunHotness = {gunAdaptorDatas[5].overheat, gunAdaptorDatas[5].shoots, 12, 25};

        // The cooling constant 120000 is written as a literal rather than as a product.
        long[] coolingTimeArray = {gunAdaptorDatas[5].startTime, 120000};

        Gun m16 = new Gun(5, "m16", currentLevel, maxLevel, m16_Accessories, gunUpgradePrice, upgradeConditions, gunCritArray,
                gunDamageArray, gunFRateArray, gunReloadArray, gunRadiusArray, gunClipSize, gunMaxClipSize, currentBullets, gunHotness,
                coolingTimeArray);
        // Slot 5 is not touched by any other builder.
        guns[5] = m16;
        m16.unlockCostGold = 150;
        m16.unlockLevel = 6;
        m16.isShell = false;
        m16.canBuyInAdvance = true;
        m16.isUnlocked = gunAdaptorDatas[5].isUnlocked;
        m16.isEquipped = gunAdaptorDatas[5].isEquipped;
        m16.initCoolingTimer();
    }

    /**
     * Builds the gun with id 11, the last slot, as m32. It has four levels. Its unlock at level 18
     * for 1800 gold is the highest level and cost of all the builders, and it sets isShell true.
     */
    private static void initM32() {
        // init accessories
        Accessory[][] m32_Accessories = new Accessory[5][5];
        // Level 0 fills the stock and barrel columns only.
        Accessory m32_0_stock = new Accessory(ResourcesManager.getInstance().getMenuRegion("m32_0_stock"), 0, new float[]{315, 72f},
                false);
        Accessory m32_0_scope = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 1, new float[]{0, 0}, true);
        Accessory m32_0_cartridge = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 2, new float[]{0, 0}, true);
        Accessory m32_0_other = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 3, new float[]{0, 0}, true);
        Accessory m32_0_barrel = new Accessory(ResourcesManager.getInstance().getMenuRegion("m32_0_barrel"), 4, new float[]{42f, 45f},
                false);

        m32_Accessories[0][0] = m32_0_stock;
        m32_Accessories[0][1] = m32_0_scope;
        m32_Accessories[0][2] = m32_0_cartridge;
        m32_Accessories[0][3] = m32_0_other;
        m32_Accessories[0][4] = m32_0_barrel;

        // Level 1 moves to a scope and an other part, with no stock or barrel.
        Accessory m32_1_stock = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 0, new float[]{0, 0}, true);
        Accessory m32_1_scope = new Accessory(ResourcesManager.getInstance().getMenuRegion("m32_1_scope"), 1, new float[]{176, 21f},
                false);
        Accessory m32_1_cartridge = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 2, new float[]{0, 0}, true);
        Accessory m32_1_other = new Accessory(ResourcesManager.getInstance().getMenuRegion("m32_1_other"), 3, new float[]{60, 79f},
                false);
        Accessory m32_1_barrel = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 4, new float[]{0, 0}, true);

        m32_Accessories[1][0] = m32_1_stock;
        m32_Accessories[1][1] = m32_1_scope;
        m32_Accessories[1][2] = m32_1_cartridge;
        m32_Accessories[1][3] = m32_1_other;
        m32_Accessories[1][4] = m32_1_barrel;

        // Level 2 fills stock, scope and barrel.
        Accessory m32_2_stock = new Accessory(ResourcesManager.getInstance().getMenuRegion("m32_2_stock"), 0, new float[]{257, 55f},
                false);
        Accessory m32_2_scope = new Accessory(ResourcesManager.getInstance().getMenuRegion("m32_2_scope"), 1, new float[]{177, 1f},
                false);
        Accessory m32_2_cartridge = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 2, new float[]{0, 0}, true);
        Accessory m32_2_other = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 3, new float[]{0, 0}, true);
        Accessory m32_2_barrel = new Accessory(ResourcesManager.getInstance().getMenuRegion("m32_2_barrel"), 4, new float[]{22f, 42f},
                false);

        m32_Accessories[2][0] = m32_2_stock;
        m32_Accessories[2][1] = m32_2_scope;
        m32_Accessories[2][2] = m32_2_cartridge;
        m32_Accessories[2][3] = m32_2_other;
        m32_Accessories[2][4] = m32_2_barrel;

        // Level 3 fills stock, scope and other.
        Accessory m32_3_stock = new Accessory(ResourcesManager.getInstance().getMenuRegion("m32_3_stock"), 0, new float[]{257, 54f},
                false);
        Accessory m32_3_scope = new Accessory(ResourcesManager.getInstance().getMenuRegion("m32_3_scope"), 1, new float[]{162, 11f},
                false);
        Accessory m32_3_cartridge = new Accessory(ResourcesManager.getInstance().getMenuRegion("m32_2_barrel"), 2, new float[]{0, 0}, true);
        Accessory m32_3_other = new Accessory(ResourcesManager.getInstance().getMenuRegion("m32_3_other"), 3, new float[]{86, 91f},
                false);
        Accessory m32_3_barrel = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 4, new float[]{0, 0}, true);

        m32_Accessories[3][0] = m32_3_stock;
        m32_Accessories[3][1] = m32_3_scope;
        m32_Accessories[3][2] = m32_3_cartridge;
        m32_Accessories[3][3] = m32_3_other;
        m32_Accessories[3][4] = m32_3_barrel;

        // init upgrade
        int maxLevel = 3;

        // Four prices, starting at 500000, the highest level-0 price in the class.
        int[] gunUpgradePrice = {500000, 100000, 200000, 500000};
        // Row 0, {5, 16, 1, 1, 1}, selects CRIT_ARRAY[4], FRATE_ARRAY[0], RELOAD_ARRAY[0] and
        // RADIUS_ARRAY[0]. A cell of 1 is the smallest value fillArray accepts without taking its
        // error branch.
        int[][] upgradeConditions = {
                {5, 16, 1, 1, 1},
                {6, 16, 1, 1, 1},
                {6, 17, 2, 2, 1},
                {6, 18, 3, 3, 1}
        };

        int[] gunCritArray = fillArray(0, upgradeConditions, Constant.CRIT_ARRAY);
        // Damage pairs run from {230, 250} at level 0 to {320, 350} at level 3.
        int[][] gunDamageArray = {
                {230, 250},
                {240, 250},
                {270, 290},
                {320, 350}
        };
        int[] gunFRateArray = fillArray(2, upgradeConditions, Constant.FRATE_ARRAY);
        int[] gunReloadArray = fillArray(3, upgradeConditions, Constant.RELOAD_ARRAY);
        float[] gunRadiusArray = fillArray(4, upgradeConditions, Constant.RADIUS_ARRAY);

        // Clip size per level: 5, 6, 7, 8, the smallest after kam40.
        int[] gunClipSize = {5, 6, 7, 8};
        int[] gunMaxClipSize = {5, 1000, 0};

        int currentLevel = gunAdaptorDatas[11].currentLevel;
        int currentBullets = gunAdaptorDatas[11].currentBullets;
        // Hotness constants for this gun are 5 and 100, after the saved pair.
        int[] gunHotness = {gunAdaptorDatas[11].overheat, gunAdaptorDatas[11].shoots, 5, 100};

        // 60 * 5 * 1500 evaluates to 450,000 in int, the largest cooling constant after kam40's.
        long[] coolingTimeArray = {gunAdaptorDatas[11].startTime, 60 * 5 * 1500};

        Gun m32 = new Gun(11, "m32", currentLevel, maxLevel, m32_Accessories, gunUpgradePrice, upgradeConditions, gunCritArray,
                gunDamageArray, gunFRateArray, gunReloadArray, gunRadiusArray, gunClipSize, gunMaxClipSize, currentBullets, gunHotness,
                coolingTimeArray);
        // Index 11 is MAX - 1, so this builder uses the last slot of both arrays.
        guns[11] = m32;
        m32.unlockCostGold = 1800;
        m32.unlockLevel = 18;
        m32.isShell = true;
        m32.canBuyInAdvance = true;
        m32.isUnlocked = gunAdaptorDatas[11].isUnlocked;
        m32.isEquipped = gunAdaptorDatas[11].isEquipped;
        m32.initCoolingTimer();
    }

    /**
     * Builds the gun with id 1 as mp5. It has four levels and unlocks at level 2 for 0 gold.
     * canBuyInAdvance is false here, as in initM92F.
     */
    private static void initMP5() {
        // init accessories
        Accessory[][] mp5_Accessories = new Accessory[5][5];
        // Level 0 fills stock, cartridge and barrel.
        Accessory mp5_0_stock = new Accessory(ResourcesManager.getInstance().getMenuRegion("mp5_0_stock"), 0, new float[]{301, 39f},
                false);
        Accessory mp5_0_scope = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 1, new float[]{0, 0}, true);
        Accessory mp5_0_cartridge = new Accessory(ResourcesManager.getInstance().getMenuRegion("mp5_0_cartridge"), 2, new float[]{187,
                95f}, false);
        Accessory mp5_0_other = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 3, new float[]{0, 0}, true);
        Accessory mp5_0_barrel = new Accessory(ResourcesManager.getInstance().getMenuRegion("mp5_0_barrel"), 4, new float[]{70f, 27f},
                false);

        mp5_Accessories[0][0] = mp5_0_stock;
        mp5_Accessories[0][1] = mp5_0_scope;
        mp5_Accessories[0][2] = mp5_0_cartridge;
        mp5_Accessories[0][3] = mp5_0_other;
        mp5_Accessories[0][4] = mp5_0_barrel;

        // Level 1 keeps a stock, adds a scope, and leaves cartridge, other and barrel empty.
        Accessory mp5_1_stock = new Accessory(ResourcesManager.getInstance().getMenuRegion("mp5_1_stock"), 0, new float[]{301, 41f},
                false);
        Accessory mp5_1_scope = new Accessory(ResourcesManager.getInstance().getMenuRegion("mp5_1_scope"), 1, new float[]{173, 0f},
                false);
        Accessory mp5_1_cartridge = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 2, new float[]{0, 0}, true);
        Accessory mp5_1_other = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 3, new float[]{0, 0}, true);
        Accessory mp5_1_barrel = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 4, new float[]{0, 0}, true);

        mp5_Accessories[1][0] = mp5_1_stock;
        mp5_Accessories[1][1] = mp5_1_scope;
        mp5_Accessories[1][2] = mp5_1_cartridge;
        mp5_Accessories[1][3] = mp5_1_other;
        mp5_Accessories[1][4] = mp5_1_barrel;

        // Level 2 returns to a stock and cartridge without a scope.
        Accessory mp5_2_stock = new Accessory(ResourcesManager.getInstance().getMenuRegion("mp5_2_stock"), 0, new float[]{301, 43f},
                false);
        Accessory mp5_2_scope = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 1, new float[]{0, 0}, true);
        Accessory mp5_2_cartridge = new Accessory(ResourcesManager.getInstance().getMenuRegion("mp5_2_cartridge"), 2, new float[]{176,
                95f}, false);
        Accessory mp5_2_other = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 3, new float[]{0, 0}, true);
        Accessory mp5_2_barrel = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 4, new float[]{0, 0}, true);

        mp5_Accessories[2][0] = mp5_2_stock;
        mp5_Accessories[2][1] = mp5_2_scope;
        mp5_Accessories[2][2] = mp5_2_cartridge;
        mp5_Accessories[2][3] = mp5_2_other;
        mp5_Accessories[2][4] = mp5_2_barrel;

        // Level 3 drops the stock and fills the other four columns.
        Accessory mp5_3_stock = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 0, new float[]{0, 0}, true);
        Accessory mp5_3_scope = new Accessory(ResourcesManager.getInstance().getMenuRegion("mp5_3_scope"), 1, new float[]{166, 0f}, false);
        Accessory mp5_3_cartridge = new Accessory(ResourcesManager.getInstance().getMenuRegion("mp5_3_cartridge"), 2, new float[]{158,
                95f}, false);
        Accessory mp5_3_other = new Accessory(ResourcesManager.getInstance().getMenuRegion("mp5_3_other"), 3, new float[]{141, 85f},
                false);
        Accessory mp5_3_barrel = new Accessory(ResourcesManager.getInstance().getMenuRegion("mp5_3_barrel"), 4, new float[]{0, 27f},
                false);

        mp5_Accessories[3][0] = mp5_3_stock;
        mp5_Accessories[3][1] = mp5_3_scope;
        mp5_Accessories[3][2] = mp5_3_cartridge;
        mp5_Accessories[3][3] = mp5_3_other;
        mp5_Accessories[3][4] = mp5_3_barrel;

        // init upgrade
        int maxLevel = 3;

        // Four prices; the level-0 price of 5000 is above the level-1 price of 3000.
        int[] gunUpgradePrice = {5000, 3000, 6000, 9000};
        // Row 3, {5, 3, 9, 7, 1}, gives CRIT_ARRAY[4], FRATE_ARRAY[8], RELOAD_ARRAY[6] and
        // RADIUS_ARRAY[0].
        int[][] upgradeConditions = {
                {3, 2, 7, 6, 1},
                {3, 2, 8, 6, 1},
                {4, 2, 8, 7, 1},
                {5, 3, 9, 7, 1}
        };

        int[] gunCritArray = fillArray(0, upgradeConditions, Constant.CRIT_ARRAY);
        int[][] gunDamageArray = {
                {15, 20},
                {18, 20},
                {20, 25},
                {25, 30}
        };
        int[] gunFRateArray = fillArray(2, upgradeConditions, Constant.FRATE_ARRAY);
        int[] gunReloadArray = fillArray(3, upgradeConditions, Constant.RELOAD_ARRAY);
        float[] gunRadiusArray = fillArray(4, upgradeConditions, Constant.RADIUS_ARRAY);

        // Clip size per level: 35, 38, 40, 42.
        int[] gunClipSize = {35, 38, 40, 42};
        int[] gunMaxClipSize = {30, 80, 0};

        // Record 1 matches the id 1 passed to Gun and the guns[1] slot.
        int currentLevel = gunAdaptorDatas[1].currentLevel;
        int currentBullets = gunAdaptorDatas[1].currentBullets;
        // Hotness constants for this gun are 12 and 10, after the saved pair.
        int[] gunHotness = {gunAdaptorDatas[1].overheat, gunAdaptorDatas[1].shoots, 12, 10};

        // Cooling constant 60000.
        long[] coolingTimeArray = {gunAdaptorDatas[1].startTime, 60000};

        Gun mp5 = new Gun(1, "mp5", currentLevel, maxLevel, mp5_Accessories, gunUpgradePrice, upgradeConditions, gunCritArray,
                gunDamageArray, gunFRateArray, gunReloadArray, gunRadiusArray, gunClipSize, gunMaxClipSize, currentBullets, gunHotness,
                coolingTimeArray);
        guns[1] = mp5;
        mp5.unlockCostGold = 0;
        mp5.unlockLevel = 2;
        mp5.isShell = false;
        mp5.canBuyInAdvance = false;
        mp5.isUnlocked = gunAdaptorDatas[1].isUnlocked;
        mp5.isEquipped = gunAdaptorDatas[1].isEquipped;
        mp5.initCoolingTimer();
    }

    /**
     * Builds the gun with id 8 under the name ak. It has five levels (maxLevel 4), so all five
     * accessory rows are filled and each per-level table has five entries. It unlocks at level 9
     * for 225 gold.
     */
    private static void initAK() {
        // init accessories
        Accessory[][] ak_Accessories = new Accessory[5][5];
        // Level 0 fills stock, cartridge and barrel.
        Accessory ak_0_stock = new Accessory(ResourcesManager.getInstance().getMenuRegion("ak_0_stock"), 0, new float[]{302, 56f}, false);
        Accessory ak_0_scope = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 1, new float[]{0, 0}, true);
        Accessory ak_0_cartridge = new Accessory(ResourcesManager.getInstance().getMenuRegion("ak_0_cartridge"), 2, new float[]{201, 76f},
                false);
        Accessory ak_0_other = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 3, new float[]{0, 0}, true);
        Accessory ak_0_barrel = new Accessory(ResourcesManager.getInstance().getMenuRegion("ak_0_barrel"), 4, new float[]{0, 36f}, false);

        ak_Accessories[0][0] = ak_0_stock;
        ak_Accessories[0][1] = ak_0_scope;
        ak_Accessories[0][2] = ak_0_cartridge;
        ak_Accessories[0][3] = ak_0_other;
        ak_Accessories[0][4] = ak_0_barrel;

        // Level 1 shows only a scope.
        Accessory ak_1_stock = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 0, new float[]{0, 0}, true);
        Accessory ak_1_scope = new Accessory(ResourcesManager.getInstance().getMenuRegion("ak_1_scope"), 1, new float[]{204, 6f}, false);
        Accessory ak_1_cartridge = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 2, new float[]{0, 0}, true);
        Accessory ak_1_other = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 3, new float[]{0, 0}, true);
        Accessory ak_1_barrel = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 4, new float[]{0, 0}, true);

        ak_Accessories[1][0] = ak_1_stock;
        ak_Accessories[1][1] = ak_1_scope;
        ak_Accessories[1][2] = ak_1_cartridge;
        ak_Accessories[1][3] = ak_1_other;
        ak_Accessories[1][4] = ak_1_barrel;

        // Level 2 fills stock, scope and cartridge.
        Accessory ak_2_stock = new Accessory(ResourcesManager.getInstance().getMenuRegion("ak_2_stock"), 0, new float[]{297, 56f}, false);
        Accessory ak_2_scope = new Accessory(ResourcesManager.getInstance().getMenuRegion("ak_2_scope"), 1, new float[]{199, 0f}, false);
        Accessory ak_2_cartridge = new Accessory(ResourcesManager.getInstance().getMenuRegion("ak_2_cartridge"), 2, new float[]{200,
                78f}, false);
        Accessory ak_2_other = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 3, new float[]{0, 0}, true);
        Accessory ak_2_barrel = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 4, new float[]{0, 0}, true);

        ak_Accessories[2][0] = ak_2_stock;
        ak_Accessories[2][1] = ak_2_scope;
        ak_Accessories[2][2] = ak_2_cartridge;
        ak_Accessories[2][3] = ak_2_other;
        ak_Accessories[2][4] = ak_2_barrel;

        // Level 3 leaves stock and scope empty and fills cartridge, other and barrel.
        Accessory ak_3_stock = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 0, new float[]{0, 0}, true);
        Accessory ak_3_scope = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 1, new float[]{0, 0}, true);
        Accessory ak_3_cartridge = new Accessory(ResourcesManager.getInstance().getMenuRegion("ak_3_cartridge"), 2, new float[]{183,
                80f}, false);
        Accessory ak_3_other = new Accessory(ResourcesManager.getInstance().getMenuRegion("ak_3_other"), 3, new float[]{35, 73f}, false);
        Accessory ak_3_barrel = new Accessory(ResourcesManager.getInstance().getMenuRegion("ak_3_barrel"), 4, new float[]{2, 36f}, false);

        ak_Accessories[3][0] = ak_3_stock;
        ak_Accessories[3][1] = ak_3_scope;
        ak_Accessories[3][2] = ak_3_cartridge;
        ak_Accessories[3][3] = ak_3_other;
        ak_Accessories[3][4] = ak_3_barrel;

        // Row 4 is filled only because maxLevel is 4 here. In the four-level guns the same row
        // stays null.
        Accessory ak_4_stock = new Accessory(ResourcesManager.getInstance().getMenuRegion("ak_4_stock"), 0, new float[]{305, 56f}, false);
        Accessory ak_4_scope = new Accessory(ResourcesManager.getInstance().getMenuRegion("ak_4_scope"), 1, new float[]{201, 0f}, false);
        Accessory ak_4_cartridge = new Accessory(ResourcesManager.getInstance().getMenuRegion("ak_4_cartridge"), 2, new float[]{182,
                80f}, false);
        Accessory ak_4_other = new Accessory(ResourcesManager.getInstance().getMenuRegion("ak_4_other"), 3, new float[]{35, 73f}, false);
        Accessory ak_4_barrel = new Accessory(ResourcesManager.getInstance().getMenuRegion("ak_4_barrel"), 4, new float[]{3, 36f}, false);

        // Level 4 is the only level of this gun with all five columns filled.
        ak_Accessories[4][0] = ak_4_stock;
        ak_Accessories[4][1] = ak_4_scope;
        ak_Accessories[4][2] = ak_4_cartridge;
        ak_Accessories[4][3] = ak_4_other;
        ak_Accessories[4][4] = ak_4_barrel;

        // init upgrade
        int maxLevel = 4;

        // Five prices for five condition rows.
        int[] gunUpgradePrice = {90000, 30000, 60000, 90000, 150000};
        // Row 4, {18, 13, 10, 13, 1}, holds the largest crit index of any gun, so CRIT_ARRAY needs
        // at least 18 entries for fillArray to stay in bounds.
        int[][] upgradeConditions = {
                {12, 9, 7, 10, 1},
                {13, 10, 8, 11, 1},
                {14, 11, 8, 11, 1},
                {16, 12, 8, 12, 1},
                {18, 13, 10, 13, 1}
        };

        int[] gunCritArray = fillArray(0, upgradeConditions, Constant.CRIT_ARRAY);
        // Five damage pairs, one per level, ending at {140, 160}.
        int[][] gunDamageArray = {
                {90, 95},
                {95, 105},
                {105, 110},
                {115, 125},
                {140, 160}
        };
        int[] gunFRateArray = fillArray(2, upgradeConditions, Constant.FRATE_ARRAY);
        int[] gunReloadArray = fillArray(3, upgradeConditions, Constant.RELOAD_ARRAY);
        float[] gunRadiusArray = fillArray(4, upgradeConditions, Constant.RADIUS_ARRAY);

        // Clip size per level: 32, 33, 35, 38, 40.
        int[] gunClipSize = {32, 33, 35, 38, 40};
        int[] gunMaxClipSize = {20, 260, 0};

        // Record 8 matches the id 8 passed to Gun and the guns[8] slot.
        int currentLevel = gunAdaptorDatas[8].currentLevel;
        int currentBullets = gunAdaptorDatas[8].currentBullets;
        // Hotness constants for this gun are 15 and 35, after the saved pair.
        int[] gunHotness = {gunAdaptorDatas[8].overheat, gunAdaptorDatas[8].shoots, 15, 35};

        // 2000 * 100 evaluates to 200,000.
        long[] coolingTimeArray = {gunAdaptorDatas[8].startTime, 2000 * 100};

        // The local variable is named ak47, but the name string passed to Gun is ak.
        Gun ak47 = new Gun(8, "ak", currentLevel, maxLevel, ak_Accessories, gunUpgradePrice, upgradeConditions, gunCritArray,
                gunDamageArray, gunFRateArray, gunReloadArray, gunRadiusArray, gunClipSize, gunMaxClipSize, currentBullets, gunHotness,
                coolingTimeArray);
        guns[8] = ak47;
        ak47.unlockCostGold = 225;
        ak47.unlockLevel = 9;
        ak47.isShell = false;
        ak47.canBuyInAdvance = true;
        ak47.isUnlocked = gunAdaptorDatas[8].isUnlocked;
        ak47.isEquipped = gunAdaptorDatas[8].isEquipped;
        ak47.initCoolingTimer();
    }

    /**
     * Builds the gun with id 9 as aug. It has five levels and unlocks at level 11 for 300 gold. No
     * level fills the stock column: all five rows use weapon_null there.
     */
    private static void initAUG() {
        // init accessories
        Accessory[][] aug_Accessories = new Accessory[5][5];
        // Level 0 fills every column except the stock.
        Accessory aug_0_stock = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 0, new float[]{0, 0}, true);
        Accessory aug_0_scope = new Accessory(ResourcesManager.getInstance().getMenuRegion("aug_0_scope"), 1, new float[]{167, 13f},
                false);
        Accessory aug_0_cartridge = new Accessory(ResourcesManager.getInstance().getMenuRegion("aug_0_cartridge"), 2, new float[]{287,
                84f}, false);
        Accessory aug_0_other = new Accessory(ResourcesManager.getInstance().getMenuRegion("aug_0_other"), 3, new float[]{140, 67f},
                false);
        Accessory aug_0_barrel = new Accessory(ResourcesManager.getInstance().getMenuRegion("aug_0_barrel"), 4, new float[]{69f, 42f},
                false);

        aug_Accessories[0][0] = aug_0_stock;
        aug_Accessories[0][1] = aug_0_scope;
        aug_Accessories[0][2] = aug_0_cartridge;
        aug_Accessories[0][3] = aug_0_other;
        aug_Accessories[0][4] = aug_0_barrel;

        // Level 1 keeps scope and cartridge only.
        Accessory aug_1_stock = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 0, new float[]{0, 0}, true);
        Accessory aug_1_scope = new Accessory(ResourcesManager.getInstance().getMenuRegion("aug_1_scope"), 1, new float[]{239, 7f},
                false);
        Accessory aug_1_cartridge = new Accessory(ResourcesManager.getInstance().getMenuRegion("aug_1_cartridge"), 2, new float[]{284,
                83f}, false);
        Accessory aug_1_other = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 3, new float[]{0, 0}, true);
        Accessory aug_1_barrel = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 4, new float[]{0, 0}, true);

        aug_Accessories[1][0] = aug_1_stock;
        aug_Accessories[1][1] = aug_1_scope;
        aug_Accessories[1][2] = aug_1_cartridge;
        aug_Accessories[1][3] = aug_1_other;
        aug_Accessories[1][4] = aug_1_barrel;

        // Level 2 fills scope, other and barrel.
        Accessory aug_2_stock = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 0, new float[]{0, 0}, true);
        Accessory aug_2_scope = new Accessory(ResourcesManager.getInstance().getMenuRegion("aug_2_scope"), 1, new float[]{201, 2f},
                false);
        Accessory aug_2_cartridge = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 2, new float[]{0, 0}, true);
        Accessory aug_2_other = new Accessory(ResourcesManager.getInstance().getMenuRegion("aug_2_other"), 3, new float[]{79, 67f},
                false);
        Accessory aug_2_barrel = new Accessory(ResourcesManager.getInstance().getMenuRegion("aug_2_barrel"), 4, new float[]{1, 32f},
                false);

        aug_Accessories[2][0] = aug_2_stock;
        aug_Accessories[2][1] = aug_2_scope;
        aug_Accessories[2][2] = aug_2_cartridge;
        aug_Accessories[2][3] = aug_2_other;
        aug_Accessories[2][4] = aug_2_barrel;

        // Level 3 fills every column except the stock, as level 0 does.
        Accessory aug_3_stock = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 0, new float[]{0, 0}, true);
        Accessory aug_3_scope = new Accessory(ResourcesManager.getInstance().getMenuRegion("aug_3_scope"), 1, new float[]{179, 0f},
                false);
        Accessory aug_3_cartridge = new Accessory(ResourcesManager.getInstance().getMenuRegion("aug_3_cartridge"), 2, new float[]{284,
                83f}, false);
        Accessory aug_3_other = new Accessory(ResourcesManager.getInstance().getMenuRegion("aug_3_other"), 3, new float[]{30, 85f},
                false);
        Accessory aug_3_barrel = new Accessory(ResourcesManager.getInstance().getMenuRegion("aug_3_barrel"), 4, new float[]{8, 30f},
                false);

        aug_Accessories[3][0] = aug_3_stock;
        aug_Accessories[3][1] = aug_3_scope;
        aug_Accessories[3][2] = aug_3_cartridge;
        aug_Accessories[3][3] = aug_3_other;
        aug_Accessories[3][4] = aug_3_barrel;

        // Level 4 fills scope and other only.
        Accessory aug_4_stock = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 0, new float[]{0, 0}, true);
        Accessory aug_4_scope = new Accessory(ResourcesManager.getInstance().getMenuRegion("aug_4_scope"), 1, new float[]{129, 0f},
                false);
        Accessory aug_4_cartridge = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 2, new float[]{0, 0}, true);
        Accessory aug_4_other = new Accessory(ResourcesManager.getInstance().getMenuRegion("aug_4_other"), 3, new float[]{4, 70f},
                false);
        Accessory aug_4_barrel = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 4, new float[]{0, 0}, true);

        aug_Accessories[4][0] = aug_4_stock;
        aug_Accessories[4][1] = aug_4_scope;
        aug_Accessories[4][2] = aug_4_cartridge;
        aug_Accessories[4][3] = aug_4_other;
        aug_Accessories[4][4] = aug_4_barrel;

        // init upgrade
        int maxLevel = 4;

        // Five prices for five levels; the level-0 price is 120000.
        int[] gunUpgradePrice = {120000, 60000, 100000, 150000, 250000};
        // Column 2 reaches 19 in row 4, the largest fire-rate index in the class, so FRATE_ARRAY
        // needs at least 19 entries.
        int[][] upgradeConditions = {
                {7, 8, 14, 5, 1},
                {8, 8, 15, 5, 1},
                {8, 9, 16, 6, 1},
                {9, 10, 17, 7, 1},
                {10, 12, 19, 8, 1}
        };

        int[] gunCritArray = fillArray(0, upgradeConditions, Constant.CRIT_ARRAY);
        // Damage pairs rise from {75, 85} to {115, 125}.
        int[][] gunDamageArray = {
                {75, 85},
                {78, 85},
                {85, 90},
                {95, 105},
                {115, 125}
        };
        int[] gunFRateArray = fillArray(2, upgradeConditions, Constant.FRATE_ARRAY);
        int[] gunReloadArray = fillArray(3, upgradeConditions, Constant.RELOAD_ARRAY);
        float[] gunRadiusArray = fillArray(4, upgradeConditions, Constant.RADIUS_ARRAY);

        // Clip size per level runs from 55 up to 75, the largest of all the guns.
        int[] gunClipSize = {55, 60, 65, 70, 75};
        int[] gunMaxClipSize = {25, 260, 0};

        // Record 9 matches the id 9 passed to Gun and the guns[9] slot.
        int currentLevel = gunAdaptorDatas[9].currentLevel;
        int currentBullets = gunAdaptorDatas[9].currentBullets;
        // Hotness constants for this gun are 25 and 40, after the saved pair.
        int[] gunHotness = {gunAdaptorDatas[9].overheat, gunAdaptorDatas[9].shoots, 25, 40};

        // 3000 * 80 evaluates to 240,000.
        long[] coolingTimeArray = {gunAdaptorDatas[9].startTime, 3000 * 80};

        Gun aug = new Gun(9, "aug", currentLevel, maxLevel, aug_Accessories, gunUpgradePrice, upgradeConditions, gunCritArray,
                gunDamageArray, gunFRateArray, gunReloadArray, gunRadiusArray, gunClipSize, gunMaxClipSize, currentBullets, gunHotness,
                coolingTimeArray);
        guns[9] = aug;
        aug.unlockCostGold = 300;
        aug.unlockLevel = 11;
        aug.isShell = false;
        aug.canBuyInAdvance = true;
        aug.isUnlocked = gunAdaptorDatas[9].isUnlocked;
        aug.isEquipped = gunAdaptorDatas[9].isEquipped;
        aug.initCoolingTimer();
    }

    /**
     * Builds the gun with id 2 as de. It has four levels and unlocks at level 3 for 25 gold.
     */
    private static void initDE() {
        // init accessories
        Accessory[][] de_Accessories = new Accessory[5][5];
        // Level 0 fills only the barrel column.
        Accessory de_0_stock = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 0, new float[]{0, 0}, true);
        Accessory de_0_scope = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 1, new float[]{0, 0}, true);
        Accessory de_0_cartridge = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 2, new float[]{0, 0}, true);
        Accessory de_0_other = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 3, new float[]{0, 0}, true);
        Accessory de_0_barrel = new Accessory(ResourcesManager.getInstance().getMenuRegion("de_0_barrel"), 4, new float[]{9f, 44f}, false);

        de_Accessories[0][0] = de_0_stock;
        de_Accessories[0][1] = de_0_scope;
        de_Accessories[0][2] = de_0_cartridge;
        de_Accessories[0][3] = de_0_other;
        de_Accessories[0][4] = de_0_barrel;

        // Levels 1 and 2 each fill only the scope column.
        Accessory de_1_stock = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 0, new float[]{0, 0}, true);
        Accessory de_1_scope = new Accessory(ResourcesManager.getInstance().getMenuRegion("de_1_scope"), 1, new float[]{23, 1f}, false);
        Accessory de_1_cartridge = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 2, new float[]{0, 0}, true);
        Accessory de_1_other = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 3, new float[]{0, 0}, true);
        Accessory de_1_barrel = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 4, new float[]{0, 0}, true);

        de_Accessories[1][0] = de_1_stock;
        de_Accessories[1][1] = de_1_scope;
        de_Accessories[1][2] = de_1_cartridge;
        de_Accessories[1][3] = de_1_other;
        de_Accessories[1][4] = de_1_barrel;

        Accessory de_2_stock = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 0, new float[]{0, 0}, true);
        Accessory de_2_scope = new Accessory(ResourcesManager.getInstance().getMenuRegion("de_2_scope"), 1, new float[]{23, 0f}, false);
        Accessory de_2_cartridge = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 2, new float[]{0, 0}, true);
        Accessory de_2_other = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 3, new float[]{0, 0}, true);
        Accessory de_2_barrel = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 4, new float[]{0, 0}, true);

        de_Accessories[2][0] = de_2_stock;
        de_Accessories[2][1] = de_2_scope;
        de_Accessories[2][2] = de_2_cartridge;
        de_Accessories[2][3] = de_2_other;
        de_Accessories[2][4] = de_2_barrel;

        // Level 3 fills stock, other and barrel.
        Accessory de_3_stock = new Accessory(ResourcesManager.getInstance().getMenuRegion("de_3_stock"), 0, new float[]{150, 63f}, false);
        Accessory de_3_scope = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 1, new float[]{0, 0}, true);
        Accessory de_3_cartridge = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 2, new float[]{0, 0}, true);
        Accessory de_3_other = new Accessory(ResourcesManager.getInstance().getMenuRegion("de_3_other"), 3, new float[]{0, 74f}, false);
        Accessory de_3_barrel = new Accessory(ResourcesManager.getInstance().getMenuRegion("de_3_barrel"), 4, new float[]{9, 44f}, false);

        de_Accessories[3][0] = de_3_stock;
        de_Accessories[3][1] = de_3_scope;
        de_Accessories[3][2] = de_3_cartridge;
        de_Accessories[3][3] = de_3_other;
        de_Accessories[3][4] = de_3_barrel;

        // init upgrade
        int maxLevel = 3;

        // Four prices, from 8000 at level 0 down to 4000 at level 1 and up to 10000.
        int[] gunUpgradePrice = {8000, 4000, 8000, 10000};
        // Column 3 reaches 16 in row 3, the largest reload index in the class, so RELOAD_ARRAY
        // needs at least 16 entries.
        int[][] upgradeConditions = {
                {9, 3, 4, 14, 1},
                {10, 3, 5, 15, 1},
                {11, 3, 5, 15, 1},
                {12, 4, 6, 16, 1}
        };

        int[] gunCritArray = fillArray(0, upgradeConditions, Constant.CRIT_ARRAY);
        int[][] gunDamageArray = {
                {25, 30},
                {28, 30},
                {30, 35},
                {35, 40}
        };
        int[] gunFRateArray = fillArray(2, upgradeConditions, Constant.FRATE_ARRAY);
        int[] gunReloadArray = fillArray(3, upgradeConditions, Constant.RELOAD_ARRAY);
        float[] gunRadiusArray = fillArray(4, upgradeConditions, Constant.RADIUS_ARRAY);

        // Clip size per level: 22, 22, 24, 26.
        int[] gunClipSize = {22, 22, 24, 26};
        int[] gunMaxClipSize = {20, 75, 0};

        // Record 2 matches the id 2 passed to Gun and the guns[2] slot.
        int currentLevel = gunAdaptorDatas[2].currentLevel;
        int currentBullets = gunAdaptorDatas[2].currentBullets;
        // Hotness constants for this gun are 12 and 12, after the saved pair.
        int[] gunHotness = {gunAdaptorDatas[2].overheat, gunAdaptorDatas[2].shoots, 12, 12};

        // Cooling constant 55000.
        long[] coolingTimeArray = {gunAdaptorDatas[2].startTime, 55000};

        Gun de = new Gun(2, "de", currentLevel, maxLevel, de_Accessories, gunUpgradePrice, upgradeConditions, gunCritArray,
                gunDamageArray, gunFRateArray, gunReloadArray, gunRadiusArray, gunClipSize, gunMaxClipSize, currentBullets, gunHotness,
                coolingTimeArray);
        guns[2] = de;
        de.unlockCostGold = 25;
        de.unlockLevel = 3;
        de.isShell = false;
        de.canBuyInAdvance = true;
        de.isUnlocked = gunAdaptorDatas[2].isUnlocked;
        de.isEquipped = gunAdaptorDatas[2].isEquipped;
        de.initCoolingTimer();
    }

    /**
     * Builds the gun with id 4 as m4. It has five levels and unlocks at level 5 for 80 gold.
     */
    private static void initM4() {

        // init accessories
        Accessory[][] m4_Accessories = new Accessory[5][5];
        // Level 0 fills stock, cartridge and barrel.
        Accessory m4_0_stock = new Accessory(ResourcesManager.getInstance().getMenuRegion("m4_0_stock"), 0, new float[]{275, 40f}, false);
        Accessory m4_0_scope = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 1, new float[]{0, 0}, true);
        Accessory m4_0_cartridge = new Accessory(ResourcesManager.getInstance().getMenuRegion("m4_0_cartridge"), 2, new float[]{175,
                94f}, false);
        Accessory m4_0_other = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 3, new float[]{0, 0}, true);
        Accessory m4_0_barrel = new Accessory(ResourcesManager.getInstance().getMenuRegion("m4_0_barrel"), 4, new float[]{16, 29},
                false);

        m4_Accessories[0][0] = m4_0_stock;
        m4_Accessories[0][1] = m4_0_scope;
        m4_Accessories[0][2] = m4_0_cartridge;
        m4_Accessories[0][3] = m4_0_other;
        m4_Accessories[0][4] = m4_0_barrel;

        // Level 1 shows only a scope.
        Accessory m4_1_stock = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 0, new float[]{0, 0}, true);
        Accessory m4_1_scope = new Accessory(ResourcesManager.getInstance().getMenuRegion("m4_1_scope"), 1, new float[]{186, 24f}, false);
        Accessory m4_1_cartridge = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 2, new float[]{0, 0}, true);
        Accessory m4_1_other = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 3, new float[]{0, 0}, true);
        Accessory m4_1_barrel = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 4, new float[]{0, 0}, true);

        m4_Accessories[1][0] = m4_1_stock;
        m4_Accessories[1][1] = m4_1_scope;
        m4_Accessories[1][2] = m4_1_cartridge;
        m4_Accessories[1][3] = m4_1_other;
        m4_Accessories[1][4] = m4_1_barrel;

        // Level 2 fills scope and cartridge.
        Accessory m4_2_stock = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 0, new float[]{0, 0}, true);
        Accessory m4_2_scope = new Accessory(ResourcesManager.getInstance().getMenuRegion("m4_2_scope"), 1, new float[]{176, 5f}, false);
        Accessory m4_2_cartridge = new Accessory(ResourcesManager.getInstance().getMenuRegion("m4_2_cartridge"), 2, new float[]{180,
                94f}, false);
        Accessory m4_2_other = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 3, new float[]{0, 0}, true);
        Accessory m4_2_barrel = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 4, new float[]{0, 0}, true);

        m4_Accessories[2][0] = m4_2_stock;
        m4_Accessories[2][1] = m4_2_scope;
        m4_Accessories[2][2] = m4_2_cartridge;
        m4_Accessories[2][3] = m4_2_other;
        m4_Accessories[2][4] = m4_2_barrel;

        // Level 3 fills scope, cartridge and other.
        Accessory m4_3_stock = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 0, new float[]{0, 0}, true);
        Accessory m4_3_scope = new Accessory(ResourcesManager.getInstance().getMenuRegion("m4_3_scope"), 1, new float[]{192, 0f}, false);
        Accessory m4_3_cartridge = new Accessory(ResourcesManager.getInstance().getMenuRegion("m4_3_cartridge"), 2, new float[]{185,
                94f}, false);
        Accessory m4_3_other = new Accessory(ResourcesManager.getInstance().getMenuRegion("m4_3_other"), 3, new float[]{107, 69f},
                false);
        Accessory m4_3_barrel = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 4, new float[]{0, 0}, true);

        m4_Accessories[3][0] = m4_3_stock;
        m4_Accessories[3][1] = m4_3_scope;
        m4_Accessories[3][2] = m4_3_cartridge;
        m4_Accessories[3][3] = m4_3_other;
        m4_Accessories[3][4] = m4_3_barrel;

        // Level 4 fills stock, other and barrel; it has no scope.
        Accessory m4_4_stock = new Accessory(ResourcesManager.getInstance().getMenuRegion("m4_4_stock"), 0, new float[]{274, 46f},
                false);
        Accessory m4_4_scope = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 1, new float[]{0, 0}, true);
        Accessory m4_4_cartridge = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 2, new float[]{0, 0}, true);
        Accessory m4_4_other = new Accessory(ResourcesManager.getInstance().getMenuRegion("m4_4_other"), 3, new float[]{54, 65f}, false);
        Accessory m4_4_barrel = new Accessory(ResourcesManager.getInstance().getMenuRegion("m4_4_barrel"), 4, new float[]{0, 33f}, false);

        m4_Accessories[4][0] = m4_4_stock;
        m4_Accessories[4][1] = m4_4_scope;
        m4_Accessories[4][2] = m4_4_cartridge;
        m4_Accessories[4][3] = m4_4_other;
        m4_Accessories[4][4] = m4_4_barrel;

        // init upgrade
        int maxLevel = 4;
        // Five prices for five levels.
        int[] gunUpgradePrice = {25000, 10000, 15000, 20000, 35000};
        // Row 4, {7, 5, 13, 10, 1}, gives CRIT_ARRAY[6], FRATE_ARRAY[12], RELOAD_ARRAY[9] and
        // RADIUS_ARRAY[0].
        int[][] upgradeConditions = {
                {5, 3, 9, 7, 1},
                {6, 3, 10, 8, 1},
                {6, 4, 10, 8, 1},
                {6, 4, 11, 9, 1},
                {7, 5, 13, 10, 1}
        };

        int[] gunCritArray = fillArray(0, upgradeConditions, Constant.CRIT_ARRAY);
        int[][] gunDamageArray = {
                {25, 35},
                {28, 35},
                {35, 40},
                {40, 45},
                {50, 55}
        };
        int[] gunFRateArray = fillArray(2, upgradeConditions, Constant.FRATE_ARRAY);
        int[] gunReloadArray = fillArray(3, upgradeConditions, Constant.RELOAD_ARRAY);
        float[] gunRadiusArray = fillArray(4, upgradeConditions, Constant.RADIUS_ARRAY);

        // Clip size per level: 38, 40, 42, 44, 48.
        int[] gunClipSize = {38, 40, 42, 44, 48};
        int[] gunMaxClipSize = {35, 150, 0};

        // Record 4 matches the id 4 passed to Gun and the guns[4] slot.
        int currentLevel = gunAdaptorDatas[4].currentLevel;
        int currentBullets = gunAdaptorDatas[4].currentBullets;
        // Hotness constants for this gun are 15 and 20, after the saved pair.
        int[] gunHotness = {gunAdaptorDatas[4].overheat, gunAdaptorDatas[4].shoots, 15, 20};

        // 1500 * 48 evaluates to 72,000.
        long[] coolingTimeArray = {gunAdaptorDatas[4].startTime, 1500 * 48};

        Gun m4 = new Gun(4, "m4", currentLevel, maxLevel, m4_Accessories, gunUpgradePrice, upgradeConditions, gunCritArray,
                gunDamageArray, gunFRateArray, gunReloadArray, gunRadiusArray, gunClipSize, gunMaxClipSize, currentBullets, gunHotness,
                coolingTimeArray);
        guns[4] = m4;
        m4.unlockCostGold = 80;
        m4.unlockLevel = 5;
        m4.isShell = false;
        m4.canBuyInAdvance = true;
        m4.isUnlocked = gunAdaptorDatas[4].isUnlocked;
        m4.isEquipped = gunAdaptorDatas[4].isEquipped;
        m4.initCoolingTimer();

    }

    /**
     * Builds the gun with id 7 as m249. It has four levels and unlocks at level 8 for 200 gold.
     */
    private static void initM249() {
        // init accessories
        Accessory[][] m249_Accessories = new Accessory[5][5];
        // Level 0 fills stock, cartridge and barrel.
        Accessory m249_0_stock = new Accessory(ResourcesManager.getInstance().getMenuRegion("m249_0_stock"), 0, new float[]{279, 77f},
                false);
        Accessory m249_0_scope = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 1, new float[]{0, 0}, true);
        Accessory m249_0_cartridge = new Accessory(ResourcesManager.getInstance().getMenuRegion("m249_0_cartridge"), 2, new float[]{103,
                107f}, false);
        Accessory m249_0_other = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 3, new float[]{0, 0}, true);
        Accessory m249_0_barrel = new Accessory(ResourcesManager.getInstance().getMenuRegion("m249_0_barrel"), 4, new float[]{0, 53f},
                false);

        m249_Accessories[0][0] = m249_0_stock;
        m249_Accessories[0][1] = m249_0_scope;
        m249_Accessories[0][2] = m249_0_cartridge;
        m249_Accessories[0][3] = m249_0_other;
        m249_Accessories[0][4] = m249_0_barrel;

        // Level 1 fills scope and other only.
        Accessory m249_1_stock = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 0, new float[]{0, 0}, true);
        Accessory m249_1_scope = new Accessory(ResourcesManager.getInstance().getMenuRegion("m249_1_scope"), 1, new float[]{136, 26f},
                false);
        Accessory m249_1_cartridge = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 2, new float[]{0, 0}, true);
        Accessory m249_1_other = new Accessory(ResourcesManager.getInstance().getMenuRegion("m249_1_other"), 3, new float[]{69, 92f},
                false);
        Accessory m249_1_barrel = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 4, new float[]{0, 0}, true);

        m249_Accessories[1][0] = m249_1_stock;
        m249_Accessories[1][1] = m249_1_scope;
        m249_Accessories[1][2] = m249_1_cartridge;
        m249_Accessories[1][3] = m249_1_other;
        m249_Accessories[1][4] = m249_1_barrel;

        // Level 2 fills stock and cartridge.
        Accessory m249_2_stock = new Accessory(ResourcesManager.getInstance().getMenuRegion("m249_2_stock"), 0, new float[]{277, 66f},
                false);
        Accessory m249_2_scope = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 1, new float[]{0, 0}, true);
        Accessory m249_2_cartridge = new Accessory(ResourcesManager.getInstance().getMenuRegion("m249_2_cartridge"), 2, new float[]{112,
                107f}, false);
        Accessory m249_2_other = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 3, new float[]{0, 0}, true);
        Accessory m249_2_barrel = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 4, new float[]{0, 0}, true);

        m249_Accessories[2][0] = m249_2_stock;
        m249_Accessories[2][1] = m249_2_scope;
        m249_Accessories[2][2] = m249_2_cartridge;
        m249_Accessories[2][3] = m249_2_other;
        m249_Accessories[2][4] = m249_2_barrel;

        // Level 3 fills all five columns.
        Accessory m249_3_stock = new Accessory(ResourcesManager.getInstance().getMenuRegion("m249_3_stock"), 0, new float[]{272, 66f},
                false);
        Accessory m249_3_scope = new Accessory(ResourcesManager.getInstance().getMenuRegion("m249_3_scope"), 1, new float[]{157, 0f},
                false);
        Accessory m249_3_cartridge = new Accessory(ResourcesManager.getInstance().getMenuRegion("m249_3_cartridge"), 2, new float[]{106,
                107f}, false);
        Accessory m249_3_other = new Accessory(ResourcesManager.getInstance().getMenuRegion("m249_3_other"), 3, new float[]{73, 95f},
                false);
        Accessory m249_3_barrel = new Accessory(ResourcesManager.getInstance().getMenuRegion("m249_3_barrel"), 4, new float[]{0, 44f},
                false);

        m249_Accessories[3][0] = m249_3_stock;
        m249_Accessories[3][1] = m249_3_scope;
        m249_Accessories[3][2] = m249_3_cartridge;
        m249_Accessories[3][3] = m249_3_other;
        m249_Accessories[3][4] = m249_3_barrel;

        // init upgrade
        int maxLevel = 3;

        // Four prices for four levels.
        int[] gunUpgradePrice = {80000, 40000, 60000, 80000};
        // Row 0, {6, 6, 12, 4, 1}, gives CRIT_ARRAY[5], FRATE_ARRAY[11], RELOAD_ARRAY[3] and
        // RADIUS_ARRAY[0].
        int[][] upgradeConditions = {
                {6, 6, 12, 4, 1},
                {6, 6, 13, 5, 1},
                {6, 7, 14, 5, 1},
                {7, 8, 15, 6, 1}
        };

        int[] gunCritArray = fillArray(0, upgradeConditions, Constant.CRIT_ARRAY);
        int[][] gunDamageArray = {
                {55, 65},
                {58, 65},
                {65, 70},
                {75, 85}
        };
        int[] gunFRateArray = fillArray(2, upgradeConditions, Constant.FRATE_ARRAY);
        int[] gunReloadArray = fillArray(3, upgradeConditions, Constant.RELOAD_ARRAY);
        float[] gunRadiusArray = fillArray(4, upgradeConditions, Constant.RADIUS_ARRAY);

        // Clip size per level: 50, 55, 60, 65.
        int[] gunClipSize = {50, 55, 60, 65};
        int[] gunMaxClipSize = {30, 225, 0};

        // Record 7 matches the id 7 passed to Gun and the guns[7] slot.
        int currentLevel = gunAdaptorDatas[7].currentLevel;
        int currentBullets = gunAdaptorDatas[7].currentBullets;
        // Hotness constants for this gun are 25 and 30, after the saved pair.
        int[] gunHotness = {gunAdaptorDatas[7].overheat, gunAdaptorDatas[7].shoots, 25, 30};

        // 3000 * 48 evaluates to 144,000.
        long[] coolingTimeArray = {gunAdaptorDatas[7].startTime, 3000 * 48};

        Gun m249 = new Gun(7, "m249", currentLevel, maxLevel, m249_Accessories, gunUpgradePrice, upgradeConditions, gunCritArray,
                gunDamageArray, gunFRateArray, gunReloadArray, gunRadiusArray, gunClipSize, gunMaxClipSize, currentBullets, gunHotness,
                coolingTimeArray);
        guns[7] = m249;
        m249.unlockCostGold = 200;
        m249.unlockLevel = 8;
        m249.isShell = false;
        m249.canBuyInAdvance = true;
        m249.isUnlocked = gunAdaptorDatas[7].isUnlocked;
        m249.isEquipped = gunAdaptorDatas[7].isEquipped;
        m249.initCoolingTimer();

    }

    /**
     * Builds the gun with id 3 as ump. It has four levels and unlocks at level 4 for 50 gold.
     */
    private static void initUMP() {
        // init accessories
        Accessory[][] ump_Accessories = new Accessory[5][5];
        // Level 0 fills every column except other.
        Accessory ump_0_stock = new Accessory(ResourcesManager.getInstance().getMenuRegion("ump_0_stock"), 0, new float[]{222, 32f},
                false);
        Accessory ump_0_scope = new Accessory(ResourcesManager.getInstance().getMenuRegion("ump_0_scope"), 1, new float[]{144, 9f},
                false);
        Accessory ump_0_cartridge = new Accessory(ResourcesManager.getInstance().getMenuRegion("ump_0_cartridge"), 2, new float[]{111,
                75f}, false);
        Accessory ump_0_other = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 3, new float[]{0, 0}, true);
        Accessory ump_0_barrel = new Accessory(ResourcesManager.getInstance().getMenuRegion("ump_0_barrel"), 4, new float[]{45f, 18f},
                false);

        ump_Accessories[0][0] = ump_0_stock;
        ump_Accessories[0][1] = ump_0_scope;
        ump_Accessories[0][2] = ump_0_cartridge;
        ump_Accessories[0][3] = ump_0_other;
        ump_Accessories[0][4] = ump_0_barrel;

        // Level 1 keeps only stock and scope.
        Accessory ump_1_stock = new Accessory(ResourcesManager.getInstance().getMenuRegion("ump_1_stock"), 0, new float[]{222, 32f},
                false);
        Accessory ump_1_scope = new Accessory(ResourcesManager.getInstance().getMenuRegion("ump_1_scope"), 1, new float[]{149, 0f},
                false);
        Accessory ump_1_cartridge = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 2, new float[]{0, 0}, true);
        Accessory ump_1_other = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 3, new float[]{0, 0}, true);
        Accessory ump_1_barrel = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 4, new float[]{0, 0}, true);

        ump_Accessories[1][0] = ump_1_stock;
        ump_Accessories[1][1] = ump_1_scope;
        ump_Accessories[1][2] = ump_1_cartridge;
        ump_Accessories[1][3] = ump_1_other;
        ump_Accessories[1][4] = ump_1_barrel;

        // Level 2 fills scope and cartridge.
        Accessory ump_2_stock = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 0, new float[]{0, 0}, true);
        Accessory ump_2_scope = new Accessory(ResourcesManager.getInstance().getMenuRegion("ump_2_scope"), 1, new float[]{135, 1f},
                false);
        Accessory ump_2_cartridge = new Accessory(ResourcesManager.getInstance().getMenuRegion("ump_2_cartridge"), 2, new float[]{89,
                75f}, false);
        Accessory ump_2_other = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 3, new float[]{0, 0}, true);
        Accessory ump_2_barrel = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 4, new float[]{0, 0}, true);

        ump_Accessories[2][0] = ump_2_stock;
        ump_Accessories[2][1] = ump_2_scope;
        ump_Accessories[2][2] = ump_2_cartridge;
        ump_Accessories[2][3] = ump_2_other;
        ump_Accessories[2][4] = ump_2_barrel;

        // Level 3 fills every column except the scope.
        Accessory ump_3_stock = new Accessory(ResourcesManager.getInstance().getMenuRegion("ump_3_stock"), 0, new float[]{220, 30f},
                false);
        Accessory ump_3_scope = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 1, new float[]{0, 0}, true);
        Accessory ump_3_cartridge = new Accessory(ResourcesManager.getInstance().getMenuRegion("ump_3_cartridge"), 2, new float[]{110,
                75f}, false);
        Accessory ump_3_other = new Accessory(ResourcesManager.getInstance().getMenuRegion("ump_3_other"), 3, new float[]{86, 57f},
                false);
        Accessory ump_3_barrel = new Accessory(ResourcesManager.getInstance().getMenuRegion("ump_3_barrel"), 4, new float[]{0, 18f},
                false);

        ump_Accessories[3][0] = ump_3_stock;
        ump_Accessories[3][1] = ump_3_scope;
        ump_Accessories[3][2] = ump_3_cartridge;
        ump_Accessories[3][3] = ump_3_other;
        ump_Accessories[3][4] = ump_3_barrel;

        // init upgrade
        int maxLevel = 3;

        // Four prices for four levels.
        int[] gunUpgradePrice = {15000, 6000, 9000, 15000};
        // Row 2, {5, 4, 9, 8, 1}, gives CRIT_ARRAY[4], FRATE_ARRAY[8], RELOAD_ARRAY[7] and
        // RADIUS_ARRAY[0].
        int[][] upgradeConditions = {
                {4, 3, 8, 7, 1},
                {4, 3, 9, 8, 1},
                {5, 4, 9, 8, 1},
                {6, 4, 10, 9, 1}
        };

        int[] gunCritArray = fillArray(0, upgradeConditions, Constant.CRIT_ARRAY);
        int[][] gunDamageArray = {
                {25, 35},
                {28, 35},
                {35, 40},
                {40, 45}
        };
        int[] gunFRateArray = fillArray(2, upgradeConditions, Constant.FRATE_ARRAY);
        int[] gunReloadArray = fillArray(3, upgradeConditions, Constant.RELOAD_ARRAY);
        float[] gunRadiusArray = fillArray(4, upgradeConditions, Constant.RADIUS_ARRAY);

        // Clip size per level: 36, 38, 40, 42.
        int[] gunClipSize = {36, 38, 40, 42};
        int[] gunMaxClipSize = {30, 120, 0};

        // Record 3 matches the id 3 passed to Gun and the guns[3] slot.
        int currentLevel = gunAdaptorDatas[3].currentLevel;
        int currentBullets = gunAdaptorDatas[3].currentBullets;
        // Hotness constants for this gun are 15 and 15, after the saved pair.
        int[] gunHotness = {gunAdaptorDatas[3].overheat, gunAdaptorDatas[3].shoots, 15, 15};

        // Cooling constant 65000.
        long[] coolingTimeArray = {gunAdaptorDatas[3].startTime, 65000};

        Gun ump = new Gun(3, "ump", currentLevel, maxLevel, ump_Accessories, gunUpgradePrice, upgradeConditions, gunCritArray,
                gunDamageArray, gunFRateArray, gunReloadArray, gunRadiusArray, gunClipSize, gunMaxClipSize, currentBullets, gunHotness,
                coolingTimeArray);
        guns[3] = ump;
        ump.unlockCostGold = 50;
        ump.unlockLevel = 4;
        ump.isShell = false;
        ump.canBuyInAdvance = true;
        ump.isUnlocked = gunAdaptorDatas[3].isUnlocked;
        ump.isEquipped = gunAdaptorDatas[3].isEquipped;
        ump.initCoolingTimer();

    }

    /**
     * Builds the gun with id 6 as rifle. It has four levels and unlocks at level 7 for 350 gold.
     */
    private static void initRIFLE() {
        // init accessories
        Accessory[][] rifle_Accessories = new Accessory[5][5];
        // Every level of this gun fills stock and scope. Cartridge and other stay weapon_null at
        // all four levels.
        Accessory rifle_0_stock = new Accessory(ResourcesManager.getInstance().getMenuRegion("rifle_0_stock"), 0, new float[]{327, 62f},
                false);
        Accessory rifle_0_scope = new Accessory(ResourcesManager.getInstance().getMenuRegion("rifle_0_scope"), 1, new float[]{211, 21f},
                false);
        Accessory rifle_0_cartridge = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 2, new float[]{0, 0},
                true);
        Accessory rifle_0_other = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 3, new float[]{0, 0}, true);
        // Only levels 0 and 2 add a barrel.
        Accessory rifle_0_barrel = new Accessory(ResourcesManager.getInstance().getMenuRegion("rifle_0_barrel"), 4, new float[]{0, 39f},
                false);

        rifle_Accessories[0][0] = rifle_0_stock;
        rifle_Accessories[0][1] = rifle_0_scope;
        rifle_Accessories[0][2] = rifle_0_cartridge;
        rifle_Accessories[0][3] = rifle_0_other;
        rifle_Accessories[0][4] = rifle_0_barrel;

        Accessory rifle_1_stock = new Accessory(ResourcesManager.getInstance().getMenuRegion("rifle_1_stock"), 0, new float[]{327, 62f},
                false);
        Accessory rifle_1_scope = new Accessory(ResourcesManager.getInstance().getMenuRegion("rifle_1_scope"), 1, new float[]{194, 12f},
                false);
        Accessory rifle_1_cartridge = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 2, new float[]{0, 0},
                true);
        Accessory rifle_1_other = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 3, new float[]{0, 0}, true);
        Accessory rifle_1_barrel = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 4, new float[]{0, 0}, true);

        rifle_Accessories[1][0] = rifle_1_stock;
        rifle_Accessories[1][1] = rifle_1_scope;
        rifle_Accessories[1][2] = rifle_1_cartridge;
        rifle_Accessories[1][3] = rifle_1_other;
        rifle_Accessories[1][4] = rifle_1_barrel;

        Accessory rifle_2_stock = new Accessory(ResourcesManager.getInstance().getMenuRegion("rifle_2_stock"), 0, new float[]{327, 61f},
                false);
        Accessory rifle_2_scope = new Accessory(ResourcesManager.getInstance().getMenuRegion("rifle_2_scope"), 1, new float[]{191, 1f},
                false);
        Accessory rifle_2_cartridge = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 2, new float[]{0, 0},
                true);
        Accessory rifle_2_other = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 3, new float[]{0, 0}, true);
        Accessory rifle_2_barrel = new Accessory(ResourcesManager.getInstance().getMenuRegion("rifle_2_barrel"), 4, new float[]{22f, 35f},
                false);

        rifle_Accessories[2][0] = rifle_2_stock;
        rifle_Accessories[2][1] = rifle_2_scope;
        rifle_Accessories[2][2] = rifle_2_cartridge;
        rifle_Accessories[2][3] = rifle_2_other;
        rifle_Accessories[2][4] = rifle_2_barrel;

        Accessory rifle_3_stock = new Accessory(ResourcesManager.getInstance().getMenuRegion("rifle_3_stock"), 0, new float[]{327, 56f},
                false);
        Accessory rifle_3_scope = new Accessory(ResourcesManager.getInstance().getMenuRegion("rifle_3_scope"), 1, new float[]{200, 0f},
                false);
        Accessory rifle_3_cartridge = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 2, new float[]{0, 0},
                true);
        Accessory rifle_3_other = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 3, new float[]{0, 0}, true);
        Accessory rifle_3_barrel = new Accessory(ResourcesManager.getInstance().getMenuRegion("weapon_null"), 4, new float[]{0, 0}, true);

        rifle_Accessories[3][0] = rifle_3_stock;
        rifle_Accessories[3][1] = rifle_3_scope;
        rifle_Accessories[3][2] = rifle_3_cartridge;
        rifle_Accessories[3][3] = rifle_3_other;
        rifle_Accessories[3][4] = rifle_3_barrel;

        // init upgrade
        int maxLevel = 3;

        // Four prices for four levels.
        int[] gunUpgradePrice = {100000, 30000, 70000, 100000};
        // Row 0, {8, 17, 2, 3, 1}, gives CRIT_ARRAY[7], FRATE_ARRAY[1], RELOAD_ARRAY[2] and
        // RADIUS_ARRAY[0].
        int[][] upgradeConditions = {
                {8, 17, 2, 3, 1},
                {9, 17, 2, 4, 1},
                {10, 18, 3, 5, 1},
                {11, 19, 3, 6, 1}
        };

        int[] gunCritArray = fillArray(0, upgradeConditions, Constant.CRIT_ARRAY);
        // The highest damage pairs of all the guns, rising to {350, 380} at level 3.
        int[][] gunDamageArray = {
                {270, 300},
                {290, 300},
                {300, 330},
                {350, 380}
        };
        int[] gunFRateArray = fillArray(2, upgradeConditions, Constant.FRATE_ARRAY);
        int[] gunReloadArray = fillArray(3, upgradeConditions, Constant.RELOAD_ARRAY);
        float[] gunRadiusArray = fillArray(4, upgradeConditions, Constant.RADIUS_ARRAY);

        // Clip size per level: 8, 9, 10, 12.
        int[] gunClipSize = {8, 9, 10, 12};
        int[] gunMaxClipSize = {10, 300, 0};

        // Record 6 matches the id 6 passed to Gun and the guns[6] slot.
        int currentLevel = gunAdaptorDatas[6].currentLevel;
        int currentBullets = gunAdaptorDatas[6].currentBullets;
        // Hotness constants for this gun are 5 and 25, after the saved pair.
        int[] gunHotness = {gunAdaptorDatas[6].overheat, gunAdaptorDatas[6].shoots, 5, 25};

        // Cooling constant 400000.
        long[] coolingTimeArray = {gunAdaptorDatas[6].startTime, 400000};

        Gun rifle = new Gun(6, "rifle", currentLevel, maxLevel, rifle_Accessories, gunUpgradePrice, upgradeConditions,
                gunCritArray, gunDamageArray, gunFRateArray, gunReloadArray, gunRadiusArray, gunClipSize, gunMaxClipSize, currentBullets,
                gunHotness, coolingTimeArray);
        guns[6] = rifle;
        rifle.unlockCostGold = 350;
        rifle.unlockLevel = 7;
        rifle.isShell = false;
        rifle.canBuyInAdvance = true;
        rifle.isUnlocked = gunAdaptorDatas[6].isUnlocked;
        rifle.isEquipped = gunAdaptorDatas[6].isEquipped;
        rifle.initCoolingTimer();
    }

    /**
     * Turns one column of a level-by-column condition matrix into a per-level int array. Each cell
     * is treated as a 1-based index into refernceArray, and the result has one entry per row.
     * Example: with index 0 and rows {7, ...} and {8, ...}, the result is {refernceArray[6],
     * refernceArray[7]}.
     */
    private static int[] fillArray(int index, int[][] array, int[] refernceArray) {
        int length = array.length;
        // An empty matrix yields an empty array without touching refernceArray.
        int[] resultArray = new int[length];

        for (int i = 0; i < length; i++) {
            // Every row must have more than index columns; a shorter row throws
            // ArrayIndexOutOfBoundsException here.
            int sIndex = array[i][index] - 1;

            // A cell of 0 or below cannot be a 1-based position.
            if (sIndex < 0) {
                FLog.e("gun", "index < 0 ");
                // Whether control returns from this call depends on FAssert. If it does, the loop
                // goes on with the clamped index.
                FAssert.fail();
                // With the clamp, a bad cell of 0 or -5 reads the first table entry, the same
                // value a cell of 1 gives.
                sIndex = 0;
            }

            // There is no upper check: a cell larger than refernceArray.length throws
            // ArrayIndexOutOfBoundsException.
            resultArray[i] = refernceArray[sIndex];
        }
        return resultArray;
    }

    /**
     * Same lookup for float tables. Java picks this overload from the float[] argument, which is
     * how the radius calls get a float[] back. Every row in the builders has 1 in column 4, so
     * every radius entry they build is refernceArray[0].
     */
    private static float[] fillArray(int index, int[][] array, float[] refernceArray) {
        int length = array.length;
        float[] resultArray = new float[length];

        for (int i = 0; i < length; i++) {
            int sIndex = array[i][index] - 1;

            // Same rule for cells of 0 or below, and the same clamp, as the int version.
            if (sIndex < 0) {
                FLog.e("gun", "index < 0 ");
                FAssert.fail();
                sIndex = 0;
            }

            // Values are copied one by one into a new array, so the result does not share storage
            // with refernceArray.
            resultArray[i] = refernceArray[sIndex];
        }
        return resultArray;
    }

}
