/*
 * Shows a popup for one ready-menu bonus slot, lets the player buy, equip or unload that bonus,
 * and closes itself after any button. The constructor builds every sprite and listener once and
 * leaves the node hidden. show(type, boxIndex) then sets the bonus type, places the node and picks
 * the info art. It also chooses whether the equip or the unload button is visible, since both sit
 * at the same spot. buy() compares Profile.gold with the Constant price tables and opens either
 * the confirm-buy dialog or the no-money dialog; equip() and unload() delegate to the start menu's
 * publicNode.
 */
package com.solbelor.gunzombie.menu.item;

import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.gunzombie.constant.Constant;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.music.SoundManager;
import com.solbelor.gunzombie.profile.Profile;
import com.solbelor.gunzombie.resource.ResourcesManager;
import com.solbelor.gunzombie.util.FLog;

public class ReadyBonusDialog {

	public boolean isEquip = false;

	/**
	 * Bonus type 0 to 6 stored by show; it picks the price table entry, the info art and the
	 * dialog position.
	 */
	public int type = 0;

	/**
	 * True while bg is mirrored; only type 6 mirrors it, and the next show of any other type
	 * mirrors it back.
	 */
	public boolean isFlipX = false;

	public GameNode2D gameNode;

	public Sprite2D bg;

	public Sprite2D btnEquip;
	public Sprite2D btnUnload;

	/**
	 * Slot passed to the latest show with boxIndex other than -1, read by unload; a show with -1
	 * leaves it unchanged.
	 */
	private int _boxIndex = 0;

	public Sprite2D btnBuy;
	public Sprite2D clickBg;

	public Sprite2D info;

	public Sprite2D btnClose;

	/**
	 * Written only by show for types 0 and 1, and read by buy only for those types; when true, buy
	 * returns without opening any dialog.
	 */
	private boolean _buyBtnDisable = true;

	public ReadyBonusDialog() {
		gameNode = new GameNode2D();
		clickBg = new Sprite2D();
		// Oversized backdrop at the node origin, so a click anywhere outside the dialog body
		// closes it.
		clickBg.setSize(2000, 2000);
		bg = new Sprite2D(ResourcesManager.getInstance().getMenuRegion(
				"ready_dialog_bg"));
		btnBuy = new Sprite2D(ResourcesManager.getInstance().getMenuRegion(
				"ready_dialog_buy"));
		btnEquip = new Sprite2D(ResourcesManager.getInstance().getMenuRegion(
				"ready_dialog_equip"));
		btnUnload = new Sprite2D(ResourcesManager.getInstance().getMenuRegion(
				"ready_dialog_unload"));

		info = new Sprite2D(ResourcesManager.getInstance().getMenuRegion(
				"ready_dialog_unload"));
		btnClose = new Sprite2D(ResourcesManager.getInstance().getMenuRegion(
				"ready_dialog_close"));

		// clickBg is added first so it lies beneath the dialog body and buttons.
		gameNode.addChild(clickBg);
		gameNode.addChild(bg);
		gameNode.addChild(info);
		gameNode.addChild(btnBuy);
		gameNode.addChild(btnEquip);
		gameNode.addChild(btnUnload);

		gameNode.addChild(btnClose);

		bg.moveBLTo(0, 0);

		// Equip and unload share one position; show makes exactly one of them visible.
		btnEquip.moveTLTo(8, 66);
		btnUnload.moveTLTo(8, 66);
		btnBuy.moveTLTo(106, 66);
		info.moveTLTo(50, 110);
		btnClose.moveTLTo(177, 128);
		clickBg.moveTo(0, 0);
		bg.setIntercept(true);
		btnEquip.setIntercept(true);
		btnUnload.setIntercept(true);
		btnBuy.setIntercept(true);
		btnClose.setIntercept(true);
		clickBg.setIntercept(true);

		// Swallows clicks on the dialog body so they don't reach clickBg
		bg.registeClickListener(new FClickListener() {

			@Override
			public void onClick(float x, float y) {
			}
		});

		clickBg.registeClickListener(new FClickListener() {

			@Override
			public void onClick(float x, float y) {
				SoundManager.play(400);
				close();
			}
		});
		btnBuy.registeClickListener(new FClickListener() {

			@Override
			public void onClick(float x, float y) {
				SoundManager.play(400);
				// The dialog hides right after buy, so a confirm or no-money dialog opened by buy
				// takes over.
				buy();
				close();
			}
		});
		btnEquip.registeClickListener(new FClickListener() {

			@Override
			public void onClick(float x, float y) {
				SoundManager.play(400);
				equip();
				close();
			}
		});
		btnUnload.registeClickListener(new FClickListener() {

			@Override
			public void onClick(float x, float y) {
				SoundManager.play(400);
				unload();
				close();
			}
		});
		btnClose.registeClickListener(new FClickListener() {

			@Override
			public void onClick(float x, float y) {
				SoundManager.play(400);
				close();
			}
		});
		this.gameNode.setVisible(false);
	}

	private void close() {
		this.gameNode.setVisible(false);
	}

