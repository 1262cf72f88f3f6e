/*
 * Tracks consecutive daily logins and shows a five-day reward panel. checkContinueDayFirst()
 * compares today with the last visit date stored in Profile, stores today, and resets the daily
 * counters on a new day. It also moves Profile.daysCounter forward, or back to 1, within 1 to 5.
 * showDailyRewardsMenu() rebuilds the sprites with reload() and lays them out from the per-day
 * tables indexed by daysCounter. The notification choice lives in _isNotification and is written
 * back only when the dismiss button is clicked, which also releases the panel's resources.
 */
package com.solbelor.gunzombie.menu;

import android.app.Activity;

import com.solbelor.bannerad.util.NotificationUtil;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.gunzombie.GameActivity;
import com.solbelor.gunzombie.db.DBHelper;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.music.SoundManager;
import com.solbelor.gunzombie.profile.Profile;
import com.solbelor.gunzombie.resource.ResourcesManager;
import com.solbelor.gunzombie.util.FLog;
import com.solbelor.util.preference.DefaultPreferenceUtil;

import java.util.Date;

public class DailyRewardsMenu
{
    // ///////////////////////////////////////////////////
    // check first enter and calculate interval,redraw ui
    // ///////////////////////////////////////////////////
    public static final int ENTER_IN_ONE_DAY_OR_ERROR = 0;
    /**
     * ENTER_CONTINUE means today is exactly one day after the stored date, and ENTER_UN_CONTINUE
     * means at least one day was skipped; the 0 value covers the same day or a stored date later
     * than today.
     */
    public static final int ENTER_CONTINUE = 1;
    public static final int ENTER_UN_CONTINUE = 2;

    /**
     * Result of the last calculateInterval() call, one of the ENTER_ constants.
     */
    private int _enterState;
    // ////////////////////////////////////////////////////
    // background,text
    // ///////////////////////////////////////////////////
    private Sprite2D _background;
    private Sprite2D _dailyRewardsTitle;
    private Sprite2D _bannerText;
    private Sprite2D _remindMeBtn;
    private Sprite2D _gotItBtn;

    // ///////////////////////////////////////////////////////////
    // rewards
    // ///////////////////////////////////////////////////////////

    private Rewards[] _dailyRewards = new Rewards[5];

    // //////////////////////////////////////////////////////////
    // notification
    // //////////////////////////////////////////////////////////

    private boolean _isNotification = false;

    /**
     * Row is daysCounter - 1 and column is the reward index; the current day's reward gets alpha
     * 1.0 and each step away loses 0.2, so day 3 gives 0.6, 0.8, 1.0, 0.8, 0.6.
     */
    private final float[][] _alpha =
    { {1.0f, 0.8f, 0.6f, 0.4f, 0.2f}, {0.8f, 1.0f, 0.8f, 0.6f, 0.4f}, {0.6f, 0.8f, 1.0f, 0.8f, 0.6f},
            {0.4f, 0.6f, 0.8f, 1.0f, 0.8f}, {0.2f, 0.4f, 0.6f, 0.8f, 1.0f} };

    /**
     * Scale for each reward, indexed like _alpha, with 1.0 in the current day's column.
     */
    private final float[][] _scaleRate =
    { { 1.0f, 0.9f, 0.75f, 0.66f, 0.53f }, { 0.82f, 1.0f, 0.85f, 0.74f, 0.62f }, { 0.67f, 0.87f, 1.0f, 0.84f, 0.62f },
            { 0.6f, 0.7f, 0.8f, 1.0f, 0.7f }, {0.65f, 0.76f, 0.83f, 1.0f, 1.0f},};

    /**
     * Top-left {x, y} of each reward card, indexed [daysCounter - 1][reward].
     */
    private final int[][][] _location =
    { { { 75, 315 }, { 226, 311 }, { 371, 303 }, { 524, 295 }, { 671, 290 } },
            { { 54, 305 }, { 195, 320 }, { 363, 314 }, { 535, 305 }, { 687, 299 } },
            { { 63, 288 }, { 193, 311 }, { 336, 325 }, { 505, 311 }, { 671, 288 } },
            { { 32, 269 }, { 136, 280 }, { 250, 293 }, { 422, 310 }, { 639, 298 } },
            { { 31, 279 }, { 152, 291 }, { 286, 305 }, { 440, 322 }, { 613, 333 } }};
    /**
     * Top-left position of the banner sprite for each daysCounter from 1 to 5.
     */
    private final int[][] _bannerLocation=
    {
            {21,138},
            {120,138},
            {271,138},
            {357,138},
            {562,138}
    };
    
