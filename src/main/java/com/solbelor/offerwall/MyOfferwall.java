/*
 * Fronts two offerwall networks, Tapjoy and Fyber, for the game. The constructor builds both
 * wrappers, connects them to one reward listener, and starts a background download of a
 * per-package text config. The host activity forwards lifecycle calls to the wrappers: start and
 * stop go to Tapjoy, resume goes to Fyber. It also calls update() repeatedly so that rewards are
 * polled. showByNetwork() picks a network at random by weight; the defaults send every call to
 * Fyber, and the downloaded config can replace the weights and set the static cutOffString.
 */
package com.solbelor.offerwall;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.net.URI;
import java.net.URISyntaxException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class MyOfferwall {
	Context ctx;
	MyOfferwallListener _listener;
	TapjoyOfferwall tapjoyOffer;
	FyberOfferwall fyberOffer;
	/**
	 * Counts update() calls and is reset to 0 after each poll.
	 */
	int count;

	public MyOfferwall(Context ctx, String tapjoyKey, String tapjoyPlacementName, MyOfferwallListener offwallLis, String fyberPlacementId, String fyberCurrencyName) {
		this.ctx = ctx;
		_listener = offwallLis;
		tapjoyOffer = new TapjoyOfferwall();
		tapjoyOffer.init(ctx, tapjoyKey, tapjoyPlacementName);
		tapjoyOffer.setListener(_listener);
		fyberOffer = new FyberOfferwall();
		fyberOffer.setListener(_listener);

		count = 0;
		// The config loads last, on its own thread, so the constructor does not wait on the
		// network; until the load finishes, the weights keep their defaults.
		initWebControl();
	}

	// Polls both networks for earned rewards every 600 calls.
	public void update() {
		count++;
		// The test is greater-than, so the poll fires on the 601st call after a reset.
		if (count > 600) {
			count = 0;
			fyberOffer.checkReward();
			tapjoyOffer.checkTapjoyReward();
		}
	}

	public void onActvityStart() {
		tapjoyOffer.start();
	}

	public void onActivityStop() {
		tapjoyOffer.stop();
	}

	public void onActivityResume() {
		fyberOffer.resume();
	}

	public void showTapjoy() {
		tapjoyOffer.showOfferwall();
	}

	public void showFyber() {
		fyberOffer.showOfferwall();
	}

	/**
	 * With these defaults rnd, which lies in [0,1), is never below 0, so every call shows Fyber
	 * until the config changes tapjoyWeight.
	 */
	float tapjoyWeight = 0.f;
	float fyberWeight = 1.f;

	public void showByNetwork() {

		float rnd = (float) Math.random();
		// Only tapjoyWeight decides the pick. For example, with 0.3, an rnd of 0.25 goes to Tapjoy
		// and an rnd of 0.5 goes to Fyber.
		if (rnd < tapjoyWeight) {
			showTapjoy();
		} else {
			showFyber();
		}
	}


	/**
	 * The offerwall.config system property can override the base URL; doLoadConfig appends the
	 * app's package name as the pname value.
	 */
	public static final String CONFIG_BASE_PATH = System.getProperty("offerwall.config", "http://ads.offerwall-config.example:8080/ads-server/felad?pname=");
	public static final String JSON_CONTENT_TYPE = "text/json";
	public static final String CHARSET_UTF8 = "UTF-8";
	/**
	 * Static so that FyberOfferwall can read it on resume; it stays false until some caller sets
	 * it.
	 */
	public static boolean isConsent = false;
	public static String cutOffString = "";
	String _configFilePath = "";

	void initWebControl() {
		Thread t = new Thread() {
			@Override
			public void run() {
				// Runs on a separate thread because the download blocks, and its results land in
				// fields that the game thread reads later.
				doLoadConfig();
			}
		};

		t.start();
	}

	// Line 4 of the config holds the network weights, line 5 the cut-off string.
	void doLoadConfig() {
		_configFilePath = CONFIG_BASE_PATH + ctx.getPackageName();
		try {
			// A network failure or a non-200 status throws into the catch, which leaves the
			// weights and cutOffString unchanged.
			StringReader sr = new StringReader(downloadFile(_configFilePath));
			BufferedReader br = new BufferedReader(sr);
			br.readLine();
			br.readLine();
			br.readLine();
			String line4 = br.readLine();
			String line5 = br.readLine();
			br.readLine();
			br.readLine();
			br.readLine();
			// A config shorter than five lines yields null lines. parseLine4 absorbs the resulting
			// exception, but parseLine5 then sets cutOffString to null.
			parseLine4(line4);
			parseLine5(line5);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void parseLine4(String line4) {
		try {
			String[] part = line4.split(";");
			// The expected form is "tapjoy;fyber", for example "0.3;0.7". If the second value is
			// malformed, the tapjoyWeight already assigned stays in place.
			tapjoyWeight = Float.parseFloat(part[0]);
			fyberWeight = Float.parseFloat(part[1]);
			Log.e("xxx", "tapjoy weight:" + tapjoyWeight + " fyber weight " + fyberWeight);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void parseLine5(String line5) {
		cutOffString = line5;
	}


	private static String downloadFile(final String remotePath) throws URISyntaxException, IOException,
			Exception {
		URI uri = new URI(remotePath);
		HttpGet httpget = new HttpGet(uri);
		httpget.setHeader("Content-Type", JSON_CONTENT_TYPE);
		httpget.setHeader("Content-Encoding", CHARSET_UTF8);
		HttpClient client = new DefaultHttpClient();
		HttpResponse response;
		HttpEntity entry;
		String content;
		response = client.execute(httpget);
		// Any status other than 200 aborts the request and throws an IOException, which
		// doLoadConfig catches.
		if (response.getStatusLine().getStatusCode() != 200) {
			httpget.abort();
			throw new IOException("Network Error:" + response.getStatusLine()
					+ ",Error Code:" + response.getStatusLine().getStatusCode());
		}
		entry = response.getEntity();
		// EntityUtils.toString uses the charset that the response declares and falls back to
		// ISO-8859-1 when none is given.
		content = EntityUtils.toString(entry);
		return content;
	}
}
