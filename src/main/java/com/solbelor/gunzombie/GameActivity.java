/*
 * Hosts the GL game and connects game code with Android dialogs, the AppLovin MAX interstitial, a
 * banner and the Fyber offer wall. Game code reaches it through the static instance and queues
 * integer codes on two handlers: eventHandler grants props and skins, and uiHandler drives the
 * visible UI. onSurfaceChanged builds the scene and a LoadingScreen, and loadResources reads
 * prefs, weapons, data and textures. onFirstFrame then disposes the loading screen and starts
 * GameMain, so it relies on both having run. Offer-wall coins travel from requestOffers through
 * code 300, request code 1234 in onActivityResult, requestVcs and coinsListener into grantCoins.
 */
package com.solbelor.gunzombie;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.solbelor.billing.AdBridge;
import com.solbelor.glengine3d.BuildOpition;
import app.scene.GlRenderer;
import app.scene.GlScene;
import app.log.AdPrivacy;
import app.rpc.error.RpcException;
import app.rpc.client.GiftService;
import app.rpc.client.model.GiftResult;

import com.admob.android.ads.AdView;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.fyber.Fyber;
import com.fyber.currency.VirtualCurrencyErrorResponse;
import com.fyber.currency.VirtualCurrencyResponse;
import com.fyber.requesters.OfferWallRequester;
import com.fyber.requesters.RequestCallback;
import com.fyber.requesters.RequestError;
import com.fyber.requesters.VirtualCurrencyCallback;
import com.fyber.requesters.VirtualCurrencyRequester;
import com.fyber.user.User;
import com.solbelor.glengine3d.framework.GLGameActivity;
import com.solbelor.glengine3d.framework.GameListener;
import com.solbelor.glengine3d.framework.view.ReplicaView;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.balance.GameBalance;
import com.solbelor.gunzombie.database.GameDatabase;
import com.solbelor.gunzombie.enemy.GameWorld;
import com.solbelor.gunzombie.model.CollisionHelper;
import com.solbelor.gunzombie.model.DiscountManager;
import com.solbelor.gunzombie.model.Logger;
import com.solbelor.gunzombie.audio.MusicPlayer;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.text.TextAtlas;
import com.solbelor.gunzombie.texture.TextureManager;
import com.solbelor.gunzombie.ui.dialog.GdprDialog;
import com.solbelor.gunzombie.ui.dialog.QuitDialog;
import com.solbelor.gunzombie.levelunlock.BattleUiManager;
import com.solbelor.gunzombie.ui.TurnplateMenu;
import com.solbelor.gunzombie.weapon.WeaponManager;
import com.solbelor.util.NetworkUtil;
import com.solbelor.util.StringUtil;
import com.solbelor.util.ToastUtil;
import com.solbelor.util.pref.PrefUtil;

import java.text.MessageFormat;

import javax.microedition.khronos.opengles.GL10;

