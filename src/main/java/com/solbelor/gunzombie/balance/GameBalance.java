/*
 * Supplies tuning data and formulas for a game: fixed price, reward and threshold tables, many
 * tables of four-int rectangles, and static methods that turn the shared GameState.level (plus
 * GameState.missions in getXp) into enemy health and damage, stage rewards, spawn pacing and
 * random map, mist and boss picks. All members are static. The formulas read GameState at the
 * moment they are called, so each result follows the level current then. Several curves come from
 * the helpers at the end: sumLevelTotal for enemy health, sumGrowingValues for cash and coin
 * growth, and getCappedValue over linearValue for damage. Methods that use Math.random can return
 * different values at the same level.
 */
package com.solbelor.gunzombie.balance;

import com.solbelor.gunzombie.state.GameState;

public class GameBalance {

    /**
     * Thirty-one ascending totals. The first gap is 700. After that each gap is 100 larger than
     * the one before: 550, 650, 750, up to 3350 between the last two. An entry added to continue
     * the curve would be 57300 + 3450 = 60750.
     */
    public static final int[] levelThresholds = new int[]{50, 750, 1300, 1950, 2700, 3550,
            4500, 5550, 6700, 7950, 9300, 10750, 12300, 13950, 15700, 17550, 19500, 21550, 23700,
            25950, 28300, 30750, 33300, 35950, 38700, 41550, 44500, 47550, 50700, 53950, 57300};

    public static final int[] slotUnlockPrices = new int[]
            {
                    5, 7, 15, 50
            };

    /**
     * Twenty-five prices in five tiers of five equal values (3, 4, 5, 8, 10). Valid indices run
     * from 0 to 24.
     */
    public static final int[] armorUpgradePrices = new int[]
            {
                    3, 3, 3, 3, 3,
                    4, 4, 4, 4, 4,
                    5, 5, 5, 5, 5,
                    8, 8, 8, 8, 8,
                    10, 10, 10, 10, 10
            };

    /**
     * Twelve values that are not in ascending order, since 35000 comes before 25000 and 65000
     * before 50000. Lookups must go by index, not by size.
     */
    public static final int[] gunAchieveRewards = new int[]
            {
                    1000, 2000, 3000, 4500, 10000,
                    20000, 35000, 25000, 40000, 65000, 50000, 100000};

    public static final int[] bonusAchieveRewards = new int[]
            {
                    2, 2, 2, 2, 2, 50, 30
            };

    public static final int[] coinRewards =
            new int[]{500, 1000, 3000, 5000, 10000,
                    20000, 2000, 5000, 10000, 50000};

    /**
     * Holds each number from 0 to 6 exactly once, as a reordering of seven indices. Keep it that
     * way when editing, since a duplicate would make one index appear twice and another never.
     */
    public static final int[] slotIndices = new int[]{5, 3, 4, 6, 2, 1, 0};
    /**
     * Both kill tables ascend: six steps here and four in bossKillThresholds.
     */
    public static final int[] killThresholds = new int[]{1, 50, 200, 500, 2000, 5000};
    public static final int[] bossKillThresholds = new int[]{1, 5, 20, 50};

    /**
     * Each row holds a price followed by two whole numbers stored as floats. A float holds whole
     * numbers exactly only up to 16,777,216, so 1000000 is exact but much larger amounts would
     * round. The first column matches productPrices row for row, so the two arrays must change
     * together.
     */
    public static final float shopProducts[][] =
            {
                    {1.99f, 25000, 50},
                    {9.99f, 150000, 300},
                    {19.99f, 350000, 700},
                    {49.99f, 1000000, 2000},
            };

    static {
        String[][] iapKeys =
                {
                        {"ft_zombie_frontier_cash_0", "ft_zombie_frontier_gold_0"},
                        {"ft_zombie_frontier_cash_1", "ft_zombie_frontier_gold_1"},
                        {"ft_zombie_frontier_cash_2", "ft_zombie_frontier_gold_2"},
                        {"ft_zombie_frontier_cash_3", "ft_zombie_frontier_gold_3"},
                };
    }

    /**
     * Text forms of the first column of shopProducts, kept in the same order and count of four.
     */
    public static final String[] productPrices =
            {
                    "1.99",
                    "9.99",
                    "19.99",
                    "49.99",
            };

    public static final int[][] unlockRules =
            {
                    {10, 3, 0},
                    {7, 0, 3},
                    {30, 10, 0},
                    {20, 0, 10},
                    {15, 3, 3},
                    {45, 10, 10},
            };

    public static final int[][] missionRules = {
            {500, 0},
            {300, 0},
            {8, 2},
            {5, 2},
            {8, 2},
            {5, 2},
            {10, 2}};

    public static final int[] starRequirements = {4, 4, 3, 5, 3};

    public static boolean musicEnabled = true;

    public static int titleY = 278;
    public static int panelHeight = 391;
    public static int buttonSize = 45;
    public static int rowSpacing = 61;
    public static int iconPadding = 20;
    public static int borderWidth = 20;

    public static int[][] menuRects = new int[][]
            {
                    new int[]{41, 25, 232, 342},
                    new int[]{38, 24, 220, 343},
                    new int[]{80, 0, 177, 366},
                    new int[]{111, 47, 186, 320},
                    new int[]{111, 24, 193, 343},
                    new int[]{111, 24, 194, 343}
            };

    public static int[][] hudRects = new int[][]
            {
                    new int[]{73, 25, 233, 353},
                    new int[]{101, 69, 176, 310},
                    new int[]{68, 99, 259, 269},
                    new int[]{56, 144, 293, 246},
                    new int[]{17, 326, 323, 199}
            };

