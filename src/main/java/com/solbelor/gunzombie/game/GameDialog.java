/*
 * Builds every in-game dialog once from the given Activity and keeps each one in a public field
 * for other code to show. It also publishes a Handler in GameData.recoverHandler, so code
 * elsewhere can bring up the revive dialog by sending it any message; the message's contents are
 * ignored.
 */
package com.solbelor.gunzombie.game;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.solbelor.bee_selfad.RecommendNewGameDialog;
import com.solbelor.gunzombie.GameData;
import com.solbelor.gunzombie.menu.dialog.CommonDialog;
import com.solbelor.gunzombie.menu.dialog.ConfirmBuyDialog;
import com.solbelor.gunzombie.menu.dialog.FreeVideoGoldDialog;
import com.solbelor.gunzombie.menu.dialog.GameMoneyNotEnoughDialog;
import com.solbelor.gunzombie.menu.dialog.LevelUnlockMenuDialog;
import com.solbelor.gunzombie.menu.dialog.LuckyWheelDialog;
import com.solbelor.gunzombie.menu.dialog.OverMenuNoMoneyDilaog;
import com.solbelor.gunzombie.menu.dialog.PromotionDialog;
import com.solbelor.gunzombie.menu.dialog.RateSignUpDilaog;
import com.solbelor.gunzombie.menu.dialog.ReadyMenuNoMoneyDilaog;
import com.solbelor.gunzombie.menu.dialog.ReviveDialog;
import com.solbelor.gunzombie.menu.dialog.WeaponShopNoMoneyDilaog;

public class GameDialog
{
	public ConfirmBuyDialog confirmBuyDialog;
	public WeaponShopNoMoneyDilaog weaponShopNoMoneyDialog;
	public ReadyMenuNoMoneyDilaog readyMenuNoMoneyDilaog;
	public CommonDialog commonDialog;
	public PromotionDialog promotionDialog;
	public LuckyWheelDialog luckyWheelDialog;
	public GameMoneyNotEnoughDialog gameMoneyNotEnoughDialog;
	public LevelUnlockMenuDialog levelUnlockMenuDialg;
	public ReviveDialog recoverDialog;
	public RateSignUpDilaog rateSignUpDilaog;
	public OverMenuNoMoneyDilaog overMenuNoMoneyDilaog;
	public RecommendNewGameDialog recommendNewGameDialog;
	public FreeVideoGoldDialog freeVideoGoldDialog;

	public GameDialog(Activity act)
	{
		confirmBuyDialog = new ConfirmBuyDialog(act);
		weaponShopNoMoneyDialog = new WeaponShopNoMoneyDilaog(act);
		readyMenuNoMoneyDilaog = new ReadyMenuNoMoneyDilaog(act);
		commonDialog = new CommonDialog(act);
		promotionDialog = new PromotionDialog(act);
		luckyWheelDialog = new LuckyWheelDialog(act);
		gameMoneyNotEnoughDialog = new GameMoneyNotEnoughDialog(act);
		levelUnlockMenuDialg = new LevelUnlockMenuDialog(act);
		recoverDialog = new ReviveDialog(act);
		rateSignUpDilaog = new RateSignUpDilaog(act);
		overMenuNoMoneyDilaog = new OverMenuNoMoneyDilaog(act);
		recommendNewGameDialog=new RecommendNewGameDialog(act);
		freeVideoGoldDialog=new FreeVideoGoldDialog(act);
		// The no-argument Handler binds to the Looper of the thread that constructs it, so this
		// constructor must run on a thread that has one, usually the main thread. handleMessage
		// then runs on that thread, which lets other threads show the dialog by sending a message
		// instead of touching the view themselves. The static field is overwritten each time a new
		// GameDialog is built.
		GameData.recoverHandler = new Handler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				recoverDialog.show();
			}
		};

	}
}
