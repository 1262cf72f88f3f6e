/*
 * Runs the top bar of the weapon and shop screens: cash and gold counters, a store button that
 * toggles between the weapon page and the shop, a free-gold button, and a play/back button.
 * _btnState records which page is showing, and each switch writes GameData.gameState to match. The
 * shop or weapon menu is built on a worker thread behind the loading screen if it doesn't exist
 * yet. Besides this, two update handlers run the free-gold effect: every 200 updates a sparkle
 * sequence plays, and its end starts the glow fade run by the logic node.
 */
package com.solbelor.gunzombie.menu;

import android.app.Activity;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequenceListener;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.solbelor.gunzombie.GameActivity;
import com.solbelor.gunzombie.GameData;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.menu.item.Loading;
import com.solbelor.gunzombie.music.SoundManager;
import com.solbelor.gunzombie.profile.Profile;
import com.solbelor.gunzombie.resource.ResourcesManager;
import com.solbelor.gunzombie.tutorial.TutorialManager;
import com.solbelor.gunzombie.util.FLog;
import com.solbelor.util.BuildUtil;

import java.util.HashMap;

public class WeaponMenuTopBar
{
	private Activity _act;

	private GameNode2D _logicNode;

	private Sprite2D _topBg;

	private Sprite2D _btnAddMore;

	private Sprite2D _btnStore;

	private Sprite2D _btnFreeGold;

	private Sprite2D _btnFreeGoldLight;

	private Sprite2D _btnBack;

	private TextSprite _cashText;

	private TextSprite _goldText;

	public GameNode2D gameNode;

	private AnimitedSprite2D _goldAnimation;
	
	private FrameSequence2D goldSeq;

	/**
	 * _isStarted, _alpha and _state are shared between the sparkle end listener, which starts the
	 * glow, and the logic node's handler, which fades it.
	 */
	private boolean _isStarted = false;

	private float _alpha = 0;
	private int _state = 0;

	/**
	 * 2 means the weapon page is showing and the store button leads to the shop; 1 means the shop
	 * is showing and the button leads back.
	 */
	private int _btnState;


	public WeaponMenuTopBar(Activity act)
	{
		this._act = act;
		createElement();
		moveElement();

		registerEvent();
		this.refresh();


		_logicNode = gameNode.createNode();
		_logicNode.registeUpdate(new IUpdateHandler()
		{
			// Kept in the handler so the hold count survives between updates.
			int count = 0;
			
			@Override
			public void onUpdate()
			{
				if(_isStarted)
				{
				    // Timing: the fade-in adds 0.1 per update, so it takes about 10 updates, and
				    // the hold ends when count reaches 125, counted from the first fade-in update.
				    // The fade-out takes 0.05 per update, about 20 updates, and then everything is
				    // reset and the light hidden until the next sparkle.
				    switch(_state)
				    {
				        case 0:
			    		{
			    			_alpha += 0.1F;
			    			if(_alpha >= 1f)
			    			{
			    				_alpha = 1f;
			    				_state = 1;
			    			}
			    			
			    			_btnFreeGoldLight.setRGBA(1.0F, 1.0F, 1.0F,  _alpha);
			    			
			    			
			    		}
				        // fade-in also counts towards the hold time
				        case 1:
				        	count ++;
				        	if(count == 125)
				        	{
				        		_state = 2;
				        		count = 0;
				        	}
				        break;
				        case 2:
				        	_alpha -= 0.05F;
			    			// The fade ends only once alpha drops below zero, and it is clamped to
			    			// 0 before the final setRGBA.
			    			if(_alpha < 0f)
			    			{
			    				_alpha = 0f;
			    			    _state = 0;
			    			    count = 0;
			    			    _isStarted = false;
			    			    _btnFreeGoldLight.setVisible(false);
			    			}
			    			
			    			_btnFreeGoldLight.setRGBA(1.0F, 1.0F, 1.0F,  _alpha);
			    		break;
				    }
					
				}
			}

		});

	}

	/**
	 * Must be the last call on this bar: refresh and setTouchable use the fields nulled here.
	 */
	public void recycle()
	{
		gameNode.removeAll();
		_topBg = null;
		_btnAddMore = null;
		_btnStore = null;
		_btnFreeGold = null;
		_btnBack = null;
		_cashText = null;
		_goldText = null;
		gameNode = null;
	}

