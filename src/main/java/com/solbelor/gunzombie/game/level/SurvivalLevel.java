/*
 * Runs a survival stage: each time timeCounter reaches 25 it is reset, liveTime grows by one, the
 * top-bar countdown is redrawn, and success is called once liveTime passes the stage's
 * surviveTime. The countdown shows surviveTime minus liveTime, clamped at zero, as a two-digit
 * minutes:seconds string.
 */
package com.solbelor.gunzombie.game.level;

import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.gunzombie.menu.gamemenu.GameMenu;

public class SurvivalLevel extends BaseLevel
{
	private final static int MINUTE = 60;

	public SurvivalLevel(GameNode2D objectNode)
	{
		super(objectNode);

	}

	@Override
	public void normalUpdate()
	{
		updateWithAlert();

		if (timeCounter >= 25)
		{
			timeCounter = 0;
			liveTime = liveTime + 1;

			setInfo();

			// The condition of success
			if (liveTime > stageData.surviveTime)
			{
				success();
			}
		}

	}

	@Override
	public void setInfo()
	{
		// Clamped so the display never goes negative during the extra step before success.
		int time = (stageData.surviveTime - liveTime);
		if (time < 0)
		{
			time = 0;
		}

		GameMenu.getInstance().topbarNode.timeSprite
				.setText(convertSeconds2Minutes(time));
	}

	@Override
	public void onLoadEnd()
	{
	}

	/**
	 * Splits seconds into zero-padded minutes and seconds, e.g. 125 gives 2 and 5, so "02:05"; 100
	 * minutes or more print with three digits.
	 */
	public String convertSeconds2Minutes(int time)
	{
		StringBuffer result = new StringBuffer();

		int minute = time / MINUTE;

		int second = time % MINUTE;

		if (minute < 10)
		{
			result.append('0');
		}
		result.append(minute);
		result.append(":");

		if (second < 10)
		{
			result.append('0');
		}
		result.append(second);

		return result.toString();
	}
}
