/*
 * Decides whether a store discount is active and at what rate, then writes the result into
 * Profile. getDiscount prefers an end date and rate saved in preferences. When none is saved, or
 * the saved date has passed, it parses MyOfferwall.cutOffString and saves the derived end date and
 * rate for later runs. flag holds the last comparison of the end date against today and is read by
 * setAlarm, which needs a context from initContext or getDiscount first.
 */
package com.solbelor.gunzombie.util;

import android.content.Context;

import com.solbelor.gunzombie.notification.DiscountNotificationManager;
import com.solbelor.gunzombie.profile.Profile;
import com.solbelor.offerwall.MyOfferwall;
import com.solbelor.util.preference.DefaultPreferenceUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GetDiscountInfo
{
	
    private static GetDiscountInfo INSTANCE = new GetDiscountInfo();
    
    private Context _ctx;
    public int last = 0;
    public float discount = 1;
    public static final int PASSED = -1;
    public static final int EQUAL = 0;
    public static final int INTIME = 1;
    /**
     * PASSED means no valid discount, EQUAL that it ends today and INTIME that it ends on a later
     * day; PASSED is also set on any parse or data failure.
     */
    public int flag = PASSED;
    
    private final String TAG = "GetDiscountInfo";
    
	public static GetDiscountInfo getInstance()
	{
		return INSTANCE;
	}
	
	public void initContext(Context ctx)
	{
		this._ctx = ctx;
	}
	
	public void setAlarm()
	{
		FLog.e("alram", "set discount alarm");
		// Only a discount ending after today schedules the notification; one ending today does
		// not.
		if(flag == INTIME)
		{
			DiscountNotificationManager.pushToAlarm(_ctx);
		}
	}
    
    public void getDiscount(Context ctx)
    {
    	this._ctx = ctx;
    	 //读出下来当前时期
        Date currDate = new Date(System.currentTimeMillis());
        FLog.e(TAG, "currDate = " + currDate.toLocaleString());
        
        String storeEndDateInfo = DefaultPreferenceUtil.getString(_ctx, "DISCOUNT_DATE", "");
        FLog.e(TAG, "read from preference storeEndDateInfo = " + storeEndDateInfo);
        
        //读存档
        if (storeEndDateInfo != null && storeEndDateInfo.length() > 0)
        {
        	FLog.e(TAG, "readFromPreference");
        	readFromPreference(storeEndDateInfo,currDate);
        }
        else
        {
        	//存档没有
        	//网络读
        	FLog.e(TAG, "readFromNetWork");
        	readFromNetWork(storeEndDateInfo,currDate);
        }
                
        //判断之前赋值是否有效
		if (flag >= 0)
		{
			Profile.isDiscount = true;
			Profile.discountRate = discount;
		}
		else
		{
			Profile.isDiscount = false;
			Profile.discountRate = 1;
		}

        //折扣小于1无效
		if (Profile.discountRate < 1)
		{
			Profile.isDiscount = false;
			Profile.discountRate = 1;
		}
    }
    
    private void readFromPreference(String storeEndDateInfo,Date currDate)
    {
    	//读出存档的时期
        DateFormat fmt1 =new SimpleDateFormat("yyyy-MM-dd");
        // The rate defaults to "1" when no rate was saved.
        String discountRate = DefaultPreferenceUtil.getString(_ctx, "DISCOUNT_RATE", "1");
        Date storeEndDate;
        
        try 
        {
        	storeEndDate = fmt1.parse(storeEndDateInfo);
        	this.discount = Float.parseFloat(discountRate);
        	
        	FLog.e(TAG, "preference date = " + storeEndDate.toLocaleString());
        	FLog.e(TAG, "preference discount = " + this.discount);
        }
        catch (ParseException e) 
        {
        	this.flag = PASSED;
			e.printStackTrace();
			return;
		}
        
        try
        {
        	//判断存档时期是否过期
        	this.flag = this.compareDate(storeEndDate, currDate);
        }
        catch(Exception e)
        {
        	this.flag = PASSED;
        	e.printStackTrace();
        	return;
        }
		FLog.e(TAG, "flag = " + this.flag);
		
		// An expired saved discount falls back to the network string, which may supply a newer
		// one.
		if(this.flag == PASSED)
		{
			readFromNetWork(storeEndDateInfo,currDate);
		}
    }
    
    private void readFromNetWork(String storeEndDateInfo,Date currDate)
    {
        if (MyOfferwall.cutOffString != null && MyOfferwall.cutOffString.length() > 0)
        {
            String string = MyOfferwall.cutOffString;
            // The expected fields are a start date in yyyy-MM-dd form, a duration in days and a
            // rate. Fewer than three fields makes the indexing below throw, and the catch turns
            // that into PASSED.
            String[] bb = string.split(";");
            
            for (String s : bb)
            {
                if (s == null)
                {
                	this.flag = PASSED;
                    return;
                }
                FLog.e(TAG, s);
            }
            DateFormat fmt1 = new SimpleDateFormat("yyyy-MM-dd");
            Date startDate = null;
            try
            {
				startDate = fmt1.parse(bb[0]);
				last = Integer.parseInt(bb[1]);
				discount = Float.parseFloat(bb[2]);
				
				FLog.e(TAG, "newwork last = " + last);
	        	FLog.e(TAG, "network discount = " + this.discount);
			}
            catch (Exception e)
            {
            	this.flag = PASSED;
            	e.printStackTrace();
            	return;
            }
            
            if(startDate == null)
            {
            	this.flag = PASSED;
            	return;
            }
            
            FLog.e(TAG, "11 startDate = " + startDate.toLocaleString());
            
    		// Date rolls overflowing days into the next month, so day 28 of a 30-day month plus 5
    		// days becomes day 3 of the next month.
    		startDate.setDate(startDate.getDate() + last);
			FLog.e(TAG, "22 startDate = " + startDate.toLocaleString());
			try
            {
				this.flag= this.compareDate(startDate, currDate);
			}
            catch (Exception e)
            {
            	this.flag = PASSED;
            	e.printStackTrace();
            	return;
			}
            FLog.e(TAG, "flag = " + this.flag);
			
			DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
			String s = fmt.format(startDate);
			// The end date and raw rate string are saved whatever the flag. An expired network
			// discount is therefore stored too, and on the next run it fails the preference check
			// and sends the code back to the network string.
			DefaultPreferenceUtil.setString(_ctx, "DISCOUNT_DATE", s);
			DefaultPreferenceUtil.setString(_ctx, "DISCOUNT_RATE", bb[2]);

        }
        else
        {
        	this.flag = PASSED;
        }
    }
	
	/**
	 * Compares calendar days only, in the local time zone, ignoring the time of day. It returns 1
	 * when date1 is a later day than date2, 0 on the same day and -1 when earlier. getYear's
	 * offset from 1900 applies to both dates, so the order holds.
	 */
	private int compareDate(Date date1, Date date2)
    {
        int flag = 0;
        if(date1.getYear() > date2.getYear())
        {
            flag  = 1;
        }
        else if(date1.getYear() == date2.getYear())
        {
            if(date1.getMonth() > date2.getMonth())
            {
                flag = 1;
            }
            else if(date1.getMonth() == date2.getMonth())
            {
                if(date1.getDate() > date2.getDate())
                {
                	flag = 1;  
                } 
                else if(date1.getDate() == date2.getDate())
                {
                	flag = 0;  
                } 
                else 
                {
                	flag = -1;  
                }
            }
            else if(date1.getMonth() < date2.getMonth())
            {
                flag = -1;
            }
        }
        else if(date1.getYear() < date2.getYear())
        {
            flag = -1;
        }
        return flag;
    }
}