    public static int[][] enemyRects = new int[][]
            {
                    new int[]{94, 38, 183, 340},
                    new int[]{121, 41, 157, 293},
                    new int[]{131, 70, 173, 251},
                    new int[]{143, 28, 179, 212},
                    new int[]{107, 84, 248, 222},
                    new int[]{75, 266, 291, 113}
            };

    /**
     * Holds copies of the first three entries of enemyRects, and enemyRectsLast copies the last
     * three. These are separate arrays, so an edit to enemyRects does not reach them.
     */
    public static int[][] enemyRectsFirst = new int[][]
            {
                    new int[]{94, 38, 183, 340},
                    new int[]{121, 41, 157, 293},
                    new int[]{131, 70, 173, 251}
            };

    public static int[][] enemyRectsLast = new int[][]
            {
                    new int[]{143, 28, 179, 212},
                    new int[]{107, 84, 248, 222},
                    new int[]{75, 266, 291, 113}
            };

    public static int[][] pickupRects = new int[][]
            {
                    new int[]{91, 38, 187, 340},
                    new int[]{86, 41, 176, 344},
                    new int[]{86, 39, 180, 339},
                    new int[]{102, 39, 183, 341},
                    new int[]{108, 40, 173, 340}
            };

    /**
     * Static fields are initialised top to bottom, so this must stay above shotRects, reloadRects
     * and skillRects, which subtract it from their first number at class load (91 - 15 gives 76).
     * Changing bulletOffsetX later leaves those arrays as they are, because the subtraction has
     * already run.
     */
    public static int bulletOffsetX = 15;

    public static int[][] shotRects = new int[][]
            {
                    new int[]{91 - bulletOffsetX, 38, 187, 340},
                    new int[]{76 - bulletOffsetX, 63, 221, 316},
                    new int[]{66 - bulletOffsetX, 115, 219, 264},
                    new int[]{43 - bulletOffsetX, 44, 291, 327}
            };

    /**
     * Its single entry equals the third entry of shotRects, but it is a separate array.
     */
    public static int[][] reloadRects = new int[][]
            {
                    new int[]{66 - bulletOffsetX, 115, 219, 264}
            };

    public static int[][] skillRects = new int[][]
            {
                    new int[]{68 - bulletOffsetX, 149, 240, 250},
                    new int[]{71 - bulletOffsetX, 78, 240, 301},
                    new int[]{91 - bulletOffsetX, 38, 187, 340}
            };

    public static int[][] weaponRects = new int[][]
            {
                    new int[]{77, 35, 200, 343},
                    new int[]{42, 31, 217, 347},
                    new int[]{73, 26, 185, 352},
                    new int[]{133, 33, 158, 345},
                    new int[]{141, 48, 153, 330},
                    new int[]{136, 42, 158, 336},
                    new int[]{77, 35, 200, 343}
            };

    public static int[][] aimRects = new int[][]
            {
                    new int[]{0, 33, 90, 56},
                    new int[]{0, 3, 90, 118},
                    new int[]{0, 2, 90, 118},
                    new int[]{0, 0, 90, 117},
                    new int[]{0, 32, 90, 57},
                    new int[]{0, 1, 90, 118},
                    new int[]{0, 2, 90, 118},
                    new int[]{0, 4, 90, 118}
            };

    /**
     * Four identical rows; a change meant for all of them must be made in each row.
     */
    public static int[][] gunOffsets = new int[][]
            {
                    new int[]{-84, -64, 250, 250},
                    new int[]{-84, -64, 250, 250},
                    new int[]{-84, -64, 250, 250},
                    new int[]{-84, -64, 250, 250}
            };

    /**
     * Five identical rows.
     */
    public static int[][] hitboxes = new int[][]
            {
                    new int[]{0, 0, 50, 47},
                    new int[]{0, 0, 50, 47},
                    new int[]{0, 0, 50, 47},
                    new int[]{0, 0, 50, 47},
                    new int[]{0, 0, 50, 47}
            };

    static {
        int[][] turretRects = new int[][]{new int[]{0, 3, 90, 118}};

        int[][] playSpriteRects = new int[][]
                {
                        new int[]{12, 1, 83, 92},
                        new int[]{9, 1, 103, 113},
                        new int[]{6, 1, 106, 139},
                        new int[]{10, 1, 102, 145},
                        new int[]{0, 0, 116, 162},
                        new int[]{3, 1, 113, 160},
                        new int[]{11, 1, 101, 158},
                        new int[]{4, 1, 113, 157}
                };

        int[][] hideSpriteRects = new int[][]
                {
                        new int[]{0, 0, 140, 140},
                        new int[]{0, 0, 140, 140},
                        new int[]{0, 0, 140, 140},
                        new int[]{0, 0, 140, 140},
                        new int[]{0, 0, 140, 140},
                        new int[]{0, 0, 140, 140},
                        new int[]{0, 0, 140, 140},
                        new int[]{0, 0, 140, 140},
                        new int[]{0, 0, 140, 140},
                        new int[]{0, 0, 140, 140},
                        new int[]{0, 0, 140, 140},
                        new int[]{0, 0, 140, 140},
                        new int[]{0, 0, 140, 140},
                        new int[]{0, 0, 140, 140},
                        new int[]{0, 0, 140, 140},
                        new int[]{0, 0, 140, 140},
                        new int[]{0, 0, 140, 140},
                        new int[]{0, 0, 140, 140},
                        new int[]{0, 0, 140, 140},
                        new int[]{0, 0, 140, 140},
                };
    }

    public static int enemy2SpriteWidth = 200;
    public static int enemy2SpriteHeight = 403;

