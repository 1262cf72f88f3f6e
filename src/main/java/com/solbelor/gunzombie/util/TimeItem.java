/*
 * Pairs a key with its start time in milliseconds for TimeCalculator.
 */
package com.solbelor.gunzombie.util;

class TimeItem {
    String key;
    long time;

    public TimeItem(String key, long time) {
        super();
        this.key = key;
        this.time = time;
    }

}
