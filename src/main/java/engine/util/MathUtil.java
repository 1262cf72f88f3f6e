/*
 * Uniform random helpers returning values from min up to, but excluding, max; randomInt(1, 4)
 * yields 1, 2 or 3.
 */
package engine.util;

public class MathUtil {

    public static float randomFloat(float min, float max) {
        return min + (float) ((max - min) * Math.random());
    }

    public static int randomInt(int min, int max) {
        return min + (int) ((max - min) * Math.random());
    }

}
