/*
 * Base for tasks that subclasses run through execute, with a public count starting at 0.
 */
package com.solbelor.gunzombie.enemy;

public abstract class TimedTask{
    public int count = 0;

    public abstract void execute();
}