    public static int[][] bossRects = new int[][]
            {
                    new int[]{124, 108, 148, 307},
                    new int[]{115, 19, 169, 396},
                    new int[]{101, 40, 194, 375},
                    new int[]{49, 148, 252, 267},
                    new int[]{69, 155, 238, 260},
                    new int[]{104, 145, 191, 270},
            };

    static {
        int[][] bossAltRects = new int[][]
                {
                        new int[]{124, 108, 148, 307},
                        new int[]{110, 77, 165, 323},
                        new int[]{116, 98, 156, 190},
                        new int[]{81, 213, 246, 186},
                        new int[]{0, 333, 370, 82}
                };
    }

    public static int[][] enemy2DieBackRects = new int[][]
            {
                    new int[]{124, 108, 148, 307},
                    new int[]{131, 52, 137, 360},
                    new int[]{138, 108, 185, 286},
                    new int[]{148, 130, 195, 235},
                    new int[]{104, 195, 266, 192},
                    new int[]{70, 299, 300, 116},
            };

    static {
        int[][] bossPartRectsFirst = new int[][]
                {
                        new int[]{131, 52, 137, 360},
                        new int[]{138, 108, 185, 286},
                        new int[]{148, 130, 195, 235}
                };

        int[][] bossPartRectsLast = new int[][]
                {
                        new int[]{104, 195, 266, 192},
                        new int[]{70, 299, 300, 116}
                };
    }

    public static int[][] turretRects = new int[][]
            {
                    new int[]{124, 108, 148, 307},
                    new int[]{121, 115, 148, 298},
                    new int[]{106, 116, 162, 297},
                    new int[]{121, 115, 145, 301},
                    new int[]{129, 116, 139, 301},
            };

    public static int[][] vehicleRects = new int[][]
            {
                    new int[]{124, 108, 148, 307},
                    new int[]{130, 199, 148, 213},
                    new int[]{145, 0, 133, 337},
                    new int[]{124, 0, 169, 310}
            };

    public static int[][] shieldRects = new int[][]{new int[]{124, 108, 148, 307}};

    static {
        int[][] vehicleFrameRects = new int[][]{new int[]{145, 0, 133, 337}};
    }

    public static int storeWidth = 218;
    public static int statusRects = 639;

    public static int[][] ammoRects = new int[][]
            {
                    new int[]{0, 221, 358, 420},
                    new int[]{16, 157, 342, 484},
                    new int[]{65, 0, 320, 641},
                    new int[]{64, 372, 300, 464},
                    new int[]{67, 255, 289, 418},
                    new int[]{29, 232, 339, 415}
            };

    static {
        int[][] grenadeRectsCopy = new int[][]
                {
                        new int[]{28, 246, 313, 395},
                        new int[]{27, 246, 287, 395},
                        new int[]{33, 298, 360, 356},
                        new int[]{69, 350, 359, 305},
                        new int[]{72, 351, 378, 309},
                        new int[]{48, 441, 403, 225},
                        new int[]{35, 499, 416, 167},
                };
    }

    public static int[][] grenadeRects = new int[][]
            {
                    new int[]{28, 246, 313, 395},
                    new int[]{27, 246, 287, 395},
                    new int[]{33, 298, 360, 356},
                    new int[]{69, 350, 359, 305},
                    new int[]{72, 351, 378, 309},
                    new int[]{48, 441, 403, 225},
                    new int[]{35, 499, 416, 167},
            };

    public static int[][] mineRects = new int[][]
            {
                    new int[]{24, 253, 340, 388},
                    new int[]{23, 252, 349, 394},
                    new int[]{27, 251, 353, 397},
                    new int[]{32, 251, 352, 396},
                    new int[]{26, 252, 353, 397},
            };

    static {
        int[][] rpgRects = new int[][]{new int[]{24, 253, 340, 388}};
        int[][] turretIconRects = new int[][]{new int[]{24, 253, 340, 388}};
    }

    public static int sliderWidth = 120;
    public static int sliderHeight = 140;

    public static int[][] coinRects = new int[][]
            {
                    new int[]{10, 8, 226, 124},
                    new int[]{11, 0, 221, 140},
                    new int[]{0, 10, 242, 141},
                    new int[]{8, 23, 227, 129},
                    new int[]{2, 20, 238, 121},
                    new int[]{10, 10, 226, 143}
            };

    public static int[][] gemRects = new int[][]
            {
                    new int[]{29, 0, 195, 118},
                    new int[]{5, 44, 245, 76},
                    new int[]{7, 65, 240, 63},
                    new int[]{56, 60, 142, 122},
                    new int[]{84, 56, 85, 133},
                    new int[]{84, 58, 85, 124},
                    new int[]{53, 66, 145, 115},
                    new int[]{0, 73, 252, 50}
            };

    static {
        int[][] ticketRects = new int[][]{new int[]{29, 0, 195, 118}};
    }

    public static int tabWidth = 158;
    public static int tabHeight = 353;

    public static int maxCoins = 1000;
    public static int maxGems = 1000;

    public static int[][] buttonRects = new int[][]
            {
                    new int[]{75, 16, 159, 341},
                    new int[]{71, 12, 171, 345},
                    new int[]{73, 8, 174, 345},
                    new int[]{74, 12, 175, 345},
                    new int[]{72, 16, 178, 341},
                    new int[]{70, 12, 179, 345},
                    new int[]{69, 8, 177, 351},
                    new int[]{70, 12, 170, 345}
            };

    public static int[][] dialogRects = new int[][]
            {
                    new int[]{108, 15, 114, 341},
                    new int[]{108, 21, 106, 336},
                    new int[]{29, 24, 186, 332},
                    new int[]{55, 0, 160, 356},
                    new int[]{48, 8, 186, 348},
                    new int[]{112, 24, 111, 332},
                    new int[]{121, 18, 104, 338}
            };

