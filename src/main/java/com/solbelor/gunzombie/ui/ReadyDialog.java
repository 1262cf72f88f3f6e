/*
 * Builds a popup for one extra item, with buy, equip or unload, and close buttons over a large
 * touch-catching backdrop, and sends each button to the shop or to the game's confirm and no-money
 * dialogs. show() must run before any button is used: it stores the item type, places the dialog
 * for that type, picks which of equip and unload is visible, and sets the buy flag that buyItem
 * later reads. Each button plays a sound, runs its action and then hides the dialog. Buying
 * compares GameState.gold with a price and opens either the confirm dialog or the no-money dialog.
 */
package com.solbelor.gunzombie.ui;

import app.listener.action.ClickListener;
import app.ui.scene.Body;
import ui.actor.animation.Sprite;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.balance.GameBalance;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.model.Logger;
import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.texture.TextureManager;

public class ReadyDialog
{
	/**
	 * Parent of every sprite here, so toggling its visibility shows or hides the whole dialog.
	 */
	public Body       root           = new Body();
	public Sprite     backdrop       = new Sprite();
	public Sprite     background;
	public Sprite     buyButton, equipButton, unloadButton, extraLabel,
			closeButton;

	/**
	 * Types 0 and 1 are priced from missionRules and can have buying disabled; types 2 and up read
	 * starRequirements at index type - 2.
	 */
	public int        type           = 0;	//extra item type
	/**
	 * True while the background is mirrored for type 6, so show() knows whether to flip it back.
	 */
	public boolean    critActive     = false;
	/**
	 * Changed only when show() gets a value other than -1, and passed to recordItemPurchase when
	 * unload is pressed.
	 */
	private int    extraValue = 0;
	/**
	 * Set only by show() for types 0 and 1; other types leave whatever value the last show() left.
	 */
	private boolean   buyDisabled    = true;

	public ReadyDialog()
	{
		// A 2000 by 2000 area centred on the dialog, so touches outside the panel land on it and
		// close the dialog.
		backdrop.setCenteredSize(2000, 2000);
		background = new Sprite(TextureManager.getInstance().getSprite("ready_dialog_bg"));
		buyButton = new Sprite(TextureManager.getInstance().getSprite("ready_dialog_buy"));
		equipButton = new Sprite(TextureManager.getInstance().getSprite("ready_dialog_equip"));
		unloadButton = new Sprite(TextureManager.getInstance().getSprite("ready_dialog_unload"));
		extraLabel = new Sprite(TextureManager.getInstance().getSprite("ready_dialog_unload"));
		closeButton = new Sprite(TextureManager.getInstance().getSprite("ready_dialog_close"));
		root.addChild(backdrop);
		root.addChild(background);
		root.addChild(extraLabel);
		root.addChild(buyButton);
		root.addChild(equipButton);
		root.addChild(unloadButton);
		root.addChild(closeButton);

		background.setBottomLeft(0, 0);
		// Equip and unload share one position because show() makes only one of them visible.
		equipButton.setTopLeft(8, 66);
		unloadButton.setTopLeft(8, 66);
		buyButton.setTopLeft(106, 66);
		extraLabel.setTopLeft(50, 110);
		closeButton.setTopLeft(177, 128);

		backdrop.setCenter(0, 0);

		background.setTouchable(true);
		equipButton.setTouchable(true);
		unloadButton.setTouchable(true);
		buyButton.setTouchable(true);
		closeButton.setTouchable(true);
		backdrop.setTouchable(true);

		// swallows clicks on the dialog body so the backdrop does not close it
		background.setClickListener(new ClickListener()
		{
			@Override
			public void onClick(float x, float y)
			{
			}
		});
		backdrop.setClickListener(new ClickListener()
		{
			@Override
			public void onClick(float x, float y)
			{
				SoundPlayer.play(400);

				hide();
			}
		});
		buyButton.setClickListener(new ClickListener()
		{
			@Override
			public void onClick(float x, float y)
			{
				SoundPlayer.play(400);
				buyItem();
				hide();
			}
		});
		equipButton.setClickListener(new ClickListener()
		{
			@Override
			public void onClick(float x, float y)
			{
				SoundPlayer.play(400);
				equipItem();
				hide();
			}
		});
		unloadButton.setClickListener(new ClickListener()
		{
			@Override
			public void onClick(float x, float y)
			{
				SoundPlayer.play(400);
				unloadItem();
				hide();
			}
		});
		closeButton.setClickListener(new ClickListener()
		{
			@Override
			public void onClick(float x, float y)
			{
				SoundPlayer.play(400);
				hide();
			}
		});

		// The dialog starts hidden until show() is called.
		root.setVisible(false);
	}

