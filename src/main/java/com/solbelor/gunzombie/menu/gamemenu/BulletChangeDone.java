/*
 * Callback that a reload countdown invokes when its last frame finishes.
 */
package com.solbelor.gunzombie.menu.gamemenu;

public interface BulletChangeDone
{
	public void addBullet();
}
