/*
 * Routes billing-service callbacks to a single registered PurchaseObserver, which is the UI side.
 * Each purchase result is handled on a new thread. A purchased item is credited through
 * PayUtil.returnPay, restoring the pay item from preferences if GameActivity has none. A cancelled
 * one posts a notification, and the result is then passed to the observer. register, unregister
 * and that forwarding step all synchronize on ResponseHandler.class.
 */
package com.solbelor.gunzombie.payment.checkout;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.solbelor.gunzombie.GameActivity;
import com.solbelor.gunzombie.R;
import com.solbelor.pay.PayItem;
import com.solbelor.pay.PayUtil;
import com.solbelor.util.preference.DefaultPreferenceUtil;

public class ResponseHandler
{
    private static final String TAG = "ResponseHandler";
    /**
     * Holds at most one observer, and is null when no UI is registered.
     */
    private static PurchaseObserver sPurchaseObserver;

    public static synchronized void register(PurchaseObserver observer)
    {
        sPurchaseObserver = observer;
    }

    public static synchronized void unregister(PurchaseObserver observer)
    {
        // This clears the slot whatever observer is passed in.
        sPurchaseObserver = null;
    }

    public static void checkBillingSupportedResponse(boolean supported)
    {
        if (sPurchaseObserver != null)
        {
            sPurchaseObserver.onBillingSupported(supported);
        }
    }

    public static void buyPageIntentResponse(PendingIntent pendingIntent, Intent purchaseIntent)
    {
        // With no observer registered, the buy page is not started and the request is only logged.
        if (sPurchaseObserver == null)
        {
            Log.d(TAG, "UI is not running");
        }
        else
        {
            sPurchaseObserver.startBuyPageActivity(pendingIntent, purchaseIntent);
        }
    }

    public static void purchaseResponse(final Context context,
                                        final Consts.PurchaseState purchaseState, final String productId, final String orderId,
                                        final long purchaseTime, final String developerPayload)
    {

        // A new thread per response lets the caller return immediately. Crediting and notifying
        // happen off the calling thread.
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                if (purchaseState == Consts.PurchaseState.PURCHASED)
                {
                    // GameActivity.currentPayItem can be null when the activity's state is gone.
                    // In that case the item is rebuilt from default preferences before crediting.
                    if (GameActivity.currentPayItem == null)
                    {
                        GameActivity.currentPayItem = getCurrentItemFromStorage(context);
                    }
                    PayUtil.returnPay(GameActivity.currentPayItem, context, 1, false);
                }
                else if (purchaseState == Consts.PurchaseState.CANCELED)
                {
                    notifyPurchaseCancelled(context);
                }
                // This holds the same lock as register and unregister, so the observer cannot
                // change between the null check and the call.
                synchronized (ResponseHandler.class)
                {
                    if (sPurchaseObserver != null)
                    {
                        // The quantity is always passed as 1, and orderId is not forwarded.
                        sPurchaseObserver.postPurchaseStateChange(purchaseState, productId,
                                1, purchaseTime, developerPayload);
                    }
                }
            }
        }).start();

    }

    private static PayItem getCurrentItemFromStorage(Context context)
    {
        // Missing keys give empty strings, count 0, price 0 and index 0. Index 0 is the first row
        // of the shop tables PaymentReceiver reads.
        final PayItem item = new PayItem();
        item.packageName = DefaultPreferenceUtil.getString(context, "packageName", "");
        item.title = DefaultPreferenceUtil.getString(context, "title", "");
        item.desc = DefaultPreferenceUtil.getString(context, "desc", "");
        item.pid = DefaultPreferenceUtil.getString(context, "pid", "");
        item.count = DefaultPreferenceUtil.getInt(context, "count", 0);
        item.price = DefaultPreferenceUtil.getFloat(context, "price", 0);
        item.index = DefaultPreferenceUtil.getInt(context, "index", 0);
        return item;
    }

    public static void notifyPurchaseCancelled(Context context)
    {
        final Intent i = new Intent();
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // R.string.app_name serves as both the request code and the notification id. A later
        // cancellation notice therefore replaces this one, and FLAG_UPDATE_CURRENT keeps the same
        // pending intent.
        final PendingIntent contentIntent = PendingIntent.getActivity(context, R.string.app_name, i,
                PendingIntent.FLAG_UPDATE_CURRENT);
        final Notification.Builder builder = new Notification.Builder(context);
        builder.setAutoCancel(false);
        builder.setContentTitle("Transaction has been cancelled");
        builder.setContentText("Please check your google checkout account for details.");
        builder.setTicker("Transaction had been cancelled");
        builder.setWhen(System.currentTimeMillis());
        // This overrides the earlier setAutoCancel(false).
        builder.setAutoCancel(true);
        builder.setSmallIcon(R.drawable.icon);
        builder.setContentIntent(contentIntent);
        builder.setOngoing(true);
        builder.setNumber(1);

        final NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        notificationManager.notify(R.string.app_name, builder.build());

    }

    /**
     * Overload chosen for a purchase request. It is silently dropped when no observer is
     * registered.
     */
    public static void responseCodeReceived(Context context,
                                            BillingService.RequestPurchase request, Consts.ResponseCode responseCode)
    {
        if (sPurchaseObserver != null)
        {
            sPurchaseObserver.onRequestPurchaseResponse(request, responseCode);
        }
    }

    /**
     * Overload chosen for a restore-transactions request. It is forwarded only when an observer
     * exists.
     */
    public static void responseCodeReceived(Context context,
                                            BillingService.RestoreTransactions request, Consts.ResponseCode responseCode)
    {
        if (sPurchaseObserver != null)
        {
            sPurchaseObserver.onRestoreTransactionsResponse(request, responseCode);
        }
    }

}
