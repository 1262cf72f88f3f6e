/*
 * Draws a wheel button on the title screen that, when clicked, opens the side menu, first loading
 * its textures on a background thread if they are missing. Holding the wheel long enough opens a
 * gift card input instead, and the static skipClick flag makes the click from that same release
 * get ignored. A per-frame update listener drives both the spin, which startSpin turns on and
 * nothing here turns off, and the hold counter.
 */
package com.solbelor.gunzombie.ui;

import com.solbelor.glengine3d.BuildOpition;
import app.listener.Tickable;
import app.listener.action.ClickListener;
import app.listener.action.PressAction;
import app.listener.action.ReleaseAction;
import app.ui.scene.Body;
import ui.actor.animation.Sprite;
import com.solbelor.gunzombie.GameActivity;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.model.Logger;
import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.texture.TextureManager;

public class TurnplateMenu
{
	public Body     node        = new Body();
	private boolean spinning    = false;
	private boolean pressed     = false;
	private int     pressFrames = 0;

	private Sprite  turnplate   = new Sprite(TextureManager.getInstance().getSprite("menu_turnplate"));
	private Sprite  turnplateBg = new Sprite(TextureManager.getInstance().getSprite("menu_turnplate_bg"));
	private Sprite  pointer     = new Sprite(TextureManager.getInstance().getSprite("menu_turnplate_pointer"));

	public TurnplateMenu()
	{
		node.addChild(turnplateBg);
		node.addChild(turnplate);
		node.addChild(pointer);

		turnplateBg.setCenter(0, 0);
		turnplate.setCenter(0, 0);
		pointer.setCenter(0, 2);

		// Turns off the title menu before entering the side menu.
		turnplate.setClickListener(new ClickListener()
		{
			@Override
			public void onClick(float x, float y)
			{
				//wheel
				if (skipClick)
				{
					skipClick = false;
					return;
				}

				Logger.log("robin",
						"click turnplate");
				SoundPlayer.play(400);
				GameMain.sceneManager.title.setMenuEnabled(false);

				if (TextureManager.getInstance().luckyWheelBgTexture == null)
				{
					// Loads on a new thread behind a dimmed loading screen; the side menu is
					// refreshed after loading so it can use the new textures, and it is entered
					// only once loading is done.
					LoadingScreen.getInstance().dim();
					(new Thread()
					{
						@Override
						public void run()
						{
							TextureManager.getInstance().loadLuckyWheel();
							GameMain.sceneManager.title.refreshSideMenu();
							LoadingScreen.getInstance().hide();
							GameMain.sceneManager.title.sideMenu.enter();
						}
					}).start();
				}
				else
				{
					GameMain.sceneManager.title.sideMenu.enter();
				}
			}
		});

		turnplate.setTouchDownListener(new PressAction()
		{
			@Override
			public void onTouchDown(float x, float y)
			{
				// Counting starts on press, and touch up resets it, so only one continuous hold
				// can reach the threshold.
				pressed = true;
			}
		});

		turnplate.setTouchUpListener(new ReleaseAction()
		{
			@Override
			public void onTouchUp(float x, float y)
			{
				pressed = false;
				pressFrames = 0;
			}
		});

		node.setUpdateListener(new Tickable()
		{
			@Override
			public void onUpdate()
			{
				if (spinning)
				{
					// Rotates by a fixed 0.96 each frame while spinning, so the spin speed depends
					// on the frame rate.
					turnplate.rotateBy(0.96f);
				}
				if (pressed)
				{
					pressFrames++;
					// held for five seconds
					if (pressFrames == BuildOpition.fps * 5)
					{
						pressed = false;
						pressFrames = 0;

						//input gift card
						GameActivity.instance.showGiftCardInput();
						// The release that ends this hold would also trigger the click, so the
						// click listener uses this flag to skip that one click.
						skipClick = true;
					}
				}
			}
		});
	}

	public static boolean skipClick = false;

	public void startSpin()
	{
		spinning = true;
	}
}