    public static int[][] panelRects = new int[][]
            {
                    new int[]{109, 16, 113, 339},
                    new int[]{33, 25, 193, 331},
                    new int[]{98, 51, 129, 309},
                    new int[]{40, 112, 229, 245},
                    new int[]{34, 130, 251, 225},
                    new int[]{20, 116, 283, 237},
                    new int[]{0, 213, 315, 145},
                    new int[]{32, 308, 272, 67},
            };

    /**
     * Same numbers as the first entry of dialogRects, held in its own array.
     */
    public static int[][] closeButtonRect = new int[][]
            {
                    new int[]{108, 15, 114, 341}
            };

    /**
     * First of four level tables with 20 entries each. This one rises from 30 to 1000, and
     * reloadTimeLevels falls from 650 to 70. fireRateLevels falls by 4 down to 36 and then by 2
     * down to 12, and radiusLevels runs from 1 to 20. Equal lengths let one index from 0 to 19
     * read all four tables.
     */
    public static final int[] critLevels = new int[]{30, 50, 100, 150, 200, 250, 300, 350, 400, 450,
            500, 550, 600, 650, 700, 750, 800, 850, 900, 1000};

    public static final int[] reloadTimeLevels = new int[]{650, 550, 450, 300, 250, 220, 200, 180,
            165, 150, 130, 125, 120, 112, 105, 100, 95, 90, 80, 70};

    public static final int[] fireRateLevels = new int[]{64, 60, 56, 52, 48, 44, 40, 36, 34, 32,
            30, 28, 26, 24, 22, 20, 18, 16, 14, 12};

    public static final float[] radiusLevels = new float[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10,
            11, 12, 13, 14, 15, 16, 17, 18, 19, 20};

    public static int bgWidth = 416;
    public static int bgHeight = 435;

    static {
        int[][] backgroundRects = new int[][]
                {
                        new int[]{0, 0, 254, 165},
                        new int[]{0, 0, 254, 165},
                        new int[]{0, 0, 254, 165},
                        new int[]{0, 0, 254, 165},
                        new int[]{0, 0, 254, 165},
                        new int[]{0, 0, 254, 165},
                        new int[]{0, 0, 254, 165},
                        new int[]{0, 0, 254, 165},
                        new int[]{0, 0, 254, 165},
                        new int[]{0, 0, 254, 165},
                        new int[]{0, 0, 254, 165},
                        new int[]{0, 0, 254, 165},
                        new int[]{0, 0, 254, 165},
                        new int[]{0, 0, 254, 165},
                        new int[]{0, 0, 254, 165},
                        new int[]{0, 0, 254, 165},
                        new int[]{0, 0, 254, 165},
                        new int[]{0, 0, 254, 165},
                        new int[]{0, 0, 254, 165},
                        new int[]{0, 0, 254, 165},
                        new int[]{0, 0, 254, 165},
                        new int[]{0, 0, 254, 165},
                };
    }

    public static int logoWidth = 182;
    public static int logoHeight = 368;

    public static int[][] lockRects = new int[][]
            {
                    new int[]{123, 33, 113, 343},
                    new int[]{28, 40, 205, 336},
                    new int[]{64, 0, 170, 376},
                    new int[]{112, 34, 137, 342},
                    new int[]{134, 41, 113, 335},
                    new int[]{133, 35, 111, 341}
            };

    public static int[][] badgeRects = new int[][]
            {
                    new int[]{122, 40, 137, 336},
                    new int[]{117, 73, 133, 307},
                    new int[]{83, 112, 199, 263},
                    new int[]{79, 149, 231, 228},
                    new int[]{43, 145, 294, 230},
                    new int[]{0, 236, 341, 144},
                    new int[]{52, 323, 288, 73},
            };

    public static int[][] starRects = new int[][]
            {
                    new int[]{130, 35, 99, 340},
                    new int[]{123, 114, 157, 253},
                    new int[]{133, 129, 179, 234},
                    new int[]{83, 193, 268, 176},
                    new int[]{20, 284, 336, 94}
            };

    public static int[][] avatarRects = new int[][]
            {
                    new int[]{122, 35, 106, 341},
                    new int[]{121, 30, 106, 347},
                    new int[]{118, 27, 109, 348},
                    new int[]{113, 30, 116, 345},
                    new int[]{110, 34, 119, 342},
                    new int[]{113, 30, 117, 347},
                    new int[]{118, 27, 111, 349},
                    new int[]{122, 30, 107, 345}
            };

    /**
     * Same numbers as the first entry of avatarRects, held in its own array.
     */
    public static int[][] avatarRect = new int[][]{new int[]{122, 35, 106, 341}};

    public static int[][] bannerRects = new int[][]
            {
                    new int[]{118, 34, 124, 341},
                    new int[]{76, 35, 180, 340},
                    new int[]{31, 40, 212, 335},
                    new int[]{59, 25, 182, 350},
                    new int[]{133, 0, 141, 375},
                    new int[]{137, 39, 141, 336},
                    new int[]{137, 35, 128, 340}
            };

    public static int iconWidth = 83;
    public static int iconHeight = 305;

    public static int[][] soldierRects = new int[][]
            {
                    new int[]{12, 4, 204, 305},
                    new int[]{12, 2, 207, 308},
                    new int[]{12, 2, 207, 309},
                    new int[]{11, 2, 204, 307},
                    new int[]{12, 4, 207, 306},
                    new int[]{13, 5, 210, 305},
                    new int[]{11, 6, 209, 303}
            };

