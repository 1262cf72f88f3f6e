package com.solbelor.gunzombie.enemy.border;

/**
 * Keeps one instance of each map border and a current selection, which starts at map1Border.
 * setMapBorder changes the selection by level, and hit forwards each point to whichever border is
 * current.
 */
public class MapBorderManager {
    public Map1Border map1Border = new Map1Border();
    public AbsMapBorder mapOutRoadBorder = new MapOutRoadBorder();
    public AbsMapBorder mapOutFactoryBorder = new MapOutFactoryBorder();
    public AbsMapBorder mapInFactoryBorder = new MapInFactoryBorder();
    public AbsMapBorder mapOutMineBorder = new MapOutMineBorder();
    public AbsMapBorder currentMapBorder = map1Border;

    /**
     * Levels 0 to 3 choose the factory-inside, factory-outside, mine-outside and road-outside
     * borders. Any other level leaves the current border unchanged, and no case selects map1Border
     * again.
     */
    public void setMapBorder(int level) {
        switch (level) {
            case 0:
                currentMapBorder = mapInFactoryBorder;
                break;
            case 1:
                currentMapBorder = mapOutFactoryBorder;
                break;
            case 2:
                currentMapBorder = mapOutMineBorder;
                break;
            case 3:
                currentMapBorder = mapOutRoadBorder;
                break;
        }
    }

    /**
     * Only the current border receives the hit, so setMapBorder must be called first for it to
     * reach the level's border.
     */
    public void hit(float x, float y) {
        currentMapBorder.hit(x, y);
    }
}
