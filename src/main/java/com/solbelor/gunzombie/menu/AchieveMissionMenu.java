/*
 * A slide-in mission briefing panel that shows a stage's map, mission type, difficulty stars and
 * cash and gold reward, then either returns to the title screen or starts the game. The
 * constructor builds the sprite tree once, under a group of the given body, and leaves it hidden.
 * show fills the panel from a StageData through applyMission and slides the background and accept
 * button in, keeping the group untouchable until the slide ends. Close and accept each slide both
 * parts out and act in a finish callback on the background. Accept may first load the start-menu
 * textures on a worker thread before enterGame switches from the title root to the menu root.
 */
package com.solbelor.gunzombie.menu;

import com.solbelor.gunzombie.GameActivity;
import com.solbelor.gunzombie.GameSettings;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.button.GameController;
import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.model.Logger;
import com.solbelor.gunzombie.model.StageData;
import com.solbelor.gunzombie.texture.TextureManager;
import com.solbelor.gunzombie.ui.LoadingScreen;
import com.solbelor.gunzombie.ui.widget.ToggleImageButton;
import app.anim.ActionCallback;
import app.anim.EffectManager;
import app.listener.action.ClickListener;
import app.ui.scene.Body;
import ui.actor.animation.Sprite;
import ui.actor.label.NumberLabel;

public class AchieveMissionMenu
{
	/**
	 * Group created from the constructor's body; every actor hangs under it, and its touchable
	 * flag is how the panel blocks input while it slides.
	 */
	public Body				stage;

	private Sprite			background;
	private Sprite			difficulty;
	private Sprite[]		blueStars;
	private Sprite[]		yellowStars;
	private Sprite			scene;
	private Sprite			missionBoss;
	private Sprite			taskReward;
	private NumberLabel		cashLabel;
	private NumberLabel		goldLabel;

	private ToggleImageButton acceptButton;
	
	private Sprite			closeButton;

	public AchieveMissionMenu(Body body)
	{
		stage = body.createGroup();

		// Actors must exist before they are added, laid out and given listeners, so loadAssets has
		// to run first.
		loadAssets();
		addActors();
		layoutActors();
		addListeners();

		stage.setVisible(false);
	}

	private void loadAssets()
	{
		background = new Sprite(TextureManager.getInstance().getSprite("achieveMenuBg"));

		blueStars = new Sprite[3];
		for (int i = 0; i < 3; i++)
		{
			blueStars[i] = new Sprite(TextureManager.getInstance().getSprite("mission_difficulty_star_b"));
		}

		yellowStars = new Sprite[3];
		for (int i = 0; i < 3; i++)
		{
			yellowStars[i] = new Sprite(TextureManager.getInstance().getSprite("mission_difficulty_star_y"));
		}
		difficulty = new Sprite(TextureManager.getInstance().getSprite("mission_difficulty"));
		scene = new Sprite(TextureManager.getInstance().getSprite("scene1"));
		missionBoss = new Sprite(TextureManager.getInstance().getSprite("mission_boss"));
		taskReward = new Sprite(TextureManager.getInstance().getSprite("task_reward"));
		// The twelve sprite names pair by position with the twelve characters of the charset
		// string. Digits draw as menu_N, and the 'c' and 'g' that applyMission appends draw the
		// cash and gold icons.
		cashLabel = new NumberLabel(TextureManager.getInstance().getSprites("menu_0", "menu_1", "menu_2", "menu_3", "menu_4", "menu_5",
				"menu_6", "menu_7", "menu_8", "menu_9", "weapon_cash", "weapon_gold"), "0123456789cg");
		goldLabel = new NumberLabel(TextureManager.getInstance().getSprites("menu_0", "menu_1", "menu_2", "menu_3", "menu_4", "menu_5",
				"menu_6", "menu_7", "menu_8", "menu_9", "weapon_cash", "weapon_gold"), "0123456789cg");

		acceptButton = new ToggleImageButton(TextureManager.getInstance().getSprite("accept_mission"), TextureManager.getInstance().getSprite(
				"accept_mission_p"));

		closeButton = new Sprite(TextureManager.getInstance().getSprite("achieveMenuCloseUp"));
	}

	/**
	 * Runs after the accept slide-out, possibly on the loader thread. It turns back on the touch
	 * that the accept handler switched off, swaps the title root for the menu root, and refreshes
	 * shop and menu contents before startUnlock runs.
	 */
	private void enterGame()
	{
		GameActivity.instance.bootstrapEngine();

		stage.setTouchable(true);

		GameMain.sceneManager.menu.collectUnlocked();
		GameMain.sceneManager.title.rootLayer.setVisible(false);
		GameMain.sceneManager.menu.root.setVisible(true);

		GameMain.sceneManager.menu.upgradeShop.refresh();
		GameMain.sceneManager.menu.menuContent.refresh();
		GameMain.sceneManager.menu.menuContent.refreshEquippedGuns();
		GameMain.sceneManager.menu.menuContent.clearPendingSlots();
		GameMain.sceneManager.menu.upgradeShop.resetPendingItems();
		GameMain.sceneManager.menu.startUnlock();
		GameSettings.tempCounter = 3;
	}

