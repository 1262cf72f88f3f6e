/*
 * Builds the menu's top bar: background, two number labels, add-more, store, free-gold and play
 * buttons, plus a free-gold wheel animation and glow. storeMode (1 or 2) decides what the store
 * button does, and each switch swaps its texture and writes GameSettings.tempCounter. When the
 * shop or HUD panel does not exist yet, its textures and screen are built on a new thread behind
 * LoadingScreen before the view opens. The free-gold button's tick replays the wheel every 200
 * frames. The wheel's end starts a glow cycle that the scene tick fades in, holds and fades out.
 */
package com.solbelor.gunzombie.menu;

import android.app.Activity;

import com.solbelor.gunzombie.GameActivity;
import com.solbelor.gunzombie.GameSettings;
import com.solbelor.gunzombie.button.GameController;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.ui.LoadingScreen;
import com.solbelor.gunzombie.texture.TextureManager;
import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.model.Logger;
import com.solbelor.util.NetworkUtil;

import app.listener.Tickable;
import app.listener.action.ClickListener;
import app.ui.scene.Body;
import ui.actor.label.NumberLabel;
import ui.actor.animation.Animation2;
import ui.actor.animation.Sprite;
import ui.actor.animation.frame.AnimState;
import ui.actor.animation.frame.TextureFrames;
import ui.actor.animation.frame.FrameListener;

public class MainMenu
{
	private Body scene;

	public Body root;
	private Sprite topBg;
	private Sprite addMoreButton;
	private Sprite storeButton;
	private Sprite freeGoldButton;

	private Sprite freeGoldLight;
	private Sprite playButton;
	private Animation2 freeGoldGroup;
	private NumberLabel goldLabel;
	private NumberLabel cashLabel;
	private TextureFrames freeGoldWheel;

	private int storeMode;// 0 none 1 weapon_store 2 store_weapon
	private boolean spinning = false;
	private float glowAlphaValue = 0;
	private int glowPhase = 0;// 0 fade in, 1 hold, 2 fade out

	/**
	 * createButtons must run first, because placeButtons, bindButtonListeners and refreshLabels
	 * use the sprites it creates.
	 */
	public MainMenu(Activity activity)
	{
		createButtons();
		placeButtons();
		bindButtonListeners();

		refreshLabels();

		scene = root.createGroup();
		scene.setUpdateListener(new Tickable()
		{

			// Counts ticks across fade-in and hold together, so fade-out starts 125 ticks after
			// fade-in began. Fade-in at 0.1 per tick takes about 10 of them, and fade-out at 0.05
			// per tick takes about 20.
			int frames = 0;

			public void onUpdate()
			{
				if (spinning)
				{
					switch (glowPhase)
					{
					case 0:
						glowAlphaValue += 0.1f;
						if (glowAlphaValue >= 1.0f)
						{
							glowAlphaValue = 1.0f;
							glowPhase = 1;
						}
						freeGoldLight.setColor(1.0f, 1.0f, 1.0f, glowAlphaValue);
						frames++;
						if (frames == 125)
						{
							glowPhase = 2;
							frames = 0;
						}
						break;
					case 1:
						frames++;
						if (frames == 125)
						{
							glowPhase = 2;
							frames = 0;
						}
						break;

					case 2:
						glowAlphaValue -= 0.05f;
						if (glowAlphaValue < 0)
						{
							glowAlphaValue = 0;
							glowPhase = 0;

							// Clearing spinning stops this cycle until the wheel's onAnimationEnd
							// sets it again.
							spinning = false;
							frames = 0;

							freeGoldLight.setVisible(false);
						}
						freeGoldLight.setColor(1.0f, 1.0f, 1.0f, glowAlphaValue);
						break;

					}
				}
			}
		});

	}

