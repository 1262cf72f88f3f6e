/*
 * Credits a completed purchase to the player's profile and records analytics. The currency kind
 * comes from the "checkoutisgold" preference and the base amount from Constant.shopBankPrice,
 * scaled by Profile.discountRate. If the database is not open, it is opened and the profile loaded
 * first, with no UI touched. The first purchase also grants a prize, and every purchase logs IAP
 * events.
 */
package com.solbelor.gunzombie.payment;

import android.content.Context;

import com.solbelor.gunzombie.GameData;
import com.solbelor.gunzombie.R;
import com.solbelor.gunzombie.constant.Constant;
import com.solbelor.gunzombie.db.DBHelper;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.profile.Profile;
import com.solbelor.gunzombie.util.FLog;
import com.solbelor.gunzombie.util.GetDiscountInfo;
import com.solbelor.pay.FelpayReceiver;
import com.solbelor.pay.PayItem;
import com.solbelor.util.ToastUtil;
import com.solbelor.util.preference.DefaultPreferenceUtil;

import java.util.HashMap;

import ly.count.android.api.CustomEvent;

public class PaymentReceiver extends FelpayReceiver
{
    @Override
    public void paidSuccess(Context ctx, PayItem item)
    {
        saveGold(ctx, item.index);
    }

    private void saveGold(Context ctx, int index)
    {
        // The discount is requested only when the rate is exactly 1.0. The count below reads
        // Profile.discountRate right after this call returns.
        if (Profile.discountRate == 1.0f)
        {


            FLog.e("morgan", "discountRate == 1");
            GetDiscountInfo.getInstance().getDiscount(ctx);
        }
        final boolean isGold = DefaultPreferenceUtil.getBoolean(ctx, "checkoutisgold", false);
        // With no discount active, the rate is reset to 1 so a leftover rate does not scale the
        // credit.
        if (!Profile.isDiscount)
        {
            Profile.discountRate = 1f;
        }

        // Column 2 is the gold amount and column 1 the cash amount. The product is truncated, so
        // 33 at rate 1.5 gives 49.
        final int count = isGold ? (int) (Constant.shopBankPrice[index][2] * Profile.discountRate)
                : (int) (Constant.shopBankPrice[index][1] * Profile.discountRate);
        // When the database is not open, it is initialised and the profile loaded before
        // crediting, so the update applies to stored data. This path refreshes no menu and shows
        // no toast.
        if (DBHelper.db == null)
        {
            DBHelper.init(ctx);
            DBHelper.getProfileData();
            if (isGold)
            {
                Profile.updateGold(count);
            }
            else
            {
                Profile.updateCash(count);
            }
        }
        else
        {
            if (isGold)
            {
                Profile.updateGold(count);
            }
            else
            {
                Profile.updateCash(count);
            }
            // This needs App.menu and its store menu to exist, since the database being open is
            // the only check made.
            App.menu.weaponAndStoreMenu.topBar.refresh();
            try
            {
                ToastUtil.alertLong(ctx, R.string.buy_gold_success);
            }
            catch (final Exception e)
            {
                e.printStackTrace();
            }
        }

        if (!Profile.isBuyer)
        {
            // The flag is set before the prize is added, so the prize is granted only once.
            Profile.isBuyer = true;
            Profile.addFirstPurchasePrize();

            if (GameData.gameState == 2)
            {
                App.menu.weaponAndStoreMenu.shopPopMenu.show(true);
            }

            final HashMap<String, String> segmentation = new HashMap<String, String>();
            segmentation.put("level", "" + Profile.currentRating);
        }
        final HashMap<String, String> segmentation = new HashMap<String, String>();
        // The product-id columns are swapped relative to the price table: 1 is gold and 0 is cash.
        final String itemType = isGold ? Constant.shopBankPid[index][1]
                : Constant.shopBankPid[index][0];
        segmentation.put("item", itemType);
        CustomEvent.logEvent("IAP_Success", segmentation, 1);

        // Only indexes 0 to 3 log a priced IAP event. Any other index logs only IAP_Success.
        switch (index)
        {
            case 0:
                CustomEvent.logEvent("IAP", 1, 1.99);
                break;

            case 1:
                CustomEvent.logEvent("IAP", 1, 9.99);
                break;

            case 2:
                CustomEvent.logEvent("IAP", 1, 19.99);
                break;

            case 3:
                CustomEvent.logEvent("IAP", 1, 49.99);
                break;
        }

    }
}
