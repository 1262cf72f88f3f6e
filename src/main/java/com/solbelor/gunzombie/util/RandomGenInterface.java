/*
 * Supplies precomputed draw ranges and a result type for RandomArrayGen's INDEXED_LIST mode.
 */
package com.solbelor.gunzombie.util;

public interface RandomGenInterface extends Comparable<RandomGenInterface> {
    
    float getLowerSum();

    float getHigherSum();

    void setLowerSum(float sum);

    int getType();

    float getHigherSum(float addedRatio);

       
}
