/*
 * Picks a random result by laying weighted ranges end to end and finding which one a random draw
 * lands in. Each slot in list is a RandomItem holding a half-open range and the value to return.
 * refineItem fills those ranges from whichever source dataType names: a plain int array, rows of
 * {index, weight}, a list of RandomGenInterface, or an int array scaled to fractions of its total.
 * generate draws once and scans the slots in order. The reset methods swap in a new source and
 * mode, grow list when needed and rebuild the ranges, so they must run before generate sees new
 * data.
 */
package com.solbelor.gunzombie.util;

import com.solbelor.glengine3d.math.MathUtil;

import java.util.ArrayList;

public class RandomArrayGen {

    /**
     * Returned by generate when nothing matches or no source was ever legal; also the default
     * index of RandomItem(int).
     */
    public static final int ILLEGAL = -1;
    /**
     * Source for both un-indexed modes; the weight of slot i is array[i].
     */
    public int[] array;
    /**
     * Number of slots in use; list can be longer after a reset to a shorter source, and generate
     * only scans the first size slots.
     */
    public int size;
    public ArrayList<RandomItem> list;
    /**
     * Rows read through the INDEX and PROPERTY columns, e.g. {7, 40} returns 7 with weight 40.
     */
    public int[][] indexdArray;
    /**
     * Slot position of the last hit, which differs from the returned value in the indexed modes.
     */
    public int createPosition;
    public boolean isLegal;

    public static final int UN_INDEXED_ARRAY = 1;
    public static final int UN_INDEXED_ARRAY_WEIGHT = 3;
    public static final int INDEXED_ARRAY = 0;
    public static final int INDEXED_LIST = 2;

    public static final int INDEX = 0;
    public static final int PROPERTY = 1;

    /**
     * init reads this, so both constructors build ranges in UN_INDEXED_ARRAY mode.
     */
    public int dataType = UN_INDEXED_ARRAY;
    public ArrayList<RandomGenInterface> listedArray;

    /**
     * With {100, 0}, slot 0 spans [0, 100) and slot 1 is the empty range [100, 100), so slot 1 can
     * never be drawn.
     */
    public RandomArrayGen() {
        this.array = new int[] { 100, 0 };
        init();
    }

    public RandomArrayGen(int[] array) {
        this.array = array;
        init();

    }

    /**
     * Builds list from scratch; an empty array leaves isLegal false and list empty, so generate
     * returns ILLEGAL.
     */
    public void init() {
        isLegal = false;
        list = new ArrayList<RandomItem>();
        size = array.length;
        if (size > 0) {
            isLegal = true;
            RandomItem store;
            for (int i = 0; i < size; i++) {
                store = new RandomItem();
                list.add(store);

            }

            refineItem();
        }
    }

    /**
     * Each accumulating branch sets lowerSum to the running sum and higherSum to the sum after
     * adding the weight, so the ranges touch without overlapping.
     */
    public void refineItem() {
        float sum = 0;
        RandomItem store;
        switch (dataType) {
            case INDEXED_ARRAY:
                for (int i = 0; i < size; i++) {
                    store = list.get(i);
                    store.property = indexdArray[i][PROPERTY];
                    store.lowerSum = sum;
                    sum += store.property;
                    store.higherSum = sum;
                    store.index = indexdArray[i][INDEX];
                }
                break;
            case UN_INDEXED_ARRAY:

                for (int i = 0; i < size; i++) {
                    store = list.get(i);
                    store.property = array[i];
                    store.lowerSum = sum;
                    sum += store.property;
                    store.higherSum = sum;
                    store.index = i;
                }
                break;
            // Ranges are copied from each element rather than accumulated, and property is left as
            // it was.
            case INDEXED_LIST:
                for (int i = 0; i < size; i++) {
                    store = list.get(i);
                    RandomGenInterface randondItem = listedArray.get(i);
                    store.lowerSum = randondItem.getLowerSum();
                    store.higherSum = randondItem.getHigherSum();
                    store.index = randondItem.getType();
                }
                break;
            case UN_INDEXED_ARRAY_WEIGHT:
                // E.g. {1, 3}: the total is 4, so the slots become [0, 0.25) and [0.25, 1.0).
                float totalProper = 0;

                for (int i = 0; i < size; i++) {
                    store = list.get(i);
                    store.property = array[i];
                    totalProper += store.property;
                }

                // Totals at or below 0.001, including all-zero weights, go to FAssert.fail instead
                // of being divided by.
                if (totalProper > 0.001f) {
                    for (int i = 0; i < size; i++) {
                        store = list.get(i);
                        // the percentage
                        store.property /= (totalProper) * 1;
                        store.lowerSum = sum;
                        sum += store.property;
                        store.higherSum = sum;
                        store.index = i;
                    }
                } else {
                    FAssert.fail();
                }

                break;
        }

    }

    /**
     * Slots are scanned in order, and the first range holding the draw wins; a draw at or past the
     * last higherSum matches no slot and yields ILLEGAL.
     */
    public int generate() {
        if (isLegal) {

            float rate = MathUtil.random(0f, 1f);

            for (int i = 0; i < size; i++) {
                if (list.get(i).contains(rate)) {
                    createPosition = i;
                    return list.get(i).index;
                }
            }
        }
        return ILLEGAL;
    }

    /**
     * isLegal is only ever set here, never cleared, so an empty array keeps the old flag but gives
     * size 0, and generate then returns ILLEGAL.
     */
    public void reset(int[] array) {
        this.array = array;
        dataType = UN_INDEXED_ARRAY;

        size = array.length;
        if (size > 0) {
            isLegal = true;
        }

        if (size > list.size()) {
            int addItems = size - list.size();
            RandomItem store;
            for (int i = 0; i < addItems; i++) {
                store = new RandomItem();
                list.add(store);
            }
        }

        refineItem();
    }

    /**
     * Same as reset(int[]), but the weights are scaled to fractions of their total; an empty array
     * also goes to FAssert.fail.
     */
    public void resetWithWeight(int[] array) {
        this.array = array;
        dataType = UN_INDEXED_ARRAY_WEIGHT;

        size = array.length;
        if (size > 0) {
            isLegal = true;
        } else {
            FAssert.fail();
        }

        if (size > list.size()) {
            int addItems = size - list.size();
            RandomItem store;
            for (int i = 0; i < addItems; i++) {
                store = new RandomItem();
                list.add(store);
            }
        }

        refineItem();
    }

    /**
     * Each row gives the value to return in INDEX and its weight in PROPERTY.
     */
    public void reset(int[][] array) {
        this.indexdArray = array;
        dataType = INDEXED_ARRAY;

        size = array.length;
        if (size > 0) {
            isLegal = true;
        }

        if (size > list.size()) {
            int addItems = size - list.size();
            RandomItem store;
            for (int i = 0; i < addItems; i++) {
                store = new RandomItem();
                list.add(store);
            }
        }
        refineItem();
    }

    /**
     * Growth is measured against the previous size rather than against list.size().
     */
    public void reset(ArrayList<RandomGenInterface> rlist) {
        this.listedArray = rlist;
        int originSize = size;
        dataType = INDEXED_LIST;
        size = rlist.size();
        if (size > 0) {
            isLegal = true;
        }

        if (size > originSize) {
            int addItems = size - originSize;
            RandomItem store;
            for (int i = 0; i < addItems; i++) {
                store = new RandomItem();
                list.add(store);
            }
        }
        refineItem();

    }

}
