/*
 * Plain mutable record of one gun's state. trump writes each field to the error log under the tag
 * "db", and change overwrites every field except id with fixed values.
 */
package com.solbelor.gunzombie.db;

import com.solbelor.gunzombie.util.FLog;

public class GunAdaptorBase {
	public int id;

	public int currentLevel;

	public int currentBullets;

	public boolean isUnlocked = false;

	public boolean isEquipped = false;

	public int overheat;

	public int shoots;

	public long startTime;

	/**
	 * Writes a separator line first so that successive dumps can be told apart in the log.
	 */
	public void trump() {
		FLog.e("db", "===============================");
		FLog.e("db", "id = " + id);
		FLog.e("db", "currentLevel = " + currentLevel);
		FLog.e("db", "currentBullets = " + currentBullets);
		FLog.e("db", "isUnlocked = " + isUnlocked);
		FLog.e("db", "isEquipped = " + isEquipped);
		FLog.e("db", "overheat = " + overheat);
		FLog.e("db", "shoots = " + shoots);
		FLog.e("db", "startTime = " + startTime);
	}

	/**
	 * Leaves id as it was. After this call, trump shows currentLevel 1, currentBullets 10 and both
	 * flags true.
	 */
	public void change() {
		currentLevel = 1;
		currentBullets = 10;
		isUnlocked = true;
		isEquipped = true;

		overheat = 100;
		shoots = 55;
		startTime = 1234;
	}
}