	private void createElement()
	{
		gameNode = new GameNode2D();
		_topBg = new Sprite2D(ResourcesManager.getInstance().getMenuRegion("menu_top_bg"));
		_btnAddMore = new Sprite2D(ResourcesManager.getInstance().getMenuRegion("btn_addmore"));
		_btnStore = new Sprite2D(ResourcesManager.getInstance().getMenuRegion("weapon_store"));
		_btnFreeGold = new Sprite2D(ResourcesManager.getInstance().getMenuRegion("free_gold"));
		_btnFreeGoldLight = new Sprite2D(ResourcesManager.getInstance().getMenuRegion("free_gold_light"));
		// Hidden until the sparkle sequence ends and hands over to the glow.
		_btnFreeGoldLight.setVisible(false);
		_btnBack = new Sprite2D(ResourcesManager.getInstance().getMenuRegion("weapon_play"));
		
		_cashText = new TextSprite(ResourcesManager.getInstance().getMenuRegions("menu", 11), "0123456789-");
		_cashText.scaleSelf(0.8f);
		_goldText = new TextSprite(ResourcesManager.getInstance().getMenuRegions("menu", 11), "0123456789-");
		_goldText.scale(0.8f);
		
		goldSeq = new FrameSequence2D(ResourcesManager.getInstance()
				.getMenuRegions("freegoldef", 10), new Action(1), new int[]
				{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 });
		
		// On sequence end, the sparkle gives way to the glow: the animation hides, the light
		// appears at alpha 0, and _isStarted lets the logic node fade it from state 0.
		goldSeq.setFrameSequenceEndLis(new FrameSequenceListener()
		{
			
			@Override
			public void notifySequenceEnd()
			{
				_goldAnimation.setVisible(false);
				_btnFreeGoldLight.setVisible(true);
				_alpha = 0f;
				_state = 0;
				_btnFreeGoldLight.setRGBA(1.0F, 1.0F, 1.0F,  _alpha);
				_isStarted = true;
			}
		});
		
		_goldAnimation = new AnimitedSprite2D(new FrameSequence2D[]
				{
				  goldSeq		
				});
		_goldAnimation.setVisible(false);
		
		// Counts updates on the free-gold button; every 200th one hides any glow and replays the
		// sparkle.
		_btnFreeGold.registeUpdate(new IUpdateHandler()
		{
			int count = 0;
			int time = 200;
			
			// One Action instance is reused for every replay.
			Action run = new Action(1);
			@Override
			public void onUpdate()
			{
				count++;
				if(count == time)
				{
					count = 0;
					_btnFreeGoldLight.setVisible(false);
					_goldAnimation.setVisible(true);
					_goldAnimation.setAction(run);
				}
			}
			
		});

		gameNode.addChild(_topBg);
		gameNode.addChild(_btnAddMore);
		gameNode.addChild(_cashText);
		gameNode.addChild(_goldText);
		gameNode.addChild(_btnStore);
		// On Amazon builds the free-gold button, its sparkle and its glow are never attached to
		// the bar.
		if(!BuildUtil.isAmazonVersion())
		{
			gameNode.addChild(_btnFreeGold);
			gameNode.addChild(_goldAnimation);
			gameNode.addChild(_btnFreeGoldLight);
		}

		gameNode.addChild(_btnBack);
	}

	private void moveElement()
	{
		_topBg.moveTLTo(0, 0);
		_btnStore.moveTLTo(392, -6);
		_btnAddMore.moveTLTo(303, -10);
		
		_cashText.moveBLTo(78, -26);
		_goldText.moveBLTo(210, -26);

		_btnFreeGold.moveTLTo(578, -6);
		// The sparkle and the glow share the button's top-left corner so they overlay it exactly.
		_goldAnimation.moveTLTo(578, -6);
		_btnFreeGoldLight.moveTLTo(578, -6);
		_btnBack.moveTLTo(697, 0);
	}
	
