/*
 * Shows a panel of three daily tasks, each with a button the player taps to claim its reward. init
 * builds the elements, attaches them, positions them and registers touch listeners, then hides the
 * panel. showMenu slides the panel in and dismissMenu slides it out, and the panel is untouchable
 * while each animation runs. Each TodayTaskMenuItem keeps its own state: Profile sets it when the
 * item is built, and refresh() moves it forward based on today's kill count or the offer-wall
 * flag. Claiming a reward adds cash and saves the profile. Around its visibility the panel also
 * steps the tutorial, toggles the main menu's touch, hides or shows ads, and hides or shows the
 * store-weapon button.
 */
package com.solbelor.gunzombie.menu;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.handler.lis.FDownListener;
import com.solbelor.glengine3d.engine.handler.lis.FUpListener;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.solbelor.gunzombie.GameActivity;
import com.solbelor.gunzombie.db.DBHelper;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.music.SoundManager;
import com.solbelor.gunzombie.profile.Profile;
import com.solbelor.gunzombie.resource.ResourcesManager;
import com.solbelor.gunzombie.tutorial.TutorialManager;
import com.solbelor.gunzombie.util.FLog;
import com.solbelor.util.BuildUtil;

import java.util.HashMap;

public class TodayTaskMenu
{
	private Sprite2D _bg;
	private Sprite2D _closeBtn;
	/**
	 * Always holds three items, indexed 0 to 2; the index picks each task's target and reward in
	 * the item constructor.
	 */
	private TodayTaskMenuItem[] _taskItems;

	public GameNode2D gameNode;

	public void init(GameNode2D fatherNode)
	{
		gameNode = new GameNode2D();
		fatherNode.addChild(gameNode);

		// These four setup calls must run in this order, since adding, moving and registering all
		// use the sprites that createElement builds.
		createElement();
		addElement();
		moveElement();
		registeElement();

		gameNode.setVisible(false);

		// Refreshing at once sets each item's button, check mark and progress text from the
		// Profile values read at startup.
		for (int i = 0; i < 3; i++)
		{
			_taskItems[i].refresh();

		}

	}

	private void createElement()
	{
		_taskItems = new TodayTaskMenuItem[3];

		_bg = new Sprite2D(ResourcesManager.getInstance().getMenuRegion(
				"achieveMenuBg"));

		_closeBtn = new Sprite2D(ResourcesManager.getInstance().getMenuRegion(
				"achieveMenuCloseUp"));

		for (int i = 0; i < 3; i++)
		{
			_taskItems[i] = new TodayTaskMenuItem(i);
		}

	}

	private void addElement()
	{
		gameNode.addChild(_bg);

		// When BuildUtil's version check returns true, only the first two items are attached, so
		// the offer-wall task is not shown; the third item is still built, positioned and
		// refreshed.
		if (!BuildUtil.isAmazonVersion())
		{
			for (int i = 0; i < 3; i++)
			{
				gameNode.addChild(_taskItems[i].gameNode);
			}
		} else
		{
			for (int i = 0; i < 2; i++)
			{
				gameNode.addChild(_taskItems[i].gameNode);
			}

		}

		gameNode.addChild(_closeBtn);

	}

	private void moveElement()
	{
		gameNode.moveTLTo(0, 0);

		_bg.moveBLTo(0, 0);

		_closeBtn.moveTLTo(678, 480 - 97);

		// Items stack 120 units apart, with their top-left corners at y = 400, 280 and 160.
		_taskItems[0].gameNode.moveTLTo(0, 480 - 80);
		_taskItems[1].gameNode.moveTLTo(0, 480 - 200);
		_taskItems[2].gameNode.moveTLTo(0, 480 - 320);
	}

	private void registeElement()
	{
		_closeBtn.registeDownListener(new FDownListener()
		{

			@Override
			public void onDown(float x, float y)
			{
				_closeBtn.setTextureRegion(ResourcesManager.getInstance()
						.getMenuRegion("achieveMenuCloseDown"));
			}
		});

		_closeBtn.registeUpListener(new FUpListener()
		{

			@Override
			public void onUp(float x, float y)
			{
				_closeBtn.setTextureRegion(ResourcesManager.getInstance()
						.getMenuRegion("achieveMenuCloseUp"));
			}
		});

		_closeBtn.registeClickListener(new FClickListener()
		{
			@Override
			public void onClick(float x, float y)
			{
				SoundManager.play(400);

				dismissMenu();

			}
		});

		_bg.registeClickListener(new FClickListener()
		{

			@Override
			public void onClick(float x, float y)
			{
				// Outside the tutorial, taps on the background do nothing.
				if (Profile.isTutorial)
				{
					dismissMenu();
				}
			}
		});

	}

