/*
 * Builds and runs an in-game settings panel with music and sound toggles, a back button and a
 * draggable sensitivity slider, all hung under one node on the parent passed to init. init must
 * run first: it creates the sprites, nests them under four row nodes, places those rows off screen
 * and registers the touch and per-frame handlers. startEnter and startBack only set flags and a
 * frame counter. The update handler reads them each frame and slides the rows in or out in
 * staggered order, starting each row once per run. Toggle state lives in Profile's static flags
 * and in whether each tab sprite is visible, while the slider drives the gun node's move rate and
 * several steps call into the tutorial.
 */
package com.solbelor.gunzombie.menu.gamemenu;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.handler.lis.FDownListener;
import com.solbelor.glengine3d.engine.handler.lis.FTouchListener;
import com.solbelor.glengine3d.engine.handler.lis.FUpListener;
import com.solbelor.glengine3d.engine.touch.AbsTouchEvent;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.gunzombie.music.MusicManager;
import com.solbelor.gunzombie.music.SoundManager;
import com.solbelor.gunzombie.profile.Profile;
import com.solbelor.gunzombie.resource.ResourcesManager;
import com.solbelor.gunzombie.tutorial.TutorialManager;
import com.solbelor.gunzombie.util.FLog;

public class GameMenuSettingMenu
{
	public GameNode2D gameNode;

	/**
	 * These three take the clicks; each matching ...2 sprite uses the same region at the same spot
	 * and is shown only while its button is held down.
	 */
	private Sprite2D _musicBtn;
	private Sprite2D _soundBtn;
	private Sprite2D _backBtn;

	private Sprite2D _musicBtn2;
	private Sprite2D _soundBtn2;
	private Sprite2D _backBtn2;
	/**
	 * The visibility of these tabs is the on/off state that the click handlers read and flip.
	 */
	private Sprite2D _musicButtonTab;
	private Sprite2D _soundButtonTab;

	private Sprite2D _sensitivityText;
	private Sprite2D _sensitivityBar;
	private Sprite2D _sensitivityTab;

	private GameNode2D _musicNode;
	private GameNode2D _soundNode;
	private GameNode2D _backNode;

	private GameNode2D _sensitivityNode;

	/**
	 * Each guard makes a row's move start only once per enter or back run, because the update
	 * handler calls the animation methods on several consecutive frames; startEnter and startBack
	 * clear them.
	 */
	private boolean _musicIsStart = false;
	private boolean _soundIsStart = false;
	private boolean _backIsStart = false;
	private boolean _sensitivityIsStart = false;

	private boolean _isStartEnter;
	private boolean _isStartBack;
	/**
	 * Frame counter for the staggered animation; a run sets it to 1, so the first update lifts it
	 * to 2.
	 */
	private int _animationCount = 0;
	/**
	 * Passed to GameMenu.gameMenuChange once the music row has slid out; only the back click sets
	 * it, to 3.
	 */
	private int _nextState;

	/**
	 * Tags that select a row in enterAnimation and backAnimation.
	 */
	private static final int MUSIC_NODE = 1;
	private static final int SOUND_NODE = 2;
	private static final int BACK_NODE = 3;
	private static final int SENSITIVITY_NODE = 4;

	/**
	 * Order matters: the sprites must exist before addElement nests them, and the positions and
	 * listeners are applied to those same objects afterwards.
	 */
	public void init(GameNode2D fatherNode)
	{
		gameNode = new GameNode2D();
		fatherNode.addChild(gameNode);

		createElement();
		addElement();
		moveElement();
		registeClick();
		registeElement();
		registeUpdate();
	}
	
	/**
	 * Leaves only the sensitivity tab usable. pressBackOnly and pressAll are the other tutorial
	 * modes.
	 */
	public void pressSensOnly()
	{
		FLog.e("pressSensOnly");
		
		_musicBtn.setTouchable(false);
		_soundBtn.setTouchable(false);
		_backBtn.setTouchable(false);
		_sensitivityTab.setTouchable(true);
	}
	
	public void pressBackOnly()
	{
		FLog.e("pressBackOnly");
		
		_musicBtn.setTouchable(false);
		_soundBtn.setTouchable(false);
		_backBtn.setTouchable(true);
		_sensitivityTab.setTouchable(false);
	}
	