    public static int[][] medicRects = new int[][]
            {
                    new int[]{12, 4, 204, 305},
                    new int[]{14, 8, 205, 308},
                    new int[]{17, 12, 196, 300},
                    new int[]{10, 6, 219, 305},
                    new int[]{9, 5, 200, 306},
                    new int[]{8, 5, 209, 306},
                    new int[]{10, 4, 210, 307}
            };

    public static int[][] tankRects = new int[][]
            {
                    new int[]{12, 4, 204, 305},
                    new int[]{-1, -10, 178, 303},
                    new int[]{12, 31, 178, 269},
                    new int[]{19, 80, 198, 229},
                    new int[]{10, 88, 245, 221},
                    new int[]{-22, 153, 337, 157},
                    new int[]{-37, 186, 366, 124}
            };

    static {
        int[][] cloneRects = new int[][]{new int[]{12, 4, 204, 305}};
    }

    public static int cardWidth = 96;
    public static int cardHeight = 308;

    public static int[][] shieldCardRects = new int[][]
            {
                    new int[]{3, 3, 208, 308},
                    new int[]{5, 1, 207, 309},
                    new int[]{7, 0, 208, 312},
                    new int[]{8, 2, 205, 308},
                    new int[]{6, 3, 207, 309},
                    new int[]{0, 5, 212, 306},
                    new int[]{4, 6, 207, 305}
            };

    public static int[][] turretCardRects = new int[][]
            {
                    new int[]{2, 2, 208, 308},
                    new int[]{17, -10, 212, 320},
                    new int[]{3, 4, 216, 306},
                    new int[]{-17, 56, 223, 254},
                    new int[]{-10, 182, 229, 126}
            };

    public static int[][] bossCardRects = new int[][]
            {
                    new int[]{3, 3, 208, 307},
                    new int[]{-147, -21, 549, 334},
                    new int[]{-116, -84, 454, 407},
                    new int[]{-167, -96, 555, 442},
                    new int[]{-135, -100, 555, 440},
                    new int[]{-185, -110, 645, 486},
                    new int[]{-193, -85, 657, 467},
                    new int[]{-205, -20, 669, 420},
                    new int[]{-205, 115, 668, 267},
                    new int[]{-205, 189, 668, 193}
            };

    public static int cardOffsetX = 186;
    public static int cardOffsetY = 347;

    public static int[][] chestRects = new int[][]
            {
                    new int[]{77, 8, 164, 340},
                    new int[]{67, 4, 172, 346},
                    new int[]{63, 0, 176, 348},
                    new int[]{71, 4, 170, 344},
                    new int[]{76, 8, 166, 340},
                    new int[]{71, 3, 170, 346},
                    new int[]{64, 0, 177, 348},
                    new int[]{67, 4, 174, 344}
            };

    public static int[][] keyRects = new int[][]
            {
                    new int[]{77, 8, 164, 340},
                    new int[]{8, 11, 227, 337},
                    new int[]{59, 1, 181, 347},
                    new int[]{148, 18, 159, 330},
                    new int[]{147, 17, 115, 331},
                    new int[]{136, 10, 114, 338}
            };

    public static int[][] crateRects = new int[][]
            {
                    new int[]{77, 8, 164, 340},
                    new int[]{122, 14, 136, 335},
                    new int[]{121, 25, 124, 326},
                    new int[]{112, 45, 137, 306},
                    new int[]{83, 87, 197, 263},
                    new int[]{91, 133, 211, 218},
                    new int[]{0, 208, 339, 143},
                    new int[]{52, 293, 275, 56}
            };

    public static int maxTickets = 1000;
    public static int maxShards = 1000;

    public static int shopWidth = 630;
    public static int shopHeight = 563;

    public static int[][] shopSlotRects = new int[][]
            {
                    new int[]{440, 325, 416, 251},
                    new int[]{396, 317, 453, 259},
                    new int[]{408, 174, 437, 420},
                    new int[]{329, 36, 583, 540},
                    new int[]{165, 0, 855, 579},
                    new int[]{90, 0, 1013, 576},
                    new int[]{169, 0, 730, 576},
                    new int[]{133, 0, 825, 576},
                    new int[]{104, 0, 898, 576},
                    new int[]{51, 0, 992, 576},
                    new int[]{7, 0, 1096, 576},
                    new int[]{0, 0, 1065, 576}
            };

    public static int maxStars = 1000;
    public static int maxMedals = 1000;

    public static int medalX = 277;
    public static int medalY = 425;

    public static int[][] trophyRects = new int[][]
            {
                    new int[]{143, 255, 267, 182},
                    new int[]{93, 156, 359, 293},
                    new int[]{41, 117, 423, 334},
                    new int[]{0, 81, 517, 372},
                    new int[]{66, 6, 455, 442},
                    new int[]{97, 0, 366, 429},
                    new int[]{97, 0, 398, 418},
                    new int[]{92, 0, 394, 414},
                    new int[]{196, 159, 236, 251},
                    new int[]{215, 266, 112, 135}
            };

    public static int trophyOffsetX = 37;
    public static int trophyOffsetY = 157;

    public static int[][] ribbonRects = new int[][]
            {
                    new int[]{0, 0, 399, 245},
                    new int[]{0, 0, 399, 245},
                    new int[]{0, 0, 399, 245},
                    new int[]{0, 0, 399, 245},
                    new int[]{0, 0, 399, 245},
                    new int[]{0, 0, 399, 245},
                    new int[]{0, 0, 399, 245},
                    new int[]{0, 0, 399, 245},
                    new int[]{0, 0, 399, 245},
                    new int[]{0, 0, 399, 245},
                    new int[]{0, 0, 399, 245},
                    new int[]{0, 0, 399, 245},
                    new int[]{0, 0, 399, 245},
                    new int[]{0, 0, 399, 245},
                    new int[]{0, 0, 399, 245},
                    new int[]{0, 0, 399, 245},
                    new int[]{0, 0, 399, 245},
                    new int[]{0, 0, 399, 245}
            };

