/*
 * Confirms a purchase or action before it happens. show(itemType, level, cost, index) stores its
 * arguments, fills in the title, the price and one currency icon through updateContent, then shows
 * the dialog. OK runs onConfirm, which calls the scene or BattleUiManager action that matches
 * itemType, and both buttons dismiss. Touches outside the dialog's window are dropped and the back
 * key does nothing, so only the two buttons close it.
 */
package com.solbelor.gunzombie.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbelor.gunzombie.R;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.levelunlock.BattleUiManager;
import com.solbelor.gunzombie.weapon.WeaponManager;

public class ConfirmBuyDialog extends Dialog {
	private Context context;
	private TextView titleView;
	private TextView priceView;
	private ImageView cashIcon;
	private ImageView goldIcon;
	private Button okButton;
	private Button cancelButton;

	/**
	 * Chooses both the text in updateContent and the action in onConfirm. A value with no case in
	 * either keeps the previous title and price, shows no icon and does nothing on OK.
	 */
	private int itemType;
	/**
	 * Compared only against 100, and only by itemTypes 1 and 2, to pick the currency and the
	 * action.
	 */
	private int level;
	/**
	 * Shown as the price for every type except 1, which reads its price from
	 * WeaponManager.defaultWeapon instead.
	 */
	private int cost;

	/**
	 * Passed to the action for itemTypes 3, 6, 12, 13 and 14.
	 */
	private int itemIndex;

	/**
	 * Set by the first OK tap and cleared again by show(int, int, int, int).
	 */
	private boolean confirmed;

	/**
	 * Reused for every touch to hold the decor view's hit rectangle.
	 */
	private Rect hitBounds;

	public ConfirmBuyDialog(Context context) {
		super(context, R.style.customized_dialog);
		this.context = context;
		this.setContentView(R.layout.confirmbuy_dialog);

		bindViews();

		hitBounds = new Rect();
	}