	/**
	 * Undoes either restricted mode by making every control touchable again.
	 */
	public void pressAll()
	{
		FLog.e("pressAll");
		
		_musicBtn.setTouchable(true);
		_soundBtn.setTouchable(true);
		_backBtn.setTouchable(true);
		_sensitivityTab.setTouchable(true);
	}

	private void createElement()
	{
		_musicBtn = new Sprite2D(ResourcesManager.getInstance().getRegion("musicText"));
		_soundBtn = new Sprite2D(ResourcesManager.getInstance().getRegion("soundEffectText"));
		_backBtn = new Sprite2D(ResourcesManager.getInstance().getRegion("backBtn"));

		_musicBtn2 = new Sprite2D(ResourcesManager.getInstance().getRegion("musicText"));
		_soundBtn2 = new Sprite2D(ResourcesManager.getInstance().getRegion("soundEffectText"));
		_backBtn2 = new Sprite2D(ResourcesManager.getInstance().getRegion("backBtn"));

		_sensitivityText = new Sprite2D(ResourcesManager.getInstance().getRegion("sensitivityText"));
		_sensitivityBar = new Sprite2D(ResourcesManager.getInstance().getRegion("sensitivityBar"));
		_sensitivityTab = new Sprite2D(ResourcesManager.getInstance().getRegion("sensitivityTab"));

		// Both toggle tabs come from the same "tab" region.
		_musicButtonTab = new Sprite2D(ResourcesManager.getInstance().getRegion("tab"));
		_soundButtonTab = new Sprite2D(ResourcesManager.getInstance().getRegion("tab"));

		_musicNode = new GameNode2D();
		_soundNode = new GameNode2D();
		_backNode = new GameNode2D();

		_sensitivityNode = new GameNode2D();
	}

	private void addElement()
	{
		gameNode.addChild(_musicNode);
		_musicNode.addChild(_musicBtn2);
		_musicNode.addChild(_musicBtn);
		_musicNode.addChild(_musicButtonTab);

		gameNode.addChild(_soundNode);
		_soundNode.addChild(_soundBtn2);
		_soundNode.addChild(_soundBtn);
		_soundNode.addChild(_soundButtonTab);

		gameNode.addChild(_backNode);
		_backNode.addChild(_backBtn2);
		_backNode.addChild(_backBtn);

		gameNode.addChild(_sensitivityNode);
		_sensitivityNode.addChild(_sensitivityText);
		_sensitivityNode.addChild(_sensitivityBar);
		_sensitivityNode.addChild(_sensitivityTab);
	}

	private void moveElement()
	{
		_musicBtn.moveTLTo(108, 384);
		_soundBtn.moveTLTo(122, 308);
		_backBtn.moveTLTo(135, 232);

		// Each pressed copy sits exactly where its button sits.
		_musicBtn2.moveTLTo(108, 384);
		_soundBtn2.moveTLTo(122, 308);
		_backBtn2.moveTLTo(135, 232);

		_musicButtonTab.moveTLTo(143, 354);
		_soundButtonTab.moveTLTo(144, 278);

		_sensitivityText.moveTLTo(509, 332);
		_sensitivityBar.moveTLTo(351, 293);
		_sensitivityTab.moveTLTo(363, 280);

		// Rows start off screen, with the left rows 400 to the left and the sensitivity row 550 to
		// the right, matching the first point of each enter move.
		_musicNode.moveTo(-400, 0);
		_soundNode.moveTo(-400, 0);
		_backNode.moveTo(-400, 0);
		_sensitivityNode.moveTo(550, 0);

		_musicBtn2.setVisible(false);
		_soundBtn2.setVisible(false);
		_backBtn2.setVisible(false);
		
		// A tab starts hidden when its saved flag is off, so the first click turns that setting
		// back on.
		if(!Profile.isMusicOn)
		{
			_musicButtonTab.setVisible(false);
		}
		if(!Profile.isEffectMusicOn)
		{
			_soundButtonTab.setVisible(false);
		}
	}