	public class TodayTaskMenuItem
	{
		/**
		 * NOT_ACHIEVE lasts until the target is met, ACHIEVE lasts while the reward is waiting,
		 * and GET applies once the reward has been claimed.
		 */
		public static final int STATE_ACHIEVE = 2;
		public static final int STATE_NOT_ACHIEVE = 1;
		public static final int STATE_GET = 3;

		public GameNode2D gameNode = new GameNode2D();

		private Sprite2D _itemBg = new Sprite2D(ResourcesManager.getInstance()
				.getMenuRegion("achieve_bg"));
		private Sprite2D _item;
		private Sprite2D _itemBtn;
		private Sprite2D _itemChecked;
		private TextSprite _itemProgress;

		/**
		 * Starts at STATE_GET if Profile records the task as claimed today, otherwise at
		 * NOT_ACHIEVE.
		 */
		private int _state;
		private int _index;

		private int _killNum;
		private int _rewardNum;

		public TodayTaskMenuItem(final int index)
		{
			_index = index;

			if (Profile.todayTaskGotState[index])
			{
				_state = STATE_GET;
			} else
			{
				_state = STATE_NOT_ACHIEVE;
			}

			// Targets depend on Profile.todayStartLevel. At level 3, item 0 asks for 100 kills and
			// pays 500, and item 1 asks for 500 kills and pays 1000. From level 6 on, both items
			// move up one tier, to 500/1000 and 1000/2000.
			if (index == 0)
			{
				if (Profile.todayStartLevel < 6)
				{
					_item = new Sprite2D(ResourcesManager.getInstance()
							.getMenuRegion("todayTask1"));
					_killNum = 100;
					_rewardNum = 500;
				} else
				{
					_item = new Sprite2D(ResourcesManager.getInstance()
							.getMenuRegion("todayTask2"));
					_killNum = 500;
					_rewardNum = 1000;
				}
			} else if (index == 1)
			{

				if (Profile.todayStartLevel < 6)
				{
					_item = new Sprite2D(ResourcesManager.getInstance()
							.getMenuRegion("todayTask2"));
					_killNum = 500;
					_rewardNum = 1000;
				} else
				{
					_item = new Sprite2D(ResourcesManager.getInstance()
							.getMenuRegion("todayTask3"));
					_killNum = 1000;
					_rewardNum = 2000;
				}

			} else
			{
				// Item 2 has no kill target; refresh() reads its completion from
				// Profile.isOfferWallFinished.
				_item = new Sprite2D(ResourcesManager.getInstance()
						.getMenuRegion("todayTask4"));
				_rewardNum = 5000;

			}

			_itemBtn = new Sprite2D(ResourcesManager.getInstance()
					.getMenuRegion("achieve_blank"));
			_itemChecked = new Sprite2D(ResourcesManager.getInstance()
					.getMenuRegion("achieve_check"));

			_itemProgress = new TextSprite(ResourcesManager.getInstance()
					.getRegions("overMenuWriteNum", 11), "0123456789%");

			gameNode.addChild(_itemBg);
			gameNode.addChild(_item);
			gameNode.addChild(_itemBtn);
			gameNode.addChild(_itemChecked);
			gameNode.addChild(_itemProgress);

			_itemBg.setScaleSelf(1.396f);

			_itemBg.moveTLTo(0, 0);
			_item.moveTLTo(37, -15);
			_itemBtn.moveTLTo(570, -25);
			_itemChecked.moveTLTo(3, -3);
			_itemProgress.moveTLTo(597, -45);

			_itemBtn.registeClickListener(new FClickListener()
			{
				@Override
				public void onClick(float x, float y)
				{
					// Only a met, unclaimed task pays out, and the state becomes GET before any
					// cash is added. Only items 0 and 1 record the claim in
					// Profile.todayTaskGotState.
					if (STATE_ACHIEVE == _state)
					{
						SoundManager.play(9);

						_state = STATE_GET;

						if (index != 2)
						{
							Profile.todayTaskGotState[index] = true;

						}

						Profile.updateCash(_rewardNum);

						App.menu.mainMenu.refresh();

						// Saves the new cash total and claim flags after the main menu has redrawn
						// with them.
						DBHelper.updateProfileData();

						refresh();

					} else
					{
						SoundManager.play(400);

						// The third task is completed through the offer wall
						if (index == 2 && !Profile.isTutorial)
						{
							FLog.w("devlog", "btnFreeGold");
							SoundManager.play(400);
							GameActivity.INSTANCE.showOfferWall();

							HashMap<String, String> argMap = new HashMap<String, String>();
							argMap.put("where", "daily_task");
						}

					}
				}
			});

		}