	private void createButtons()
	{
		root = new Body();

		topBg = new Sprite(TextureManager.getInstance()
				.getSprite("menu_top_bg"));
		addMoreButton = new Sprite(TextureManager.getInstance().getSprite(
				"btn_addmore"));
		storeButton = new Sprite(TextureManager.getInstance().getSprite(
				"weapon_store"));
		freeGoldButton = new Sprite(TextureManager.getInstance().getSprite(
				"free_gold"));
		freeGoldLight = new Sprite(TextureManager.getInstance().getSprite(
				"free_gold_light"));

		freeGoldLight.setVisible(false);

		playButton = new Sprite(TextureManager.getInstance().getSprite(
				"weapon_play"));

		goldLabel = new NumberLabel(TextureManager.getInstance()
				.getSpriteSeries("menu", 11), "0123456789-");
		goldLabel.setScale(0.8f);
		cashLabel = new NumberLabel(TextureManager.getInstance()
				.getSpriteSeries("menu", 11), "0123456789-");
		cashLabel.setScale(0.8f);

		// Ten frames from the freegoldef series, each with a duration of 1.
		freeGoldWheel = new TextureFrames(
				TextureManager.getInstance()
						.getSpriteSeries("freegoldef", 10), new AnimState(1),
				new int[]
				{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 });

		// Swaps the finished wheel for the light at alpha 0 and resets glowPhase, so the scene
		// tick runs a fresh fade-in.
		freeGoldWheel.setAnimationListener(new FrameListener()
		{

			@Override
			public void onAnimationEnd()
			{

				freeGoldGroup.setVisible(false);
				freeGoldLight.setVisible(true);
				spinning = true;
				glowAlphaValue = 0;
				glowPhase = 0;
				freeGoldLight.setColor(1.0f, 1.0f, 1.0f, glowAlphaValue);
			}
		});

		freeGoldGroup = new Animation2(new TextureFrames[]
		{ freeGoldWheel });
		freeGoldGroup.setVisible(false);

		// replays the free gold wheel animation every 200 frames
		freeGoldButton.setUpdateListener(new Tickable()
		{
			int limit = 200;
			int frames = 0;
			AnimState animState = new AnimState(1);

			@Override
			public void onUpdate()
			{
				frames++;
				if (frames == limit)
				{
					frames = 0;
					// The light is hidden while the wheel replays, so only the wheel shows over
					// the button.
					freeGoldLight.setVisible(false);
					freeGoldGroup.setVisible(true);
					freeGoldGroup.setState(animState);
				}

			}
		});

		root.addChild(topBg);
		root.addChild(addMoreButton);
		root.addChild(goldLabel);
		root.addChild(cashLabel);
		root.addChild(storeButton);

		// The free-gold sprites are always created and given listeners, but they join the tree
		// only when NetworkUtil reports no network.
		if (!NetworkUtil.isNetworkAvailable())
		{
			root.addChild(freeGoldButton);
			root.addChild(freeGoldGroup);
			root.addChild(freeGoldLight);
		}

		root.addChild(playButton);

	}

	private void placeButtons()
	{
		topBg.setTopLeft(0, 0);
		storeButton.setTopLeft(392, -6);
		addMoreButton.setTopLeft(303, -10);
		goldLabel.setBottomLeft(78, -26);
		cashLabel.setBottomLeft(210, -26);

		// The button, wheel and light share one corner, so the wheel and light draw over the
		// button.
		freeGoldButton.setTopLeft(578, -6);
		freeGoldGroup.setTopLeft(578, -6);
		freeGoldLight.setTopLeft(578, -6);

		playButton.setTopLeft(697, 0);
	}

	private void bindButtonListeners()
	{
		addMoreButton.setCenteredSize(100, 45);
		addMoreButton.setClickListener(new ClickListener()
		{

			@Override
			public void onClick(float x, float y)
			{
				Logger.debug("devlog", "btnAddMore");

				SoundPlayer.play(400);
				// Takes the same path as onStoreTapped, which opens the shop in mode 2 and reopens
				// the panel in mode 1.
				onStoreTapped();
			}

		});

		storeButton.setClickListener(new ClickListener()
		{

			@Override
			public void onClick(float x, float y)
			{
				Logger.debug("devlog", "btnStore");
				SoundPlayer.play(400);
				// Mode 2 opens the shop. Mode 1 goes back to play only once the weapon panel
				// reports ready, and it reads weaponPanel, so that panel must already exist.
				if (storeMode == 2)
				{
					if (GameMain.sceneManager.loading.weaponPanel == null)
					{
						LoadingScreen.getInstance().dim();
						new Thread()
						{
							@Override
							public void run()
							{
								TextureManager.getInstance().loadShopMenu();
								GameMain.sceneManager.loading.createShopScreen();
								LoadingScreen.getInstance().hide();
								// In this branch openBuyWeapons runs on the loader thread, after
								// LoadingScreen is hidden.
								openBuyWeapons();
							}
						}.start();
					}
					else
					{
						openBuyWeapons();
					}

				}
				else if (storeMode == 1
						&& GameMain.sceneManager.loading.weaponPanel.isReady())
				{
					if (GameMain.sceneManager.loading.hudLayer == null)
					{
						LoadingScreen.getInstance().dim();
						new Thread()
						{
							@Override
							public void run()
							{
								TextureManager.getInstance().loadWeaponUi();
								GameMain.sceneManager.loading.createWeaponScreen();
								LoadingScreen.getInstance().hide();
								enterPlayStore();
							}
						}.start();
					}
					else
					{
						enterPlayStore();
					}
				}

			}

		});

		freeGoldButton.setClickListener(new ClickListener()
		{

			@Override
			public void onClick(float x, float y)
			{
				Logger.debug("devlog", "btnFreeGold");
				SoundPlayer.play(400);

				GameActivity.instance.requestOffers();
			}
		});

		playButton.setClickListener(new ClickListener()
		{

			@Override
			public void onClick(float x, float y)
			{

				Logger.debug("devlog", "btnPlay");
				SoundPlayer.play(400);
				ShopMenu store = GameMain.sceneManager.loading.weaponPanel;
				// Play proceeds when there is no shop panel, when it is ready, or when its root is
				// hidden.
				if (store == null || store.isReady()
						|| !store.root.isVisible())
				{
					// A defaultCount of 1 opens the title path and sets tempCounter to 0. Any
					// other value opens the menu path and sets tempCounter to 3, then sets
					// defaultCount to 1 so the next tap takes the title path. setStoreMode writes
					// defaultCount from levelindex.
					if (GameSettings.defaultCount == 1)
					{

						GameMain.sceneManager.loading.overlay.setVisible(false);
						GameMain.sceneManager.title.rootLayer.setVisible(true);
						GameMain.sceneManager.title.refreshStats();
						GameMain.sceneManager.title.selectDefaultItem();
						GameMain.sceneManager.title.setTouchEnabled(true);
						GameMain.sceneManager.title.setAllItemsEnabled(true);
						GameMain.sceneManager.title.animateButtonsIn();
						GameMain.sceneManager.title.showMission();
						GameSettings.tempCounter = 0;

						GameActivity.instance.sendCode400();
					}
					else
					{
						GameMain.sceneManager.loading.overlay.setVisible(false);
						GameMain.sceneManager.menu.root.setVisible(true);
						GameMain.sceneManager.menu.upgradeShop.refresh();
						GameMain.sceneManager.menu.menuContent.refreshGunWear();

						GameSettings.tempCounter = 3;
						GameSettings.defaultCount = 1;
					}
				}

				// Runs whichever branch above was taken, and even when the play checks failed.
				if (GameState.inTutorial)
				{
					GameController.getInstance().playMusic();
				}

			}

		});

	}