	/**
	 * Touch is enabled right away, while startBack disables it so nothing can be pressed while the
	 * panel leaves.
	 */
	public void startEnter()
	{
		gameNode.setTouchable(true);
		
		_isStartEnter = true;
		_animationCount = 1;

		_musicIsStart = false;
		_soundIsStart = false;
		_backIsStart = false;
		_sensitivityIsStart = false;

	}

	public void startBack()
	{
		gameNode.setTouchable(false);
		
		_isStartBack = true;
		_animationCount = 1;

		_musicIsStart = false;
		_soundIsStart = false;
		_backIsStart = false;
		_sensitivityIsStart = false;

	}

	/**
	 * Starts one row's slide into place. The float array lists x,y pairs and the int array has one
	 * entry per leg, so each left row passes x = -400, -170, 0 with y kept at 0.
	 */
	private void enterAnimation(int tag)
	{
		switch (tag)
		{
			case MUSIC_NODE:
				if (!_musicIsStart)
				{
					Animation
							.getInstance()
							.executeMove(
									_musicNode,
									new int[] { 2,
											3 },
									new float[]
									{
											-400,
											0,
											-170,
											0,
											0, 0 });
					_musicIsStart = true;
				}
				// This check sits outside the start guard, but the update handler calls this tag
				// only once per run; at tutorial index 125 the drag hint appears when the music
				// row, the last row started, stops moving.
				if(Profile.isTutorial && TutorialManager.getInstance().currentIndex == 125)
				{
					_musicNode.whenAnimationEnd(new AnimationEndListener()
					{
						@Override
						public void onAnimationEnd()
						{
							TutorialManager.getInstance().showDragSens();
						}
					});
				}
				break;
			case SOUND_NODE:
				if (!_soundIsStart)
				{
					Animation
							.getInstance()
							.executeMove(
									_soundNode,
									new int[] { 2,
											3 },
									new float[]
									{
											-400,
											0,
											-170,
											0,
											0, 0 });
					_soundIsStart = true;
				}
				break;
			case BACK_NODE:
				if (!_backIsStart)
				{
					Animation
							.getInstance()
							.executeMove(
									_backNode,
									new int[] { 2,
											3 },
									new float[]
									{
											-400,
											0,
											-170,
											0,
											0, 0 });
					_backIsStart = true;
				}
				break;
			case SENSITIVITY_NODE:
				if (!_sensitivityIsStart)
				{
					// The sensitivity row enters from the right through x = 550, 250, 50 and 0,
					// which gives three legs.
					Animation
							.getInstance()
							.executeMove(
									_sensitivityNode,
									new int[] { 3,
											3,
											1 },
									new float[]
									{
											550,
											0,
											250, 
											0,
											50,
											0,
											0, 0 });
					_sensitivityIsStart = true;
					
					// The tab is placed only after the row arrives. Example: moveSensitivity 1
					// gives x 373, and 10 gives 9*329/9+373 = 702, the same bounds the drag clamps
					// to.
					_sensitivityNode.whenAnimationEnd(new AnimationEndListener()
					{
						@Override
						public void onAnimationEnd()
						{
							// Place the tab on the bar according to the saved sensitivity (1..10)
							_sensitivityTab.moveTo((Profile.moveSensitivity-1)*329/9+373, 257);
						}
					});
				}
				break;
		}
	}

