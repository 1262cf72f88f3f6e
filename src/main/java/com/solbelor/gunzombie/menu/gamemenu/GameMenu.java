/*
 * Holds one shared game menu that builds the in-game HUD and overlay menus under a parent node and
 * switches among them by state. init must run before gameMenuChange, since the branches use the
 * nodes it creates. The level-unlock and recommend menus are built separately by their create
 * methods. Each state change records currentState, pauses or resumes the level through
 * setGamePause, and shows the matching overlay.
 */
package com.solbelor.gunzombie.menu.gamemenu;

import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.gun.GunDatas;
import com.solbelor.gunzombie.menu.CristBonusMenu;
import com.solbelor.gunzombie.menu.RecommendMenu;
import com.solbelor.gunzombie.resource.ResourcesManager;

public class GameMenu
{
    private static GameMenu INSTANCE = null;
    public int currentState;
    public static final int STATE_NULL = -1;
    public static final int STATE_GAME = 1;
    public static final int STATE_SHOP = 2;
    public static final int STATE_PAUSE = 3;
    public static final int STATE_SETTING = 4;
    public static final int STATE_OVER = 5;
    public static final int STATE_LEVEL_UNLOCK = 6;
    public static final int STATE_SHOW_CRIST_BONUS = 7;
    /**
     * These tag values are passed as the second argument of gameMenuChange.
     */
    public static final int TAG_NOTAG = 3;
    public static final int TAG_MEDIKIT = 1;
    public static final int TAG_GRENADE = 2;
    public static final int TAG_RESUME = 4;
    public static final int TAG_RESTART = 5;
    private Sprite2D _background;

    public GameNode2D gameNode;
    public GameMenuGunNode gunNode;
    public GameMenuTopbar topbarNode;
    public GameMenuPauseMenu pauseMenuNode;
    public GameMenuSettingMenu settingMenuNode;
    public GameMenuShopMenu shopMenuNode;
    public OverMenu overMenu;
    public LevelUnlockMenu levelUnlockMenu;
    public CristBonusMenu cristBonusMenu;
    public RecommendMenu recommendMenu;

    public static GameMenu getInstance()
    {
	// Creation happens inside the lock, so concurrent first calls build only one instance.
	synchronized (GameMenu.class)
	{
	    if (INSTANCE == null)
	    {
		INSTANCE = new GameMenu();
	    }
	}
	return INSTANCE;
    }

    public void init(GameNode2D fatherNode)
    {
	gameNode = new GameNode2D();
	fatherNode.addChild(gameNode);
	gameNode.moveTo(0, 0);

	gunNode = new GameMenuGunNode();
	gunNode.init(gameNode);
	
	// The backdrop starts hidden and is shown only by the shop, pause and setting branches.
	this._background = new Sprite2D(ResourcesManager.getInstance()
		.getRegion("bg"));
	gameNode.addChild(this._background);
	this._background.scale(15);
	this._background.moveBLTo(-50, -50);
	this._background.setVisible(false);

	topbarNode = new GameMenuTopbar();
	topbarNode.init(gameNode);

	pauseMenuNode = new GameMenuPauseMenu();
	pauseMenuNode.init(gameNode);
	pauseMenuNode.gameNode.setVisible(false);

	settingMenuNode = new GameMenuSettingMenu();
	settingMenuNode.init(gameNode);
	settingMenuNode.gameNode.setVisible(false);

	shopMenuNode = new GameMenuShopMenu();
	shopMenuNode.init(gameNode);
	shopMenuNode.gameNode.setVisible(false);

	this.overMenu = new OverMenu();
	this.overMenu.init(gameNode);
	this.overMenu.gameNode.setVisible(false);

	this.cristBonusMenu = new CristBonusMenu(gameNode);
    }