public class GameActivity extends GLGameActivity implements GameListener,
        MaxAdListener {
    /**
     * Set in initLayout and read by static code such as showGiftCardDialog and AdStrategy, so it
     * is null until initLayout has run.
     */
    public static GameActivity instance;

    private GlScene glScene;

    /**
     * Built in onSurfaceChanged and disposed in onFirstFrame; loadResources advances the loading
     * progress through the static LoadingScreen.progress.
     */
    private LoadingScreen gameSession;
    /**
     * Cleared at the start of loadResources and set at its end; the back key opens the quit view
     * only while it is true.
     */
    public boolean resourcesLoaded = false;

    /**
     * Holds the offer-wall intent from onAdAvailable until code 300 launches it; a request error
     * sets it back to null.
     */
    Intent offerIntent = null;
    private static QuitDialog loadingView;
    private static GdprDialog consentDialog;
    /**
     * An available offer wall is stored and started at once through code 300, so requestOffers
     * leads straight to the wall with no further call.
     */
    RequestCallback offersListener = new RequestCallback() {

        @Override
        public void onAdAvailable(Intent _intent) {
            offerIntent = _intent;
            Log.d("Fyber", "Offers are available");
            startOfferActivity();
        }

        @Override
        public void onRequestError(RequestError _error) {
            offerIntent = null;
            Log.d("Fyber", "Something went wrong with the request: "
                    + _error.getDescription());
        }
    };
    VirtualCurrencyCallback coinsListener = new VirtualCurrencyCallback() {
        @Override
        public void onSuccess(VirtualCurrencyResponse _response) {
            // The delta arrives as a double and the int cast below truncates it, so 12.9 coins
            // become 12 and 0.5 becomes 0, which grantCoins then ignores.
            double credited = _response.getDeltaOfCoins();
            Log.d("Fyber", "onSuccess: Coins->" + credited);
            grantCoins((int) credited);
        }

        @Override
        public void onRequestError(RequestError _error) {
            // Both error callbacks only log; no coins are granted and no toast is shown.
            Log.d("Fyber", "request error: " + _error.getDescription());
        }

        @Override
        public void onError(VirtualCurrencyErrorResponse _error) {
            Log.d("Fyber", "VCS error received - " + _error.getErrorMessage());
        }
    };

    /**
     * Last amount credited by grantCoins, read when code 310 builds the reward toast.
     */
    private static int giftCoins;

    /**
     * Credits positive offer-wall coins as gold, marks the offer wall finished, refreshes the
     * title stats, then posts code 310 to toast the amount.
     */
    private void grantCoins(int credited) {

        // A zero or negative amount does nothing at all, not even the toast.
        if (credited > 0) {

            // When the database is not open yet, it is opened and saved progress is loaded first,
            // so the gold is added after the stored progress is in place.
            if (GameDatabase.database == null) {
                GameDatabase.open(getApplicationContext());
                GameDatabase.loadProgress();
                GameState.addGold(credited);
            } else {
                GameState.addGold(credited);
            }

            GameState.offerWallFinished = true;

            // Any exception from the refresh is printed and swallowed, so the credited gold and
            // the toast still go through.
            try {
                GameMain.sceneManager.title.refreshStats();
            } catch (Exception e) {
                e.printStackTrace();
            }

            giftCoins = credited;
            launchOfferActivity();
        }
    }

    public void onOfferCheckDone() {
    }

    /**
     * Codes 101 to 105 call propGiver.give with a fixed pair, for example 103 gives (1, 800) and
     * 101 gives (2, 5); codes 201 to 206 unlock skins 1 to 6; any other code is dropped.
     */
    private Handler eventHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                case 105:
                    GameMain.uiManager.propGiver.give(4, 1);
                    break;

                case 104:
                    GameMain.uiManager.propGiver.give(3, 1);
                    break;

                case 103:
                    GameMain.uiManager.propGiver.give(1, 800);
                    break;

                case 102:
                    GameMain.uiManager.propGiver.give(1, 1200);
                    break;
                case 101:
                    GameMain.uiManager.propGiver.give(2, 5);
                    break;

                case 201:
                    GameMain.uiManager.skinUnlocker.unlock(1);
                    break;
                case 202:
                    GameMain.uiManager.skinUnlocker.unlock(2);
                    break;
                case 203:
                    GameMain.uiManager.skinUnlocker.unlock(3);
                    break;
                case 204:
                    GameMain.uiManager.skinUnlocker.unlock(4);
                    break;
                case 205:
                    GameMain.uiManager.skinUnlocker.unlock(5);
                    break;
                case 206:
                    GameMain.uiManager.skinUnlocker.unlock(6);
                    break;

                default:
                    break;
            }
        }

    };

    /**
     * postEvent and postStatEvent queue the same codes on eventHandler; the grant runs later, when
     * the handler's looper delivers the message, not during this call.
     */
    public void postEvent(int event) {
        if (eventHandler != null) {
            eventHandler.sendEmptyMessage(event);
        }
    }

    /**
     * Dialogs, toasts and activity starts must run on the UI thread. Every public show or notify
     * method posts a code here instead of acting directly. Codes 400 and 600 show and hide the
     * banner.
     */
    public Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 77:
                    // consentDialog, loadingView, loadingDialog and banner are all created in
                    // initLayout, so these codes need it to have run.
                    consentDialog.show();
                    break;
                case 7777:
                    GameMain.uiManager.promoScreen.show();
                    break;
                case 81000:
                    Log.e("MAX", "interstitialAd111");
                    // When no ad is loaded the request is dropped rather than queued; the next
                    // load is started by the ad listener callbacks.
                    if (interstitialAd.isReady()) {
                        Log.e("MAX", "interstitialAd222");
                        interstitialAd.showAd();
                    }
                    break;

                case 80000:
                    loadingView.show();
                    break;

                case 400:
                    banner.setVisibility(View.VISIBLE);
                    break;

                case 600:
                    banner.setVisibility(View.GONE);
                    break;

                case 99:
                    onOfferCheckDone();
                    break;

                case 100:
                    GameMain.uiManager.rateDialog.switchTo(0);
                    break;

                case 200:
                    // Switches the rate dialog to 1 only when no network is available; with a
                    // network this code does nothing.
                    if (!NetworkUtil.isNetworkAvailable()) {
                        GameMain.uiManager.rateDialog.switchTo(1);
                    }
                    break;

                case 300:
                    // Request code 1234 is the one onActivityResult checks before asking for the
                    // earned currency.
                    startActivityForResult(offerIntent, 1234);
                    break;

                case 310:
                    // MessageFormat fills giftCoins in as argument 0 of the resource pattern, and
                    // the toast helper gets 3 as its second argument.
                    GameMain.uiManager.toastHelper.show(MessageFormat.format(
                            instance.getString(R.string.tapjoy_offer),
                            giftCoins), 3);
                    break;

                case 10000:
                    loadingDialog.show();
                    break;

                case 20000:
                    loadingDialog.dismiss();
                    break;

                case 30000:
                    // Refreshes the title stats so cash or gold granted by the gift card appears
                    // at once.
                    ToastUtil.showToast(instance, R.string.gift_successful);
                    GameMain.sceneManager.title.refreshStats();
                    break;

                case 40000:
                    ToastUtil.showToast(instance, R.string.gift_failed);
                    break;

                case 8888:
                    GameMain.uiManager.toastHelper.show(
                            instance.getString(R.string.time_error),
                            2);
                    break;

                case 7778:
                    GameMain.uiManager.promoScreen.show();
                    break;

                case 500:
                    try {
                        // On an exception it is printed and skipClick is cleared, as every other
                        // exit of the gift-card flow also does.
                        showGiftCardDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                        TurnplateMenu.skipClick = false;
                    }
                    break;
            }
        }
    };

    /**
     * Code 10000 shows the progress dialog; initSensors posts 20000 to dismiss it.
     */
    public void showProgressDialog() {
        if (uiHandler != null) {
            uiHandler.sendEmptyMessage(10000);
        }
    }

    /**
     * Code 99 only leads to onOfferCheckDone, whose body is empty.
     */
    public void triggerOfferCheck() {
        if (uiHandler != null) {
            uiHandler.sendEmptyMessage(99);
        }
    }

    /**
     * Code 80000 shows the QuitDialog; onKeyDown calls this for the back key.
     */
    public void showLoadingView() {
        if (uiHandler != null) {
            uiHandler.sendEmptyMessage(80000);
        }
    }

    /**
     * Code 100 switches the rate dialog to 0; onFirstFrame calls this for players at level 3 or
     * above who are out of the tutorial and have not rated.
     */
    public void refreshState() {
        if (uiHandler != null) {
            uiHandler.sendEmptyMessage(100);
        }
    }

    public void postStatEvent(int index) {
        if (eventHandler != null) {
            eventHandler.sendEmptyMessage(index);
        }
    }

    /**
     * Runs once the first frame is drawn. The loading screen is disposed before the game starts,
     * and achievements load before GameMain.start reads them.
     */
    @Override
    public void onFirstFrame() {
        gameSession.dispose();
        GameSettings.init(this);
        GameDatabase.loadAchievements();
        // Stores IS_ON_FRONT as true in preferences once the game has started.
        PrefUtil.putBoolean(instance, "IS_ON_FRONT", true);
        DiscountManager.getInstance().load(this);
        GameMain.start(this, glScene);

        CollisionHelper.initTemps();

        MusicPlayer.play(0);
        boolean showed = false;
        // Offers a screen switch once the player has reached level 3, out of the tutorial, without
        // having rated. showed stops the random promo from stacking on top of it.
        if (!GameState.inTutorial && !GameState.rated
                && GameState.level >= 3) {
            refreshState();
            showed = true;
        }

        if (!GameState.inTutorial && GameState.soundOn && !showed) {
            // random runs from 0 to 99, so values 0 to 32 show the promo, about one launch in
            // three.
            int random = (int) (Math.random() * 100);
            if (random < 33) {
                showPromoDialog();
            }
        }

        // Without a network, and outside the tutorial, posts code 99.
        if (!GameState.inTutorial && !NetworkUtil.isNetworkAvailable()) {
            triggerOfferCheck();
        }
        // showGdpr comes from the is_gdpr_show pref read in loadResources, which defaults to true.
        if (GameState.showGdpr) {
            Log.e("Dev", "showGDPR");
            showGdprDialog();
        }
    }

    @Override
    protected void initGame() {
        // Fixes the engine to non-test mode at 30 fps and clears both privacy flags before the HUD
        // starts.
        BuildOpition.testMode = false;
        BuildOpition.fps = 30;
        AdPrivacy.doNotSell = false;
        AdPrivacy.restricted = false;

        // Registers this activity as the engine's GameListener.
        setListener(this);

        GameMain.startHud(this);
    }

    private static ProgressDialog loadingDialog;

    private MaxInterstitialAd interstitialAd;

    private AdView banner;

    /**
     * Runs from the SDK init callback set up in onCreate: it creates the interstitial, makes this
     * activity its listener and starts the first load. Later loads come from onAdHidden,
     * onAdDisplayFailed and onAdLoadFailed. interstitialAd stays null until this runs, and code
     * 81000 reads it.
     */
    void initSdkCompat() {
        interstitialAd = new MaxInterstitialAd("YOUR_MAX_INTERSTITIAL_AD_UNIT_ID", this);
        interstitialAd.setListener(this);
        interstitialAd.loadAd();
        Log.e("MAX", "createInterstitialAd");
    }

    /**
     * Code 600 reaches the banner through uiHandler.
     */
    public void bootstrapEngine() {
        if (uiHandler != null) {
            uiHandler.sendEmptyMessage(600);
        }
    }

    /**
     * Code 20000 dismisses the progress dialog; the gift-card thread calls this after either
     * result.
     */
    public void initSensors() {
        if (uiHandler != null) {
            uiHandler.sendEmptyMessage(20000);
        }
    }

    /**
     * Returns true as soon as one weapon is equipped, and false when none is or the array is
     * empty; loadResources calls it only after initWeapons.
     */
    public boolean hasAnyFlag() {
        for (int i = 0, size = WeaponManager.weapons.length; i < size; ++i) {
            if (WeaponManager.weapons[i].isEquipped) {
                return true;
            }
        }
        return false;
    }

    public void loadTutorialText() {
        // Assigns a fresh GameWorld to GameMain.audio, replacing any earlier one, and gives it a
        // 1024 by 128 text atlas drawn with 35 px white text.
        GameMain.audio = new GameWorld();

        Paint paint = new Paint();
        paint.setTextSize(35);
        paint.setColor(Color.WHITE);

        GameMain.audio.textAtlas = new TextAtlas(paint, 1024, 128);

        // Rows 2, 3 and 4 receive the tutorial lines; logLayout then logs where the glyphs were
        // placed.
        GameMain.audio.textAtlas.placeGlyph(2,
                "When boss turns red, shoot it.",
                "Zombie of color yellow move slow.",
                "Zombie of color green move fast.", "只有Boss变红时，你才可以打伤它.");

        GameMain.audio.textAtlas.placeGlyph(3, "but is very weak.",
                "but has high damage.");

        GameMain.audio.textAtlas.placeGlyph(4, "Click to continue");

        GameMain.audio.textAtlas.logLayout();
        // Also sets GameSettings.musicEnabled to true on every load.
        GameSettings.musicEnabled = true;
    }

    /**
     * Builds an alert around an inflated text field. OK trims the input and, when it is not blank,
     * fetches the gift on a worker thread; Cancel only dismisses. Every path clears
     * TurnplateMenu.skipClick.
     */
    private static void showGiftCardDialog() {

        LayoutInflater factory = (LayoutInflater) instance
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View textEntryView = factory.inflate(R.layout.input_text, null);
        final EditText input = (EditText) textEntryView.findViewById(R.id.input);
        input.setHint("Input gift card ID here");
        new AlertDialog.Builder(instance)
                .setTitle(R.string.input_gift_id)
                .setView(textEntryView)
                .setPositiveButton(R.string.ok,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {

                                String code = input.getText().toString().trim();

                                // Blank or whitespace-only input only shows an error toast and
                                // releases the turnplate lock.
                                if (StringUtil.isNotEmpty(code)) {

                                    instance.showProgressDialog();

                                    // skipClick is cleared before the request starts, not when it
                                    // finishes.
                                    TurnplateMenu.skipClick = false;

                                    // The gift lookup is a network call, which Android does not
                                    // allow on the main thread, so it runs on a new thread and
                                    // reports back through uiHandler.
                                    new Thread() {
                                        @Override
                                        public void run() {
                                            try {
                                                // Passes the package name, an empty string and the
                                                // trimmed code.
                                                GiftResult result = GiftService.instance
                                                        .getGift(
                                                                instance.getPackageName(),
                                                                "", code);

                                                // Type 0 adds cash and type 1 adds gold; other
                                                // types, or a count of zero or less, grant nothing
                                                // but still report success.
                                                if (result.count > 0) {
                                                    if (result.type == 0) {
                                                        GameState
                                                                .addCash(result.count);
                                                    } else if (result.type == 1) {
                                                        GameState
                                                                .addGold(result.count);
                                                    }
                                                }

                                                // Posts the success toast first, then code 20000
                                                // closes the progress dialog.
                                                instance.notifyGiftSucceeded();
                                                instance.initSensors();
                                            } catch (RpcException e) {
                                                e.printStackTrace();

                                                // An RpcException posts the failure toast and closes
                                                // the progress dialog the same way.
                                                instance.notifyGiftFailed();
                                                instance.initSensors();

                                            }
                                        }
                                    }.start();
                                } else {
                                    ToastUtil.showErrorToast(instance,
                                            R.string.gift_id_empty);
                                    TurnplateMenu.skipClick = false;
                                }
                            }
                        })
                .setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                dialog.dismiss();

                                TurnplateMenu.skipClick = false;
                            }
                        }).show();

    }

    @Override
    public void onDestroy2() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is passed to AdBridge; only 1234, from the offer wall launched by code 300,
        // triggers the currency request.
        super.onActivityResult(requestCode, resultCode, data);

        AdBridge.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1234) {
            requestVcs();
            Log.d("Fyber", "sendVCSRequest");
        }

    }

    @Override
    public void onAdClicked(MaxAd ad) {
        Log.e("MAX", "onAdClicked: AdUnitId->" + ad.getAdUnitId());
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, int errorCode) {
        String AdUnitId = ad.getAdUnitId();
        Log.e("MAX", "onAdDisplayFailed: AdUnitId->" + AdUnitId);
        Log.e("MAX", "errorCode: " + errorCode);
        // A failed display reloads at once, so a later request can find an ad ready.
        if ("YOUR_MAX_INTERSTITIAL_AD_UNIT_ID".equals(AdUnitId)) {
            Log.e("MAX", "Load MAX_INTERSTITIAL");
            interstitialAd.loadAd();
        }
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Log.e("MAX", "onAdDisplayed: AdUnitId->" + ad.getAdUnitId());
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        String AdUnitId = ad.getAdUnitId();
        Log.e("MAX", "onAdHidden: AdUnitId->" + AdUnitId);
        // Once an ad is closed, the next one starts loading right away.
        if ("YOUR_MAX_INTERSTITIAL_AD_UNIT_ID".equals(AdUnitId)) {
            Log.e("MAX", "Load MAX_INTERSTITIAL");
            interstitialAd.loadAd();
        }
    }

    @Override
    public void onAdLoadFailed(String AdUnitId, int errorCode) {
        Log.e("MAX", "onAdLoadFailed: AdUnitId->" + AdUnitId);
        Log.e("MAX", "errorCode: " + errorCode);

        if ("YOUR_MAX_INTERSTITIAL_AD_UNIT_ID".equals(AdUnitId)) {
            Log.e("MAX", "Load MAX_INTERSTITIAL");
            // Retries after 3000 ms; each further failure schedules another retry, so loading
            // repeats every 3 seconds until it succeeds.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    interstitialAd.loadAd();
                }
            }, 3000);

        }
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.e("MAX", "onAdLoaded: AdUnitId->" + ad.getAdUnitId());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The mediation provider is set before initializeSdk; ad loading waits for the init
        // callback, which calls initSdkCompat.
        AppLovinSdk sdk = AppLovinSdk.getInstance(this);

        sdk.setMediationProvider("max");

        AppLovinSdk.initializeSdk(this,
                new AppLovinSdk.SdkInitializationListener() {
                    @Override
                    public void onSdkInitialized(
                            final AppLovinSdkConfiguration configuration) {
                        // AppLovin SDK is initialized, start loading ads
                        Log.e("MAX", "initializeSdk callback");
                        GameActivity.this.initSdkCompat();
                    }

                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key shows the quit view and is consumed only when tempCounter is 0 and
        // resources are loaded; otherwise false is returned and this handler does not consume the
        // key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (GameSettings.tempCounter == 0 && resourcesLoaded) {
                showLoadingView();
            } else {
                return false;
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {

            // Home, search and menu keys are consumed without any action.
            return true;

        } else if (keyCode == KeyEvent.KEYCODE_SEARCH) {

            return true;

        } else if (keyCode == KeyEvent.KEYCODE_MENU) {

            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Music pauses with the activity, and onResume picks a track again.
        MusicPlayer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Starts the offer-wall session on every resume, with the package name as the user id,
        // then records consent as granted for both ad SDKs.
        Fyber fyberSession = Fyber.with("YOUR_FYBER_APP_ID", instance);
        fyberSession.withUserId("com.solbelor.gunzombie");
        fyberSession.start();

        User.setGdprConsent(true, this);
        AppLovinPrivacySettings.setHasUserConsent(true, this);

        // State 1 or 3 plays track 1 and state -1 plays nothing; any other state plays track 0 and
        // refreshes the title stats when the scene manager and title exist.
        if (BattleUiManager.getInstance().state == 1
                || BattleUiManager.getInstance().state == 3) {
            MusicPlayer.play(1);

        } else if (BattleUiManager.getInstance().state != -1) {
            MusicPlayer.play(0);

            if (GameMain.sceneManager != null
                    && GameMain.sceneManager.title != null) {
                GameMain.sceneManager.title.refreshStats();
            }

        }

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * Persists guns, progress and achievements whenever the activity stops, so progress survives
     * the process being killed in the background.
     */
    @Override
    public void onStop() {
        super.onStop();

        GameDatabase.saveGuns();
        GameDatabase.saveProgress();
        GameDatabase.updateAchievements();
    }

    public void showPromoDialog() {
        if (uiHandler != null) {
            uiHandler.sendEmptyMessage(7777);
        }
    }

    public void requestOffers() {
        OfferWallRequester client = OfferWallRequester.create(offersListener);
        // The wall closes on redirect; its availability or error arrives in offersListener.
        client.closeOnRedirect(true);
        client.request(this);

    }

    public void requestVcs() {
        // The response goes to coinsListener, which passes the delta on to grantCoins.
        VirtualCurrencyRequester.create(coinsListener).request(this);

    }

    public void sendCode400() {
        // Code 400 is posted only outside the tutorial and while ads have not been removed.
        if (uiHandler != null && !GameState.inTutorial && !GameState.adsRemoved) {
            uiHandler.sendEmptyMessage(400);
        }
    }

    public void showGdprDialog() {
        if (uiHandler != null)
            uiHandler.sendEmptyMessage(77);
    }

    /**
     * When uiHandler is null, skipClick is cleared here, because no dialog will open to clear it.
     */
    public void showGiftCardInput() {
        if (uiHandler != null) {
            uiHandler.sendEmptyMessage(500);
        } else {
            TurnplateMenu.skipClick = false;
        }
    }

    public void notifyGiftFailed() {
        if (uiHandler != null) {
            uiHandler.sendEmptyMessage(40000);
        }
    }

    public void notifyGiftSucceeded() {
        if (uiHandler != null) {
            uiHandler.sendEmptyMessage(30000);
        }
    }

    /**
     * Blocked while inTutorial is set, on top of the adsRemoved check in AdStrategy.
     */
    public void showInterstitial() {
        if (uiHandler != null && !GameState.inTutorial) {
            uiHandler.sendEmptyMessage(81000);
        }
    }

    public void startOfferActivity() {
        if (uiHandler != null) {
            uiHandler.sendEmptyMessage(300);
        }
    }

    public void launchOfferActivity() {
        if (uiHandler != null) {
            uiHandler.sendEmptyMessage(310);
        }
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        // instance must be set first, because the ProgressDialog and QuitDialog below are built
        // from it.
        instance = this;
        setContentView(R.layout.game_view);
        glView = (ReplicaView) findViewById(R.id.replica_view);
        glView.setKeepScreenOn(true);

        AdBridge.init(this);

        loadingDialog = new ProgressDialog(instance);
        loadingDialog.setMessage("verifing...");
        loadingView = new QuitDialog(instance);
        consentDialog = new GdprDialog(this);
        banner = new AdView(this);
        // The banner starts hidden and is laid over the content view at wrap-content size.
        banner.setVisibility(View.GONE);
        addContentView(banner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void loadResources() {
        long start = System.currentTimeMillis();
        resourcesLoaded = false;
        // is_first_play defaults to true, so musicEnabled is true on a first launch; the pref is
        // switched to false below once the textures have loaded.
        GameBalance.musicEnabled = PrefUtil.getBoolean(this,
                "is_first_play", true);
        GameState.showGdpr = PrefUtil.getBoolean(this,
                "is_gdpr_show", true);
        WeaponManager.initArrays();
        GameDatabase.init(this);
        // Advances the static loading progress by 5 once the database is set up.
        LoadingScreen.progress += 5;
        TextureManager.getInstance().loadAll(this);

        if (GameBalance.musicEnabled) {
            PrefUtil.putBoolean(this, "is_first_play", false);
        }
        // Weapons must be initialised before hasAnyFlag reads their isEquipped flags.
        WeaponManager.initWeapons();

        // Clears inTutorial and saves at once when any weapon is equipped, so the change persists
        // before the game starts.
        if (hasAnyFlag() && GameState.inTutorial) {
            GameState.inTutorial = false;
            GameDatabase.saveProgress();
        }

        loadTutorialText();
        resourcesLoaded = true;
        // Logs the load time in milliseconds.
        Logger.log("load", "loadResources = " + (System.currentTimeMillis() - start));
    }

    @Override
    public void onGlCreated(GL10 gl) {
        // Only the loading-screen textures load here; the rest come from loadAll in loadResources.
        TextureManager.getInstance().loadLoadingScreen(this, gl);
    }

    @Override
    public void onSurfaceChanged() {
        // Creates the renderer and a scene named 2d with a white background, RGBA 1, 1, 1, 1, then
        // attaches a new LoadingScreen's root group under the scene's gestures.
        GlRenderer.create();
        glScene = GlRenderer.getInstance().createScene("2d");
        GlRenderer.getInstance().setBackground(1, 1, 1, 1);
        gameSession = new LoadingScreen();
        glScene.gestures.addChild(gameSession.rootGroup);
    }
}
