/*
 * Builds and runs a main menu scene. A draggable scrollLayer holds the background and one
 * MissionButton per stage, placed by spawnOffsets, and an overlay holds the stat labels, buttons
 * and reward tips. The constructor calls init, which creates widgets, attaches them in initMenu,
 * positions them, binds touch and click listeners, refreshes the stats and opens a default mission
 * button. The menuEnabled flag, set through setMenuEnabled, gates the shop, weapon and add-more
 * actions. When a target screen's textures are not ready, a click dims the LoadingScreen and loads
 * them on a new thread, which then hides the loading screen and shows the target.
 */
package com.solbelor.gunzombie.menu;

import android.app.Activity;

import app.anim.ActionCallback;
import app.anim.EffectManager;
import app.listener.Tickable;
import app.listener.action.ClickListener;
import app.listener.action.PressAction;
import app.listener.action.DragAction;
import app.ui.scene.Body;
import ui.actor.animation.Animation2;
import ui.actor.animation.Sprite;
import ui.actor.animation.frame.AnimState;
import ui.actor.animation.frame.TextureFrames;
import ui.actor.animation.frame.FrameListener;
import ui.actor.label.NumberLabel;

import com.solbelor.gunzombie.GameActivity;
import com.solbelor.gunzombie.GameSettings;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.balance.GameBalance;
import com.solbelor.gunzombie.button.GameController;
import com.solbelor.gunzombie.ui.CloudLayer;
import com.solbelor.gunzombie.ui.LoadingScreen;
import com.solbelor.gunzombie.ui.MissionButton;
import com.solbelor.gunzombie.ui.RadarPanel;
import com.solbelor.gunzombie.ui.TurnplateMenu;
import com.solbelor.gunzombie.ui.widget.ProgressBar;
import com.solbelor.gunzombie.model.Logger;
import com.solbelor.gunzombie.model.StageData;
import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.texture.TextureManager;
import com.solbelor.util.NetworkUtil;
import com.solbelor.util.pref.PrefUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class MainMenu2
{
	/**
	 * Offsets from scrollLayer's centre, indexed by StageData.positionIndex in loadItems. With ten
	 * entries, positionIndex must be 0 to 9; index 1 places a button at centre plus (-380, 5).
	 */
	private float[][] spawnOffsets = new float[][] { { -255F, -116F },
			{ -380F, 5F }, { -35F, -183F }, { -168F, -32F }, { -38F, -81F },
			{ -50F, 52F }, { 67F, 93F }, { -316F, 130F }, { 130F, 138F },
			{ 164F, -22F } };

	/**
	 * Attached to the parent passed to the constructor; setAllItemsEnabled and setTouchEnabled act
	 * on it and its direct children.
	 */
	public Body rootLayer;
	public Body overlay;

	/**
	 * Created in initMenu and read by layoutWidgets, so initMenu has to run before layoutWidgets.
	 */
	public DailyRewardMenu menuButtons;
	public LuckyWheel sideMenu;
	public TextureFrames goldAnimation;
	public TextureFrames goldAnimationSmall;

	/**
	 * The body contains all the the background elements.
	 */
	private Body scrollLayer;

	/**
	 * Clouds that move along with scrollLayer, but by 1.3 times each drag step.
	 */
	private CloudLayer itemLoader;

	private RadarPanel dailyPanel;
	private TurnplateMenu missionPanel;

	private Sprite background;
	private Sprite topBackground;
	private Sprite shopButton;
	private Sprite weaponButton;
	private Sprite freeGoldButton;
	private Sprite settingButton;
	private Sprite addMoreButton;
	private Sprite levelLabel;
	private Sprite rewardTip;
	private Sprite newRewardTip;
	private Sprite newRewardTip2;

	/**
	 * True means the next update may start a new pulse tween on that tip; the flag is cleared when
	 * a tween starts and set again by the tween's finish callback.
	 */
	private boolean rewardTip2Ready = true;
	private boolean rewardTipReady = true;
	private boolean newRewardTipAReady = true;
	
	private NumberLabel gemLabel;
	private NumberLabel goldLabel;
	private NumberLabel stageLabel;
	
	private ProgressBar progressBar;
	private ArrayList<MissionButton> missionButtons;
	
	/**
	 * Last accepted touch position; each drag event overwrites it, so drag offsets are deltas
	 * between consecutive events.
	 */
	private float touchStartX;
	private float touchStartY;
	private boolean menuEnabled;
	
	private Animation2 goldAnimationGroup;
	
	private Activity activity;
	

	/**
	 * scrollLayer and itemLoader are created before init because initScrollLayer and initMenu add
	 * them to rootLayer.
	 */
	public MainMenu2(Body parent, Activity activity)
	{
		rootLayer = new Body();
		rootLayer.setVisible(true);
		parent.addChild(rootLayer);
		
		this.activity = activity;
		
		scrollLayer = new Body();
		itemLoader = new CloudLayer();

		init();
	}

	private void initWidgets()
	{

		background = new Sprite(TextureManager.getInstance().getSprite(
				"menu_bg"));
		topBackground = new Sprite(TextureManager.getInstance().getSprite(
				"menu_top_bg"));

		shopButton = new Sprite(TextureManager.getInstance().getSprite(
				"btn_shop"));
		weaponButton = new Sprite(TextureManager.getInstance().getSprite(
				"btn_weapon"));
		freeGoldButton = new Sprite(TextureManager.getInstance().getSprite(
				"btn_freegold"));

		// Eleven frames, each held for 2 ticks, given AnimState(1) to match its slot in
		// goldAnimationGroup.
		goldAnimation = new TextureFrames(TextureManager.getInstance()
				.getSpriteSeries("menu_gold_animation", 11), new AnimState(1), new int[]
		{ 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2 });
		// When the full animation ends, the group goes back to state 0, the single still frame.
		goldAnimation.setAnimationListener(new FrameListener()
		{
			AnimState state = new AnimState(0);

			@Override
			public void onAnimationEnd()
			{
				goldAnimationGroup.setState(state);
			}
		});
		goldAnimationSmall = new TextureFrames(TextureManager.getInstance()
				.getSpriteSeries("menu_gold_animation", 1), new AnimState(0), new int[]
		{ 2 });

		// Array order matches the state values given to each TextureFrames: 0 is the small
		// one-frame clip, 1 the full clip.
		goldAnimationGroup = new Animation2(new TextureFrames[]
		{ goldAnimationSmall, goldAnimation });
		// Counts updates, and on the 125th switches to state 1; the end listener above then
		// returns to state 0. The full clip replays every 125 updates, and the counter keeps
		// running while it plays.
		goldAnimationGroup.setUpdateListener(new Tickable()
		{
			int counter = 0;
			int limit = 125;
			AnimState state = new AnimState(1);

			@Override
			public void onUpdate()
			{
				counter++;
				if (counter == limit)
				{
					counter = 0;

					goldAnimationGroup.setState(state);
				}
			}
		});
		
		settingButton = new Sprite(TextureManager.getInstance().getSprite(
				"menu_setting"));
		addMoreButton = new Sprite(TextureManager.getInstance().getSprite(
				"btn_addmore"));
		levelLabel = new Sprite(TextureManager.getInstance().getSprite(
				"label_level"));

		progressBar = new ProgressBar(TextureManager.getInstance().getSprite(
				"menu_progress_bg"), TextureManager.getInstance().getSprite(
				"menu_progress"), 1);
		

		// One frame of the "menu" series for each of the 11 characters in "0123456789-".
		goldLabel = new NumberLabel(TextureManager.getInstance().getSpriteSeries(
				"menu", 11), "0123456789-");
		goldLabel.setScale(0.8F);
		gemLabel = new NumberLabel(TextureManager.getInstance().getSpriteSeries(
				"menu", 11), "0123456789-");
		gemLabel.setScale(0.8F);
		stageLabel = new NumberLabel(TextureManager.getInstance().getSpriteSeries(
				"menu", 11), "0123456789-");
		
		dailyPanel = new RadarPanel();
		missionPanel = new TurnplateMenu();
		sideMenu = new LuckyWheel();
		
		overlay = new Body();

		// rewardTip and newRewardTip share the "newRewardTip" texture and differ only in position,
		// listeners and the checks that show them.
		rewardTip = new Sprite(TextureManager.getInstance().getSprite(
				"newRewardTip"));
		newRewardTip = new Sprite(TextureManager.getInstance().getSprite(
				"newRewardTip"));
		
		newRewardTip2 = new Sprite(TextureManager.getInstance().getSprite(
				"newRewardTip2"));
	}
	
	/**
	 * Differs from startWeaponGame only in the value 2 passed to prepare and stored in
	 * tempCounter. It runs on the click thread or on a loader thread.
	 */
	private void startShopGame()
	{
		GameMain.sceneManager.loading.prepare(2, 1);
		rootLayer.setVisible(false);
		GameMain.sceneManager.stage.setVisible(true);
		GameMain.sceneManager.loading.topBar.refreshLabels();
		GameSettings.tempCounter = 2;
		GameActivity.instance.bootstrapEngine();
	}
	
	private void startWeaponGame()
	{
		GameMain.sceneManager.loading.prepare(1, 1);
		rootLayer.setVisible(false);
		GameMain.sceneManager.stage.setVisible(true);
		GameMain.sceneManager.loading.topBar.refreshLabels();
		GameSettings.tempCounter = 1;
	
		GameActivity.instance.bootstrapEngine();
	}

	private void layoutWidgets()
	{
		topBackground.setTopLeft(0, 480);
		shopButton.setTopLeft(652, 380);
		weaponButton.setTopLeft(652, 320);
		freeGoldButton.setTopLeft(450, 469);
		goldAnimationGroup.setTopLeft(400, 478);
		settingButton.setTopLeft(638, 468);
		addMoreButton.setTopLeft(303, 470);
		levelLabel.setTopLeft(700, 474);
		progressBar.setTopLeft(700, 429);
		
		goldLabel.setBottomLeft(78, 454);
		gemLabel.setBottomLeft(210, 454);
		stageLabel.setBottomLeft(788, 454);
		missionPanel.node.setTopLeft(770, 55);
		dailyPanel.node.setTopLeft(45, 380);
		
		// When the daily reward menu should show and GameState.inTutorial is false, its textures load
		// on a worker thread. The menu stays enabled until that thread disables it, so input in
		// the meantime is still accepted.
		if (menuButtons.checkContinue() && !GameState.inTutorial)
		{
			Thread th = new Thread()
			{
				@Override
				public void run()
				{
					TextureManager.getInstance().loadDailyRewardTextures();

					menuButtons.show();
					setMenuEnabled(false);
					overlay.setTouchable(false);
				}
			};
			th.start();
		}
		else
		{
			setMenuEnabled(true);
		}
		
		rewardTip.setTopLeft(15, 355);
		newRewardTip.setTopLeft(720, 430);
		newRewardTip2.setTopLeft(734, 145);
		
		// Same rule as at the end of refreshStats: the lottery_first preference, default false,
		// decides whether newRewardTip2 shows.
		if (PrefUtil.getBoolean(activity, "lottery_first", false))
		{
			setRewardTip2Visible(true);
		}
		else
		{
			setRewardTip2Visible(false);
		}
		
	}

	private void bindClickListeners()
	{
		shopButton.setClickListener(new ClickListener()
		{
			@Override
			public void onClick(float x, float y)
			{
				Logger.debug("dev", "btnStore");

				// Only acts while menuEnabled is true. Touch on rootLayer is turned off before
				// loading starts, and startShopGame then hides rootLayer.
				if (menuEnabled)
				{
					setTouchEnabled(false);
					SoundPlayer.play(1);
					
					// A null weaponPanel takes the path that loads shop textures and calls
					// createShopScreen on a worker thread before startShopGame; otherwise the
					// screen is used at once.
					if (GameMain.sceneManager.loading.weaponPanel == null)
					{
						LoadingScreen.getInstance().dim();
						Thread th = new Thread()
						{
							public void run()
							{
								TextureManager.getInstance().loadShopMenu();
		
								GameMain.sceneManager.loading.createShopScreen();
								LoadingScreen.getInstance().hide();
								startShopGame();
							}
						};
						th.start();
	
					}
					else
					{
						startShopGame();
					}
				}
			}
		});

		weaponButton.setClickListener(new ClickListener()
		{
			@Override
			public void onClick(float x, float y)
			{
				Logger.debug("dev", "btnWeapon");

				// Same gating as the shop button, but the screen is built when loading.hudLayer is
				// null.
				if (menuEnabled)
				{
					SoundPlayer.play(0);
					setTouchEnabled(false);
					
					if (GameMain.sceneManager.loading.hudLayer == null)
					{
						LoadingScreen.getInstance().dim();
						Thread th = new Thread()
						{
							public void run()
							{
								TextureManager.getInstance().loadWeaponUi();
								GameMain.sceneManager.loading.createWeaponScreen();
								LoadingScreen.getInstance().hide();
								startWeaponGame();
	
								// During the tutorial the loader thread also re-enables the main
								// layer and starts GameController after the weapon screen is
								// shown.
								if (GameState.inTutorial)
								{
									showMainLayer();
									GameController.getInstance().start();
								}
	
							}
						};
						th.start();
	
					}
					else
					{
						startWeaponGame();
					}	
					
				}
			}
		});
		
		settingButton.setCenteredSize(45, 45);
		// Does not check menuEnabled. It acts on GameMain.sceneManager.title rather than on this
		// instance: buttons out, mission panel hidden, touch off, then the shop scene is shown.
		settingButton.setClickListener(new ClickListener()
		{
			@Override
			public void onClick(float x, float y)
			{
				Logger.debug("dev", "_btnSet");

				SoundPlayer.play(400);
				GameMain.sceneManager.title.animateButtonsOut();
				GameMain.sceneManager.title.hideMission();
				GameMain.sceneManager.title.setTouchEnabled(false);
				GameMain.sceneManager.title.overlay.setTouchable(false);
				GameMain.sceneManager.shop.show();
			}
		});
		
		freeGoldButton.setCenteredSize(160, 45);
		// freeGoldButton is only added to the overlay when NetworkUtil reports no network, in
		// initMenu.
		freeGoldButton.setClickListener(new ClickListener()
		{
			@Override
			public void onClick(float x, float y)
			{
				Logger.debug("dev", "btnFreeGold");
				SoundPlayer.play(400);
				GameActivity.instance.requestOffers();
			}
		});

		goldAnimationGroup.setClickListener(new ClickListener()
		{
			@Override
			public void onClick(float x, float y)
			{
				Logger.debug("dev", "btnFreeGold");
				SoundPlayer.play(400);

				HashMap<String, String> map = new HashMap<String, String>();
				map.put("where", "main_menu");
			}
		});
		
		addMoreButton.setCenteredSize(100, 45);
		addMoreButton.setClickListener(new ClickListener()
		{
			@Override
			public void onClick(float x, float y)
			{
				Logger.debug("dev", "btnAddMore");
				
				onAddMoreClicked();
			}
		});
		
		levelLabel.setCenteredSize(150, 60);
		// The hud is shown at once only when both the achievement texture and sceneManager.hud
		// exist. Otherwise achievement textures, the achievement menu and the reward menu load on
		// a worker thread, and the hud is shown after that.
		levelLabel.setClickListener(new ClickListener()
		{
			@Override
			public void onClick(float x, float y)
			{
				Logger.debug("dev", "labelLevel");

				SoundPlayer.play(400);

				setMenuEnabled(false);
				GameMain.sceneManager.title.overlay.setTouchable(false);

				if (TextureManager.getInstance().achieveMenuElement1Texture != null 
						&& GameMain.sceneManager.hud != null)
				{
					GameMain.sceneManager.hud.show(true);
				}
				else
				{
					LoadingScreen.getInstance().dim();
					Thread th = new Thread()
					{
						@Override
						public void run()
						{
							TextureManager.getInstance().loadAchieveTextures();
							GameMain.sceneManager.loadAchieveMenu();
							GameMain.sceneManager.loadRewardMenu();
							LoadingScreen.getInstance().hide();
							GameMain.sceneManager.hud.show(true);
						}
					};
					th.start();

				}
			}
		});
		
		rewardTip.setTouchable(true);
		// Checks only the achievement texture, not sceneManager.hud, before showing
		// sceneManager.result; menu state is changed through sceneManager.title.
		rewardTip.setClickListener(new ClickListener()
		{
			@Override
			public void onClick(float x, float y)
			{
				GameMain.sceneManager.title.setMenuEnabled(false);
				GameMain.sceneManager.title.overlay.setTouchable(false);
				if (TextureManager.getInstance().achieveMenuElement1Texture == null)
				{
					LoadingScreen.getInstance().dim();
					Thread th2 = new Thread()
					{
						@Override
						public void run()
						{
							TextureManager.getInstance().loadAchieveTextures();
							GameMain.sceneManager.loadAchieveMenu();
							GameMain.sceneManager.loadRewardMenu();
	
							LoadingScreen.getInstance().hide();
							GameMain.sceneManager.result.show();
						}
					};
					th2.start();
				}
				else
				{
					GameMain.sceneManager.result.show();
				}
			}
		});
		
		// Follows the same load-or-show path as levelLabel, but calls hud.show(false) instead of
		// show(true).
		newRewardTip.setClickListener(new ClickListener()
		{
			@Override
			public void onClick(float x, float y)
			{
				SoundPlayer.play(400);
				setMenuEnabled(false);
				if (TextureManager.getInstance().achieveMenuElement1Texture != null && GameMain.sceneManager.hud != null)
				{
					GameMain.sceneManager.hud.show(false);
				}
				else
				{
					LoadingScreen.getInstance().dim();
					Thread th = new Thread()
					{
						@Override
						public void run()
						{
							TextureManager.getInstance().loadAchieveTextures();
							GameMain.sceneManager.loadAchieveMenu();
							GameMain.sceneManager.loadRewardMenu();
							LoadingScreen.getInstance().hide();
							GameMain.sceneManager.hud.show(false);
						}
					};
					th.start();

				}
			}
		});
		
	}

	private void bindTouchListeners()
	{
		background.setTouchDownListener(new PressAction()
		{
			@Override
			public void onTouchDown(float px, float py)
			{
				// Touches with y above 400 are ignored and leave the stored start point unchanged.
				if (py > 400)
				{
					return;
				}
				touchStartX = px;
				touchStartY = py;
			}
		});
		
		background.setDragListener(new DragAction()
		{

			@Override
			public void onTouchMove(float pX, float pY)
			{
				// Moves above y 400 are dropped without updating the start point, so the next
				// accepted move measures from the last accepted position.
				if (pY > 400)
				{
					return;
				}
				
				float offsetX = pX - touchStartX;
				float offsetY = pY - touchStartY;

				touchStartX = pX;
				touchStartY = pY;

				// Keep the background covering the visible area.
				if (background.getLeft() + offsetX > 0)
				{
					offsetX = 0 - background.getLeft();
				}
				if (background.getRight() + offsetX < 854)
				{
					offsetX = 854 - background.getRight();
				}

				if (background.getTop() + offsetY < 435)
				{
					offsetY = 435 - background.getTop();
				}

				if (background.getBottom() + offsetY > 0)
				{
					offsetY = 0 - background.getBottom();
				}

				boolean moveEnabled = true;
				
				// Any MissionButton in transition blocks scrolling for this event. The start point
				// was already updated, so the next move does not jump.
				for (int i = 0; i < missionButtons.size(); ++i)
				{
					if (missionButtons.get(i).isTransitioning())
					{
						moveEnabled = false;
						break;
					}
				}
				
				if (moveEnabled)
				{
					scrollLayer.translate(offsetX, offsetY);
					
					// Clouds move 1.3 times the clamped drag step: a 10 pixel step moves them 13.
					itemLoader.moveTo(offsetX * 1.3F, offsetY * 1.3F);
				}
				
			}
		});
		
		rewardTip.setUpdateListener(new Tickable()
		{

			@Override
			public void onUpdate()
			{
				// Each pulse uses 4 durations for 5 scale keyframes and 4 durations for 5 offset
				// values, one keyframe more than durations. The finish callback re-arms the flag,
				// so the next update starts another pulse and the effect loops.
				if (rewardTipReady)
				{
					rewardTipReady = false;
					EffectManager.getInstance().scaleTween(rewardTip, new int[]
					{ 80, 30, 30, 60 }, new float[]
					{ 1, 1, 0.7F, 1, 1 });
					EffectManager.getInstance().applyStepTweens(rewardTip, new int[]
					{ 15, 15, 15, 15 }, 44, 380, new float[]
					{ 0, -15, 0, 15, 0 });

					rewardTip.setActionCallback(new ActionCallback()
					{
						@Override
						public void onFinish()
						{
							rewardTipReady = true;
						}
					});
				}
			}
		});
		
		newRewardTip.setUpdateListener(new Tickable()
		{
			@Override
			public void onUpdate()
			{
				// A shorter pulse of two 20-tick steps, from scale 1 to 0.8 and back;
				// newRewardTip2 below uses the same shape with its own flag.
				if (newRewardTipAReady)
				{
					newRewardTipAReady = false;
					EffectManager.getInstance().scaleTween(newRewardTip, new int[]
					{ 20, 20 }, new float[]
					{ 1, 0.8F, 1 });
					newRewardTip.setActionCallback(new ActionCallback()
					{

						@Override
						public void onFinish()
						{
							newRewardTipAReady = true;

						}

					});
				}
			}
		});
		
		newRewardTip2.setUpdateListener(new Tickable()
		{
			@Override
			public void onUpdate()
			{
				if (rewardTip2Ready)
				{
					rewardTip2Ready = false;
					EffectManager.getInstance().scaleTween(newRewardTip2, new int[]
					{ 20, 20 }, new float[]
					{ 1, 0.8F, 1 });
					newRewardTip2.setActionCallback(new ActionCallback()
					{
						@Override
						public void onFinish()
						{
							rewardTip2Ready = true;
						}
					});
				}
			}
		});
		
	}
	
	/**
	 * Add the background and other stuff in to scrollLayer.
	 */
	private void initScrollLayer()
	{
		// Centres scrollLayer at (427, 240). missionButtons has to exist before loadItems, which
		// clears and fills it.
		rootLayer.addChild(scrollLayer);
		scrollLayer.setPosition(427, 240);
		scrollLayer.addChild(background);
		missionButtons = new ArrayList<MissionButton>(10);
		loadItems(GameMain.context.scene.enemies);
	}
	
	/**
	 * Changes touchability of scrollLayer and both panels, and stores the flag that the shop,
	 * weapon and add-more handlers check; rootLayer's own touchability is left alone.
	 */
	public void setMenuEnabled(boolean enabled)
	{
		scrollLayer.setTouchable(enabled);
		missionPanel.node.setTouchable(enabled);
		dailyPanel.node.setTouchable(enabled);

		menuEnabled = enabled;
	}
	
	/**
	 * Order matters: widgets must exist before initMenu attaches them, and menuButtons must exist
	 * before layoutWidgets reads it. Mission buttons must be loaded before selectDefaultItem opens
	 * one.
	 */
	public void init()
	{
		initWidgets();
		initMenu();
		layoutWidgets();
		bindTouchListeners();
		bindClickListeners();
		refreshStats();
		
		selectDefaultItem();

		itemLoader.startFirstClouds();
		itemLoader.activate();
	}
	
	/**
	 * Affects only rootLayer; menuEnabled keeps its value.
	 */
	public void setTouchEnabled(boolean enabled)
	{
		rootLayer.setTouchable(enabled);
	}
	
	public void refreshStats()
	{
		float percentage;
		// Below level 32 the divisor is levelThresholds[level - 1], so level 1 reads index 0 and
		// level must be at least 1; from level 32 on the divisor is fixed at 100000.
		if (GameState.level < 32)
		{
			// The experience is divided by the current level's threshold; with a threshold of 2000
			// and an experience of 500, the bar shows 0.25.
			percentage = (GameState.experience * 1f)
					/ GameBalance.levelThresholds[GameState.level - 1];
		}
		else
		{
			percentage = (GameState.experience * 1f) / 100000;
		}
		
		// The result is clamped to the range 0 to 1 before it reaches the progress bar, so
		// experience above the threshold shows a full bar.
		if (percentage > 1)
		{
			percentage = 1;
		}
		
		if (percentage < 0)
		{
			percentage = 0;
		}
		progressBar.setRatio(percentage);
		// goldLabel shows GameState.cash, and gemLabel shows GameState.gold.
		goldLabel.setText(GameState.cash + "");
		gemLabel.setText(GameState.gold + "");
		stageLabel.setText(GameState.level + "");
		
		// With an achievement available and effectsEnabled true, the floating tip shows and the
		// hud mark is hidden; with effects off it is the other way round. The null checks let this
		// run before sceneManager or its hud exist, as in init.
		if (UnlockChecker.hasAvailableAchieve())
		{
			if (GameSettings.effectsEnabled)
			{
				newRewardTip.setVisible(true);
				if (GameMain.sceneManager != null && GameMain.sceneManager.hud != null)
				{
					GameMain.sceneManager.hud.setRewardMarkVisible(false);
				}
			}
			else
			{
				newRewardTip.setVisible(false);

				if (GameMain.sceneManager != null && GameMain.sceneManager.hud != null)
				{
					GameMain.sceneManager.hud.setRewardMarkVisible(true);
				}
			}
		}
		else
		{
			if (GameMain.sceneManager != null && GameMain.sceneManager.hud != null)
			{
				GameMain.sceneManager.hud.setRewardMarkVisible(false);
			}
			newRewardTip.setVisible(false);
		}
		
		if (UnlockChecker.hasAvailableBonus())
		{
			rewardTip.setVisible(true);
		}
		else
		{
			rewardTip.setVisible(false);
		}
		
		if (PrefUtil.getBoolean(activity, "lottery_first", false))
		{
			setRewardTip2Visible(true);
		}
		else
		{
			setRewardTip2Visible(false);
		}
	}
	
	/**
	 * Opens the button whose index equals the static MissionButton.selectedIndex, or the first
	 * button if none matches; an empty list opens nothing.
	 */
	public void selectDefaultItem()
	{
		boolean itemFound = false;

		for (int i = 0, l = missionButtons.size(); i < l; ++i)
		{
			if (missionButtons.get(i).index == MissionButton.selectedIndex)
			{
				missionButtons.get(i).open(false);
				itemFound = true;
				break;
			}
		}

		if (!itemFound)
		{
			if (missionButtons.size() > 0)
			{
				missionButtons.get(0).open(false);
			}
		}
	}
	
	public void refreshSideMenu()
	{
		sideMenu.loadTextures();
	}
	
	/**
	 * Disables every direct child of rootLayer, then re-enables scrollLayer while the background
	 * inside it stays disabled.
	 */
	public void showItemList()
	{
		setAllItemsEnabled(false);
		scrollLayer.setEnabled(true);
		background.setEnabled(false);
	}
	
	public void showDailyPanel()
	{
		setAllItemsEnabled(false);
		dailyPanel.node.setEnabled(true);
	}
	
	public void showMissionPanel()
	{
		setAllItemsEnabled(false);
		missionPanel.node.setEnabled(true);
	}
	
	public void showWeaponButton()
	{
		setAllItemsEnabled(false);
		weaponButton.setEnabled(true);
	}
	
	/**
	 * Keyframes are x,y pairs, one more than the durations. The shop button slides from x 1000 to
	 * 753 in one 7-tick step, while the weapon button holds at 1000 for 1 tick first, so the two
	 * are staggered.
	 */
	public void animateButtonsIn()
	{
		EffectManager.getInstance().animate(shopButton, new int[]
		{ 7 }, new float[]
		{ 1000, 356, 753, 356 });
		EffectManager.getInstance().animate(weaponButton, new int[]
		{ 1, 7 }, new float[]
		{ 1000, 296, 1000, 296, 753, 296 });
	}
	
	public void showMission()
	{
		missionPanel.node.setVisible(true);
	}
	
	public void setRewardTip2Visible(boolean visible)
	{
		newRewardTip2.setVisible(visible);
	}
	
	/**
	 * Reverses showItemList and the other show methods: all rootLayer children enabled, rootLayer
	 * touchable, background enabled.
	 */
	public void showMainLayer()
	{
		setAllItemsEnabled(true);
		rootLayer.setTouchable(true);
		background.setEnabled(true);
	}
	
	/**
	 * Removes every child of scrollLayer and re-adds the background first, so earlier mission
	 * buttons are dropped. Each StageData supplies its own MissionButton, which gets the shared
	 * list as siblings while the list is still being filled.
	 */
	public void loadItems(ArrayList<StageData> items)
	{
		scrollLayer.removeAllChildren();
		scrollLayer.addChild(background);
		missionButtons.clear();

		for (int i = 0, l = items.size(); i < l; ++i)
		{
			StageData d = items.get(i);
			MissionButton b = d.renderer;
			b.setSiblings(missionButtons);

			scrollLayer.addChild(b.root);
			b.root.setPosition(scrollLayer.getCenterX() + spawnOffsets[d.positionIndex][0],
					scrollLayer.getCenterY() + spawnOffsets[d.positionIndex][1]);
			missionButtons.add(b);
		}

	}
	
	public void onAddMoreClicked()
	{
		if (menuEnabled)
		{
			SoundPlayer.play(400);
			setTouchEnabled(false);
			if (GameMain.sceneManager.loading.weaponPanel == null)
			{
				LoadingScreen.getInstance().dim();
				Thread th = new Thread()
				{
					public void run()
					{
						TextureManager.getInstance().loadShopMenu();
	
						GameMain.sceneManager.loading.createShopScreen();
						LoadingScreen.getInstance().hide();
						startShopGame();
					}
				};
				
				th.start();
			}
			else
			{
				startShopGame();
			}
		}
	}
	
	/**
	 * The reverse of animateButtonsIn: the shop button waits 1 tick at 753 and then slides to
	 * 1000, while the weapon button leaves at once.
	 */
	public void animateButtonsOut()
	{
		EffectManager.getInstance().animate(shopButton, new int[]
		{ 1, 7 }, new float[]
		{ 753, 356, 753, 356, 1000, 356 });
		EffectManager.getInstance().animate(weaponButton, new int[]
		{ 7 }, new float[]
		{ 753, 296, 1000, 296 });
	}
	
	public void hideMission()
	{
		missionPanel.node.setVisible(false);
	}
	
	public void setNewRewardTipAVisible(boolean visible)
	{
		newRewardTip.setVisible(visible);
	}
	
	/**
	 * Acts only on direct children of rootLayer, not on nested nodes such as the overlay's
	 * buttons.
	 */
	public void setAllItemsEnabled(boolean enabled)
	{
		for (int i = 0; i < rootLayer.getChildCount(); i++)
		{
			rootLayer.getChild(i).setEnabled(enabled);
		}
	}
	
	public void initMenu()
	{
		initScrollLayer();

		rootLayer.addChild(missionPanel.node);
		rootLayer.addChild(dailyPanel.node);
		rootLayer.addChild(shopButton);
		rootLayer.addChild(weaponButton);

		// newRewardTip2 is attached to missionPanel.node, not to rootLayer.
		missionPanel.node.addChild(newRewardTip2);
		rootLayer.addChild(itemLoader.layer);
		rootLayer.addChild(rewardTip);
		
		// sideMenu and the DailyRewardMenu receive rootLayer before the overlay is added to it.
		sideMenu.init(rootLayer, activity);
		menuButtons = new DailyRewardMenu(rootLayer, activity);
		rootLayer.addChild(overlay);
		overlay.addChild(topBackground);
		
		if (!NetworkUtil.isNetworkAvailable())
		{
			overlay.addChild(freeGoldButton);
			overlay.addChild(goldAnimationGroup);
		}
		
		overlay.addChild(settingButton);
		overlay.addChild(addMoreButton);
		overlay.addChild(levelLabel);
		overlay.addChild(progressBar);
		overlay.addChild(goldLabel);
		overlay.addChild(gemLabel);
		overlay.addChild(stageLabel);
		overlay.addChild(newRewardTip);
		
		missionPanel.startSpin();
		dailyPanel.startScan();
		addMoreButton.setPressEffect(true);
		settingButton.setPressEffect(true);
		levelLabel.setPressEffect(true);
		
		freeGoldButton.setPressEffect(true);
	}

	/**
	 * Changes touchability of these three buttons only; menuEnabled and the panels are left alone.
	 */
	public void setButtonsEnabled(boolean enabled)
	{
		shopButton.setTouchable(enabled);
		weaponButton.setTouchable(enabled);
		addMoreButton.setTouchable(enabled);
	}
}
