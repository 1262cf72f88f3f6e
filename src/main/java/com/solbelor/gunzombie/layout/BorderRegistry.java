/*
 * Holds one instance of each of nine ShapeBuilder types in public fields, created together with
 * the registry, and hands them out by number. getBorder uses borderId to pick one of two lookup
 * tables and passes freq on to it. Asking twice with the same numbers returns the same object,
 * until someone reassigns the public field.
 */
package com.solbelor.gunzombie.layout;

import com.solbelor.gunzombie.model.Logger;

public class BorderRegistry {
    public BossLayouts topBorder = new BossLayouts();
    public LayoutTable rightBorder = new LayoutTable();
    public ZoneGroupLoader zoneGroupLoader = new ZoneGroupLoader();
    public ZoneLayouts leftBorder = new ZoneLayouts();
    public MenuLayouts bottomBorder = new MenuLayouts();
    public PathSetup loaderBorder = new PathSetup();
    public ZombieShapeBuilder wallBorder = new ZombieShapeBuilder();
    public StageTableBuilder crateBorder = new StageTableBuilder();
    public StageOneWaves edgeBorder = new StageOneWaves();
    public StageTwoWaves barrelBorder = new StageTwoWaves();
    public StageThreeWaves fenceBorder = new StageThreeWaves();

    /**
     * borderId 0 uses the nine-entry table in getBorderByIndex, and 1 uses the two-entry table in
     * getDefaultBorder. Any other id returns null, and the log line records only freq. For
     * example, getBorder(1, 1) returns loaderBorder.
     */
    public ShapeBuilder getBorder(int borderId, int freq) {
        Logger.log("get border " + freq);
        switch (borderId) {
            case 0:
                return getBorderByIndex(freq);
            case 1:
                return getDefaultBorder(freq);
            default:
                return null;
        }
    }

    public ShapeBuilder getDefaultBorder(int freq) {
        switch (freq) {
            case 0:
                return this.bottomBorder;
            case 1:
                return this.loaderBorder;
            default:
                return null;
        }
    }

    /**
     * freq 0 to 7 and 9 map to fields. 8, negative values and anything above 9 fall to null, so
     * callers must check the result before using it.
     */
    public ShapeBuilder getBorderByIndex(int freq) {
        switch (freq) {
            case 0:
                return this.topBorder;
            case 1:
                return this.rightBorder;
            case 2:
                return this.zoneGroupLoader;
            case 3:
                return this.wallBorder;
            case 4:
                return this.crateBorder;
            case 5:
                return this.leftBorder;
            case 6:
                return this.edgeBorder;
            case 7:
                return this.barrelBorder;
            case 9:
                return this.fenceBorder;
            default:
                return null;
        }
    }
}