	/**
	 * Mirrors enterAnimation: the same points in reverse, ending at the starting off-screen x.
	 */
	private void backAnimation(int tag)
	{
		switch (tag)
		{
			case MUSIC_NODE:
				if (!_musicIsStart)
				{
					Animation
							.getInstance()
							.executeMove(
									_musicNode,
									new int[] { 3,
											2 },
									new float[]
									{
											0,
											0,
											-170,
											0,
											-400, 0 });
					_musicIsStart = true;
					
					// Only the music row has an end listener. It is the first row started on the
					// way out, so the menu change waits for that row's slide to finish.
					_musicNode.whenAnimationEnd(new AnimationEndListener()
					{
						@Override
						public void onAnimationEnd()
						{
							GameMenu.getInstance().gameMenuChange(_nextState, 3);
						}
					});
				}
				break;
			case SOUND_NODE:
				if (!_soundIsStart)
				{
					Animation
							.getInstance()
							.executeMove(
									_soundNode,
									new int[] { 3,
											2 },
									new float[]
									{
											0,
											0,
											-170,
											0,
											-400, 0 });
					_soundIsStart = true;
				}
				break;
			case BACK_NODE:
				if (!_backIsStart)
				{
					Animation
							.getInstance()
							.executeMove(
									_backNode,
									new int[] { 3,
											2 },
									new float[]
									{
											0,
											0,
											-170,
											0,
											-400, 0 });
					_backIsStart = true;
				}
				break;
			case SENSITIVITY_NODE:
				if (!_sensitivityIsStart)
				{
					Animation
							.getInstance()
							.executeMove(
									_sensitivityNode,
									new int[] { 1,
											3,
											3 },
									new float[]
									{
											0,
											0,
											50,
											0,
											250, 
											0,
											550, 
											0 });
					_sensitivityIsStart = true;
				}
				break;
		}
	}

	private void registeClick()
	{
		// The tab's visibility, not Profile, decides the current state, and both are updated
		// together. Turning music on calls MusicManager.start(1), and turning it off pauses it.
		_musicBtn.registeClickListener(new FClickListener()
		{
			@Override
			public void onClick(float x, float y)
			{
				SoundManager.play(400);

				if (_musicButtonTab.isVisible())
				{
					_musicButtonTab.setVisible(false);
					MusicManager.pause();
					Profile.isMusicOn = false;

				}
				else
				{
					Profile.isMusicOn = true;
					MusicManager.start(1);
					_musicButtonTab.setVisible(true);
				}
			}
		});
		// The same toggle for effects; it flips Profile.isEffectMusicOn and makes no playback call
		// here.
		_soundBtn.registeClickListener(new FClickListener()
		{
			@Override
			public void onClick(float x, float y)
			{
				SoundManager.play(400);

				if (_soundButtonTab.isVisible())
				{
					_soundButtonTab.setVisible(false);
					Profile.isEffectMusicOn = false;
				}
				else
				{
					Profile.isEffectMusicOn = true;
					_soundButtonTab.setVisible(true);
				}
			}
		});
		// The target state is set before startBack because the music row's end listener reads
		// _nextState when the slide-out finishes.
		_backBtn.registeClickListener(new FClickListener()
		{
			@Override
			public void onClick(float x, float y)
			{
				_nextState = 3;
				SoundManager.play(400);
				
				TutorialManager.getInstance().finishHint(127);
				if(Profile.isTutorial && TutorialManager.getInstance().currentIndex == 127)
				{
					TutorialManager.getInstance().showBackToGame();
				}
				
				startBack();
			}
		});
	}

