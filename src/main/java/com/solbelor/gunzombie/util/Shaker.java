/*
 * Shakes a GameNode2D by tracking a current offset (dx, dy) and moving the node only by the change
 * in offset each update, so the node always sits displaced by exactly the current offset. shake
 * picks a mode and resets the step counter. update must then be called once per frame: timed mode
 * draws random offsets for modeTime steps, array-end mode plays a table of offsets once,
 * array-loop mode repeats a table, and normal mode draws random offsets until stopShake. stopShake
 * moves the node back by the remaining offset. shakedNode must be set before update or stopShake
 * runs.
 */
package com.solbelor.gunzombie.util;

import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;

import java.util.Random;

public class Shaker {
    public boolean isShake;

    /**
     * While true, normal and timed steps keep the current offset, so the node does not move.
     */
    public boolean isArrayShake;

    public int counter;

    /**
     * Rows of {dx, dy} absolute offsets, read through the DX and DY columns.
     */
    public int[][] modeArray;

    public int modeTime;

    public int shakeMode;

    public static final int DX = 0;

    public static final int DY = 1;

    public static final int SHAKE_MODE_TIMED = 0;

    public static final int SHAKE_MODE_ARRAY_END = 1;

    public static final int SHAKE_MODE_ARRAY_LOOP = 2;

    public static final int SHAKE_MODE_NORMAL = 3;

    public GameNode2D shakedNode;

    /**
     * Minimum offset sizes; the added values are the extra random span on top of them.
     */
    public float baseX = 1;
    public float baseY = 2;

    public float addedX = 2;
    public float addedY = 4;

    /**
     * Vertical offsets halving from 16 down to 2, then one more 2 / -2 pair.
     */
    public int[][] bossAttackShake = new int[][] { { 0, 16 }, { 0, -16 }, { 0, 8 }, { 0, -8 }, { 0, 4 }, { 0, -4 },
            { 0, 2 }, { 0, -2 }, { 0, 2 }, { 0, -2 } };

    /**
     * The same decaying pattern as bossAttackShake, but horizontal.
     */
    public int[][] explosionShake = new int[][] { { 16, 0 }, { -16, 0 }, { 8, 0 }, { -8, 0 }, { 4, 0 }, { -4, 0 },
            { 2, 0 }, { -2, 0 }, { 2, 0 }, { -2, 0 } };

    public Random random = new Random();

    /**
     * Current offset already applied to the node, kept so each step can move by the difference
     * only.
     */
    float dx = 0;
    float dy = 0;

    public void shake(int time) {
        shake(SHAKE_MODE_TIMED, time, null);
    }

    public void shakeBossAttack() {
        shake(SHAKE_MODE_ARRAY_END, 0, bossAttackShake);
    }

    public void shakeEnemyExplosion() {
        shake(SHAKE_MODE_ARRAY_END, 0, explosionShake);
    }

    /**
     * The time argument is used only in timed mode and array only in the array modes. dx and dy
     * are not reset, so a restart mid-shake still moves from where the node currently is.
     */
    public void shake(int mode, int time, int[][] array) {

        isShake = true;

        counter = 0;
        shakeMode = mode;
        switch (shakeMode) {
            case SHAKE_MODE_TIMED:
                modeTime = time;
                break;
            case SHAKE_MODE_ARRAY_END:
            case SHAKE_MODE_ARRAY_LOOP:
                modeArray = array;
                break;
        }

    }

    public void update() {
        if (isShake) {
            switch (shakeMode) {
                case SHAKE_MODE_TIMED:
                    updateModeTimed();
                    break;
                case SHAKE_MODE_ARRAY_END:
                    updateModeArrayEnd();
                    break;
                case SHAKE_MODE_ARRAY_LOOP:
                    updateModeArrayLoop();
                    break;
                case SHAKE_MODE_NORMAL:
                    updateModeNormal();
                    break;
            }
        }
    }

    /**
     * E.g. the offset goes from 2 to -2, so the node moves by -4.
     */
    public void updateModeNormal() {
        float preX = dx;
        float preY = dy;
        if (!isArrayShake) {
            dx = getShakeDes(baseX, addedX);
            dy = getShakeDes(baseY, addedY);
        }
        shakedNode.move(dx - preX, dy - preY);
    }

    /**
     * modeTime random steps run, then the next update stops the shake; shake(3) gives three moves
     * and a restore on the fourth call.
     */
    public void updateModeTimed() {
        if (counter >= modeTime) {
            stopShake();
            counter = 0;
        } else {
            updateModeNormal();
            counter++;
        }
    }

    /**
     * The table holds absolute offsets: bossAttackShake goes 0 to 16 (a move of +16), then to -16
     * (a move of -32). The update after the last row restores the node.
     */
    public void updateModeArrayEnd() {
        if (counter < modeArray.length) {
            float preX = dx;
            float preY = dy;
            dx = modeArray[counter][DX];
            dy = modeArray[counter][DY];

            shakedNode.move(dx - preX, dy - preY);
            counter++;
        } else {
            stopShake();
        }
    }

    /**
     * The counter wraps to 0 and the shake never ends on its own, so it needs a non-empty array
     * and an explicit stopShake.
     */
    public void updateModeArrayLoop() {
        float preX = dx;
        float preY = dy;
        dx = modeArray[counter][DX];
        dy = modeArray[counter][DY];

        shakedNode.move(dx - preX, dy - preY);
        counter++;
        if (counter >= modeArray.length) {
            counter = 0;
        }
    }

    public void stopShake() {
        shakedNode.move(-dx, -dy);
        dx = 0;
        dy = 0;
        counter = 0;
        isShake = false;
    }

    public float getShakeDes(float base, float added) {
        // nextFloat is in [0, 1), so res falls in (-1, 1]. The sign picks the side, and base
        // pushes the result away from zero. E.g. with base 1 and added 2, a draw of 0.25 gives res
        // 0.5 and a result of 2; a draw of 0.75 gives -0.5 and a result of -2.
        float res = (1 - (random.nextFloat()) * 2);
        if (res < 0) {
            res = res * added - base;
        } else {
            res = res * added + base;
        }
        return res;
    }
}