    public GameNode2D gameNode;
    private Activity _act;
    
    /**
     * Days per zero-based month index; addOneDay sets February to 29 when it meets a leap year.
     */
    private int[] monthDays = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };

    /**
     * Only creates the hidden container; the sprites are built later by reload().
     */
    public DailyRewardsMenu(GameNode2D fatherNode, Activity activity)
    {
        gameNode = new GameNode2D();
        fatherNode.addChild(gameNode);
        gameNode.setVisible(false);

        _act = activity;
    }

    /**
     * Builds every sprite from the menu regions again on each show, because the dismiss handler
     * calls releaseDailyRewards().
     */
    public void reload()
    {
        gameNode.removeAll();
        _background = new Sprite2D(ResourcesManager.getInstance().getMenuRegion("rewardMenuBg"));
        _dailyRewardsTitle = new Sprite2D(ResourcesManager.getInstance().getMenuRegion("dailyRewardsText"));
        _bannerText = new Sprite2D(ResourcesManager.getInstance().getMenuRegion("banner"));
        _remindMeBtn = new Sprite2D(ResourcesManager.getInstance().getMenuRegion("greenRemindMeText"));
        _gotItBtn = new Sprite2D(ResourcesManager.getInstance().getMenuRegion("iGotItText"));
        gameNode.addChild(_background);

        // The arguments are color, content, multiplier and day number; they form region names such
        // as "red2", "redCash" and "1Day".
        _dailyRewards[0] = new Rewards("red", "Cash", 2, 1);
        _dailyRewards[1] = new Rewards("red", "XP", 2, 2);
        _dailyRewards[2] = new Rewards("yellow", "Cash", 3, 3);
        _dailyRewards[3] = new Rewards("yellow", "XP", 3, 4);
        _dailyRewards[4] = new Rewards("blue", "CashXP", 4, 5);

        for (int i = 0; i < 5; i++)
        {
            gameNode.addChild(_dailyRewards[i].gameNode);
        }

        gameNode.addChild(_bannerText);
        gameNode.addChild(_dailyRewardsTitle);
        gameNode.addChild(_remindMeBtn);
        gameNode.addChild(_gotItBtn);

        _background.scale(32.0f);
        _background.moveBLTo(-50, -50);
        _background.setRGBA(1, 1, 1, 0.8f);

        _dailyRewardsTitle.moveTLTo(21, 418);

        _remindMeBtn.moveTLTo(652, 400);

        _gotItBtn.moveTLTo(650, 64);

        // The remind button starts green when notifications are enabled for the user and red
        // otherwise.
        _isNotification = NotificationUtil.isUserEnable(GameActivity.INSTANCE);

        if (!_isNotification)
        {
            _remindMeBtn.setTextureRegion(ResourcesManager.getInstance().getMenuRegion("redRemindMeText"));
        }
        else
        {
            _remindMeBtn.setTextureRegion(ResourcesManager.getInstance().getMenuRegion("greenRemindMeText"));
        }

        // Listeners are attached to the new button sprites on every reload.
        registeClick();
    }

    private void registeClick()
    {
        _remindMeBtn.registeClickListener(new FClickListener()
        {

            @Override
            public void onClick(float x, float y)
            {
                SoundManager.play(400);

                // Only flips the local flag and the button color; nothing is saved until the
                // dismiss button is clicked.
                if (_isNotification)
                {
                    _remindMeBtn.setTextureRegion(ResourcesManager.getInstance().getMenuRegion("redRemindMeText"));
                    _isNotification = false;
                }
                else
                {
                    _remindMeBtn.setTextureRegion(ResourcesManager.getInstance().getMenuRegion("greenRemindMeText"));
                    _isNotification = true;
                }

            }
        });

        _gotItBtn.registeClickListener(new FClickListener()
        {

            @Override
            public void onClick(float x, float y)
            {
                gameNode.setVisible(false);

                SoundManager.play(400);

                App.menu.mainMenu.setPartTouchable(true);
                App.menu.mainMenu.topNode.setTouchable(true);

                // Saves the remind choice made with the other button.
                NotificationUtil.setUserEnableResult(GameActivity.INSTANCE, _isNotification);

                // resource recover
                ResourcesManager.getInstance().releaseDailyRewards();  
          
            }
        });
    }

    /**
     * Returns if it's the first enter in one day.
     */
    public boolean checkContinueDayFirst()
    {
        boolean result = false;

        // calculateInterval() also stores today as the last visit and saves it, so a second call
        // on the same day returns ENTER_IN_ONE_DAY_OR_ERROR.
        _enterState = calculateInterval();
        // On a new day the daily stats are reset: the lottery_first preference is set, the kill
        // count is zeroed, the start rating is recorded, the three task flags are cleared and
        // remainBonus becomes 3, then the profile is saved.
        if (_enterState != ENTER_IN_ONE_DAY_OR_ERROR)
        {
            FLog.e("checkContinueDayFirst");
            DefaultPreferenceUtil.setBoolean(_act, "lottery_first", true);

            Profile.todayKillEnemyNum = 0;
            Profile.todayStartLevel = Profile.currentRating;

            for (int i = 0; i < 3; i++)
            {
                Profile.todayTaskGotState[i] = false;
            }

            Profile.remainBonus = 3;
            DBHelper.updateProfileData();
        }

        // A consecutive day adds one, a skipped day restarts at 1, and the same day leaves the
        // counter as it is.
        if (_enterState == ENTER_CONTINUE)
        {
            Profile.daysCounter++;
        }
        else if (_enterState == ENTER_UN_CONTINUE)
        {
            Profile.daysCounter = 1;
        }
         
        // Caps the streak at 5, the number of reward columns, so later consecutive days keep the
        // last layout.
        if(Profile.daysCounter>=5)
        {
            Profile.daysCounter=5;
        }
     
        // Returns true exactly when calculateInterval() found a new calendar day; result itself is
        // never changed.
        return _enterState != ENTER_IN_ONE_DAY_OR_ERROR ? true : result;
    }

    public void showDailyRewardsMenu()
    {
        reload();

        gameNode.setVisible(true);
        formatRewards();
    }

    /**
     * Every table is indexed with daysCounter - 1, so a daysCounter outside 1 to 5 throws
     * ArrayIndexOutOfBoundsException.
     */
    private void formatRewards()
    {
        for (int i = 0; i < 5; i++)
        {      
            _dailyRewards[i].gameNode.setRGBA(1, 1, 1, _alpha[Profile.daysCounter - 1][i]);
            _dailyRewards[i].gameNode.scale(_scaleRate[Profile.daysCounter - 1][i]);
            _dailyRewards[i].gameNode.moveTLTo(_location[Profile.daysCounter - 1][i][0],
                    _location[Profile.daysCounter - 1][i][1]);
        }
        _bannerText.moveTLTo(_bannerLocation[Profile.daysCounter-1][0],_bannerLocation[Profile.daysCounter-1][1]);

    }

    private int calculateInterval()
    {
        // Uses the java.util.Date fields: getYear() counts years since 1900 and months run from 0
        // to 11, the same form stored in Profile.preYear and preMonth.
        Date currDate = new Date(System.currentTimeMillis());// get curr time
        Date preDate = new Date();

        // start from the 1st so setting the month cannot roll over into the next one
        preDate.setDate(1);
        preDate.setYear(Profile.preYear);
        preDate.setMonth(Profile.preMonth);
        preDate.setDate(Profile.preDay);

        int result = ENTER_IN_ONE_DAY_OR_ERROR;

        // When today is after the stored date, the stored date is advanced by one day: equal means
        // consecutive, still later means a day was skipped. For example, stored day 10 and today
        // day 11 of the same month give ENTER_CONTINUE, and today day 12 gives ENTER_UN_CONTINUE.
        if (compareDate(currDate, preDate) > 0)
        {
            preDate = addOneDay(preDate);
            int flag = compareDate(currDate, preDate);
            if (flag == 0)
            {
                result = ENTER_CONTINUE;
            }
            else if (flag > 0)
            {
                result = ENTER_UN_CONTINUE;
            }
            else
            {
                result = ENTER_IN_ONE_DAY_OR_ERROR;
            }
        }
        else
        {
            result = ENTER_IN_ONE_DAY_OR_ERROR;
        }

        // refresh the preDay profile
        Profile.preYear = currDate.getYear();
        Profile.preMonth = currDate.getMonth();
        Profile.preDay = currDate.getDate();

        DBHelper.updateProfileData();

        return result;
    }

    /**
     * Compares the calendar day only, by year, then month, then day, ignoring the time of day;
     * returns 1, -1 or 0.
     */
    private int compareDate(Date date1, Date date2)
    {
        if (date1.getYear() > date2.getYear())
        {
            return 1;
        }
        else if (date1.getYear() < date2.getYear())
        {
            return -1;
        }
        else
        {
            // month
            if (date1.getMonth() > date2.getMonth())
            {
                return 1;
            }
            else if (date1.getMonth() < date2.getMonth())
            {
                return -1;
            }
            else
            {
                // day
                if (date1.getDate() > date2.getDate())
                {
                    return 1;
                }
                else if (date1.getDate() < date2.getDate())
                {
                    return -1;
                }
                else
                {
                    return 0;
                }

            }
        }
    }

    /**
     * Advances the given Date in place by one calendar day and returns the same object.
     */
    private Date addOneDay(Date date)
    {
        int year = date.getYear();
        int month = date.getMonth();
        int day = date.getDate();

        // Leap year rule on the full year: divisible by 400, or divisible by 4 but not by 100.
        if (((year + 1900) % 400 == 0) || ((year + 1900) % 100 != 0) && ((year + 1900) % 4 == 0))
        {
            monthDays[1] = 29;
        }

        day++;

        // For example, day 28 of month 1 in a non-leap year becomes day 1 of month 2, and day 31
        // of month 11 becomes day 1 of month 0 in the next year.
        if (day > monthDays[month])
        {
            day = 1;
            month++;
        }
        if (month > 11)
        {
            month = 0;
            year++;
        }

        // The day is set before the month, so when the month changes the day is already 1 and
        // setMonth cannot roll into a further month.
        date.setDate(day);
        date.setMonth(month);
        date.setYear(year);

        return date;
    }

    /**
     * One reward card: background, multiplier, content label and day label grouped under gameNode,
     * so formatRewards() can fade, scale and move them together.
     */
    public class Rewards
    {
        private Sprite2D sprite;
        private Sprite2D timesInfo;
        private Sprite2D contentInfo;
        private Sprite2D dayInfo;

        public GameNode2D gameNode;
        public String str;

        public Rewards(String color, String content, int times, int day)
        {
            gameNode = new GameNode2D();

            sprite = new Sprite2D(ResourcesManager.getInstance().getMenuRegion(color + "Reward"));
            timesInfo = new Sprite2D(ResourcesManager.getInstance().getMenuRegion(color + times));
            contentInfo = new Sprite2D(ResourcesManager.getInstance().getMenuRegion(color + content));
            dayInfo = new Sprite2D(ResourcesManager.getInstance().getMenuRegion(day + "Day"));

            gameNode.addChild(sprite);
            gameNode.addChild(timesInfo);
            gameNode.addChild(contentInfo);
            gameNode.addChild(dayInfo);
            str = color + content;

            sprite.moveTLTo(0, 0);

            // position content and times labels per color
            if (color.equals("blue"))
            {
                contentInfo.moveTLTo(26, -74);
                timesInfo.moveTLTo(62, -108);
            }
            else if (color.equals("yellow"))
            {
                contentInfo.moveTLTo(27, -60);
                timesInfo.moveTLTo(47, -98);
            }
            else if (color.equals("red"))
            {
                contentInfo.moveTLTo(24, -56);
                timesInfo.moveTLTo(40, -92);
            }

            // Centers the day label horizontally on the card at y 16.
            dayInfo.moveTo(sprite.width() / 2, 16);
        }

    }

}