    public static int ribbonOffsetX = 36;
    public static int ribbonOffsetY = 158;

    public static int[][] crownRects = new int[][]
            {
                    new int[]{0, 0, 214, 468},
                    new int[]{0, 0, 214, 468},
                    new int[]{0, 0, 214, 468},
                    new int[]{0, 0, 214, 468},
                    new int[]{0, 0, 214, 468},
                    new int[]{0, 0, 214, 468},
                    new int[]{0, 0, 214, 468},
                    new int[]{0, 0, 214, 468},
                    new int[]{0, 0, 214, 468},
                    new int[]{0, 0, 214, 468},
                    new int[]{0, 0, 214, 468},
                    new int[]{0, 0, 214, 468},
                    new int[]{0, 0, 214, 468},
                    new int[]{0, 0, 214, 468},
                    new int[]{0, 0, 214, 468},
                    new int[]{0, 0, 214, 468},
                    new int[]{0, 0, 214, 468},
                    new int[]{0, 0, 214, 468},
                    new int[]{0, 0, 214, 468},
                    new int[]{0, 0, 214, 468}
            };

    /**
     * Four three-entry cost tables, so an index from 0 to 2 is valid for each of them.
     */
    public static int[] grenadeCosts = new int[]{4, 10, 30};
    public static int[] mineCosts = new int[]{1, 3, 10};
    public static int[] rocketCosts = new int[]{3, 7, 20};
    public static int[] turretCosts = new int[]{1, 3, 10};

    /**
     * Twenty-one values laid out in rows of 3, 3, 3, 3, 4 and 5. The layout is only visual, so an
     * index counts straight through all 21.
     */
    public static final int[] bonusRewards = new int[]
            {
                    50, 5, 1,
                    75, 6, 1,
                    300, 30, 10,
                    5, 500, 500,
                    300, 30, 10, 1,
                    10, 12, 12, 20, 20
            };

    /**
     * Drops by one for every three levels, because of integer division, and never goes below 4.
     * Levels 0 to 2 give 20, level 9 gives 20 - 3 = 17, and from level 48 (48 / 3 = 16) the result
     * stays at 4.
     */
    public static int nextSpawnOffset() {
        int delay = 20 - GameState.level / 3;
        return delay < 4 ? 4 : delay;
    }

    /**
     * Starts at 30 on level 1 and adds 2 per level with no cap. Level 10 gives 9 * 2 + 30 = 48,
     * and level 0 would give 28.
     */
    public static int getGrenadeDamage() {
        return (GameState.level - 1) * 2 + 30;
    }

    /**
     * Follows getBrickHp, so it grows quadratically with level.
     */
    public static int getGrenadeHp() {
        // Level 10 traces as (int)(0.3 * 100 + 25 + 20) = 75 for getBrickHp, so this returns 150.
        return getBrickHp() * 2;
    }

    /**
     * Splits the roll into four equal quarters, but the returned values are not in roll order. [0,
     * 0.25) gives 0, [0.25, 0.5) gives 1, [0.5, 0.75) gives 3, and the rest gives 2. Each result
     * has a one-in-four chance, whatever the level.
     */
    public static int getMapType() {
        double roll = Math.random();

        if (roll < 0.25) {
            return 0;
        }

        if (roll < 0.50) {
            return 1;
        }

        if (roll < 0.75) {
            return 3;
        }

        return 2;
    }

    /**
     * Levels up to 3 give 0 every time. Levels 4 to 6 give 2, 1 or 3 with about a 10 percent
     * chance each, and 0 otherwise. From level 7 a fourth 10 percent band returning 4 is added,
     * which leaves 0 at about 60 percent.
     */
    public static int getMistLevel() {
        // The roll is drawn before the level test, so one random number is used up even when a
        // level of 3 or lower returns 0 without reading it.
        double roll = Math.random();
        int level = GameState.level;

        if (level <= 3) {
            return 0;
        }

        if (level <= 6) {
            // 0.1f widens to a double a hair above 0.1, so this band is very slightly wider than
            // the others. The same holds for the later 0.1f test.
            if (roll < 0.1f) {
                return 2;
            }

            if (roll < 0.2) {
                return 1;
            }

            if (roll < 0.3) {
                return 3;
            }

            return 0;
        }

        // Each test relies on the earlier ones having already returned for smaller rolls. [0.2,
        // 0.3) yields 3 only because rolls under 0.2 have returned already, so reordering the
        // tests would change the odds.
        if (roll < 0.1f) {
            return 2;
        }

        if (roll < 0.2) {
            return 1;
        }

        if (roll < 0.3) {
            return 3;
        }

        if (roll < 0.4) {
            return 4;
        }

        return 0;
    }

    /**
     * A boss stage wins over difficulty. Otherwise difficulty 0 gives 3 and every other difficulty
     * gives 2.
     */
    public static int getStageGold(boolean isBoss, int difficulty) {
        if (isBoss) {
            return 5;
        }

        if (difficulty == 0) {
            return 3;
        }

        return 2;
    }