	private void registeElement()
	{
		// Down shows the pressed copy and up hides it again; the same pair repeats for sound and
		// back.
		_musicBtn.registeDownListener(new FDownListener()
		{
			@Override
			public void onDown(float x, float y)
			{
				_musicBtn2.setVisible(true);
			}
		});

		_musicBtn.registeUpListener(new FUpListener()
		{
			@Override
			public void onUp(float x, float y)
			{
				_musicBtn2.setVisible(false);
			}
		});

		_soundBtn.registeDownListener(new FDownListener()
		{
			@Override
			public void onDown(float x, float y)
			{
				_soundBtn2.setVisible(true);
			}
		});

		_soundBtn.registeUpListener(new FUpListener()
		{
			@Override
			public void onUp(float x, float y)
			{
				_soundBtn2.setVisible(false);
			}
		});

		_backBtn.registeDownListener(new FDownListener()
		{
			@Override
			public void onDown(float x, float y)
			{
				_backBtn2.setVisible(true);
			}
		});

		_backBtn.registeUpListener(new FUpListener()
		{
			@Override
			public void onUp(float x, float y)
			{
				_backBtn2.setVisible(false);
			}
		});

		// The slider handler is registered as a screen touch, so it sees touches anywhere and does
		// its own hit test. _id ties the drag to the finger that grabbed the tab.
		_sensitivityTab.registeScreenTouch(new FTouchListener()
		{
			private boolean _enable = false;
			private int _id;
			private float _x;
			private float _oldX, _oldY;
			private float _dx;
			private float _endX;

			@Override
			public boolean onTouchEvent(AbsTouchEvent event)
			{
				// 0 / 5: down, 2: move, 1 / 6: up
				if (event.getAction() == 0 || event.getAction() == 5)
				{
					if (!_enable)
					{
						_oldX = event.getCurrentX();
						_oldY = event.getCurrentY();

						// The hit box is the tab's bounds grown by 30 on each side. Since y must
						// be above bottom and below top, top lies above bottom here. A touch
						// outside the box leaves _enable false, so later moves are ignored.
						if (_oldX > _sensitivityTab.left() - 30 && _oldX < _sensitivityTab.right() + 30 && _oldY > _sensitivityTab.bottom() - 30 && _oldY < _sensitivityTab.top() + 30)
						{
							_sensitivityTab.setScaleSelf(1.2f);
							_id = event.getCurrentPointerId();
							_enable = true;
						}
					}
				}
				else if (event.getAction() == 2)
				{
					if (_enable)
					{
						// Only the pointer that started the drag moves the tab; other fingers are
						// skipped.
						for (int i = 0; i < event.getPointerCount(); i++)
						{
							if (event.getPointerId(i) == _id)
							{
								_x = event.getX(i);
								// Movement is relative: the finger's change in x since the last
								// event shifts the tab centre, which is then clamped to the bar.
								// Example: with centre 400, a finger moving from 300 to 350 gives
								// end x 450.
								_dx = _x - _oldX;
								_endX = _sensitivityTab.centerX() + _dx;

								if (_endX <= 373)
								{
									_endX = 373;
								}
								else if (_endX >= 702)
								{
									_endX = 702;
								}

								// y stays fixed at 257. _oldX takes the raw finger x, not the
								// clamped one. Example rate: end x 537.5 gives 164.5/329*9+1 =
								// 5.5.
								_sensitivityTab.moveTo(_endX, 257);
								_oldX = _x;
								
								// Map the tab position on the bar (373..702) to a move rate of 1..10
								GameMenu.getInstance().gunNode.setMoveRate((_endX-373)/329*9+1);
								
								// This is called on every move step of an active drag.
								TutorialManager.getInstance().finishHint(126);
							}
						}
					}
				}
				else if (event.getAction() == 1 || event.getAction() == 6)
				{
					// Lifting any finger other than the dragging one leaves the drag going.
					if (_id == event.getCurrentPointerId())
					{
						_sensitivityTab.setScaleSelf(1f);
						_enable = false;
					}
				}
				return false;
			}
		});
	}

	/**
	 * Staggers the rows by frame count: counts 2 to 3 move one row, 4 to 5 move sound and
	 * sensitivity, and 6 moves the last row and ends the run. Entering runs back, then sound and
	 * sensitivity, then music, and leaving runs music first and back last. The start flags turn
	 * the repeated calls at counts 3 and 5 into no-ops.
	 */
	private void registeUpdate()
	{
		gameNode.registeUpdate(new IUpdateHandler()
		{
			@Override
			public void onUpdate()
			{
				if (_isStartEnter)
				{
					_animationCount++;
					if (_animationCount >= 6)
					{
						// Clearing the flag first stops further counting, so the count-6 branch
						// runs only once per run.
						_isStartEnter = false;
						enterAnimation(MUSIC_NODE);
					}
					else if (_animationCount >= 4)
					{
						enterAnimation(SOUND_NODE);
						enterAnimation(SENSITIVITY_NODE);
					}
					else if (_animationCount >= 2)
					{
						enterAnimation(BACK_NODE);
					}

				}
				else if (_isStartBack)
				{
					_animationCount++;
					if (_animationCount >= 6)
					{
						_isStartBack = false;
						backAnimation(BACK_NODE);
					}
					else if (_animationCount >= 4)
					{
						backAnimation(SOUND_NODE);
						backAnimation(SENSITIVITY_NODE);
					}
					else if (_animationCount >= 2)
					{
						backAnimation(MUSIC_NODE);
					}

				}
			}
		});
	}
}
