/*
 * Drives the pause overlay: three buttons slide in one after another, and a click slides them out
 * before switching the game menu state. startEnter and startBack only set flags and a tick
 * counter. The node's update handler staggers the per-button slides, and a per-button started flag
 * keeps each slide from firing twice. The chosen target is kept in _nextState and applied through
 * GameMenu.gameMenuChange only when the set button's slide-out ends. Each button has a second copy
 * that is shown while it is pressed.
 */
package com.solbelor.gunzombie.menu.gamemenu;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.handler.lis.FDownListener;
import com.solbelor.glengine3d.engine.handler.lis.FUpListener;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.game.level.BaseLevel;
import com.solbelor.gunzombie.music.MusicManager;
import com.solbelor.gunzombie.music.SoundManager;
import com.solbelor.gunzombie.profile.Profile;
import com.solbelor.gunzombie.resource.ResourcesManager;
import com.solbelor.gunzombie.tutorial.TutorialManager;

public class GameMenuPauseMenu
{
    public GameNode2D gameNode;
    private boolean _setIsStart = false;
    private boolean _resumeIsStart = false;
    private boolean _quitIsStart = false;
    private boolean _isStartEnter;
    private boolean _isStartBack;
    private int _animationCount = 0;
    /**
     * The sprites ending in 2 are pressed-look copies, hidden except between a down and an up on
     * the matching button.
     */
    private Sprite2D _setBtn, _setBtn2, _resumeBtn2, _quitBtn2;
    public Sprite2D resumeBtn;
    public Sprite2D quitBtn;
    private int _nextState;
    /**
     * Button ids passed to enterAnimation and backAnimation.
     */
    private static final int SET_BTN = 1;
    private static final int RESUME_BTN = 2;
    private static final int QUIT_BTN = 3;

    public void init(GameNode2D fatherNode)
    {
	gameNode = new GameNode2D();
	fatherNode.addChild(gameNode);

	createElement();
	addElement();
	moveElement();

	this.registeElement();
	this.registeClick();
	this.registeUpdate();
    }

    /**
     * Blocks the resume and quit buttons and leaves the set button's touch state as it was.
     */
    public void clickSetButtonOnly()
    {
	this.resumeBtn.setTouchable(false);
	this.quitBtn.setTouchable(false);
    }

    public void clickResumeOnly()
    {
	this.resumeBtn.setTouchable(true);
	this.quitBtn.setTouchable(false);
	this._setBtn.setTouchable(false);
    }

    public void clickAllButton()
    {
	this.resumeBtn.setTouchable(true);
	this.quitBtn.setTouchable(true);
	this._setBtn.setTouchable(true);
    }

    private void createElement()
    {
	this._setBtn = new Sprite2D(ResourcesManager.getInstance().getRegion(
		"setBtn"));
	this.resumeBtn = new Sprite2D(ResourcesManager.getInstance()
		.getRegion("resumeBtn"));
	this.quitBtn = new Sprite2D(ResourcesManager.getInstance().getRegion(
		"quitBtn"));

	this._setBtn2 = new Sprite2D(ResourcesManager.getInstance().getRegion(
		"setBtn"));
	this._resumeBtn2 = new Sprite2D(ResourcesManager.getInstance()
		.getRegion("resumeBtn"));
	this._quitBtn2 = new Sprite2D(ResourcesManager.getInstance().getRegion(
		"quitBtn"));

    }

    private void addElement()
    {
	gameNode.addChild(this._setBtn);
	gameNode.addChild(this.resumeBtn);
	gameNode.addChild(this.quitBtn);

	gameNode.addChild(this._setBtn2);
	gameNode.addChild(this._resumeBtn2);
	gameNode.addChild(this._quitBtn2);

    }

    private void moveElement()
    {
	this._setBtn.moveTo(-150, 354);
	this.resumeBtn.moveTo(-130, 278);
	this.quitBtn.moveTo(-115, 202);

	this._setBtn2.moveTLTo(108, 388);
	this._resumeBtn2.moveTLTo(122, 312);
	this._quitBtn2.moveTLTo(135, 236);

	// The pressed copies start hidden; the down and up listeners toggle them.
	this._setBtn2.setVisible(false);
	this._resumeBtn2.setVisible(false);
	this._quitBtn2.setVisible(false);
    }

