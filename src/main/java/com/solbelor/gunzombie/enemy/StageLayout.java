/*
 * Holds constant point layouts as float arrays: anchorPoints lists two-value points,
 * platformPoints lists nineteen more, and groupIndices groups those points by index. The indices
 * are stored as floats, so a reader must cast each one to int before indexing platformPoints. The
 * static block builds three more layouts of the same shape.
 */
package com.solbelor.gunzombie.enemy;

public class StageLayout {
    /**
     * Both anchors share the second value 73. Their first values, 20 and 188, fall inside the
     * first-value ranges of the first group (0 to 70) and the second group (138 to 206).
     */
    public static final float[][] anchorPoints = new float[][]{
            (new float[]{20.0f, 73.0f}),
            (new float[]{188.0f, 73.0f}),
    };

    /**
     * Nineteen points, indices 0 to 18, with first values from 0 to 206 and second values from 21
     * to 130. The three groups use every index except 3, and none twice. The first group holds
     * seven points with first values 0 to 70, and the second holds seven with 138 to 206. The
     * third holds four points at first values 70 and 138 and second values 21 and 130.
     */
    public static final float[][] platformPoints = new float[][]{
            (new float[]{0.0f, 50.0f}),
            (new float[]{0.0f, 83.0f}),
            (new float[]{25.0f, 39.0f}),
            (new float[]{25.0f, 92.0f}),
            (new float[]{50.0f, 60.0f}),
            (new float[]{41.0f, 114.0f}),
            (new float[]{70.0f, 21.0f}),
            (new float[]{70.0f, 65.0f}),
            (new float[]{70.0f, 107.0f}),
            (new float[]{70.0f, 130.0f}),
            (new float[]{138.0f, 21.0f}),
            (new float[]{138.0f, 67.0f}),
            (new float[]{138.0f, 108.0f}),
            (new float[]{138.0f, 130.0f}),
            (new float[]{158.0f, 61.0f}),
            (new float[]{166.0f, 115.0f}),
            (new float[]{181.0f, 39.0f}),
            (new float[]{206.0f, 48.0f}),
            (new float[]{206.0f, 83.0f})
    };

    // 每组为 platformPoints 的下标序列
    public static final float[][] groupIndices = (new float[][]{
            new float[]{0.0f, 2.0f, 4.0f, 7.0f, 8.0f, 5.0f, 1.0f},
            new float[]{11.0f, 14.0f, 16.0f, 17.0f, 18.0f, 15.0f, 12.0f},
            new float[]{9.0f, 6.0f, 10.0f, 13.0f}
    });

