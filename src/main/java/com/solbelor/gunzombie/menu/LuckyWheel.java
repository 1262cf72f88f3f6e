/*
 * A lucky wheel screen where a pointer tap spends 2 gold, or uses a stored free spin, to spin a
 * wheel whose stopping angle decides a reward. init must run first to build the empty sprites and
 * listeners under a new body, and loadTextures after it to give them images and positions. enter
 * and hide animate the screen in and out and hand touch between it and the title screen. spin
 * picks a target angle, and the wheel's per-frame update accelerates and then brakes toward it
 * through the shared angle, angularSpeed, spinning and ready fields, calling rewardForAngle once
 * when the wheel stops.
 */
package com.solbelor.gunzombie.menu;

import android.app.Activity;

import com.solbelor.gunzombie.GameActivity;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.button.GameController;
import com.solbelor.gunzombie.database.GameDatabase;
import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.texture.TextureManager;
import com.solbelor.util.pref.PrefUtil;
import app.anim.ActionCallback;
import app.anim.EffectManager;
import app.listener.Tickable;
import app.listener.action.ClickListener;
import app.listener.action.PressAction;
import app.listener.action.ReleaseAction;
import app.ui.scene.Body;
import ui.actor.animation.Sprite;

import java.util.HashMap;
import java.util.Random;

public class LuckyWheel
{

	public Body				stage;

	private Sprite			background1;
	private Sprite			background2;
	private Sprite			background3;
	private Sprite			wheel;
	private Sprite			pointer;
	private Sprite			backButton;

	private Activity		activity;

	/**
	 * Total rotation to reach, in degrees, set only by spin.
	 */
	private int				targetAngle;
	/**
	 * True while accelerating; false while braking or idle.
	 */
	private boolean			spinning		= false;
	/**
	 * False from the start of a spin until the update sees the wheel stopped; spin and the
	 * paid-spin dialogs only start while it is true.
	 */
	private boolean			ready			= true;

	private Random			random			= new Random();
	private float			angle			= 0;
	private float			angularSpeed	= 0;

	/**
	 * Free first spin flag, loaded from the lottery_first preference on each enter.
	 */
	private boolean			lotteryFirst	= false;

	private void addChildren()
	{
		stage.addChild(background1);
		
		stage.addChild(background2);
		stage.addChild(background3);
		stage.addChild(wheel);
		stage.addChild(pointer);
		stage.addChild(backButton);
	}

	private void createSprites()
	{
		background1 = new Sprite();
		background2 = new Sprite();
		background3 = new Sprite();
		wheel = new Sprite();
		pointer = new Sprite();
		backButton = new Sprite();
	}

	/**
	 * enter calls this once its slide-in ends, so sprites moved by the animation settle at these
	 * laid-out spots.
	 */
	private void resetPositions()
	{
		stage.setPosition(0, 0);
		
		background1.setTopLeft(0, 480);
		background2.setBottomLeft(0, 0);
		background3.setTopLeft(225.5f, 381.5f);
		pointer.setTopLeft(327, 289);
		wheel.setPosition(392, 215);
		backButton.setTopLeft(86, 256);

	}

	private void addBackButtonListener()
	{
		backButton.setClickListener(new ClickListener()
		{
			@Override
			public void onClick(float x, float y)
			{
				// Leaving is allowed only at zero speed, so a spin cannot be abandoned before its
				// reward.
				if (angularSpeed == 0)
				{
					SoundPlayer.play(400);
					hide();
					GameMain.sceneManager.title.rootLayer.setVisible(true);
				}
			}
		});
	}

