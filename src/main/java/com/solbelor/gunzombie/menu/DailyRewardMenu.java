/*
 * Runs the daily login reward popup. checkContinue compares today's calendar date with the last
 * visit stored in GameState. On a new day it resets the per-day counters, moves the streak forward
 * or back to 1 (capped at 5) and records today as the last visit. show rebuilds the sprites
 * through init, then applyLayout places, scales and fades the five reward items and the banner
 * from tables picked by the streak day. checkContinue should run before show, and streakDay must
 * be 1 to 5 because every table is indexed with streakDay - 1.
 */
package com.solbelor.gunzombie.menu;

import android.app.Activity;

import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.texture.TextureManager;
import com.solbelor.gunzombie.database.GameDatabase;
import com.solbelor.gunzombie.model.Logger;
import com.solbelor.util.pref.PrefUtil;

import java.util.Date;

import app.listener.action.ClickListener;
import app.ui.scene.Body;
import ui.actor.animation.Sprite;

public class DailyRewardMenu {

	private Activity activity;
	public Body group = new Body();
	private Sprite rewardBg;
	private Sprite banner;
	private Sprite titleText;
	private Sprite okText;
	private Sprite remindText;
	private RewardItem[] rewardItems = new RewardItem[5];

	// 0: same day as the last visit, 1: the day right after it, 2: one or more days missed
	private int dayState;

	/**
	 * Row streakDay - 1, column item index. The current day's item is fully opaque and alpha drops
	 * by 0.2 per step away, so streak day 3 gives 0.6, 0.8, 1, 0.8, 0.6.
	 */
	private final float[][] alphaTable = {
			{ 1.0f, 0.8f, 0.6f, 0.4f, 0.2f },
			{ 0.8f, 1.00f, 0.8f, 0.6f, 0.4f },
			{ 0.6f, 0.8f, 1f, 0.8f, 0.6f },
			{ 0.4f, 0.6f, 0.8f, 1.f, 0.8f },
			{ 0.2f, 0.4f, 0.6f, 0.8f, 1f } };

	/**
	 * Same row and column layout as alphaTable; the current day's item gets scale 1.0.
	 */
	private final float[][] scaleTable = {
			{ 1.0f, 0.9f, 0.75f, 0.66f, 0.53f },
			{ 0.82f, 1.00f, 0.85f, 0.74f, 0.62f },
			{ 0.67f, 0.87f, 1f, 0.84f, 0.62f },
			{ 0.6f, 0.7f, 0.8f, 1.0f, 0.7f },
			{ 0.65f, 0.76f, 0.83f, 1.f, 1.f } };

	private final int[][][] itemPositions = {
			{ { 75, 315 }, { 226, 311 }, { 371, 303 }, { 524, 295 },
					{ 671, 290 } },
			{ { 54, 305 }, { 195, 320 }, { 363, 314 }, { 535, 305 },
					{ 687, 299 } },
			{ { 63, 288 }, { 193, 311 }, { 336, 325 }, { 505, 311 },
					{ 671, 288 } },
			{ { 32, 269 }, { 136, 280 }, { 250, 293 }, { 422, 310 },
					{ 639, 298 } },
			{ { 31, 279 }, { 152, 291 }, { 286, 305 }, { 440, 322 },
					{ 613, 333 } } };

	/**
	 * Banner top-left per streak day; only x moves, while y stays at 138.
	 */
	private final int[][] bannerPositions = { { 21, 138 }, { 120, 138 },
			{ 271, 138 }, { 357, 138 }, { 562, 138 } };

