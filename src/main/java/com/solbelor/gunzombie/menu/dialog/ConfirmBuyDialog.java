/*
 * Asks the player to confirm a purchase, then routes the confirmed purchase to the menu object
 * that performs it. show stores a tag naming the purchase, a currency type, a price and an item
 * index. setText uses the tag and type to choose the title string, the price text and whether the
 * cash or gold icon is shown. OK plays sound 400, calls buyItem at most once per show, and
 * dismisses; Cancel only dismisses. Back presses and outside touches are ignored.
 */
package com.solbelor.gunzombie.menu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbelor.gunzombie.R;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.gun.GunDatas;
import com.solbelor.gunzombie.menu.gamemenu.GameMenu;
import com.solbelor.gunzombie.music.SoundManager;

public class ConfirmBuyDialog extends Dialog{
	
	/**
	 * Purchase kinds 0 to 14 go to the weapon, shop, start-menu and lottery objects in buyItem.
	 * Kinds 1001 to 1009 all go to the game shop node, which receives the tag itself so it can
	 * tell the six apart.
	 */
	public static final int TAG_COOL_DOWN_GUN = 		0;
	public static final int TAG_UNLOCK_GUN = 			1;
	public static final int TAG_UPGRADE_GUN = 			2;
	public static final int TAG_BUY_SHOP_ITEMS = 		3;
	public static final int TAG_BUY_BONUS_BOX = 		4;
	public static final int TAG_UPGRADE_ARMOR = 		5;
	public static final int TAG_BUY_SHOP_BONUS = 		6;
	public static final int TAG_BUY_BLOOD_BAG = 		7;
	public static final int TAG_BUY_GRENADE = 			8;
	public static final int TAG_BUY_NO_RELOAD = 		9;
	public static final int TAG_BUY_ARM_PIE_BULLET = 	10;
	public static final int TAG_TURN_LUCK_WHEEL = 		11;
	public static final int TAG_BUY_BONUS = 			12;
	public static final int TAG_MEND_ARMOR = 			13;
	public static final int TAG_COOL_DOWN_GUN_IN_READY = 14;
	
	/**
	 * Currency choice; only TAG_UNLOCK_GUN and TAG_UPGRADE_GUN read it, and any value other than
	 * TYPE_CASH takes their gold branch.
	 */
	public static final int TYPE_CASH = 100;
	public static final int TYPE_GOLD = 101;
	
	public static final int TAG_BUY_MEDIKIT_1 =	1001;
	public static final int TAG_BUY_MEDIKIT_3 =	1002;
	public static final int TAG_BUY_MEDIKIT_10 =1003;
	
	public static final int TAG_BUY_GRENADE_1 =	1007;
	public static final int TAG_BUY_GRENADE_3 =	1008;
	public static final int TAG_BUY_GRENADE_10 =1009;
	
	private TextView _title;
	private TextView _price;
	private ImageView _cash;
	private ImageView _gold;
	
	private Button _btnOk;
	private Button _btnCancel;
	
	private int _tag;
	private int _type;
	/**
	 * Shown as the price for every tag except TAG_UNLOCK_GUN, which reads its price from
	 * GunDatas.currentGun instead.
	 */
	private int _buyPrice;
	/**
	 * buyItem passes this on for shop items, shop bonus, buy bonus, mend armor and cool down in
	 * ready; the other tags ignore it.
	 */
	private int _itemIndex;
	private Context _ctx;
	
	public ConfirmBuyDialog(Context context) {
		super(context, R.style.customized_dialog);
		_ctx = context;
		
		setContentView(R.layout.confirmbuy_dialog);
		init();
		_bounds = new Rect();
	}
	
	/**
	 * Reset by each show and set on the first OK click, so repeated taps before the dialog closes
	 * buy only once.
	 */
	private boolean _isClickBuy ;

	public void show(int tag, int type, int buyPrice, int itemIndex){
		_isClickBuy = false;
		
		_tag = tag;
		_type = type;
		_buyPrice = buyPrice;
		_itemIndex = itemIndex;
		
		setText();
		super.show();
	}