    public void startEnter()
    {
	// Re-enables the touch that startBack turned off, and clears the per-button flags so every
	// slide can run again.
	this.gameNode.setTouchable(true);
	_isStartEnter = true;
	// The count starts at 1, so the first update raises it to 2 and starts the first slide at
	// once.
	_animationCount = 1;
	_setIsStart = false;
	_resumeIsStart = false;
	_quitIsStart = false;
    }

    public void startBack()
    {
	// Touch is off during the slide-out, so a second click cannot overwrite _nextState before the
	// state change.
	this.gameNode.setTouchable(false);
	_isStartEnter = false;
	_isStartBack = true;
	_animationCount = 1;
	_setIsStart = false;
	_resumeIsStart = false;
	_quitIsStart = false;
    }

    private void enterAnimation(int tag)
    {
	switch (tag)
	{
	case 1:
	    if (!_setIsStart)
	    {
		// The float array lists three x,y points. The first matches the start position set in
		// moveElement, and the y value stays fixed.
		Animation.getInstance().executeMove(_setBtn,
			new int[] { 2, 3 },
			new float[] { -150, 354, 50, 354, 218, 354 });
		_setIsStart = true;
	    }
	    break;
	case 2:
	    if (!_resumeIsStart)
	    {
		Animation.getInstance().executeMove(resumeBtn,
			new int[] { 2, 3 },
			new float[] { -130, 278, 70, 278, 232, 278 });
		_resumeIsStart = true;
	    }
	    break;
	case 3:
	    if (!_quitIsStart)
	    {
		Animation.getInstance().executeMove(quitBtn,
			new int[] { 2, 3 },
			new float[] { -115, 202, 85, 202, 245, 202 });
		_quitIsStart = true;
		this.quitBtn.whenAnimationEnd(new AnimationEndListener()
		{
		    @Override
		    public void onAnimationEnd()
		    {
			// When the tutorial is active and at index 124, the end of the last slide-in prompts
			// the player to tap the setting button.
			if (Profile.isTutorial
				&& TutorialManager.getInstance().currentIndex == 124)
			{
			    TutorialManager.getInstance().showClickSettingButton();
			}
		    }
		});
	    }
	    break;
	}
    }

    private void backAnimation(int tag)
    {
	switch (tag)
	{
	case 1:
	    if (!_setIsStart)
	    {
		// The set button slides out last, so its end listener is where the pending state change is
		// applied.
		Animation.getInstance().executeMove(_setBtn,
			new int[] { 3, 2 },
			new float[] { 218, 354, 50, 354, -150, 354 });
		_setIsStart = true;
		this._setBtn.whenAnimationEnd(new AnimationEndListener()
		{

		    @Override
		    public void onAnimationEnd()
		    {
			if (_nextState == GameMenu.STATE_GAME)
			{
			    // Resume passes tag 4 (TAG_RESUME), so GameMenu skips the gun reset it does on
			    // restart. Every other target passes 3 (TAG_NOTAG).
			    GameMenu.getInstance().gameMenuChange(_nextState, 4);
			    TutorialManager.isInUI = false;
			}
			else
			{
			    GameMenu.getInstance()
				    .gameMenuChange(_nextState, 3);
			}
			if (_nextState == GameMenu.STATE_OVER)
			{
			    ResourcesManager.getInstance()
				    .releaseDynamicLoad();
			}
		    }

		});
	    }
	    break;
	case 2:
	    if (!_resumeIsStart)
	    {
		Animation.getInstance().executeMove(resumeBtn,
			new int[] { 3, 2 },
			new float[] { 232, 278, 70, 278, -130, 278 });
		_resumeIsStart = true;

	    }
	    break;
	case 3:
	    if (!_quitIsStart)
	    {
		Animation.getInstance().executeMove(quitBtn,
			new int[] { 3, 2 },
			new float[] { 245, 202, 85, 202, -115, 202 });
		_quitIsStart = true;
		this.quitBtn.whenAnimationEnd(new AnimationEndListener()
		{

		    @Override
		    public void onAnimationEnd()
		    {

		    }

		});
	    }
	    break;
	}
    }