	/**
	 * Month lengths indexed 0 to 11 like Date months; advanceDay sets February to 29 in a leap
	 * year.
	 */
	private int[] daysInMonth = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30,
			31 };

	public DailyRewardMenu(Body parentNode, Activity _activity) {
		parentNode.addChild(group);
		group.setVisible(false);
		activity = _activity;
	}

	/**
	 * Returns the day state described at dayState, and in every case stores today as the last
	 * visit and saves progress.
	 */
	private int checkDayChange() {
		Date newTime = new Date(System.currentTimeMillis());

		Date oldTime = new Date();
		// The last visit date is kept in lastVisitYear, lastVisitMonth and lastVisitDay as Date's
		// year offset from 1900, month 0 to 11 and day of month.
		oldTime.setYear(GameState.lastVisitYear);
		oldTime.setMonth(GameState.lastVisitMonth);
		oldTime.setDate(GameState.lastVisitDay);
		int dayState = 0;
		// Only a date after the last visit counts; the same day, or a clock set earlier, leaves
		// dayState at 0.
		if (compareDate(newTime, oldTime) > 0) {
			// Example: last visit January 31 and today February 1 gives an advanced date of
			// February 1, so compareDate returns 0 and dayState is 1; today February 3 would
			// return 1 and give dayState 2.
			oldTime = advanceDay(oldTime);

			int r = compareDate(newTime, oldTime);
			if (r == 0) {
				dayState = 1;
			} else if (r > 0) {
				dayState = 2;
			}
		}
		GameState.lastVisitYear = newTime.getYear();
		GameState.lastVisitMonth = newTime.getMonth();
		GameState.lastVisitDay = newTime.getDate();
		GameDatabase.saveProgress();
		return dayState;
	}
	
	private void applyLayout() {
		for (int i = 0; i < 5; i++) {
			rewardItems[i].group.setColor(1.0f, 1.0f, 1.0f,
					alphaTable[GameState.streakDay - 1][i]);
			rewardItems[i].group.setScale(scaleTable[GameState.streakDay - 1][i]);
			rewardItems[i].group.setTopLeft(
					itemPositions[GameState.streakDay - 1][i][0],
					itemPositions[GameState.streakDay - 1][i][1]);
		}
		banner.setTopLeft(bannerPositions[GameState.streakDay - 1][0],
				bannerPositions[GameState.streakDay - 1][1]);
	}

	public boolean checkContinue() {
		dayState = checkDayChange();
		// Any new day, consecutive or not, clears the daily counters: three task flags, the kill
		// count and boost battles back to 3, with the start level set to the current level.
		if (dayState != 0) {
			Logger.log("checkContinueDayFirst");
			PrefUtil.putBoolean(activity, "lottery_first", true);
			GameState.todayKills = 0;
			GameState.todayStartLevel = GameState.level;
			for (int i = 0; i < 3; i++) {
				GameState.todayTasksClaimed[i] = false;
			}
			GameState.boostBattlesLeft = 3;
			GameDatabase.saveProgress();
		}

		if (dayState == 1) {
			GameState.streakDay++;
		} else if (dayState == 2) {
			GameState.streakDay = 1;
		}
		
		// Keeps streakDay - 1 a valid row in the five-row layout tables.
		if (GameState.streakDay >= 5) {
			GameState.streakDay = 5;
		}
		
		return dayState != 0;
	}

	/**
	 * Clears old children first, so repeated calls do not stack duplicate sprites.
	 */
	public void init() {
		group.removeAllChildren();
		rewardBg = new Sprite(
				TextureManager.getInstance().getSprite("rewardMenuBg"));
		titleText = new Sprite(
				TextureManager.getInstance().getSprite("dailyRewardsText"));
		banner = new Sprite(
				TextureManager.getInstance().getSprite("banner"));
		remindText = new Sprite(TextureManager.getInstance().getSprite(
				"greenRemindMeText"));
		okText = new Sprite(TextureManager.getInstance().getSprite(
				"iGotItText"));

		group.addChild(rewardBg);
		// The arguments form the texture names: "yellow", "XP", 3, 4 gives yellowReward, yellow3,
		// yellowXP and 4Day.
		rewardItems[0] = new RewardItem("red", "Cash", 2, 1);
		rewardItems[1] = new RewardItem("red", "XP", 2, 2);
		rewardItems[2] = new RewardItem("yellow", "Cash", 3, 3);
		rewardItems[3] = new RewardItem("yellow", "XP", 3, 4);
		rewardItems[4] = new RewardItem("blue", "CashXP", 4, 5);

		for (int i = 0; i < 5; i++) {
			group.addChild(rewardItems[i].group);
		}
		group.addChild(banner);
		group.addChild(titleText);
		group.addChild(okText);

		rewardBg.setScale(32);
		rewardBg.setPosition(-50, -50);
		rewardBg.setColor(1, 1, 1, 0.8f);

		titleText.setTopLeft(21, 418);
		remindText.setTopLeft(652, 400);
		okText.setTopLeft(650, 64);

		registerCloseListener();

	}

	/**
	 * init runs on every show, so the sprites are rebuilt after the close handler has released the
	 * daily reward textures. applyLayout must come after it because it uses the new items and
	 * banner.
	 */
	public void show() {
		init();
		group.setVisible(true);
		applyLayout();
	}

	private void registerCloseListener() {

		// Taken here, the tap does not also reach the wheel button beneath.
		okText.setTouchable(true);
		// Closing hides the popup, plays sound 400, gives touch back to the title menu and its
		// overlay, and releases the daily reward textures.
		okText.setClickListener(new ClickListener() {
			@Override
			public void onClick(float x, float y) {
				group.setVisible(false);
				SoundPlayer.play(400);
				GameMain.sceneManager.title.setMenuEnabled(true);
				GameMain.sceneManager.title.overlay.setTouchable(true);
				TextureManager.getInstance().releaseDailyRewards();
			}
		});

	}

	public class RewardItem {
		public Body group = new Body();
		private Sprite ribbon;
		private Sprite background;
		private Sprite numberText;
		private Sprite dayText;

		public RewardItem(String color, String label, int rewardType, int dayType) {
			background = new Sprite(TextureManager.getInstance().getSprite(
					color + "Reward"));
			numberText = new Sprite(TextureManager.getInstance().getSprite(
					color + rewardType));
			ribbon = new Sprite(TextureManager.getInstance().getSprite(
					color + label));
			dayText = new Sprite(TextureManager.getInstance().getSprite(
					dayType + "Day"));

			group.addChild(background);
			group.addChild(numberText);
			group.addChild(ribbon);
			group.addChild(dayText);

			String name = color + label;

			background.setTopLeft(0, 0);
			if (color.equals("blue")) {
				ribbon.setTopLeft(26, -74);
				numberText.setTopLeft(62, -108);
			} else if (color.equals("yellow")) {
				ribbon.setTopLeft(27, -60);
				numberText.setTopLeft(47, -98);
			} else if (color.equals("red")) {
				ribbon.setTopLeft(24, -56);
				numberText.setTopLeft(40, -92);
			}
			dayText.setCenter(background.getWidth() / 2, 16);
		}

	}

	/**
	 * Compares calendar dates field by field: year, then month, then day, ignoring time of day.
	 * Returns 1 if date1 is later, -1 if it is earlier and 0 on the same day.
	 */
	private int compareDate(Date date1, Date date2) {
		if (date1.getYear() > date2.getYear())
			return 1;
		else if (date1.getYear() < date2.getYear())
			return -1;

		if (date1.getMonth() > date2.getMonth())
			return 1;
		else if (date1.getMonth() < date2.getMonth())
			return -1;

		if (date1.getDate() > date2.getDate())
			return 1;
		else if (date1.getDate() < date2.getDate())
			return -1;

		return 0;
	}

	/**
	 * Moves the given Date one calendar day forward in place and returns the same object. Example:
	 * December 31 gives day 32, which exceeds 31, so day 1 of month 12; month 12 is past 11, so
	 * the result is January 1 of the next year.
	 */
	private Date advanceDay(Date date) {

		int year = date.getYear();
		int month = date.getMonth();
		int day = date.getDate();

		// Date keeps the year as an offset from 1900
		int fullYear = year + 1900;
		// Gregorian leap rule: 2000 and 2024 are leap years, 1900 is not.
		if (fullYear % 400 == 0 || (fullYear % 100 != 0) && fullYear % 4 == 0) {
			daysInMonth[1] = 29;
		}

		day++;
		if (day > daysInMonth[month]) {
			day = 1;
			month++;
		}

		if (month > 11) {
			month = 0;
			year++;
		}

		date.setDate(day);
		date.setMonth(month);
		date.setYear(year);
		return date;
	}

}