	private void layoutActors()
	{
		background.setBottomLeft(0, 0);

		difficulty.setTopLeft(57, 260);

		// Stars sit 20 apart from x 200, at 200, 220 and 240, all at y 256. Yellow is added after
		// blue in addActors, so it draws over the blue star in the same spot.
		final float width = 20;
		final float xx = 200;
		for (int i = 0; i < 3; i++)
		{
			blueStars[i].setTopLeft(xx + width * (i), 256);
			yellowStars[i].setTopLeft(xx + width * (i), 256);
		}

		scene.setTopLeft(80, 400);
		scene.setScale(1.11f);

		missionBoss.setTopLeft(100, 210);
		missionBoss.setScale(1.17f);
		taskReward.setTopLeft(120, 80);
		cashLabel.setTopLeft(317, 70);
		cashLabel.setScale(0.8f);
		goldLabel.setTopLeft(440, 70);
		goldLabel.setScale(0.8f);

		closeButton.setTopLeft(680, 400);
	}

	private void addListeners()
	{
		closeButton.setClickListener(new ClickListener()
		{
			@Override
			public void onClick(float x, float y)
			{
				Logger.log("ferrin", "_btnClose");
				SoundPlayer.play(400);

				// Closing is blocked only while in the tutorial and the controller stage is 7.
				if (GameState.inTutorial && GameController.getInstance().stage == 7)
					return;

				stage.setTouchable(false);
				// The int array holds one duration per leg, and the float array holds x,y points,
				// one more point than legs. Here the background moves over 400 from its centered x
				// to x -800.
				EffectManager.getInstance().playMove(background, new int[]
				{ 400 }, new float[]
				{ background.getWidth() / 2f, 213, -800, 213 });
				// The accept button holds at x 765 (427 + 338) for 100, then moves to x 1000 over
				// 300, so both parts finish after 400.
				EffectManager.getInstance().playMove(acceptButton, new int[]
				{ 100, 300 }, new float[]
				{ 427 + 338, 70, 427 + 338, 70, 1000, 70 });
				// The finish callback gives the title screen back its buttons, mission view and
				// touch, and re-enables this group.
				background.setActionCallback(new ActionCallback()
				{

					@Override
					public void onFinish()
					{
						GameMain.sceneManager.title.animateButtonsIn();
						GameMain.sceneManager.title.showMission();
						GameMain.sceneManager.title.setTouchEnabled(true);
						GameMain.sceneManager.title.overlay.setTouchable(true);
						stage.setTouchable(true);
						GameActivity.instance.sendCode400();
					}
				});

			}
		});
		// Same slide-out as close but without the tutorial check, so accept still works at
		// tutorial stage 7.
		acceptButton.setClickListener(new ClickListener()
		{
			@Override
			public void onClick(float x, float y)
			{
				Logger.log("ferrin", "_btnAccept");
				SoundPlayer.play(400);
				stage.setTouchable(false);
				EffectManager.getInstance().playMove(background, new int[]
				{ 400 }, new float[]
				{ background.getWidth() / 2f, 213, -800, 213 });
				EffectManager.getInstance().playMove(acceptButton, new int[]
				{ 100, 300 }, new float[]
				{ 427 + 338, 70, 427 + 338, 70, 1000, 70 });
				background.setActionCallback(new ActionCallback()
				{
					@Override
					public void onFinish()
					{
						// A null start-menu texture means those assets are not loaded, so this
						// path dims the screen and loads them off the calling thread; otherwise
						// enterGame runs straight away.
						if (TextureManager.getInstance().startMenuElement1Texture == null)
						{
							LoadingScreen.getInstance().dim();
							new Thread()
							{
								@Override
								public void run()
								{

									TextureManager.getInstance().loadStartMenu();
									// The existing menu root is detached, when present, before
									// reloadScenes builds the scenes again; the null checks cover
									// a menu that was never built.
									if (GameMain.sceneManager.menu != null && GameMain.sceneManager.menu.root != null)
									{
										GameMain.sceneManager.menu.root.removeFromParent();
									}
									GameMain.sceneManager.reloadScenes();
									LoadingScreen.getInstance().hide();
									enterGame();
									// In the tutorial the controller is asked to update once the
									// menu is showing.
									if (GameState.inTutorial)
									{
										GameController.getInstance().requestUpdate();
									}
								}
							}.start();
						}
						else
						{
							enterGame();
						}
					}
				});
			}
		});
	}