    private void registeClick()
    {
	this._setBtn.registeClickListener(new FClickListener()
	{
	    @Override
	    public void onClick(float x, float y)
	    {
		// Records the target state first, then starts the slide-out that later applies it.
		_nextState = GameMenu.STATE_SETTING;
		SoundManager.play(400);
		TutorialManager.getInstance().finishHint(125);
		GameMenuPauseMenu.this.startBack();

	    }
	});

	this.resumeBtn.registeClickListener(new FClickListener()
	{
	    @Override
	    public void onClick(float x, float y)
	    {
		SoundManager.play(400);
		TutorialManager.getInstance().finishHint(128);
		_nextState = GameMenu.STATE_GAME;
		MusicManager.start(1);
		startBack();

	    }
	});

	this.quitBtn.registeClickListener(new FClickListener()
	{
	    @Override
	    public void onClick(float x, float y)
	    {
		// Quitting cancels the level and fills in the over-menu text straight away. The switch to
		// the over state waits until the slide-out ends.
		BaseLevel.dieFromWhat = 0;
		_nextState = GameMenu.STATE_OVER;
		SoundManager.playRandom(420, 420);
		App.game.levelManager.currentLevel.cancel();
		startBack();

		GameMenu.getInstance().overMenu.updateOverMenuText(false);
	    }
	});
    }

    /**
     * A down shows each button's pressed copy and an up hides it.
     */
    private void registeElement()
    {
	this._setBtn.registeDownListener(new FDownListener()
	{

	    @Override
	    public void onDown(float x, float y)
	    {
		_setBtn2.setVisible(true);
	    }

	});

	this._setBtn.registeUpListener(new FUpListener()
	{

	    @Override
	    public void onUp(float x, float y)
	    {
		_setBtn2.setVisible(false);
	    }

	});

	this.resumeBtn.registeDownListener(new FDownListener()
	{
	    @Override
	    public void onDown(float x, float y)
	    {
		_resumeBtn2.setVisible(true);
	    }

	});

	this.resumeBtn.registeUpListener(new FUpListener()
	{

	    @Override
	    public void onUp(float x, float y)
	    {
		_resumeBtn2.setVisible(false);
	    }

	});

	this.quitBtn.registeDownListener(new FDownListener()
	{

	    @Override
	    public void onDown(float x, float y)
	    {
		_quitBtn2.setVisible(true);
	    }

	});

	this.quitBtn.registeUpListener(new FUpListener()
	{

	    @Override
	    public void onUp(float x, float y)
	    {
		_quitBtn2.setVisible(false);
	    }

	});
    }

    private void registeUpdate()
    {
	this.gameNode.registeUpdate(new IUpdateHandler()
	{
	    @Override
	    public void onUpdate()
	    {
		// Trace after startEnter: updates raise the count to 2 and 3 (set slide), then 4 and 5
		// (resume slide), then 6 (quit slide), and enter mode ends.
		if (_isStartEnter)
		{
		    _animationCount++;
		    if (_animationCount >= 6)
		    {
			_isStartEnter = false;
			enterAnimation(QUIT_BTN);
		    }
		    else if (_animationCount >= 4)
		    {
			enterAnimation(RESUME_BTN);
		    }
		    else if (_animationCount >= 2)
		    {
			enterAnimation(SET_BTN);
		    }
		}
		else if (_isStartBack)
		{
		    // The slide-out runs in reverse order, quit first and set last, on the same tick
		    // thresholds.
		    _animationCount++;

		    if (_animationCount >= 6)
		    {
			_isStartBack = false;
			backAnimation(SET_BTN);
		    }
		    else if (_animationCount >= 4)
		    {
			backAnimation(RESUME_BTN);
		    }
		    else if (_animationCount >= 2)
		    {
			backAnimation(QUIT_BTN);
		    }
		}
	    }
	});

    }
}