	private void buy() {
		// Types 0 and 1 are priced from shopAdditionPrice with their rows crossed: type 0 uses row
		// 1 with dialog code 9, and type 1 uses row 0 with code 10.
		if (type == 0 || type == 1) {
			if (_buyBtnDisable)
				return;

			if (type == 0) {
				if (Profile.gold >= Constant.shopAdditionPrice[1][0]) {
					App.dialog.confirmBuyDialog.show(
							9, 101,
							Constant.shopAdditionPrice[1][0], -1);
				} else {
					App.dialog.readyMenuNoMoneyDilaog.show(1,
							Constant.shopAdditionPrice[1][0]);
				}
			} else if (type == 1) {
				if (Profile.gold >= Constant.shopAdditionPrice[0][0]) {
					App.dialog.confirmBuyDialog.show(
							10, 101,
							Constant.shopAdditionPrice[0][0], -1);
				} else {
					App.dialog.readyMenuNoMoneyDilaog.show(1,
							Constant.shopAdditionPrice[0][0]);
				}
			}
		} else {
			// Types 2 to 6 index bonusPerPrice from zero, so type 4 reads bonusPerPrice[2], and
			// the type itself is passed to the confirm dialog.
			if (Profile.gold >= Constant.bonusPerPrice[type - 2]) {
				App.dialog.confirmBuyDialog.show(12,
						101, Constant.bonusPerPrice[type - 2], type);
			} else {
				App.dialog.readyMenuNoMoneyDilaog.show(1,
						Constant.bonusPerPrice[type - 2]);
			}
		}
	}

	private void equip() {
		// No slot is equipped when getFreeBox returns -1 or 5.
		int selectBox = App.menu.startMenu.chooseBonusNode.getFreeBox();

		if (selectBox == -1 || selectBox == 5)
			return;

		if (type == 0 || type == 1) {
			// A locked type 0 or 1 sends the player to buy instead of equipping.
			if (!Profile.bonusIsLockState[type]) {
				App.menu.startMenu.publicNode.equip(type, selectBox);
			} else {
				buy();
			}
		} else {
			// For other types a false result from equip is treated as not owned and falls back to
			// buy.
			if (!App.menu.startMenu.publicNode.equip(type, selectBox)) {
				buy();
			}
		}

	}

	private void unload() {
		// Relies on _boxIndex from the last show that had an equipped slot.
		App.menu.startMenu.publicNode.unload(type, _boxIndex);
	}

	/**
	 * @param type
	 *            bonus type, 0 ~ 6
	 * @param boxIndex
	 *            -1 when the bonus is not equipped
	 */
	public void show(int type, int boxIndex) {
		// Undoes the mirror left by an earlier type-6 show so bg faces its default way.
		if (type != 6 && isFlipX) {
			this.bg.flipXSelf();
			isFlipX = false;
		}

		this.type = type;

		FLog.e("ready", "type = " + type);

		gameNode.setVisible(true);

		// boxIndex -1 means the bonus is not equipped, so only equip is offered; otherwise the
		// slot is kept for unload.
		if (boxIndex == -1) {
			this.btnEquip.setVisible(true);
			this.btnUnload.setVisible(false);
		} else {
			this._boxIndex = boxIndex;

			this.btnEquip.setVisible(false);
			this.btnUnload.setVisible(true);

		}

		// The buy art is reset on every show because types 0 and 1 may have swapped in the
		// disabled texture.
		btnBuy.setTextureRegion(ResourcesManager.getInstance().getMenuRegion(
				"ready_dialog_buy"));
		// Each type places the node top-left at its own x, from 4 for type 0 to 630 for type 6,
		// always at y 82.
		switch (this.type) {

		case 5:
			this.gameNode.moveTLTo(585, 82);
			this.info.setTextureRegion(ResourcesManager.getInstance()
					.getMenuRegion("ready_extra_cash"));
			break;
		case 6:
			// isFlipX stops a repeat type-6 show from mirroring bg a second time, which would undo
			// the mirror.
			if (!isFlipX)
				this.bg.flipXSelf();
			isFlipX = true;
			this.gameNode.moveTLTo(630, 82);
			this.info.setTextureRegion(ResourcesManager.getInstance()
					.getMenuRegion("ready_extra_crit"));
			break;
		case 3:
			this.gameNode.moveTLTo(353, 82);
			this.info.setTextureRegion(ResourcesManager.getInstance()
					.getMenuRegion("ready_extra_exp"));
			break;
		case 4:
			this.gameNode.moveTLTo(470, 82);
			this.info.setTextureRegion(ResourcesManager.getInstance()
					.getMenuRegion("ready_extra_firerate"));
			break;
		case 2:
			this.gameNode.moveTLTo(238, 82);
			this.info.setTextureRegion(ResourcesManager.getInstance()
					.getMenuRegion("ready_extra_power"));
			break;
		case 1:
			this.gameNode.moveTLTo(120, 82);
			this.info.setTextureRegion(ResourcesManager.getInstance()
					.getMenuRegion("ready_extra_piercing"));

			// Buying is enabled only while the bonus is locked; an unlocked bonus gets the
			// disabled art and the flag that makes buy return early.
			if (Profile.bonusIsLockState[1]) {
				this._buyBtnDisable = false;

			} else {
				this._buyBtnDisable = true;
				btnBuy.setTextureRegion(ResourcesManager.getInstance()
						.getMenuRegion("ready_dialog_buy_disable"));

			}
			break;
		case 0:
			this.gameNode.moveTLTo(4, 82);
			this.info.setTextureRegion(ResourcesManager.getInstance()
					.getMenuRegion("ready_extra_reload"));

			if (Profile.bonusIsLockState[0]) {
				this._buyBtnDisable = false;

			} else {
				this._buyBtnDisable = true;
				btnBuy.setTextureRegion(ResourcesManager.getInstance()
						.getMenuRegion("ready_dialog_buy_disable"));

			}
			break;

		}
	}
}