	private void addListeners()
	{

		backButton.setTouchDownListener(new PressAction()
		{

			@Override
			public void onTouchDown(float x, float y)
			{
				backButton.setTexture(TextureManager.getInstance().getCachedSprite("luckyWheelBackBtnDown"));
			}
		});

		backButton.setTouchUpListener(new ReleaseAction()
		{

			@Override
			public void onTouchUp(float x, float y)
			{
				backButton.setTexture(TextureManager.getInstance().getCachedSprite("luckyWheelBackBtnUp"));
			}
		});

		pointer.setClickListener(new ClickListener()
		{
			@Override
			public void onClick(float x, float y)
			{
				SoundPlayer.play(400);
				// The free spin is used once, and both the flag and the stored preference are
				// cleared. A paid spin needs at least 2 gold and a stopped wheel. With less gold
				// the shortage dialog shows instead, and while the wheel moves the tap only plays
				// the sound.
				if (lotteryFirst)
				{
					lotteryFirst = false;
					spin(false);
					PrefUtil.putBoolean(activity, "lottery_first", false);
				}
				else if (GameState.gold >= 2 && ready)
				{
					GameMain.uiManager.confirmDialog.show(11,101,2, -1);
				}
				else if (GameState.gold < 2 && ready)
				{
					GameMain.uiManager.goldShortDialog.show(1, 2);
				}
			}
		});

		wheel.setUpdateListener(new Tickable()
		{
			@Override
			public void onUpdate()
			{
				// speed up until the remaining distance only allows braking, then slow down to the target
				if (spinning)
				{
					// Speed grows by one per frame and stops growing after 121.
					if (angularSpeed <= 120)
					{
						angularSpeed++;
					}
					// v*v/2 is the distance covered while losing one unit of speed per frame, so
					// braking starts once that reaches the remaining gap. For example, from angle
					// 0 to target 5400, at frame 74 the speed is 74 and the angle 2701, and 74*74
					// = 5476 first reaches 2*(5400-2701) = 5398.
					if (angularSpeed * angularSpeed >= 2 * (targetAngle - angle))
					{
						spinning = false;
						angularSpeed--;
					}
				}
				else
				{
					if (angularSpeed > 0)
					{
						if (targetAngle > angle)
						{
							// Braking speed is the square root of the remaining gap (doubled, then
							// halved), so it shrinks as the gap closes: 100 left gives speed 10.
							// Below one degree the root exceeds the gap, so the angle passes the
							// target by under a degree and the next frame stops.
							angularSpeed = (float) (Math.sqrt(targetAngle - angle) * 2);
							angularSpeed = angularSpeed / 2;
						}
						else
						{
							angularSpeed = 0;
							// The reward uses the whole degrees of the final angle.
							rewardForAngle((int) angle % 360);
						}
					}
					else
					{
						// On the frame after the stop, ready returns so another spin can start.
						ready = true;
					}
				}
				angle = angle + angularSpeed;
				wheel.setRotation(angle);
			}
		});
	}

	public void enter()
	{
		GameActivity.instance.bootstrapEngine();

		// The preference is read before the visibility check, so it is refreshed even when the
		// screen is already open.
		lotteryFirst = PrefUtil.getBoolean(activity, "lottery_first", false);

		if (stage.isVisible())
		{
			return;
		}

		// Entering from the tutorial ends it: the fire button fades, the title main layer and its
		// touch return, and progress is saved.
		if (GameState.inTutorial)
		{
			GameController.getInstance().fireButton.fadeOut();
			GameState.inTutorial = false;
			GameMain.sceneManager.title.showMainLayer();
			GameMain.sceneManager.title.overlay.setTouchable(true);
			GameMain.sceneManager.title.setButtonsEnabled(true);
			GameDatabase.saveProgress();
		}

		stage.setVisible(true);
		stage.setTouchable(false);

		// Each int is a leg duration between consecutive x,y points. background1 drops from y 620
		// through 560 and 468 to 346 in three legs of 4, and background2 rises from -110 to 108
		// over 12.
		EffectManager.getInstance().animate(background1, new int[]
		{ 4, 4, 4 }, new float[]
		{ 427, 480 + 140, 427, 560, 427, 480 - 12, 427, 346 });
		EffectManager.getInstance().animate(background2, new int[]
		{ 12 }, new float[]
		{ 427, -110, 427, 108 });
		// Colour keyframes are RGBA: alpha holds at 0 for 12, matching the background slides, then
		// fades to 1 over 8.
		EffectManager.getInstance().animateColor(background3, new int[]
		{ 12, 8 }, new float[][]
		{ { 1, 1, 1, 0 }, { 1, 1, 1, 0 }, { 1, 1, 1, 1 } });
		EffectManager.getInstance().animateColor(wheel, new int[]
		{ 12, 8 }, new float[][]
		{ { 1, 1, 1, 0 }, { 1, 1, 1, 0 }, { 1, 1, 1, 1 } });
		EffectManager.getInstance().animateColor(pointer, new int[]
		{ 12, 8 }, new float[][]
		{ { 1, 1, 1, 0 }, { 1, 1, 1, 0 }, { 1, 1, 1, 1 } });
		EffectManager.getInstance().animateColor(backButton, new int[]
		{ 12, 8 }, new float[][]
		{ { 1, 1, 1, 0 }, { 1, 1, 1, 0 }, { 1, 1, 1, 1 } });

		// The callback goes on the back button because the colour fades, at 20 in total, end last.
		backButton.setActionCallback(new ActionCallback()
		{
			@Override
			public void onFinish()
			{
				resetPositions();
				stage.setTouchable(true);
				GameMain.sceneManager.title.overlay.setTouchable(false);
				GameMain.sceneManager.title.setMenuEnabled(false);
			}
		});
	}

	/**
	 * The sprites from init have no textures until this runs.
	 */
	public void loadTextures()
	{
		background1.setTexture(TextureManager.getInstance().getCachedSprite("luckyWheelBg1"));
		background2.setTexture(TextureManager.getInstance().getCachedSprite("luckyWheelBg2"));
		background3.setTexture(TextureManager.getInstance().getCachedSprite("luckyWheelBg3"));
		wheel.setTexture(TextureManager.getInstance().getCachedSprite("luckyWheel"));
		pointer.setTexture(TextureManager.getInstance().getCachedSprite("luckyWheelPointer"));
		backButton.setTexture(TextureManager.getInstance().getCachedSprite("luckyWheelBackBtnUp"));
		resetPositions();
	}