	private void updateContent() {
		// Both icons are hidden first, so at most one is visible after the switch.
		cashIcon.setVisibility(View.GONE);
		goldIcon.setVisibility(View.GONE);
		switch (itemType) {
		case 0:
		case 14:
			titleView.setText(context.getText(R.string.cooldown_cost));
			priceView.setText("" + cost);
			cashIcon.setVisibility(View.VISIBLE);
			break;
		case 1: // buy gun
			// For type 1 the cost argument is ignored. Level 100 shows upgradePrices[0] of the
			// default weapon with the cash icon; any other level shows its unlockCostGold with the
			// gold icon.
			if (level == 100) {
				titleView.setText(context.getText(R.string.unlock_gun));
				priceView.setText("" + WeaponManager.defaultWeapon.upgradePrices[0]);

				cashIcon.setVisibility(View.VISIBLE);
				break;
			}
			titleView.setText(context.getText(R.string.unlock_gun_advance));
			priceView.setText("" + WeaponManager.defaultWeapon.unlockCostGold);

			goldIcon.setVisibility(View.VISIBLE);
			break;
		case 2: // upgrade
			titleView.setText(context.getText(R.string.upgrade_gun));
			// Type 2 always shows cost; level 100 only switches the icon from gold to cash.
			if (level == 100) {
				priceView.setText("" + cost);
				cashIcon.setVisibility(View.VISIBLE);
			} else {
				priceView.setText("" + cost);
				goldIcon.setVisibility(View.VISIBLE);
			}
			break;
		case 3:
			titleView.setText(context.getText(R.string.buy_item));
			priceView.setText("" + cost);
			goldIcon.setVisibility(View.VISIBLE);
			break;
		case 4:
			titleView.setText(context.getText(R.string.buy_bonus_box));
			priceView.setText("" + cost);
			goldIcon.setVisibility(View.VISIBLE);
			break;
		case 5:
			titleView.setText(context.getText(R.string.upgrade_armor));
			priceView.setText("" + cost);
			goldIcon.setVisibility(View.VISIBLE);
			break;
		case 6:
			titleView.setText(context.getText(R.string.buy_item));
			priceView.setText("" + cost);
			goldIcon.setVisibility(View.VISIBLE);
			break;
		case 7:
			titleView.setText(context.getText(R.string.buy_it));
			priceView.setText("" + cost);
			goldIcon.setVisibility(View.VISIBLE);
			break;
		case 8:
			titleView.setText(context.getText(R.string.buy_it));
			priceView.setText("" + cost);
			goldIcon.setVisibility(View.VISIBLE);
			break;
		case 9:
			titleView.setText(context.getText(R.string.unlock_bonus));
			priceView.setText("" + cost);
			goldIcon.setVisibility(View.VISIBLE);
			break;
		case 10:
			titleView.setText(context.getText(R.string.unlock_bonus));
			priceView.setText("" + cost);
			goldIcon.setVisibility(View.VISIBLE);
			break;
		case 11:
			titleView.setText(context.getText(R.string.turn_wheel));
			priceView.setText("" + cost);
			goldIcon.setVisibility(View.VISIBLE);
			break;
		case 12:
			titleView.setText(context.getText(R.string.buy_it));
			priceView.setText("" + cost);
			goldIcon.setVisibility(View.VISIBLE);
			break;
		case 13:
			titleView.setText(context.getText(R.string.repair_armor));
			priceView.setText("" + cost);
			cashIcon.setVisibility(View.VISIBLE);
			break;
		// These battle shop codes share one title and are handed on to BattleUiManager in
		// onConfirm.
		case 1001:
		case 1002:
		case 1003:
		case 1007:
		case 1008:
		case 1009:
			titleView.setText(context.getText(R.string.buy_item));
			priceView.setText("" + cost);
			goldIcon.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// An event outside the decor view's hit rectangle returns false without being dispatched,
		// so it reaches neither the views nor the dialog's outside-touch handling.
		this.getWindow().getDecorView().getHitRect(hitBounds);
		if (!hitBounds.contains((int) ev.getX(), (int) ev.getY())) {
			return false;
		}

		return super.dispatchTouchEvent(ev);
	}

	private void bindViews() {
		// Must run after setContentView, because the views are looked up in the layout set there.
		titleView = (TextView) findViewById(R.id.title);
		priceView = (TextView) findViewById(R.id.price);
		cashIcon = (ImageView) findViewById(R.id.cash);
		goldIcon = (ImageView) findViewById(R.id.gold);

		okButton = (Button) findViewById(R.id.btnOk);
		cancelButton = (Button) findViewById(R.id.btnCancel);

		okButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Guard so rapid double taps before dismiss cannot run the purchase twice; show
				// resets it.
				if (confirmed == false) {
					confirmed = true;

					SoundPlayer.play(400);
					onConfirm();
				}

				// Dismiss runs on every OK tap, even when confirmed has already blocked the
				// action.
				ConfirmBuyDialog.this.dismiss();
			}
		});

		cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SoundPlayer.play(400);
				ConfirmBuyDialog.this.dismiss();
			}
		});
	}

	/**
	 * Must be used instead of show() without arguments, since it resets confirmed and fills in the text before the
	 * dialog appears.
	 */
	public void show(int itemType, int level, int cost, int index) {
		confirmed = false;
		this.itemType = itemType;
		this.level = level;
		this.cost = cost;
		this.itemIndex = index;

		updateContent();

		super.show();
	}

	private void onConfirm() {
		switch (itemType) {
		// Case 14 shares the cooldown text in updateContent but repairs the gun here.
		case 0:
			GameMain.sceneManager.loading.hudLayer.startCooling();
			break;
		case 1: // buy gun
			// Type 1 calls reloadAmmo at level 100 and reloadWithShells at any other level.
			if (level == 100) {
				GameMain.sceneManager.loading.hudLayer.reloadAmmo();
			} else {
				GameMain.sceneManager.loading.hudLayer.reloadWithShells();
			}
			break;
		case 2: // upgrade
			// Type 2 acts only at level 100; at any other level OK just closes the dialog.
			if (level == 100) {
				GameMain.sceneManager.loading.hudLayer.unlockGun();
			}
			break;
		case 3:
			GameMain.sceneManager.loading.weaponPanel.itemTab.purchase(itemIndex);
			break;
		case 4:
			GameMain.sceneManager.menu.menuContent.unlockNextSlot();
			break;
		case 5:
			GameMain.sceneManager.menu.menuContent.upgradeArmor();
			break;
		case 6:
			GameMain.sceneManager.loading.weaponPanel.additionTab.purchase(itemIndex);
			break;
		case 7:
			GameMain.sceneManager.menu.menuContent.buyBloodBag();
			break;
		case 8:
			GameMain.sceneManager.menu.menuContent.buyGrenade();
			break;
		case 9:
			GameMain.sceneManager.menu.upgradeShop.buySecondItem();
			break;
		case 10:
			GameMain.sceneManager.menu.upgradeShop.buyFirstItem();
			break;
		case 11:
			GameMain.sceneManager.title.sideMenu.spin(true);
			break;
		case 12:
			GameMain.sceneManager.menu.upgradeShop.upgradeItem(itemIndex);
			break;
		case 13:
			GameMain.sceneManager.menu.menuContent.startArmorMend(itemIndex);
			break;
		case 14:
			GameMain.sceneManager.menu.menuContent.repairGun(itemIndex);
			break;
		case 1001:
		case 1002:
		case 1003:
		case 1007:
		case 1008:
		case 1009:
			// The itemType code itself tells the battle shop panel which item was bought.
			BattleUiManager.getInstance().shopPanel.onPurchased(itemType);
			break;
		default:
			break;
		}
	}

	/**
	 * Left empty so the back key cannot dismiss the dialog.
	 */
	@Override
	public void onBackPressed() {

	}
}
