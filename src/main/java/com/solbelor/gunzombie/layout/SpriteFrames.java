/*
 * Holds fixed rectangles for shapes 1 to 14. Each is stored as four corners in the order (0, 0),
 * (w, 0), (w, h), (0, h), with an order array that lists corners 0 to 3 in sequence. Every
 * rectangle starts at the origin, and only width and height differ between shapes.
 */
package com.solbelor.gunzombie.layout;

public class SpriteFrames {
    /**
     * All fourteen order arrays are equal. Every index they hold must stay within the four entries
     * of the matching Corners array.
     */
    public static final int[] shape10Order = new int[]{0, 1, 2, 3};
    public static final int[] shape11Order = new int[]{0, 1, 2, 3};
    public static final int[] shape12Order = new int[]{0, 1, 2, 3};
    public static final int[] shape13Order = new int[]{0, 1, 2, 3};
    public static final int[] shape14Order = new int[]{0, 1, 2, 3};
    public static final int[] shape1Order = new int[]{0, 1, 2, 3};
    public static final int[] shape2Order = new int[]{0, 1, 2, 3};
    public static final int[] shape3Order = new int[]{0, 1, 2, 3};
    public static final int[] shape4Order = new int[]{0, 1, 2, 3};
    public static final int[] shape5Order = new int[]{0, 1, 2, 3};
    public static final int[] shape6Order = new int[]{0, 1, 2, 3};
    public static final int[] shape7Order = new int[]{0, 1, 2, 3};
    public static final int[] shape8Order = new int[]{0, 1, 2, 3};
    public static final int[] shape9Order = new int[]{0, 1, 2, 3};
    /**
     * Worked example: this rectangle is 221 wide and 140 tall, so x runs from 0 to 221 and y from
     * 0 to 140 across the four corners.
     */
    public static final int[][] shape10Corners = new int[][]{new int[]{0, 0}, new int[]{221, 0}, new int[]{221, 140}, new int[]{0, 140}};
    public static final int[][] shape11Corners = new int[][]{new int[]{0, 0}, new int[]{242, 0}, new int[]{242, 141}, new int[]{0, 141}};
    public static final int[][] shape12Corners = new int[][]{new int[]{0, 0}, new int[]{227, 0}, new int[]{227, 129}, new int[]{0, 129}};
    public static final int[][] shape13Corners = new int[][]{new int[]{0, 0}, new int[]{238, 0}, new int[]{238, 121}, new int[]{0, 121}};
    public static final int[][] shape14Corners = new int[][]{new int[]{0, 0}, new int[]{226, 0}, new int[]{226, 142}, new int[]{0, 142}};
    public static final int[][] shape1Corners = new int[][]{new int[]{0, 0}, new int[]{195, 0}, new int[]{195, 117}, new int[]{0, 117}};
    public static final int[][] shape2Corners = new int[][]{new int[]{0, 0}, new int[]{245, 0}, new int[]{245, 76}, new int[]{0, 76}};
    public static final int[][] shape3Corners = new int[][]{new int[]{0, 0}, new int[]{240, 0}, new int[]{240, 63}, new int[]{0, 63}};
    public static final int[][] shape4Corners = new int[][]{new int[]{0, 0}, new int[]{142, 0}, new int[]{142, 122}, new int[]{0, 122}};
    /**
     * Shapes 5 and 6 have the same width, 85, and differ only in height: 133 against 124.
     */
    public static final int[][] shape5Corners = new int[][]{new int[]{0, 0}, new int[]{85, 0}, new int[]{85, 133}, new int[]{0, 133}};
    public static final int[][] shape6Corners = new int[][]{new int[]{0, 0}, new int[]{85, 0}, new int[]{85, 124}, new int[]{0, 124}};
    public static final int[][] shape7Corners = new int[][]{new int[]{0, 0}, new int[]{145, 0}, new int[]{145, 115}, new int[]{0, 115}};
    /**
     * At 252 by 50, this is both the widest and the shortest rectangle in the class.
     */
    public static final int[][] shape8Corners = new int[][]{new int[]{0, 0}, new int[]{252, 0}, new int[]{252, 50}, new int[]{0, 50}};
    public static final int[][] shape9Corners = new int[][]{new int[]{0, 0}, new int[]{226, 0}, new int[]{226, 124}, new int[]{0, 124}};
}
