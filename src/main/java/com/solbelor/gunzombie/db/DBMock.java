/*
 * Runs every gun entry through the database and back: it loads the rows into
 * GunDatas.gunAdaptorDatas, calls trump and then change on each entry, writes each one with
 * updateGunData, reloads them, and calls trump again.
 */
package com.solbelor.gunzombie.db;

import com.solbelor.gunzombie.gun.GunDatas;

public class DBMock
{
	public static void mock()
	{
		DBHelper.getGunDatas();

		for (int i = 0; i < GunDatas.gunAdaptorDatas.length; i++)
		{
			GunDatas.gunAdaptorDatas[i].trump();
		}
		for (int i = 0; i < GunDatas.gunAdaptorDatas.length; i++)
		{
			GunDatas.gunAdaptorDatas[i].change();
		}

		for (int i = 0; i < GunDatas.gunAdaptorDatas.length; i++)
		{
			DBHelper.updateGunData(GunDatas.gunAdaptorDatas[i]);
		}

		DBHelper.getGunDatas();

		for (int i = 0; i < GunDatas.gunAdaptorDatas.length; i++)
		{
			GunDatas.gunAdaptorDatas[i].trump();
		}
	}
}