	/**
	 * Disables the HUD layer's children and this bar's children, then re-enables playButton so it
	 * stays tappable. hudLayer must already exist.
	 */
	public void hide()
	{
		GameMain.sceneManager.loading.hudLayer.setChildrenVisible(false);
		setChildrenVisible(false);
		playButton.setEnabled(true);
	}

	public void show()
	{
		setChildrenVisible(true);
		root.setEnabled(true);

	}

	/**
	 * Reads GameState at call time, so it must be called again after gold or cash changes.
	 */
	public void refreshLabels()
	{
		goldLabel.setText(GameState.cash + "");
		cashLabel.setText(GameState.gold + "");
	}

	/**
	 * In mode 1 the panel is shown again unless its back tab is selected. Any mode other than 1 or
	 * 2 does nothing.
	 */
	public void onStoreTapped()
	{
		if (storeMode == 2)
		{
			if (GameMain.sceneManager.loading.weaponPanel == null)
			{

				LoadingScreen.getInstance().dim();
				new Thread()
				{
					@Override
					public void run()
					{
						TextureManager.getInstance().loadShopMenu();
						GameMain.sceneManager.loading.createShopScreen();
						LoadingScreen.getInstance().hide();
						openStoreWeapons();

					}
				}.start();
			}
			else
			{
				openStoreWeapons();
			}

		}
		else if (storeMode == 1)
		{
			if (!GameMain.sceneManager.loading.weaponPanel.isBackTabSelected())
			{
				GameMain.sceneManager.loading.weaponPanel.show();
			}
		}

	}

	/**
	 * Resumes the HUD panel, hides the shop, and switches to mode 2 with the store_weapon texture.
	 * tempCounter becomes 1.
	 */
	private void enterPlayStore()
	{
		GameMain.sceneManager.loading.hudLayer.resumePanel();
		GameMain.sceneManager.loading.weaponPanel.root.setVisible(false);
		storeMode = 2;
		storeButton.setTexture(TextureManager.getInstance().getSprite("store_weapon"));

		GameSettings.tempCounter = 1;
	}

	/**
	 * Shows the shop, hides the HUD root, and switches to mode 1 with the weapon_store texture.
	 * tempCounter becomes 2. openStoreWeapons does the same steps.
	 */
	private void openBuyWeapons()
	{
		GameMain.sceneManager.loading.weaponPanel.show();
		GameMain.sceneManager.loading.hudLayer.root.setVisible(false);
		storeMode = 1;

		storeButton.setTexture(TextureManager.getInstance().getSprite("weapon_store"));
		GameSettings.tempCounter = 2;
	}

	private void openStoreWeapons()
	{
		GameMain.sceneManager.loading.weaponPanel.show();
		GameMain.sceneManager.loading.hudLayer.root.setVisible(false);
		storeMode = 1;

		storeButton.setTexture(TextureManager.getInstance().getSprite("weapon_store"));
		GameSettings.tempCounter = 2;
	}

	/**
	 * A mode other than 1 or 2 is still stored, but the button texture stays unchanged.
	 */
	public void setStoreMode(int mode, int levelindex)
	{
		storeMode = mode;

		GameSettings.defaultCount = levelindex;

		if (mode == 2)
		{
			storeButton.setTexture(TextureManager.getInstance().getSprite(
					"store_weapon"));
		}
		else if (mode == 1)
		{
			storeButton.setTexture(TextureManager.getInstance().getSprite(
					"weapon_store"));
		}
	}

	/**
	 * Sets only the enabled flag of each direct child of root. Their visibility is not changed.
	 */
	public void setChildrenVisible(boolean visible)
	{
		for (int i = 0; i < root.getChildCount(); i++)
		{
			root.getChild(i).setEnabled(visible);
		}
	}
}