	private void addActors()
	{
		stage.addChild(background);
		background.addChild(difficulty);
		for (int i = 0; i < 3; i++)
		{
			background.addChild(blueStars[i]);
			background.addChild(yellowStars[i]);
		}
		background.addChild(scene);
		background.addChild(missionBoss);
		background.addChild(taskReward);

		background.addChild(cashLabel);
		background.addChild(goldLabel);
		background.addChild(closeButton);

		stage.addChild(acceptButton);
	}

	/**
	 * Map types 0 to 3 pick a scene texture, with 2 giving scene4 and 3 giving scene3. Any other
	 * map type keeps the scene from the previous call, and an unknown mode likewise keeps the
	 * previous mission picture.
	 */
	public void applyMission(StageData data)
	{
		switch (data.mapType)
		{
			case 0:
				scene.setTexture(TextureManager.getInstance().getSprite("scene1"));
				break;
			case 1:
				scene.setTexture(TextureManager.getInstance().getSprite("scene2"));
				break;
			case 2:
				scene.setTexture(TextureManager.getInstance().getSprite("scene4"));
				break;
			case 3:
				scene.setTexture(TextureManager.getInstance().getSprite("scene3"));
				break;
			default:

				break;
		}

		switch (data.mode)
		{
			case 0: // time
				// Math.random() * 2 truncated to int is 0 or 1, so each of the two pictures comes
				// up about half the time.
				if ((int) (Math.random() * 2) == 0)
				{
					missionBoss.setTexture(TextureManager.getInstance().getSprite("mission_time1"));
				}
				else
				{
					missionBoss.setTexture(TextureManager.getInstance().getSprite("mission_time2"));
				}
				break;
			case 1: // rescue
				if ((int) (Math.random() * 2) == 0)
				{
					missionBoss.setTexture(TextureManager.getInstance().getSprite("mission_rescue1"));
				}
				else
				{
					missionBoss.setTexture(TextureManager.getInstance().getSprite("mission_rescue2"));
				}
				break;
			case 2: // boss
				missionBoss.setTexture(TextureManager.getInstance().getSprite("mission_boss"));
				break;
			default:

				break;
		}

		// All yellow stars are hidden first so a previous mission's count never carries over.
		// Difficulty 0 then lights two, 1 and 2 light one each, and any other value lights none.
		for (int i = 0; i < 3; i++)
		{
			yellowStars[i].setVisible(false);
		}
		switch (data.difficulty)
		{
			case 0:
				for (int i = 0; i < 2; i++)
				{
					yellowStars[i].setVisible(true);
				}
				break;
			case 1:
				for (int i = 0; i < 1; i++)
				{
					yellowStars[i].setVisible(true);
				}
				break;
			case 2:
				for (int i = 0; i < 1; i++)
				{
					yellowStars[i].setVisible(true);
				}
				break;
		}

		// Boss missions override the difficulty and light all three.
		if (data.mode == 2)
		{ // boss
			for (int i = 0; i < 3; i++)
			{
				yellowStars[i].setVisible(true);
			}
		}

		// The suffix picks the icon: cash 1500 becomes "1500c", drawn as four digits followed by
		// the cash icon.
		cashLabel.setText(data.cash + "c");
		goldLabel.setText(data.gold + "g");
	}

	public void show(StageData data)
	{
		// The group stays untouchable while the background enters from x -800 to its centered x
		// and the accept button from x 1000 to 765, both over 400.
		GameActivity.instance.bootstrapEngine();

		applyMission(data);

		stage.setVisible(true);
		stage.setTouchable(false);
		EffectManager.getInstance().playMove(background, new int[]
		{ 400 }, new float[]
		{ -800, 213, background.getWidth() / 2f, 213 });
		EffectManager.getInstance().playMove(acceptButton, new int[]
		{ 400 }, new float[]
		{ 427 + 573, 70, 427 + 338, 70 });
		// The callback sits on the accept button, whose slide is as long as the background's.
		acceptButton.setActionCallback(new ActionCallback()
		{

			@Override
			public void onFinish()
			{
				stage.setTouchable(true);
				background.setTouchable(true);
				// A sprite passes touches on to its children (the close button) only once enabled.
				background.setEnabled(true);
			}
		});
	}

	/**
	 * Turns off touch on both direct children, the background and the accept button, then turns it
	 * back on for the accept button alone.
	 */
	public void dismiss()
	{
		setButtonsEnabled(false);
		acceptButton.setTouchable(true);
	}

	/**
	 * Only direct children of the group are changed, which here are the background and the accept
	 * button; sprites under the background are not visited by this loop.
	 */
	public void setButtonsEnabled(boolean enabled)
	{
		for (int i = 0; i < stage.getChildCount(); i++)
		{
			stage.getChild(i).setTouchable(enabled);
		}
	}

	/**
	 * Reverses dismiss by enabling the group and every direct child.
	 */
	public void open()
	{
		stage.setTouchable(true);
		setButtonsEnabled(true);
	}
}