	public LuckyWheel()
	{

	}

	/**
	 * The activity is the context for the lottery_first preference reads and writes.
	 */
	public void init(Body body, Activity act)
	{
		stage = new Body();
		body.addChild(stage);

		createSprites();
		addChildren();
		activity = act;
		addListeners();

		addBackButtonListener();

		stage.setVisible(false);
	}

	/**
	 * bucket true is the paid path, taking 2 gold and saving. When ready, the target is 15 to 19
	 * full turns plus 0 to 359 degrees, so 5400 to 7199. angle is first reduced modulo 360, which
	 * keeps the wheel's on-screen orientation while the count restarts low.
	 */
	public void spin(boolean bucket)
	{
		if (bucket)
		{
			GameState.addGold(-2);
			GameDatabase.saveProgress();
			@SuppressWarnings("unused")
			HashMap<String, Object> maps = new HashMap<String, Object>();
			maps.put("type", "cost");
		}
		else
		{
			@SuppressWarnings("unused")
			HashMap<String, Object> maps = new HashMap<String, Object>();
			maps.put("type", "free");
		}
		if (ready)
		{
			targetAngle = (random.nextInt(5) + 15) * 360 + random.nextInt(360);
			spinning = true;
			ready = false;
			angle = angle % 360;
		}

		GameMain.sceneManager.title.refreshStats();
	}

	private void rewardForAngle(int degrees)
	{
		// For a non-negative angle the input is 0 to 359, so exactly one band applies: [0,30)
		// gives id 0, [30,135) gives 1, [135,270) gives 2, [270,315) gives 3 and [315,360) gives
		// 4. A stop at 5530.4 gives 5530 % 360 = 130, which is id 1.
		if (degrees >= 0 && degrees < 30)
		{
			GameActivity.instance.postEvent(101);
			grantReward(0);
		}
		else if (degrees >= 30 && degrees < 135)
		{
			GameActivity.instance.postEvent(102);
			grantReward(1);
		}
		else if (degrees >= 135 && degrees < 270)
		{
			GameActivity.instance.postEvent(103);
			grantReward(2);
		}
		else if (degrees >= 270 && degrees < 315)
		{
			GameActivity.instance.postEvent(104);
			grantReward(3);
		}
		else if (degrees >= 315 && degrees < 360)
		{
			GameActivity.instance.postEvent(105);
			grantReward(4);
		}
	}

	/**
	 * Static, so it needs no wheel instance. Id 0 adds 5 gold, 1 and 2 add 1200 and 800 cash, and
	 * 3 and 4 add one blood bag or grenade and save. Unknown ids grant nothing but still refresh
	 * the title stats.
	 */
	public static void grantReward(int id)
	{
		switch (id)
		{
			case 0:
				GameState.addGold(5);
				break;
			case 1:
				GameState.addCash(1200);
				break;
			case 2:
				GameState.addCash(800);
				break;
			case 3:
				GameState.bloodBagCount++;
				GameDatabase.saveProgress();
				break;
			case 4:
				GameState.grenadeCount++;
				GameDatabase.saveProgress();
				break;

			default:
				break;
		}
		GameMain.sceneManager.title.refreshStats();
	}

	/**
	 * Reverses enter: the backgrounds hold for 8 and slide out over 12, while the rest fade over
	 * 8. background1's 20 is the longest, so its callback hides the group and returns touch and
	 * the menu to the title screen.
	 */
	public void hide()
	{
		stage.setTouchable(false);
		EffectManager.getInstance().animate(background1, new int[]
		{ 8, 12 }, new float[]
		{ 427, 346, 427, 346, 427, 480 + 140 });
		EffectManager.getInstance().animate(background2, new int[]
		{ 8, 12 }, new float[]
		{ 427, 108, 427, 108, 427, -110 });
		EffectManager.getInstance().animateColor(background3, new int[]
		{ 8 }, new float[][]
		{ { 1, 1, 1, 1 }, { 1, 1, 1, 0 } });
		EffectManager.getInstance().animateColor(wheel, new int[]
		{ 8 }, new float[][]
		{ { 1, 1, 1, 1 }, { 1, 1, 1, 0 } });
		EffectManager.getInstance().animateColor(pointer, new int[]
		{ 8 }, new float[][]
		{ { 1, 1, 1, 1 }, { 1, 1, 1, 0 } });
		EffectManager.getInstance().animateColor(backButton, new int[]
		{ 8 }, new float[][]
		{ { 1, 1, 1, 1 }, { 1, 1, 1, 0 } });
		background1.setActionCallback(new ActionCallback()
		{
			@Override
			public void onFinish()
			{
				stage.setTouchable(true);
				stage.setVisible(false);
				GameMain.sceneManager.title.overlay.setTouchable(true);
				GameMain.sceneManager.title.setMenuEnabled(true);
				GameActivity.instance.sendCode400();
			}
		});
	}
}
