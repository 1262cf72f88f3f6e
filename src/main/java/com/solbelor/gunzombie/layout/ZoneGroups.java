/*
 * Keeps three separate lists of PolygonWrapper, A, B and C. Each list has one method that appends
 * and one that reads by position.
 */
package com.solbelor.gunzombie.layout;

import com.solbelor.gunzombie.model.PolygonWrapper;
import java.util.ArrayList;

public class ZoneGroups {
    public ArrayList<PolygonWrapper> groupA = new ArrayList<>();
    public ArrayList<PolygonWrapper> groupB = new ArrayList<>();
    public ArrayList<PolygonWrapper> groupC = new ArrayList<>();

    public void addToGroupA(PolygonWrapper polygonWrapper) {
        this.groupA.add(polygonWrapper);
    }

    public void addToGroupB(PolygonWrapper polygonWrapper) {
        this.groupB.add(polygonWrapper);
    }

    public void addToGroupC(PolygonWrapper polygonWrapper) {
        this.groupC.add(polygonWrapper);
    }

    /**
     * Indexes count from 0 in the order items were added. An index past the list's size makes
     * ArrayList throw IndexOutOfBoundsException.
     */
    public PolygonWrapper getFromGroupA(int index) {
        return this.groupA.get(index);
    }

    public PolygonWrapper getFromGroupB(int index) {
        return this.groupB.get(index);
    }

    public PolygonWrapper getFromGroupC(int index) {
        return this.groupC.get(index);
    }
}
