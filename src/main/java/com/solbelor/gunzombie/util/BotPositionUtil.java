/*
 * Picks bot entry points from a fixed table of three coordinates, using an index drawn by
 * indexGen, and hands freed bot points back to a PositionUtil. A single shared instance is created
 * lazily under a class lock. clear drops that instance, so the next getInstance builds a new one
 * with fresh tables and pools.
 */
package com.solbelor.gunzombie.util;

import com.solbelor.glengine3d.math.geom.Point2f;
import javax.vecmath.Point3f;

public class BotPositionUtil
{
    public final static int BOT_FORM_LEFT = 0;
    public final static int BOT_FROM_RIGHT = 1;
    public final static int BOT_FROM_TOP = 2;

    /**
     * Each row is an x,y pair, so any index indexGen returns must lie in 0..2.
     */
    public float[][] initPosition = {{-100, 1000}, {2000, 1000}, {1000, 1000}};
    public int[] posibility = {30, 30, 40};

    public RandomArrayGen indexGen = new RandomArrayGen();

    private PositionUtil util = new PositionUtil();

    private BotPositionUtil()
    {

    }

    public static BotPositionUtil INSTANCE;

    public static BotPositionUtil getInstance()
    {
        synchronized (BotPositionUtil.class)
        {
            if (INSTANCE == null)
            {
                INSTANCE = new BotPositionUtil();
            }
        }
        return INSTANCE;
    }

    public Point3f freeBotPoint()
    {
        return new Point3f(1000, 500, 0);
    }

    /**
     * Fills the caller's point when one is given, otherwise allocates a new one, and returns it.
     */
    public Point2f generatStartPosition(Point2f result)
    {
        int index = generatStartPosition();

        if (result == null)
        {
            result = new Point2f();
        }

        result.x = initPosition[index][0];
        result.y = initPosition[index][1];

        return result;
    }

    public Point2f generatQuitPosition(Point2f result)
    {
        // The quit position is drawn from the same table and posibility values as the start
        // position.
        int index = generatStartPosition();

        if (result == null)
        {
            result = new Point2f();
        }

        result.x = initPosition[index][0];
        result.y = initPosition[index][1];

        return result;
    }


    public int generatStartPosition()
    {
        // indexGen is reset with the posibility array before every draw.
        indexGen.reset(posibility);

        return indexGen.generate();
    }

    public void free(Point3f point)
    {
        util.recyclePosition(point);
    }

    public void reset()
    {
        util.reset();
    }

    public static void clear()
    {
        synchronized (BotPositionUtil.class)
        {
            INSTANCE = null;
        }
    }
}