	/**
	 * Sets the store button to the "weapon_store" texture, as weaponToShop does
	 * for the same transition.
	 */
	private void gotoShop()
	{
			App.menu.weaponAndStoreMenu.shopMenu.initState();
			App.menu.weaponAndStoreMenu.weaponMenu.gameNode.setVisible(false);
			_btnState = 1;
		
			_btnStore.setTextureRegion(ResourcesManager
					.getInstance().getMenuRegion("weapon_store"));

			GameData.gameState = 2;
	}

	/**
	 * At state 2 this opens the shop, building it first if it is null. At state 1 it resets the
	 * shop's state unless isBank reports true.
	 */
	public void addMore()
	{
		if (_btnState == 2)
		{
			if (App.menu.weaponAndStoreMenu.shopMenu == null)
			{
				// The loading screen stays up while the shop resources and menu are built off the
				// calling thread; it is dismissed before the switch.
				Loading.getInstance().show();
				new Thread()
				{
					@Override
					public void run()
					{
						ResourcesManager.getInstance().initShopMenu();
						App.menu.weaponAndStoreMenu.addShopMenu();

						Loading.getInstance().dismiss();

						gotoShop();
					}

				}.start();
			}
			else
			{
				gotoShop();
			}
		}
		else if (_btnState == 1)
		{
			if (!App.menu.weaponAndStoreMenu.shopMenu.isBank())
			{
				App.menu.weaponAndStoreMenu.shopMenu.initState();
			}
		}
	}

	/**
	 * Hides the weapon page and marks the shop as showing: _btnState 1, the "weapon_store" texture
	 * and gameState 2.
	 */
	private void weaponToShop()
	{
		App.menu.weaponAndStoreMenu.shopMenu.initState();
		App.menu.weaponAndStoreMenu.weaponMenu.gameNode.setVisible(false);
		_btnState = 1;
	
		_btnStore.setTextureRegion(ResourcesManager
				.getInstance().getMenuRegion("weapon_store"));

		GameData.gameState = 2;
	}

	/**
	 * Reverses weaponToShop: it shows the weapon page, hides the shop, sets _btnState 2 and the
	 * "store_weapon" texture, and sets gameState to 1.
	 */
	private void shopToWeapon()
	{
		App.menu.weaponAndStoreMenu.weaponMenu.show();

		App.menu.weaponAndStoreMenu.shopMenu.gameNode.setVisible(false);
		_btnState = 2;

		_btnStore.setTextureRegion(ResourcesManager
				.getInstance().getMenuRegion("store_weapon"));

		GameData.gameState = 1;
	}