    /**
     * Each enemy type has its own curve through sumLevelTotal, always grouped by 5 levels. Cases
     * 4 and 7 share the same numbers, and so do 2 and 8. Any type not listed falls back to the
     * type-0 curve.
     */
    public static final int getEnemyHp(int enemyType) {
        // Every type keeps the increment at half the multiplier (10 and 5, 24 and 12, 36 and 18),
        // with five levels per group.
        switch (enemyType) {
            case 0:
                // Type 0 at level 12: two full groups give (2 * 10 + 1 * 5) * 5 = 125. The two
                // leftover levels add 2 * (2 * 5 + 10) = 40, and the base of 30 brings the total
                // to 195. Level 1 gives 30 + 10 = 40.
                return sumLevelTotal(30, 10, 5, 5, GameState.level);
            case 1:
                return sumLevelTotal(30, 12, 6, 5, GameState.level);
            case 2:
                return sumLevelTotal(60, 24, 12, 5, GameState.level);
            case 3:
                return sumLevelTotal(24, 10, 5, 5, GameState.level);
            case 4:
                return sumLevelTotal(36, 14, 7, 5, GameState.level);
            case 5:
                return sumLevelTotal(80, 28, 14, 5, GameState.level);
            case 6:
                return sumLevelTotal(90, 36, 18, 5, GameState.level);
            case 7:
                return sumLevelTotal(36, 14, 7 ,5, GameState.level);
            case 8:
                return sumLevelTotal(60, 24, 12 ,5, GameState.level);
            default:
                return sumLevelTotal(30, 10, 5, 5, GameState.level);
        }
    }

    /**
     * Scales getCash: doubled for a boss stage, times 1.5 (truncated) when difficulty is 0, and
     * unchanged otherwise. isBoss takes priority over difficulty.
     */
    public static int getStageCash(boolean isBoss, int difficulty) {
        // At level 1 getCash is 700, so a boss stage gives 1400, difficulty 0 gives 1050, and
        // other difficulties give 700.
        int baseCash = getCash();

        if (isBoss) {
            return baseCash * 2;
        }

        if (difficulty == 0) {
            // 1.5f is exact in binary, so truncation only drops a trailing half: a base of 701
            // gives 1051.
            return (int) (baseCash * 1.5f);
        }

        return baseCash;
    }

    /**
     * Starts at 16 on level 1. Levels 2 to 5 add 1 each, 6 to 10 add 2 and 11 to 15 add 3. The
     * step stops rising at 5, which applies from level 21. Level 10 gives 16 + 4 * 1 + 5 * 2 = 30.
     */
    public static int getCoinReward() {
        return (int) sumGrowingValues(16, 1, 5, 1, GameState.level, 5);
    }

    /**
     * Starts at 700 on level 1. With a group size of 3, the step grows by 50 after levels 3, 6, 9
     * and so on: levels 2 to 3 add 50 each and 4 to 6 add 100 each. The 300 cap applies from level
     * 16. Level 6 gives 700 + 2 * 50 + 3 * 100 = 1100.
     */
    public static int getCash() {
        return (int) sumGrowingValues(700, 50, 3, 50, GameState.level, 300);
    }

    /**
     * Rises by 5 per level plus missions, then is held to at most level*10+25.
     */
    public static int getXp() {
        // Level 10 with 3 missions gives 50 + 20 + 3 = 73, which is under the cap of 125. With 80
        // missions the sum of 150 is cut to 125.
        int ammoCount = GameState.level * 5 + 20 + GameState.missions;

        if (ammoCount > GameState.level * 10 + 25) {
            ammoCount = GameState.level * 10 + 25;
        }

        // Reachable only from level 33, where the cap first exceeds 350 (33 * 10 + 25 = 355).
        // There a random 350 to just under 370 is added, so 355 becomes 705 to 724 after
        // truncation.
        if (ammoCount > 350) {
            ammoCount = (int) (ammoCount + (350 + Math.random() * 20));
        }

        return ammoCount;
    }

    /**
     * Rises 15 per level to 120 at level 6, then 7 per level (level 7 gives 127), so the two
     * pieces join without a jump. The cap of 300 first applies at level 32, where 120 + 26 * 7 =
     * 302.
     */
    public static int getKillNumber() {
        int level = GameState.level;
        int count;

        if (level < 7) {
            count = 30 + level * 15;
        } else {
            // Counts only the levels past 6, so the slower slope starts from the level-6 total of
            // 120.
            level -= 6;
            count = 120 + level * 7;
        }

        return count > 300 ? 300 : count;
    }

    /**
     * Grows by 5 per level with no cap: level 1 gives 50 and level 20 gives 145.
     */
    public static int getSurviveTime() {
        return 45 + GameState.level * 5;
    }

    /**
     * The ±1 is drawn with equal odds, and a roll of exactly 0.5 counts as -1. Level 5 gives
     * (int)(6 + 4.0) = 10, so 9 or 11. Only the upper bound of 13 is enforced. From level 10 the
     * base is 14, so both outcomes end at 13, while level 0 can give 5.
     */
    public static int getMaxEnemiesPerWave() {
        int direction = Math.random() > 0.5 ? 1 : -1;
        int size = (int) (6 + GameState.level * 0.8f) + direction;
        return size <= 13 ? size : 13;
    }

    /**
     * Returns only 5, 2 or 8, and each is a listed case in the getEnemyHp and getEnemyDamage
     * switches. Up to level 4 the split is 20 percent type 5 and 80 percent type 2. After that it
     * is 20, 40 and 40 percent for types 5, 2 and 8.
     */
    public static int getBossType() {
        double roll = Math.random();

        if (GameState.level <= 4) {
            if (roll < 0.2f) {
                return 5;
            }

            return 2;
        }

        if (roll < 0.20f) {
            return 5;
        }

        if (roll < 0.6) {
            return 2;
        }

        return 8;
    }

    /**
     * Quadratic in level and truncated toward zero. Level 1 gives (int)22.8 = 22, and level 10
     * gives 30 + 25 + 20 = 75.
     */
    public static int getBrickHp() {
        float level = GameState.level;
        return (int) (0.3f * level * level + level * 2.5f + 20);
    }

