package com.solbelor.glengine3d.math;

public class MathUtil
{
    /**
     * @return a float number between x1 and x2
     */
    public static float random(float x1, float x2)
    {
        // Result lies in [x1, x2): Math.random() never returns 1, so x2 itself is excluded.
        return (float) ((x2 - x1) * Math.random()) + x1;
    }

    /**
     * @return an integer between x1 and x2
     */
    public static int random(int x1, int x2)
    {
        // Upper bound is exclusive: random(0, 3) yields 0, 1 or 2. The cast truncates toward zero,
        // so for x2 < x1 the range shifts.
        return (int) ((x2 - x1) * Math.random()) + x1;
    }

    /**
     * @return 1 if x>0, -1 if x<0, 0 if x is 0
     */
    public static int one(float x)
    {
        return (int) Math.signum(x);
    }

    /**
     * Integer power by repeated multiplication; negative b returns 1 and results overflow
     * silently, e.g. pow(2, 31) is negative.
     */
    public static int pow(int a, int b)
    {
        if (b == 0)
        {
            return 1;
        }

        int res = 1;
        for (int i = 0; i < b; i++)
        {
            res *= a;
        }
        return res;
    }

    public static float dis(float x1, float y1, float x2, float y2)
    {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }
}
