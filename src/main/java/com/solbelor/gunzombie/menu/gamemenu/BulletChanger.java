/*
 * Runs a reload countdown, shown as an eight-frame animated sprite and driven by the node's
 * per-tick update. setCDTime splits a total tick count across the frames. start shows the sprite
 * from frame 0, and each update advances a counter until the next frame is due. After the last
 * frame it calls the registered BulletChangeDone and resets. While the countdown runs, the gun's
 * shooting is switched off on every tick.
 */
package com.solbelor.gunzombie.menu.gamemenu;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;
import com.solbelor.gunzombie.music.SoundManager;
import com.solbelor.gunzombie.resource.ResourcesManager;
import com.solbelor.gunzombie.util.FLog;

/*-
 * this class handle bullet change logic
 */
public class BulletChanger
{
    /**
     * Number of countdown frames, and also the action index at which the countdown counts as
     * finished.
     */
    private static final int frameSize = 8;
    /**
     * _cdTime is the ticks per frame, _cdRemainder the leftover ticks still to be spread one extra
     * per frame, and _cdCounter the ticks since the last frame change.
     */
    protected int _cdTime, _cdRemainder, _cdCounter;
    protected BulletChangeDone _bhdInterface;
    protected boolean _isStarted = false;
    public GameNode2D gameNode = new GameNode2D();

    public AnimitedSprite2D sprit;
    /**
     * A single Action object, changed in place and handed to the sprite on each frame change.
     */
    protected Action _currentAction;

    public BulletChanger()
    {
	initSprite();
	_currentAction = new Action(0);
	gameNode.registeUpdate(new IUpdateHandler()
	{
	    @Override
	    public void onUpdate()
	    {
		absUpdate();
	    }
	});
	gameNode.setVisible(false);
	gameNode.addChild(sprit);
    }

    public void setCDTime(int cdTime)
    {
	// Example: cdTime 20 gives 2 ticks per frame and a remainder of 4. The first four frames then
	// take 3 ticks each and the last four take 2, which is 20 ticks in all.
	_cdTime = cdTime / frameSize;
	_cdRemainder = cdTime - _cdTime * frameSize;

	FLog.e("sean", "_cdTime = " + _cdTime);
	FLog.e("sean", "_cdRemainder = " + _cdRemainder);
    }

    public void registerBulletChangeDoneInterface(BulletChangeDone bcd)
    {
	_bhdInterface = bcd;
    }

    protected void initSprite()
    {
	FrameSequence2D frame0 = new FrameSequence2D(ResourcesManager
		.getInstance().getRegions("cd1"), new Action(0));
	FrameSequence2D frame1 = new FrameSequence2D(ResourcesManager
		.getInstance().getRegions("cd2"), new Action(1));
	FrameSequence2D frame2 = new FrameSequence2D(ResourcesManager
		.getInstance().getRegions("cd3"), new Action(2));
	FrameSequence2D frame3 = new FrameSequence2D(ResourcesManager
		.getInstance().getRegions("cd4"), new Action(3));
	FrameSequence2D frame4 = new FrameSequence2D(ResourcesManager
		.getInstance().getRegions("cd5"), new Action(4));
	FrameSequence2D frame5 = new FrameSequence2D(ResourcesManager
		.getInstance().getRegions("cd6"), new Action(5));
	FrameSequence2D frame6 = new FrameSequence2D(ResourcesManager
		.getInstance().getRegions("cd7"), new Action(6));
	FrameSequence2D frame7 = new FrameSequence2D(ResourcesManager
		.getInstance().getRegions("cd8"), new Action(7));

	sprit = new AnimitedSprite2D(new FrameSequence2D[] { frame0, frame1,
		frame2, frame3, frame4, frame5, frame6, frame7 });

    }

    public void reset()
    {
	gameNode.setVisible(false);
	GameMenu.getInstance().gunNode.resetIsShoot();

	_isStarted = false;
	_cdCounter = 0;
	_currentAction.action = 0;
    }

    public boolean start()
    {
	// Returns false without restarting when a countdown is already running, so the caller can tell
	// whether this call began one.
	if (!_isStarted)
	{
	    SoundManager.play(103);
	    _isStarted = true;
	    _cdCounter = 0;
	    _currentAction.action = 0;
	    sprit.setAction(_currentAction);
	    gameNode.setVisible(true);

	    return true;
	}

	return false;
    }

    protected void absUpdate()
    {
	if (_isStarted)
	{
	    // Shooting is forced off on every tick while the countdown runs.
	    GameMenu.getInstance().gunNode.setShoot(false);
	    _cdCounter++;
	    if (_cdRemainder > 0)
	    {
		// While extra ticks remain, a frame lasts _cdTime + 1 ticks, and each such frame uses up
		// one remainder tick.
		if (_cdCounter == _cdTime + 1)
		{
		    resetCDCounter();
		    _cdRemainder--;
		}
	    }
	    else
	    {
		// With _cdTime 0 and no remainder the counter starts at 1, so any count at or above
		// _cdTime advances the animation.
		if (_cdCounter >= _cdTime)
		{
		    resetCDCounter();
		}
	    }
	}
    }

    private void resetCDCounter()
    {
	_cdCounter = 0;
	_currentAction.action++;
	// Reaching frameSize means frames 0 to 7 have all been shown. The callback runs without a null
	// check, so a BulletChangeDone must be registered before any countdown finishes.
	if (_currentAction.action == frameSize)
	{
	    _bhdInterface.addBullet();
	    reset();
	    // reset has just cleared the started flag; shooting is turned back on only when the gun's
	    // tagIsShoot flag is set.
	    if (GameMenu.getInstance().gunNode.tagIsShoot)
	    {
		GameMenu.getInstance().gunNode.setShoot(true);
	    }
	}
	else
	{
	    sprit.setAction(_currentAction);
	}
    }

    public boolean isStarted()
    {
	return _isStarted;
    }
}