	private void init() {
		_title = (TextView)findViewById(R.id.title);
		_price = (TextView)findViewById(R.id.price);
		_cash = (ImageView)findViewById(R.id.cash);
		_gold= (ImageView)findViewById(R.id.gold);

		_btnOk= (Button)findViewById(R.id.btnOk);
		_btnCancel = (Button)findViewById(R.id.btnCancel);
		
		_btnOk.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				// Dismiss runs even when the buy is skipped, so a second tap still closes the
				// dialog.
				if(!_isClickBuy){
					_isClickBuy = true;
					
					SoundManager.play(400);
					buyItem();
				}
				
				dismiss();
			}
		});
		_btnCancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SoundManager.play(400);
				
				dismiss();
				
			}
		});
	}
	
	/**
	 * Both icons are hidden first, so at most one currency icon shows. Example: TAG_UPGRADE_GUN
	 * with TYPE_CASH and price 50 sets the upgrade_gun title, the price text "50" and the cash
	 * icon. A tag with no case leaves both icons hidden and keeps the title and price from the
	 * previous showing.
	 */
	private void setText(){
		
		_cash.setVisibility(View.GONE);
		_gold.setVisibility(View.GONE);
		
		switch(_tag){
		
		// Both cool-down tags share one title and are priced in cash.
		case TAG_COOL_DOWN_GUN:
		case TAG_COOL_DOWN_GUN_IN_READY:
			
			_title.setText(_ctx.getText(R.string.cooldown_cost));
			_price.setText(""+_buyPrice);
			_cash.setVisibility(View.VISIBLE);
			
			break;
		case TAG_UNLOCK_GUN:
			// A cash unlock shows the first entry of the gun's upgradeCost array; any other type
			// shows its unlockCostGold beside the gold icon.
			if(_type == TYPE_CASH){
				_title.setText(_ctx.getText(R.string.unlock_gun));
				_price.setText(""+GunDatas.currentGun.upgradeCost[0]);
				_cash.setVisibility(View.VISIBLE);
			}else{
				_title.setText(_ctx.getText(R.string.unlock_gun_advance));
				_price.setText(""+GunDatas.currentGun.unlockCostGold);
				_gold.setVisibility(View.VISIBLE);
			}
			
			break;
		case TAG_UPGRADE_GUN:
			
			_title.setText(_ctx.getText(R.string.upgrade_gun));
			if(_type == TYPE_CASH){
				_price.setText(""+_buyPrice);
				_cash.setVisibility(View.VISIBLE);
			}else{
				_price.setText(""+_buyPrice);
				_gold.setVisibility(View.VISIBLE);
			}
			
			break;
		case TAG_BUY_SHOP_ITEMS:
			
			_title.setText(_ctx.getText(R.string.buy_item));
			_price.setText(""+_buyPrice);
			_gold.setVisibility(View.VISIBLE);
			
			break;
		case TAG_BUY_BONUS_BOX:
			
			_title.setText(_ctx.getText(R.string.buy_bonus_box));
			_price.setText(""+_buyPrice);
			_gold.setVisibility(View.VISIBLE);
			
			break;
		case TAG_UPGRADE_ARMOR:
			
			_title.setText(_ctx.getText(R.string.upgrade_armor));
			_price.setText(""+_buyPrice);
			_gold.setVisibility(View.VISIBLE);
			
			break;
		case TAG_BUY_SHOP_BONUS:
			
			_title.setText(_ctx.getText(R.string.buy_item));
			_price.setText(""+_buyPrice);
			_gold.setVisibility(View.VISIBLE);
			
			break;
		case TAG_BUY_BLOOD_BAG:
			
			_title.setText(_ctx.getText(R.string.buy_it));
			_price.setText(""+_buyPrice);
			_gold.setVisibility(View.VISIBLE);
			
			break;
		case TAG_BUY_GRENADE:
			
			_title.setText(_ctx.getText(R.string.buy_it));
			_price.setText(""+_buyPrice);
			_gold.setVisibility(View.VISIBLE);
			
			break;
		case TAG_BUY_NO_RELOAD:
			
			_title.setText(_ctx.getText(R.string.unlock_bonus));
			_price.setText(""+_buyPrice);
			_gold.setVisibility(View.VISIBLE);
			
			break;
		case TAG_BUY_ARM_PIE_BULLET:
			
			_title.setText(_ctx.getText(R.string.unlock_bonus));
			_price.setText(""+_buyPrice);
			_gold.setVisibility(View.VISIBLE);
			
			break;
		case TAG_TURN_LUCK_WHEEL:
			
			_title.setText(_ctx.getText(R.string.turn_wheel));
			_price.setText(""+_buyPrice);
			_gold.setVisibility(View.VISIBLE);
			
			break;
		case TAG_BUY_BONUS:
			
			_title.setText(_ctx.getText(R.string.buy_it));
			_price.setText(""+_buyPrice);
			_gold.setVisibility(View.VISIBLE);
			
			break;
			
		// Armor repair is the only tag after the gun cases that is shown with the cash icon.
		case TAG_MEND_ARMOR:
			
			_title.setText(_ctx.getText(R.string.repair_armor));
			_price.setText(""+_buyPrice);
			_cash.setVisibility(View.VISIBLE);
			
			break;

		case TAG_BUY_MEDIKIT_1:
		case TAG_BUY_MEDIKIT_3:
		case TAG_BUY_MEDIKIT_10:
		case TAG_BUY_GRENADE_1:
		case TAG_BUY_GRENADE_3:
		case TAG_BUY_GRENADE_10:
			
			_title.setText(_ctx.getText(R.string.buy_item));
			_price.setText(""+_buyPrice);
			_gold.setVisibility(View.VISIBLE);
			
			break;
		}
	}
	
	/**
	 * Runs the action for _tag on the menu object that owns it, reached through App.menu or
	 * GameMenu; the dialog itself changes no counts. A tag with no case does nothing.
	 */
	private void buyItem() {
		switch(_tag){
			
		case TAG_COOL_DOWN_GUN:
			
			App.menu.weaponAndStoreMenu.weaponMenu.doCooldown();
			
			break;
		case TAG_UNLOCK_GUN:
			if(_type == TYPE_CASH){
				App.menu.weaponAndStoreMenu.weaponMenu.doUnlock();
			}else{
				App.menu.weaponAndStoreMenu.weaponMenu.doUnlockInAdvance();
			}
			
			break;
			
		case TAG_UPGRADE_GUN:
			// Only the cash type calls doUpgrade; for other types this case runs nothing.
			if(_type == TYPE_CASH){
				 App.menu.weaponAndStoreMenu.weaponMenu.doUpgrade();
			}
			
			break;
			
		case TAG_BUY_SHOP_ITEMS:
			
			 App.menu.weaponAndStoreMenu.shopMenu.itemMenuNode.buy(_itemIndex);
			
			break;
			
		case TAG_BUY_BONUS_BOX:
			
			App.menu.startMenu.chooseBonusNode.unLockBox();
			
			break;
		case TAG_UPGRADE_ARMOR:
		
			App.menu.startMenu.chooseBonusNode.updateArmor();
			
			break;
		case TAG_BUY_SHOP_BONUS:
			
			App.menu.weaponAndStoreMenu.shopMenu.additionMenuNode.buy(_itemIndex);
			
			break;
			
		case TAG_BUY_BLOOD_BAG:
			
			App.menu.startMenu.chooseBonusNode.buyBloodBag();
			
			break;
		case TAG_BUY_GRENADE:
			
			App.menu.startMenu.chooseBonusNode.buyGrenade();
			
			break;
		case TAG_BUY_NO_RELOAD:

			App.menu.startMenu.publicNode.buyNoReload();
			
			break;
		case TAG_BUY_ARM_PIE_BULLET:
			
			App.menu.startMenu.publicNode.buyArmPieBullet();
			
			break;
		case TAG_TURN_LUCK_WHEEL:
			
			App.menu.mainMenu.lotteryMenu.start(true);
			
			break;
		case TAG_BUY_BONUS:
			
			App.menu.startMenu.publicNode.buyBonus(_itemIndex);
			
			break;
			
		case TAG_MEND_ARMOR:
			
			App.menu.startMenu.chooseBonusNode.startMendArmor(_itemIndex);
			
			break;
		case TAG_COOL_DOWN_GUN_IN_READY:

			App.menu.startMenu.chooseBonusNode.coolDown(_itemIndex);
			
			break;

		case TAG_BUY_MEDIKIT_1:
		case TAG_BUY_MEDIKIT_3:
		case TAG_BUY_MEDIKIT_10:
		case TAG_BUY_GRENADE_1:
		case TAG_BUY_GRENADE_3:
		case TAG_BUY_GRENADE_10:
			// The tag is forwarded unchanged so the shop node can tell which of the six packs was
			// chosen.
			GameMenu.getInstance().shopMenuNode.confirmBuy(_tag);
			break;
		}
	}
	
	@Override
	public void onBackPressed() {

	}
	/**
	 * Kept as a field and refilled on each touch, so no Rect is allocated per event.
	 */
	private Rect _bounds;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Touches outside the window's hit rectangle return false, so neither the dialog's views
		// nor its outside-touch handling see them.
		getWindow().getDecorView().getHitRect(_bounds);
		if (!_bounds.contains((int) ev.getX(), (int) ev.getY())) {
			return false;
		}

		return super.dispatchTouchEvent(ev);

	}
}
