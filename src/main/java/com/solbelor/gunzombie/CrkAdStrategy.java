/*
 * Decides when rewarded videos are shown and persists a count of pending gold videos in
 * preferences. OnINIT loads that count, tops it up for elapsed days and saves it back.
 * ShowGameVideo then either spends one pending gold video or counts ordinary calls. OnINIT must
 * run first, since it sets the Activity that saving uses.
 */
package com.solbelor.gunzombie;

import com.solbelor.gunzombie.profile.Profile;
import com.solbelor.util.preference.DefaultPreferenceUtil;
import com.heyzap.sdk.ads.IncentivizedAd;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class CrkAdStrategy
{
    static GameActivity Activity;

    public static int  coinNumber;

    public static int  interstitialShowCount = 0;
    public static final boolean isDebug = false;

    public static void ShowVideoForGold()
    {
        // Each gold video lowers the counter and saves it, then posts message 7778 to the
        // activity's handler.
        needShowCount--;
        DefaultPreferenceUtil.setInt(Activity, "_CRK_AD_GOLD", needShowCount);
        GameActivity.INSTANCE.handler.sendEmptyMessage(7778);
    }

    static int needShowCount;


    public static void Pink()
    {

    }

    public static void ShowGameVideo()
    {
        // Buyers never see videos, and nothing happens while no incentivized ad is available.
        if (!Profile.isBuyer)
        {
            if (IncentivizedAd.isAvailable())
            {
                if (needShowCount > 0)
                {
                    ShowVideoForGold();
                }
                else
                {
                    showCount++;
                    // Calls number 1, 4, 7 and so on give a remainder of 1, so only the first call
                    // and every third one after it display an ad.
                    if (showCount % 3 == 1)
                    {
                        IncentivizedAd.display(GameActivity.INSTANCE);
                    }
                }
            }
        }
    }

    public static boolean isZF3DADShow = false;
    static int            showCount    = 0;

    public static boolean isGoldVideo  = false;


    public static void RewardVideoWatched()
    {
        coinNumber = 0;
        if (isGoldVideo)
        {
            isGoldVideo = false;
        }
    }

    public static void OnINIT(GameActivity act)
    {
        Activity = act;
        needShowCount = DefaultPreferenceUtil.getInt(act, "_CRK_AD_GOLD", 0);
        int lastDate = DefaultPreferenceUtil.getInt(act, "_CRK_DATE", 0);
        int currentDate = GetDateCount();
        // Each elapsed day adds 1000 before the cap, so any day change fills the counter to 1000.
        // For example, a stored 3 one day later becomes 1003 and then 1000, while a same-day start
        // keeps 3.
        needShowCount += ((currentDate - lastDate) * 1000);
        needShowCount = Math.min(needShowCount, 1000);
        DefaultPreferenceUtil.setInt(act, "_CRK_AD_GOLD", needShowCount);
        DefaultPreferenceUtil.setInt(act, "_CRK_DATE", currentDate);
    }

    public static int GetDateCount()
    {
        Calendar calen = GregorianCalendar.getInstance();
        calen.setTimeInMillis(System.currentTimeMillis());
        int year = calen.get(Calendar.YEAR);
        int month = calen.get(Calendar.MONTH);
        int date = calen.get(Calendar.DATE);

        // Months count as 30 days and years as 365, with Calendar.MONTH zero-based. For example,
        // March 5 gives year*365 + 2*30 + 5.
        return year * 365 + month * 30 + date;
    }

}