	private void registerEvent()
	{

		_btnAddMore.setSize(100, 45);
		_btnAddMore.registeClickListener(new FClickListener()
		{
			@Override
			public void onClick(float x, float y)
			{
				FLog.w("robin", "btnAddMore");
				SoundManager.play(400);

				addMore();
			}
		});

		_btnStore.registeClickListener(new FClickListener()
		{

			@Override
			public void onClick(float x, float y)
			{
				FLog.w("robin", "btnStore");
				SoundManager.play(400);

				// Toggles on _btnState. Leaving the shop also needs the shop's canChange to be
				// true, otherwise the click does nothing.
				if (_btnState == 2)
				{
					if (App.menu.weaponAndStoreMenu.shopMenu == null)
					{
						Loading.getInstance().show();
						new Thread()
						{
							@Override
							public void run()
							{
								ResourcesManager.getInstance().initShopMenu();
								App.menu.weaponAndStoreMenu.addShopMenu();

								Loading.getInstance().dismiss();

								weaponToShop();
							}

						}.start();
					}
					else
					{
						weaponToShop();
					}
				}
				else if (_btnState == 1
						&& App.menu.weaponAndStoreMenu.shopMenu
								.canChange())
				{
					// The weapon menu is built on demand too, behind the loading screen.
					if (App.menu.weaponAndStoreMenu.weaponMenu == null)
					{

						Loading.getInstance().show();
						new Thread()
						{
							@Override
							public void run()
							{
								ResourcesManager.getInstance().initWeaponMenu();
								App.menu.weaponAndStoreMenu.addWeaponMenu();

								Loading.getInstance().dismiss();

								shopToWeapon();
							}
						}.start();

					}
					else
					{
						shopToWeapon();
					}
				}
			}
		});

		_btnFreeGold.registeClickListener(new FClickListener()
		{
			@Override
			public void onClick(float x, float y)
			{
				FLog.w("robin", "btnFreeGold");

				SoundManager.play(400);
				GameActivity.INSTANCE.showOfferWall();
				HashMap<String, String> MyFlurryParam = new HashMap<String, String>();
				MyFlurryParam.put("where", "weapon_shop_topbar");
			}

		});

		_btnBack.registeClickListener(new FClickListener()
		{

			@Override
			public void onClick(float x, float y)
			{
				FLog.w("robin", "btnPlay");

				SoundManager.play(400);
				// Back acts only when no shop exists, the shop allows a change, or the shop is
				// hidden.
				if (App.menu.weaponAndStoreMenu.shopMenu == null
						|| App.menu.weaponAndStoreMenu.shopMenu
								.canChange()
						|| !App.menu.weaponAndStoreMenu.shopMenu.gameNode
								.isVisible())
				{
					// backBtnState 1 returns to the main menu with gameState 0 and shows an ad.
					// Any other value opens the start menu with gameState 3 and then sets
					// backBtnState to 1, so the next back goes to the main menu.
					if (GameData.backBtnState == 1)
					{
						App.menu.weaponAndStoreMenu.gameNode.setVisible(false);
						App.menu.mainMenu.mainMenuNode.setVisible(true);
						App.menu.mainMenu.refresh();
						App.menu.mainMenu.refreshAnimation();
	
						App.menu.mainMenu.setTouchable(true);
						App.menu.mainMenu.setChildrenTouchable(true);
	
						App.menu.mainMenu.showStoreWeaponBtn();
						App.menu.mainMenu.showTurnPlate();
	
						GameData.gameState = 0;
	
						GameActivity.INSTANCE.showAD();

					}
					else
					{
						App.menu.weaponAndStoreMenu.gameNode.setVisible(false);
						App.menu.startMenu.gameNode.setVisible(true);
						App.menu.startMenu.publicNode.refresh();
						App.menu.startMenu.chooseBonusNode.checkGunMend();

						GameData.gameState = 3;
						GameData.backBtnState = 1;
					}
				}
				
				// The tutorial moves on even when the guard above blocked the back action.
				if(Profile.isTutorial)
				{
					TutorialManager.getInstance().chooseMission();
				}
			}

		});
	}

	/**
	 * Call after Profile.cash or Profile.gold changes, because the counters are only set here.
	 */
	public void refresh()
	{
		_cashText.setText(Profile.cash + "");
		_goldText.setText(Profile.gold + "");
	}

	/**
	 * backToState chooses where the back button goes. A state other than 1 or 2 is stored but
	 * leaves the store texture as it was.
	 */
	public void setBtnState(int state, int backToState)
	{
		_btnState = state;
		GameData.backBtnState = backToState;
		if (state == 2)
		{
			_btnStore.setTextureRegion(ResourcesManager
					.getInstance().getMenuRegion("store_weapon"));
		}
		else if (state == 1)
		{
			_btnStore.setTextureRegion(ResourcesManager
					.getInstance().getMenuRegion("weapon_store"));
		}
	}

	/**
	 * Reaches only the direct children of gameNode, not gameNode itself.
	 */
	public void setTouchable(boolean enable)
	{
		for (int i = 0; i < gameNode.size(); i++)
		{
			gameNode.childByIndex(i).setTouchable(enable);
		}
	}

	/**
	 * The back button is re-enabled after setTouchable(false), which would otherwise leave it
	 * disabled along with the rest of the bar; the weapon menu is disabled too.
	 */
	public void clickBack()
	{
		App.menu.weaponAndStoreMenu.weaponMenu.setTouchable(false);
		setTouchable(false);
		_btnBack.setTouchable(true);
	}

	/**
	 * Re-enables the bar's children and gameNode itself; the weapon menu disabled by clickBack is
	 * not restored here.
	 */
	public void recoveryTouchable()
	{
		setTouchable(true);
		gameNode.setTouchable(true);
	}

}
