/*
 * Callback a BaseTimer runs when exactly one duration has elapsed.
 */
package com.solbelor.gunzombie.gun.timer;

public interface TimerListener
{
	void onFinish();
}