	private void buyItem()
	{
		// types 0 and 1 are priced from missionRules and can be disabled
		if (type == 0 || type == 1)
		{
			if (buyDisabled)
			{
				//do nothing
			}
			else
			{
				if (type == 0)
				{
					// Type 0 uses the price in missionRules[1][0] and type 1 the price in
					// missionRules[0][0]; each passes its own code, 9 or 10, and -1 to the confirm
					// dialog.
					if (GameState.gold >= GameBalance.missionRules[1][0])
					{
						GameMain.uiManager.confirmDialog.show(
								9, 101,
								GameBalance.missionRules[1][0], -1);
					}
					else
					{
						GameMain.uiManager.noMoneyDialog.show(1, GameBalance.missionRules[1][0]);
					}
				}
				else
				{
					if (GameState.gold >= GameBalance.missionRules[0][0])
					{
						GameMain.uiManager.confirmDialog.show(
								10, 101,
								GameBalance.missionRules[0][0], -1);
					}
					else
					{
						GameMain.uiManager.noMoneyDialog.show(1, GameBalance.missionRules[0][0]);
					}
				}
			}
		}
		else
		{
			// For example, type 4 uses starRequirements[2]; here the type itself is passed to the
			// confirm dialog.
			if (GameState.gold >= GameBalance.starRequirements[type - 2])
			{
				GameMain.uiManager.confirmDialog.show(
						12, 101,
						GameBalance.starRequirements[type - 2], type);
			}
			else
			{
				GameMain.uiManager.noMoneyDialog.show(1,
						GameBalance.starRequirements[type - 2]);
			}
		}
	}
	
	private void hide()
	{
		root.setVisible(false);
	}
	
	private void equipItem()
	{
		// A free-slot result of -1 or 5 makes this method do nothing.
		int gunType = GameMain.sceneManager.menu.menuContent.findFreeSlot();
		if (gunType != -1 && gunType != 5)
		{
			if (type == 0 || type == 1)
			{
				// An unlocked bonus is used at once; a locked one goes to the purchase path
				// instead.
				if (!GameState.bonusLocked[type])
				{
					GameMain.sceneManager.menu.upgradeShop.tryUseItem(type, gunType);
				}
				else
				{
					buyItem();
				}
			}
			else
			{
				// fall back to buying when equipping is not possible
				if (!GameMain.sceneManager.menu.upgradeShop.tryUseItem(type, gunType))
				{
					buyItem();
				}
			}
		}
	}

	private void unloadItem()
	{
		// Uses the extraValue stored by the last show() that passed a value other than -1.
		GameMain.sceneManager.menu.upgradeShop.recordItemPurchase(type, extraValue);
	}

	public void show(int type, int extraValue)
	{
		// Undoes the type 6 mirroring when another type is shown. For example, show(6) flips the
		// background, a second show(6) leaves it alone, and then show(3) flips it back.
		if(type != 0x6 && this.critActive){
			background.flip();
			critActive = false;
		}
		this.type = type;
		Logger.log("ready", "type = "+type);
		root.setVisible(true);
		////set equip and unload
		if (extraValue == -1)
		{
			equipButton.setVisible(true);
			unloadButton.setVisible(false);
		}
		else
		{
			// A real value means unloading is offered instead of equipping.
			this.extraValue = extraValue;
			equipButton.setVisible(false);
			unloadButton.setVisible(true);
		}
		// Resets the buy texture first, because types 0 and 1 may have switched it to the disabled
		// image on an earlier show().
		buyButton.setTexture(TextureManager.getInstance().getSprite("ready_dialog_buy"));
		switch (this.type)
		{
			case 0:
				{
					root.setTopLeft(4, 82);
					extraLabel.setTexture(TextureManager.getInstance().getSprite("ready_extra_reload"));
					if (GameState.bonusLocked[0])
					{
						// Buying is enabled only while the bonus is still locked; once it is
						// unlocked, the button is shown greyed out and buyItem ignores it.
						buyDisabled = false;
					}
					else
					{
						buyDisabled = true;
						buyButton.setTexture(TextureManager.getInstance().getSprite("ready_dialog_buy_disable"));
					}
					break;
				}
			case 1:
				{
					root.setTopLeft(120, 82);
					extraLabel.setTexture(TextureManager.getInstance().getSprite("ready_extra_piercing"));
					if (GameState.bonusLocked[1])
					{
						buyDisabled = false;
					}
					else
					{
						buyDisabled = true;
						buyButton.setTexture(TextureManager.getInstance().getSprite("ready_dialog_buy_disable"));
					}
					break;
				}
			case 2:
				{
					root.setTopLeft(238, 82);
					extraLabel.setTexture(TextureManager.getInstance().getSprite("ready_extra_power"));
					break;
				}
			case 3:
				{
					root.setTopLeft(353, 82);
					extraLabel.setTexture(TextureManager.getInstance().getSprite("ready_extra_exp"));
					break;
				}
			case 4:
				{
					root.setTopLeft(470, 82);
					extraLabel.setTexture(TextureManager.getInstance().getSprite("ready_extra_firerate"));
					break;
				}
			case 5:
				{
					root.setTopLeft(585, 82);
					extraLabel.setTexture(TextureManager.getInstance().getSprite("ready_extra_cash"));
					break;
				}
			case 6:
				{
					// Flips only on the first type 6 show, so repeated calls keep the background
					// mirrored instead of toggling it.
					if (!critActive)
					{
						background.flip();
					}
					critActive = true;
					root.setTopLeft(630, 82);
					extraLabel.setTexture(TextureManager.getInstance().getSprite("ready_extra_crit"));
					break;
				}
		}
	}
}