		public void refresh()
		{
			FLog.e("Profile.todayKillEnemyNum0 " + Profile.todayKillEnemyNum);

			// An item in NOT_ACHIEVE whose goal is met switches to ACHIEVE and calls refresh()
			// once more. The ACHIEVE case does not call refresh() again, so the recursion stops at
			// one level.
			switch (_state)
			{
			case STATE_NOT_ACHIEVE:
				_itemChecked.setVisible(false);
				_itemProgress.setVisible(true);
				_itemBtn.setVisible(true);
				_itemBtn.setTextureRegion(ResourcesManager.getInstance()
						.getMenuRegion("achieve_blank"));

				if (_index == 2)
				{
					if (Profile.isOfferWallFinished)
					{
						_state = STATE_ACHIEVE;
						refresh();
					} else
					{
						_itemProgress.setText("0%");
					}

				} else
				{

					if (_killNum <= Profile.todayKillEnemyNum)
					{
						_state = STATE_ACHIEVE;
						refresh();
					} else
					{
						// Progress is truncated: 123 kills against a 500 target gives 100f * 123 /
						// 500 = 24.6, which shows as "24%".
						_itemProgress.setText((int) (100f * Profile.todayKillEnemyNum / _killNum)
								+ "%");
					}

				}

				break;
			case STATE_ACHIEVE:
				_itemChecked.setVisible(false);
				_itemProgress.setVisible(false);
				_itemBtn.setVisible(true);
				_itemBtn.setTextureRegion(ResourcesManager.getInstance()
						.getMenuRegion("achieve_reward_btn"));
				break;
			case STATE_GET:
				_itemChecked.setVisible(true);
				_itemProgress.setVisible(false);
				_itemBtn.setVisible(false);

				// Claiming item 2 clears the flag, so a later item 2 in NOT_ACHIEVE shows "0%"
				// until the offer wall reports completion again.
				if (_index == 2 && Profile.isOfferWallFinished)
				{
					Profile.isOfferWallFinished = false;

				}

				break;
			}
		}

	}

	public void showMenu()
	{
		// Ads are dismissed even when the panel is already showing; the visibility check below
		// only stops the slide-in from running twice.
		GameActivity.INSTANCE.dismissAD();

		if (!gameNode.isVisible())
		{

			App.menu.mainMenu.dismissStoreWeaponBtn();

			// Main menu touch stays blocked while the panel is open and is restored in
			// dismissMenu's end callback.
			App.menu.mainMenu.topNode.setTouchable(false);

			gameNode.setVisible(true);
			gameNode.setTouchable(false);

			Animation.getInstance().executeMove(
					gameNode,
					new int[]
					{ 12 },
					new float[]
					{ -800, 0, 0, 0 });

			// The panel stays untouchable until the move animation ends. During the tutorial, the
			// end callback then passes control to the tutorial's today-task step.
			gameNode.whenAnimationEnd(new AnimationEndListener()
			{
				@Override
				public void onAnimationEnd()
				{

					gameNode.setTouchable(true);

					if (Profile.isTutorial)
					{
						TutorialManager.getInstance().clickTodayTaskMenu();
					}

				}
			});

			for (int i = 0; i < 3; i++)
			{
				_taskItems[i].refresh();

			}

		}
	}

	public void dismissMenu()
	{
		// Touch stays off for the whole slide-out, so another tap cannot start a second dismissal.
		gameNode.setTouchable(false);

		Animation.getInstance().executeMove(
				gameNode,
				new int[]
				{ 2, 12 },
				new float[]
				{ 0, 0, 0, 0, -800, 0 });

		gameNode.whenAnimationEnd(new AnimationEndListener()
		{
			@Override
			public void onAnimationEnd()
			{

				gameNode.setTouchable(true);
				gameNode.setVisible(false);

				// The main menu gets its touch back and is redrawn only after the panel has
				// finished sliding out. During the tutorial, the next step then points at the
				// lucky wheel.
				App.menu.mainMenu.setPartTouchable(true);
				App.menu.mainMenu.topNode.setTouchable(true);

				App.menu.mainMenu.refreshAnimation();
				App.menu.mainMenu.refresh();
				App.menu.mainMenu.showStoreWeaponBtn();

				if (Profile.isTutorial)
				{

					TutorialManager.getInstance().clickMainMenuLuckyWheel();
				}

				GameActivity.INSTANCE.showAD();
			}
		});

	}
}