    // 其他布局数据，仅作为局部变量构建，未被使用
    static {
        // Second layout: two anchors with first values -15 and 153, both at second value 135.
        float[][] anchorPoints2 = new float[][]{
                (new float[]{-15.0f, 135.0f}),
                (new float[]{153.0f, 135.0f})
        };
        // 45 points, indices 0 to 44, written three to a row.
        float[][] platformPoints2 = new float[][]{
                (new float[]{3.0f, 89.0f}), (new float[]{3.0f, 55.0f}), (new float[]{13.0f, 46.0f}),
                (new float[]{13.0f, 93.0f}), (new float[]{25.0f, 47.0f}), (new float[]{25.0f, 95.0f}),
                (new float[]{32.0f, 56.0f}), (new float[]{26.0f, 113.0f}), (new float[]{41.0f, 119.0f}),
                (new float[]{49.0f, 66.0f}), (new float[]{50.0f, 75.0f}), (new float[]{56.0f, 119.0f}),
                (new float[]{61.0f, 109.0f}), (new float[]{71.0f, 26.0f}), (new float[]{71.0f, 47.0f}),
                (new float[]{70.0f, 56.0f}), (new float[]{70.0f, 72.0f}), (new float[]{71.0f, 112.0f}),
                (new float[]{74.0f, 138.0f}), (new float[]{66.0f, 146.0f}), (new float[]{65.0f, 162.0f}),
                (new float[]{90.0f, 26.0f}), (new float[]{105.0f, 18.0f}), (new float[]{118.0f, 25.0f}),
                (new float[]{137.0f, 26.0f}), (new float[]{138.0f, 46.0f}), (new float[]{141.0f, 55.0f}),
                (new float[]{138.0f, 72.0f}), (new float[]{137.0f, 112.0f}), (new float[]{134.0f, 135.0f}),
                (new float[]{140.0f, 147.0f}), (new float[]{140.0f, 162.0f}), (new float[]{146.0f, 108.0f}),
                (new float[]{150.0f, 118.0f}), (new float[]{167.0f, 119.0f}), (new float[]{183.0f, 112.0f}),
                (new float[]{158.0f, 74.0f}), (new float[]{159.0f, 65.0f}), (new float[]{177.0f, 54.0f}),
                (new float[]{181.0f, 47.0f}), (new float[]{193.0f, 46.0f}), (new float[]{207.0f, 54.0f}),
                (new float[]{207.0f, 87.0f}), (new float[]{195.0f, 96.0f}), (new float[]{182.0f, 96.0f})
        };
        // Groups of 15, 15 and 5 indices, all within 0 to 44. No index appears twice, and 35 of
        // the 45 points are used.
        float[][] groupIndices2 = new float[][]{
                new float[]{0.0f, 3.0f, 5.0f, 7.0f, 8.0f, 11.0f, 12.0f, 17.0f, 16.0f, 10.0f, 9.0f, 6.0f, 4.0f, 2.0f, 1.0f},
                new float[]{42.0f, 43.0f, 44.0f, 35.0f, 34.0f, 33.0f, 32.0f, 28.0f, 27.0f, 36.0f, 37.0f, 38.0f, 39.0f,
                        40.0f, 41.0f},
                new float[]{20.0f, 13.0f, 22.0f, 24.0f, 31.0f}
        };
        // Third layout: four anchors, in pairs at second values 50 and 123, with negative first
        // values on the left.
        float[][] anchorPoints3 = new float[][]{
                (new float[]{-11.0f, 50.0f}),
                (new float[]{150.0f, 50.0f}),
                (new float[]{-15.0f, 123.0f}),
                (new float[]{155.0f, 123.0f})
        };
        // 30 points, indices 0 to 29.
        float[][] platformPoints3 = new float[][]{
                (new float[]{6.0f, 140.0f}), (new float[]{5.0f, 106.0f}), (new float[]{1.0f, 84.0f}),
                (new float[]{2.0f, 48.0f}), (new float[]{33.0f, 145.0f}), (new float[]{24.0f, 95.0f}),
                (new float[]{24.0f, 41.0f}), (new float[]{50.0f, 63.0f}), (new float[]{53.0f, 126.0f}),
                (new float[]{59.0f, 115.0f}), (new float[]{72.0f, 70.0f}), (new float[]{69.0f, 107.0f}),
                (new float[]{71.0f, 21.0f}), (new float[]{73.0f, 132.0f}), (new float[]{103.0f, 15.0f}),
                (new float[]{140.0f, 23.0f}), (new float[]{136.0f, 68.0f}), (new float[]{134.0f, 108.0f}),
                (new float[]{136.0f, 131.0f}), (new float[]{148.0f, 115.0f}), (new float[]{150.0f, 70.0f}),
                (new float[]{159.0f, 62.0f}), (new float[]{156.0f, 127.0f}), (new float[]{175.0f, 145.0f}),
                (new float[]{202.0f, 145.0f}), (new float[]{201.0f, 104.0f}), (new float[]{185.0f, 94.0f}),
                (new float[]{207.0f, 80.0f}), (new float[]{188.0f, 40.0f}), (new float[]{207.0f, 49.0f})
        };
        // Groups of 12, 12 and 5 indices that use every index from 0 to 29 except 25, and none
        // twice.
        float[][] groupIndices3 = new float[][]{
                new float[]{0.0f, 1.0f, 5.0f, 2.0f, 3.0f, 6.0f, 7.0f, 10.0f, 11.0f, 9.0f, 8.0f, 4.0f},
                new float[]{24.0f, 23.0f, 22.0f, 19.0f, 17.0f, 16.0f, 20.0f, 21.0f, 28.0f, 29.0f, 27.0f, 26.0f},
                new float[]{13.0f, 12.0f, 14.0f, 15.0f, 18.0f}
        };
        // Fourth layout: four anchors, in pairs at second values 59 and 132.
        float[][] anchorPoints4 = new float[][]{
                (new float[]{-11.0f, 59.0f}),
                (new float[]{150.0f, 59.0f}),
                (new float[]{-15.0f, 132.0f}),
                (new float[]{154.0f, 132.0f})
        };
        // 30 points, indices 0 to 29.
        float[][] platformPoints4 = new float[][]{
                (new float[]{8.0f, 137.0f}), (new float[]{5.0f, 106.0f}), (new float[]{3.0f, 82.0f}),
                (new float[]{3.0f, 46.0f}), (new float[]{12.0f, 38.0f}), (new float[]{26.0f, 39.0f}),
                (new float[]{49.0f, 60.0f}), (new float[]{26.0f, 92.0f}), (new float[]{19.0f, 143.0f}),
                (new float[]{31.0f, 138.0f}), (new float[]{53.0f, 124.0f}), (new float[]{68.0f, 152.0f}),
                (new float[]{70.0f, 105.0f}), (new float[]{69.0f, 66.0f}), (new float[]{70.0f, 18.0f}),
                (new float[]{103.0f, 12.0f}), (new float[]{136.0f, 18.0f}), (new float[]{136.0f, 65.0f}),
                (new float[]{136.0f, 105.0f}), (new float[]{141.0f, 151.0f}), (new float[]{156.0f, 122.0f}),
                (new float[]{160.0f, 58.0f}), (new float[]{181.0f, 41.0f}), (new float[]{198.0f, 40.0f}),
                (new float[]{207.0f, 46.0f}), (new float[]{205.0f, 82.0f}), (new float[]{184.0f, 91.0f}),
                (new float[]{204.0f, 103.0f}), (new float[]{202.0f, 142.0f}), (new float[]{117.0f, 142.0f})
        };
        // Groups of 13, 12 and 8 indices. Unlike the other layouts these overlap: the third group
        // shares 12 and 13 with the first and 17 and 18 with the second.
        float[][] groupIndices4 = new float[][]{
                new float[]{0.0f, 1.0f, 7.0f, 2.0f, 3.0f, 4.0f, 5.0f, 6.0f, 13.0f, 12.0f, 10.0f, 9.0f, 8.0f},
                new float[]{18.0f, 20.0f, 29.0f, 28.0f, 27.0f, 26.0f, 25.0f, 24.0f, 23.0f, 22.0f, 21.0f, 17.0f},
                new float[]{11.0f, 12.0f, 13.0f, 14.0f, 16.0f, 17.0f, 18.0f, 19.0f}
        };
    }
}
