/*
 * Wraps the Fyber SDK as one offerwall source. resume() starts the SDK with the consent flag and a
 * device-derived user id, then requests an offerwall. The request callbacks store or clear the
 * launch Intent that showOfferwall() fires. Each available offerwall, and each checkReward() call,
 * runs a virtual-currency request, and onSuccess passes any positive coin delta to the listener,
 * so setListener must be called before a reward can arrive.
 */
package com.solbelor.offerwall;

import android.content.Intent;
import android.util.Log;

import com.solbelor.gunzombie.GameActivity;
import com.solbelor.util.AndroidUtil;
import com.fyber.Fyber;
import com.fyber.ads.AdFormat;
import com.fyber.currency.VirtualCurrencyErrorResponse;
import com.fyber.currency.VirtualCurrencyResponse;
import com.fyber.requesters.OfferWallRequester;
import com.fyber.requesters.RequestCallback;
import com.fyber.requesters.RequestError;
import com.fyber.requesters.VirtualCurrencyCallback;
import com.fyber.requesters.VirtualCurrencyRequester;
import com.fyber.user.User;

public class FyberOfferwall implements RequestCallback, VirtualCurrencyCallback {
	public void setListener(MyOfferwallListener listener) {
		_listener = listener;
	}

	public MyOfferwallListener _listener;

	public void resume() {
		// Consent comes from the static MyOfferwall.isConsent flag and is read again on every
		// resume.
		User.setGdprConsent(MyOfferwall.isConsent, GameActivity.instance);
		Fyber.with("YOUR_FYBER_APP_ID", GameActivity.instance)
			 .withUserId(AndroidUtil.getAndroidUniqueIDUUID(GameActivity.instance))
			 .withSecurityToken("YOUR_FYBER_SECURITY_TOKEN")
			 .start();
		// The outcome arrives through onAdAvailable, onAdNotAvailable or onRequestError on this
		// object.
		OfferWallRequester.create(this).closeOnRedirect(false).request(GameActivity.instance);
	}

	public boolean isAvailable() {
		return false;
	}

	/**
	 * Stays null until an offerwall request succeeds and goes back to null on no-fill or error; in
	 * those states showOfferwall does nothing.
	 */
	private Intent _offerwarllIntent;

	public void showOfferwall() {
		if (_offerwarllIntent != null) {
			// Request code 1999 tags this launch in the activity's onActivityResult.
			GameActivity.instance.startActivityForResult(_offerwarllIntent, 1999);
		}
	}

	public void checkReward() {
		VirtualCurrencyRequester.create(this)
								.request(GameActivity.instance);
	}

	@Override
	public void onAdAvailable(Intent intent) {
		Log.e( "xxx", "fyber adAvailable" );
		_offerwarllIntent = intent;
		// Every successful offerwall request also triggers a currency check, so a resume leads to
		// a reward poll as well.
		checkReward();
	}

	@Override
	public void onAdNotAvailable(AdFormat adFormat) {
		Log.e( "xxx", "fyber not Available" );
		_offerwarllIntent = null;
	}

	@Override
	public void onRequestError(RequestError requestError) {
		_offerwarllIntent = null;
		Log.e( "xxx", "fyber error" );
	}

	@Override
	public void onError(VirtualCurrencyErrorResponse virtualCurrencyErrorResponse) {
		Log.e( "xxx", "fyber VirtualCurrencyErrorResponse" );
	}

	@Override
	public void onSuccess(final VirtualCurrencyResponse virtualCurrencyResponse) {
		Log.e( "xxx", "fyber VirtualCurrencyResponse" );
		// The delta is cast to int, which drops any fraction, for example 12.0 becomes 12; a zero
		// or negative delta is not reported.
		int coin = (int)virtualCurrencyResponse.getDeltaOfCoins();
		if (coin > 0) {
			_listener.onOfferwallComplete(coin);
		}
	}
}
