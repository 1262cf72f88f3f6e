/*
 * One slot of RandomArrayGen: a half-open range [lowerSum, higherSum) on the draw's scale, the
 * weight it came from, and the value to return on a hit.
 */
package com.solbelor.gunzombie.util;

public class RandomItem {
    public float lowerSum;

    public float higherSum;

    public float property;

    public int index;

    /**
     * The range starts at 0 with width property, and index stays ILLEGAL until set.
     */
    public RandomItem(int property) {
        this.property = property;
        this.lowerSum = 0;
        this.higherSum = lowerSum + property;
        this.index = RandomArrayGen.ILLEGAL;
    }

    public RandomItem() {

    }

    /**
     * Every check is logged through FLog.e before the half-open test.
     */
    public boolean contains(float random) {
        FLog.e("check contain: " + lowerSum + "," + higherSum + ", " + random);
        return lowerSum <= random && random < higherSum;
    }

    public String toString() {
        return "proper:" + property + " l:" + lowerSum + " h:" + higherSum;
    }

}