    /**
     * Returns a value from 100 to 600 inclusive. The per-unit factor falls by 5 per level from 135
     * at level 1 and is held at 30 from level 22. A random amount above 0 and up to 50 is added
     * before truncation. Example: unitPrice 3 at level 4 gives 3 * 120 = 360 plus up to 50, so 360
     * to 410.
     */
    public static int intervalFor(int unitPrice) {
        int priceLevel = 140 - GameState.level * 5;

        if (priceLevel < 30) {
            priceLevel = 30;
        }

        // 1 - Math.random() lies in (0, 1], so the random part is never 0 but can reach exactly
        // 50.
        int totalPrice = (int) (unitPrice * priceLevel + (1 - Math.random()) * 50);

        // Small unit prices meet this floor late in the game. unitPrice 1 at level 22 or above
        // gives 30 plus at most 50, which is raised to 100 every time.
        if (totalPrice < 100) {
            totalPrice = 100;
        } else if (totalPrice > 600) {
            totalPrice = 600;
        }

        return totalPrice;
    }

    /**
     * Closed form of a stepped sum. Starting from baseValue, each of levelCount steps adds a gain
     * that begins at multiplier and rises by increment after every levelGroup steps. Full groups g
     * = 0 to groupCount - 1 add levelGroup * (multiplier + g * increment), summed through the
     * triangular number. The leftover steps add the gain of the next group. levelCount 0 returns
     * baseValue, and levelGroup 0 throws ArithmeticException from the division. All arithmetic is
     * int.
     */
    public static int sumLevelTotal(int baseValue, int multiplier, int increment, int levelGroup, int levelCount) {
        int groupCount = levelCount / levelGroup;
        int remainder = levelCount % levelGroup;
        // The sum 0 + 1 + ... + (groupCount - 1). The product of two consecutive integers is even,
        // so the division by 2 is exact.
        int triangular = groupCount * (groupCount - 1) / 2;
        int sum = groupCount * multiplier + triangular * increment;
        sum *= levelGroup;
        // Leftover steps belong to group number groupCount, so each earns multiplier + groupCount
        // * increment. For the type-0 curve at level 12 that is 2 steps at 10 + 2 * 5 = 20 each.
        sum += remainder * (groupCount * increment + multiplier);
        sum += baseValue;
        return sum;
    }

    /**
     * Per-enemy-type value that rises by 1 per level (2 per level for type 6) from level 1 and is
     * capped. Example type 2 at level 10: 18 + 9 = 27, under the cap of 40. Unknown types use the
     * type-0 figures.
     */
    public static final int getEnemyDamage(int enemyType) {
        switch (enemyType) {
            case 0:
                return getCappedValue(12, 1, GameState.level, 30);
            case 1:
                return getCappedValue(12, 1, GameState.level, 30);
            case 2:
                return getCappedValue(18, 1, GameState.level, 40);
            case 3:
                return getCappedValue(8, 1, GameState.level, 24);
            case 4:
                return getCappedValue(15, 1, GameState.level, 36);
            case 5:
                return getCappedValue(26, 1, GameState.level, 60);
            case 6:
                // Type 6 at level 20 gives 26 + 2 * 19 = 64, cut to 60. It reaches the cap from
                // level 18, where 26 + 2 * 17 = 60.
                return getCappedValue(26, 2, GameState.level, 60);
            case 7:
                return getCappedValue(15, 1, GameState.level, 36);
            case 8:
                // Shares the type-0 cap of 30 but starts 2 lower. It stays 2 below type 0 until
                // type 0 caps at level 19, and catches up at level 21.
                return getCappedValue(10, 1, GameState.level, 30);
            default:
                return getCappedValue(12, 1, GameState.level, 30);
        }
    }

    /**
     * Equal to linearValue(15, 1, level): 15 on level 1 and one more per level, with no cap.
     */
    public static int getBrickDamage() {
        return 15 + GameState.level - 1;
    }

    /**
     * Clamps only from above. A level of 0 or below gives less than base (linearValue(12, 1, 0) is
     * 11), and that value is not raised.
     */
    public static int getCappedValue(int base, int increment, int level, int max) {
        int value = linearValue(base, increment, level);
        return value > max ? max : value;
    }

    /**
     * Level 1 returns base exactly, and each later level adds one increment.
     */
    public static int linearValue(int base, int increment, int level) {
        return base + increment * (level - 1);
    }

    /**
     * Adds increment once for each level from 2 to limit, so a limit of 1 or lower returns base
     * unchanged. counter starts at 1 to count the base level. The first raise of increment
     * therefore comes after groupSize - 1 additions, and later raises come after every groupSize
     * additions. With groupSize 5 the step changes after levels 5, 10 and 15.
     */
    public static float sumGrowingValues(int base, float increment, int groupSize, float groupIncrement, int limit, float maxIncrement) {
        float total = base;
        int counter = 1;

        for (int i = 2; i <= limit; i++) {
            total += increment;
            counter++;

            // With a groupSize of 1 or less this test never passes, because counter is already 2
            // after the first addition and only climbs. increment then stays fixed.
            if (counter == groupSize) {
                increment += groupIncrement;

                // The cap is applied only when increment rises, so a starting increment above
                // maxIncrement is used as given until the first raise.
                if (increment > maxIncrement) {
                    increment = maxIncrement;
                }

                // Resetting to 0 rather than 1 makes every group after the first a full groupSize
                // additions long.
                counter = 0;
            }
        }

        // The total is kept as a float. Whole-number inputs such as those from getCash stay exact
        // while the total is below 16,777,216, and both callers truncate the result to int.
        return total;
    }
}
