/*
 * Offers one static parameterless method, readTxtMap, whose body is empty.
 */
package com.solbelor.glengine3d.engine.map;

public class MapUtil
{
    public static void readTxtMap()
    {
    }
}
