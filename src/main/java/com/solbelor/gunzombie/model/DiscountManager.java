/*
 * Reads a stored end date and rate from preferences, compares the end date with today by year,
 * month and day, and copies the outcome into GameState. load is the entry point, and it stores the
 * context that checkSavedDate then reads. flag starts at -1. checkSavedDate sets it to -1 on a
 * parse failure or a past date, and to 0 or 1 when the end day is today or later.
 */
package com.solbelor.gunzombie.model;

import android.content.Context;

import com.solbelor.gunzombie.state.GameState;
import com.solbelor.util.pref.PrefUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DiscountManager {
	private static DiscountManager instance = new DiscountManager();

	public float discountRate = 1.0f;
	/**
	 * Stays -1 until a stored end date is found to be today (0) or later (1).
	 */
	public int flag = -1;

	public static DiscountManager getInstance() {
		return instance;
	}

	// 获取折扣信息
	private void checkSavedDate(String storeEndDateInfo, final Date currDate) {
		Date storePreferenceDate = null;
		String format = "yyyy-MM-dd";
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		storePreferenceDate = null;
		String discount = PrefUtil.getString(context, "DISCOUNT_RATE", "1");
		try {
			storePreferenceDate = sdf.parse(storeEndDateInfo);
			// The rate is adopted only after the date parses; a date parse failure returns with
			// discountRate unchanged.
			discountRate = Float.parseFloat(discount);
			Logger.log("GetDiscountInfo", "preference date = "
					+ storePreferenceDate.toLocaleString());
			Logger.log("GetDiscountInfo", "preference discount = "
					+ discountRate);
		} catch (ParseException e) {
			flag = -1;
			e.printStackTrace();
			return;
		}
		try {
			flag = compareDates(storePreferenceDate, currDate);
		} catch (Exception e) {
			flag = -1;
			e.printStackTrace();
			return;
		}
		Logger.log("GetDiscountInfo", "flag = " + flag);
		if (flag == -1) {
			requestFromNetwork(storeEndDateInfo, currDate);
		}
	}

	private Context context;

	public void load(final Context context) {
		this.context = context;
		final Date currDate = new Date(System.currentTimeMillis());
		Logger.log("GetDiscountInfo", "currDate = " + currDate.toLocaleString());
		String storeEndDateInfo = PrefUtil.getString(this.context,
				"DISCOUNT_DATE", "");
		Logger.log("GetDiscountInfo", "read from preference storeEndDateInfo = "
				+ storeEndDateInfo);

		if (storeEndDateInfo == null || storeEndDateInfo.length() <= 0) {
			Logger.log("GetDiscountInfo", "readFromNetWork");
			requestFromNetwork(storeEndDateInfo, currDate);
		} else {
			Logger.log("GetDiscountInfo", "readFromPreference");
			checkSavedDate(storeEndDateInfo, currDate);

		}
		// Example: a stored rate of 0.8 with a future end date gives flag 1 and speedScale 0.8,
		// then the next check resets speedScale to 1 and soundOn to false, so only rates of 1 or
		// more survive.
		if (flag >= 0) {
			GameState.soundOn = true;
			GameState.speedScale = discountRate;
		} else {
			GameState.soundOn = false;
			GameState.speedScale = 1.0f;
		}
		if (GameState.speedScale < 1.0f) {
			GameState.soundOn = false;
			GameState.speedScale = 1.0f;
		}
	}

	/**
	 * Compares only the year, month and day-of-month fields, so the time of day is ignored. For
	 * the same year and month, a stored day of 10 against a current day of 9 gives 1, and equal
	 * days give 0.
	 */
	private int compareDates(final Date storeEndDate, final Date currDate) {
		if (storeEndDate.getYear() > currDate.getYear()) {
			return 1;
		} else if (storeEndDate.getYear() < currDate.getYear()) {
			return -1;
		} else {
			if (storeEndDate.getMonth() > currDate.getMonth()) {
				return 1;
			} else if (storeEndDate.getMonth() < currDate.getMonth()) {
				return -1;
			} else {
				if (storeEndDate.getDate() > currDate.getDate()) {
					return 1;
				} else if (storeEndDate.getDate() < currDate.getDate()) {
					return -1;
				} else {
					return 0;
				}
			}
		}
	}

	private void requestFromNetwork(final String storeEndDateInfo,
			final Date currDate) {
		// no-op
	}
}
