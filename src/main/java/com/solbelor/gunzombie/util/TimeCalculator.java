/*
 * Measures elapsed wall-clock milliseconds between start and end for string keys and logs them
 * through FLog.e. getInstance creates one shared instance under a class lock, but the list itself
 * is not synchronized. Entries are never removed: start on a known key resets its time, and end
 * only logs, so repeated end calls report time since the same start. Lookups are linear scans.
 */
package com.solbelor.gunzombie.util;

import java.util.ArrayList;

public class TimeCalculator {
    public static TimeCalculator INSTANCE;

    public ArrayList<TimeItem> list = new ArrayList<TimeItem>();

    public static TimeCalculator getInstance() {
        synchronized (TimeCalculator.class) {
            if (INSTANCE == null) {
                INSTANCE = new TimeCalculator();
            }
            return INSTANCE;
        }

    }

    public void start(String ID) {
        Long time = System.currentTimeMillis();
        if (containsKey(ID)) {
            TimeItem item = getItem(ID);
            item.time = time;
        } else {
            TimeItem item = new TimeItem(ID, time);
            list.add(item);
        }
    }

    public void end(String ID) {
        if (containsKey(ID)) {
            TimeItem item = getItem(ID);
            LOG(item);
        } else {
            // Ending a key that was never started goes to FAssert.fail with that key.
            FAssert.fail(ID);
        }
    }

    public boolean containsKey(String ID) {
        for (TimeItem item : list) {
            if (item.key.equals(ID)) {
                return true;
            }
        }

        return false;
    }

    public void LOG(TimeItem item) {
        FLog.e("Name: " + item.key + " cost time: " + (System.currentTimeMillis() - item.time));
    }

    public TimeItem getItem(String ID) {
        for (TimeItem item : list) {
            if (item.key.equals(ID)) {
                return item;
            }
        }
        return null;
    }
}
