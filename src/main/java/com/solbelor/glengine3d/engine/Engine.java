/*
 * Declares an empty engine class with no fields or methods.
 */
package com.solbelor.glengine3d.engine;

public class Engine
{
}