    public void gameMenuChange(int state, int tag)
    {
	switch (state)
	{
	case STATE_GAME:
	    currentState = STATE_GAME;

	    this.setGamePause(false);

	    topbarNode.gameNode.setTouchable(true);
	    topbarNode.gameNode.setVisible(true);

	    this._background.setVisible(false);

	    App.game.levelManager.currentLevel.levelNode.moveTo(0, 0);

	    // A restart runs gunNode.reset before the reset1 that every entry into the game state
	    // performs. The pause menu's resume passes tag 4 (TAG_RESUME), so it skips reset.
	    if (tag == TAG_RESTART)
	    {
		gunNode.reset();
	    }
	    gunNode.reset1();
	    break;

	case STATE_SHOP:
	    currentState = STATE_SHOP;

	    setGamePause(true);
	    gunNode.setMoveRectTouchable(false);
	    shopMenuNode.gameNode.setVisible(true);
	    // The tag given to the shop state is forwarded unchanged to the shop menu's initShow.
	    shopMenuNode.initShow(tag, true);
	    shopMenuNode.startEnter();
	    this._background.setVisible(true);
	    break;
	case STATE_PAUSE:
	    currentState = STATE_PAUSE;

	    setGamePause(true);
	    gunNode.setMoveRectTouchable(false);
	    pauseMenuNode.gameNode.setVisible(true);
	    pauseMenuNode.startEnter();
	    this._background.setVisible(true);
	    break;
	case STATE_SETTING:
	    currentState = STATE_SETTING;

	    setGamePause(true);
	    // Unlike the pause and shop states, the setting and bonus states leave the gun's move
	    // rectangle touchable.
	    gunNode.setMoveRectTouchable(true);
	    settingMenuNode.gameNode.setVisible(true);
	    settingMenuNode.startEnter();
	    this._background.setVisible(true);
	    break;
	case STATE_OVER:
	    currentState = STATE_OVER;

	    setGamePause(true);
	    this.topbarNode.gameNode.setVisible(false);
	    this._background.setVisible(false);
	    this.overMenu.gameNode.setVisible(true);
	    // Game over frees dynamically loaded resources and also calls GunDatas.revertBullets.
	    ResourcesManager.getInstance().releaseDynamicLoad();
	    this.overMenu.dismissTouchContinue();

	    GunDatas.revertBullets();
	    break;
	case STATE_LEVEL_UNLOCK:
	    currentState = STATE_LEVEL_UNLOCK;

	    // levelUnlockMenu exists only after createLevelUnlockMenu has been called.
	    this.levelUnlockMenu.showLevelUnlockMenu();
	    break;
	case STATE_SHOW_CRIST_BONUS:
	    currentState = STATE_SHOW_CRIST_BONUS;

	    this.setGamePause(true);
	    gunNode.setMoveRectTouchable(true);
	    GameMenu.getInstance().gunNode.gameNode.pause();
	    this.cristBonusMenu.show();
	    break;
	// Unknown states change nothing, not even currentState.
	default:
	    break;
	}
    }

    private void setGamePause(boolean pause)
    {
	// Touch on both the level node and the gun node is set to the inverse of the pause flag.
	// Glitter is stopped only when pausing.
	App.game.levelManager.levelManagerNode.setTouchable(!pause);
	gunNode.gameNode.setTouchable(!pause);
	if (pause)
	{
	    App.game.levelManager.levelManagerNode.pause();
	    App.game.levelManager.currentLevel.stopGlitter();
	}
	else
	{
	    App.game.levelManager.levelManagerNode.resume();
	}
    }

    public void createLevelUnlockMenu()
    {
	// Any previous unlock menu is detached first, so repeated calls leave only one in the node
	// tree.
	if (this.levelUnlockMenu != null && this.levelUnlockMenu.gameNode != null)
	{
	    this.levelUnlockMenu.gameNode.removeSelf();
	}

	this.levelUnlockMenu = new LevelUnlockMenu(gameNode);
    }

    public void createRecommendMenu()
    {
	// Each call builds and shows a new recommend menu without removing an earlier one.
	this.recommendMenu = new RecommendMenu(gameNode);
	this.recommendMenu.show();
    }
}
