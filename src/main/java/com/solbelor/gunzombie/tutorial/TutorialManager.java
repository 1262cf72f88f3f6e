/*
 * Runs the game's first-play tutorial in two parts. In the menu part, each step method records its
 * step number in currentIndex, dismisses the previous step's hint, shows the next hint and limits
 * which menu controls accept touches. The in-game part is driven by a per-frame handler on
 * gameNode: it calls update, which shows timed hints, but only while Profile.isTutorial and
 * isInnerStarted are set and isBlackCovered and isInUI are clear. init must run once before any
 * step method, because it creates every hint and attaches it. finishHint lets hint code end the
 * in-game hint that currentIndex names.
 */
package com.solbelor.gunzombie.tutorial;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.menu.gamemenu.GameMenu;
import com.solbelor.gunzombie.profile.Profile;
import com.solbelor.gunzombie.util.FLog;

import java.util.ArrayList;

public class TutorialManager
{
    /**
     * Shared instance, created on the first getInstance call and reused after that.
     */
    private static TutorialManager INSTANCE = null;

    /**
     * Holds only the in-game hints, the thirteen added at the end of init. finishHint searches
     * only this list, so a menu-step index never matches here.
     */
    public ArrayList<AbsHint> list;
    /**
     * Step or hint constant of the hint now expected. finishHint does nothing unless its argument
     * equals this value.
     */
    public int currentIndex;

    public static TutorialManager getInstance()
    {
        if (INSTANCE == null)
        {
            synchronized (TutorialManager.class)
            {
                INSTANCE = new TutorialManager();
            }
        }
        return INSTANCE;
    }

    /**
     * Static flags that stop the per-frame handler from calling update. showClickPauseButton sets
     * isInUI, so no timed hint can start while it stays true.
     */
    public static boolean isInUI = false;
    public static boolean isBlackCovered = false;

    /**
     * Set by startInnerGameTutorial and cleared by finishInnerGameTutorial. While it is false,
     * gameSecond does not advance and no timed hint appears.
     */
    public boolean isInnerStarted = false;

    /**
     * Parent node for the nodes of all hints. Its registered update handler is the only caller of
     * update shown here.
     */
    public GameNode2D gameNode = new GameNode2D();

    /**
     * Builds every hint, attaches it under gameNode, registers the frame handler and fills list.
     * Calling it again replaces every hint field, but adds new child nodes and a second handler to
     * the same gameNode.
     */
    public void init()
    {
        list = new ArrayList<AbsHint>();

        clickWeaponHint = new ClickBtnWeapon();
        chooseM92F = new ChooseM92F();
        buyM92F = new BuyM92F();
        upgradeM92F = new UpgradeM92F();
        buyAmmo = new BuyAmmo();

        clickBtnBack = new ClickBtnBackInWeapon();

        chooseMission = new ChooseMission();
        clickBtnAcceptInMission = new ClickBtnAcceptInMission();

        clickBtnEquipInReadyMenu = new ClickBtnEquipInReadyMenu();
        clickBtnEquipInWeapon = new ClickBtnEquipInWeapon();
        clickBtnPlayInReadyMenu = new ClickBtnPlayInReadyMenu();

        dragAimHint = new DragAimHint();
        pressFireHint = new PressFireHint();
        clickBuyBulletsHint = new ClickBuyBulletsHint();
        reloadHint = new ReloadHint();
        changeGunHint = new ChangeGunHint();
        coolDownHint = new CoolDownHint();
        useGrenadeHint = new UseGrenadeHint();
        useMedicalHint = new UseMedicalHint();
        pressPauseHint = new PressPauseHint();
        pressSettingHint = new PressSettingHint();
        dragSensHint = new DragSensHint();
        backToPauseHint = new BackToPauseHint();
        backToGameHint = new BackToGameHint();
        levelUpgradeReward = new LevelUpgradeReward();
        levelUpgradeGotIt = new LevelUpgradeGotIt();

        clickMainMenuRadar = new ClickMainMenuRadar();
        mainMenuRadarInfo = new MainMenuRadarInfo();

        clickMainMenuLuckyWheel = new ClickMainMenuLuckyWheel();

        // Each hint's node is attached here so that it belongs to this manager's node tree. A hint
        // left out of this list would never be attached.
        gameNode.addChild(clickWeaponHint.gameNode);
        gameNode.addChild(chooseM92F.gameNode);
        gameNode.addChild(buyM92F.gameNode);
        gameNode.addChild(upgradeM92F.gameNode);
        gameNode.addChild(buyAmmo.gameNode);

        gameNode.addChild(clickBtnBack.gameNode);

        gameNode.addChild(chooseMission.gameNode);
        gameNode.addChild(clickBtnAcceptInMission.gameNode);

        gameNode.addChild(clickBtnEquipInReadyMenu.gameNode);
        gameNode.addChild(clickBtnEquipInWeapon.gameNode);
        gameNode.addChild(clickBtnPlayInReadyMenu.gameNode);

        gameNode.addChild(dragAimHint.gameNode);
        gameNode.addChild(pressFireHint.gameNode);
        gameNode.addChild(clickBuyBulletsHint.gameNode);
        gameNode.addChild(reloadHint.gameNode);
        gameNode.addChild(changeGunHint.gameNode);
        gameNode.addChild(coolDownHint.gameNode);
        gameNode.addChild(useGrenadeHint.gameNode);
        gameNode.addChild(useMedicalHint.gameNode);
        gameNode.addChild(pressPauseHint.gameNode);
        gameNode.addChild(pressSettingHint.gameNode);
        gameNode.addChild(dragSensHint.gameNode);
        gameNode.addChild(backToPauseHint.gameNode);
        gameNode.addChild(backToGameHint.gameNode);

        gameNode.addChild(levelUpgradeReward.gameNode);
        gameNode.addChild(levelUpgradeGotIt.gameNode);

        gameNode.addChild(clickMainMenuRadar.gameNode);
        gameNode.addChild(mainMenuRadarInfo.gameNode);

        gameNode.addChild(clickMainMenuLuckyWheel.gameNode);

        // Runs on every update of gameNode. All four conditions must hold before update runs, and
        // the time spent blocked is not counted in gameSecond.
        gameNode.registeUpdate(new IUpdateHandler()
        {

            @Override
            public void onUpdate()
            {
                if (Profile.isTutorial)
                {
                    if (isInnerStarted)
                    {
                        if (!isBlackCovered)
                        {
                            if (!isInUI)
                            {
                                update();
                            }

                        }
                    }
                }

            }
        });

        // Search order for finishHint, which stops at the first hint whose hintIndex matches. The
        // order matters only if two hints share an index.
        list.add(dragAimHint);
        list.add(pressFireHint);
        list.add(clickBuyBulletsHint);
        list.add(reloadHint);
        list.add(changeGunHint);
        list.add(coolDownHint);
        list.add(useGrenadeHint);
        list.add(useMedicalHint);
        list.add(pressPauseHint);
        list.add(pressSettingHint);
        list.add(dragSensHint);
        list.add(backToGameHint);
        list.add(backToPauseHint);
    }

    /**
     * Menu-step numbers from 0 to 16 and in-game hint numbers from 114 to 128. They must all
     * differ, because currentIndex and hintIndex are compared by value. Two of them are also
     * passed to levelUnlockMenu.setTouchable as a mode.
     */
    public static final int CLICK_BTN_WEAPON = 0;

    public static final int CHOOSE_M92F = 1;
    public static final int BUY_M92F = 2;
    public static final int UPGRADE_M92F = 3;
    public static final int BUY_AMMO = 4;

    public static final int CLICK_BTN_BACK = 5;
    public static final int CHOOSE_MISSION = 6;
    public static final int CLICK_ACCEPT = 7;
    public static final int CLICK_EQUIP_IN_READYMENU = 8;
    public static final int CLICK_EQUIP_IN_WEAPON = 9;
    public static final int CLICK_BACK_IN_MENU = 10;
    public static final int CLICK_PLAY_IN_READYMENU = 11;

    public static final int LEVEL_UPGRADE_REWARD = 12;
    public static final int LEVEL_UPGRADE_GOT_IT = 13;

    public static final int CLICK_MAIN_MENU_RADAR = 14;
    public static final int MAIN_MENU_RADAR_INFO = 15;

    public static final int CLICK_MAIN_MENU_LUCKY_WHEEL = 16;

    /**
     * In-game hint numbers. Each hint stores its number in hintIndex, for example UseGrenadeHint
     * stores USE_GRENADE_HINT, and finishHint looks hints up by that number.
     */
    public static final int DRAG_AIM_HINT = 114;
    public static final int PRESS_FIRE_HINT = 116;
    public static final int CLICK_BUY_BULLET_HINT = 118;
    public static final int RELOAD_BULLET_HINT = 119;
    public static final int CHANGE_GUN_HINT = 120;
    public static final int COOL_DOWN_HINT = 121;
    public static final int USE_GRENADE_HINT = 122;
    public static final int USE_MEDICAL_HINT = 123;
    public static final int CLICK_PAUSE_HINT = 124;
    public static final int CLICK_SET_HINT = 125;
    public static final int DRAG_SENS_HINT = 126;
    public static final int BACK_TO_PAUSE_HINT = 127;
    public static final int BACK_TO_GAME_HINT = 128;

    public ChooseM92F chooseM92F;
    public BuyM92F buyM92F;
    public UpgradeM92F upgradeM92F;
    public BuyAmmo buyAmmo;
    public LevelUpgradeReward levelUpgradeReward;
    public LevelUpgradeGotIt levelUpgradeGotIt;

    public DragAimHint dragAimHint;
    public PressFireHint pressFireHint;
    public ClickBuyBulletsHint clickBuyBulletsHint;
    public ReloadHint reloadHint;
    public ChangeGunHint changeGunHint;
    public CoolDownHint coolDownHint;
    public UseGrenadeHint useGrenadeHint;
    public UseMedicalHint useMedicalHint;
    public PressPauseHint pressPauseHint;
    public PressSettingHint pressSettingHint;
    public DragSensHint dragSensHint;
    public BackToPauseHint backToPauseHint;
    public BackToGameHint backToGameHint;

    public ClickBtnWeapon clickWeaponHint;

    public ClickBtnBackInWeapon clickBtnBack;

    public ChooseMission chooseMission;
    public ClickBtnAcceptInMission clickBtnAcceptInMission;

    public ClickBtnEquipInReadyMenu clickBtnEquipInReadyMenu;
    public ClickBtnEquipInWeapon clickBtnEquipInWeapon;
    public ClickBtnPlayInReadyMenu clickBtnPlayInReadyMenu;

    public ClickMainMenuRadar clickMainMenuRadar;
    public MainMenuRadarInfo mainMenuRadarInfo;

    public ClickMainMenuLuckyWheel clickMainMenuLuckyWheel;

    /**
     * Starts the menu chain: clickBtnWeaponOnMenu, chooseM92F, buyM92F, upgradeM92F, buyAmmo,
     * clickBtnBack, chooseMission, clickAccept, clickEquipInReadyMenu, clickEquipInWeapon,
     * clickPlayInReadyMenu, startGame. Each step dismisses only the hint of the step before it, so
     * a step called out of order leaves an earlier hint on screen.
     */
    public void clickBtnWeaponOnMenu()
    {
        currentIndex = CLICK_BTN_WEAPON;
        clickWeaponHint.show();
        App.menu.mainMenu.setWeaponTouchable();
    }

    public void chooseM92F()
    {
        currentIndex = CHOOSE_M92F;
        clickWeaponHint.dismiss();

        chooseM92F.show();
        App.menu.weaponAndStoreMenu.weaponMenu.chooseM92F();
        // The weapon menu's top bar stays untouchable through the weapon steps. chooseMission and
        // startGame call recoveryTouchable to give its touch back.
        App.menu.weaponAndStoreMenu.topBar.setTouchable(false);
    }

    public void buyM92F()
    {
        currentIndex = BUY_M92F;
        chooseM92F.dismiss();

        buyM92F.show();
        App.menu.weaponAndStoreMenu.weaponMenu.buyM92F();
        App.menu.weaponAndStoreMenu.topBar.setTouchable(false);
    }

    public void upgradeM92F()
    {
        currentIndex = UPGRADE_M92F;
        buyM92F.dismiss();

        upgradeM92F.show();
        App.menu.weaponAndStoreMenu.weaponMenu.upgradeM92F();
        App.menu.weaponAndStoreMenu.topBar.setTouchable(false);
    }

    public void buyAmmo()
    {
        currentIndex = BUY_AMMO;
        upgradeM92F.dismiss();

        buyAmmo.show();
        App.menu.weaponAndStoreMenu.weaponMenu.buyAmmo();
        App.menu.weaponAndStoreMenu.topBar.setTouchable(false);
    }

    /**
     * Unlike the steps before it, this step does not lock the top bar; it calls topBar.clickBack
     * instead.
     */
    public void clickBtnBack()
    {
        currentIndex = CLICK_BTN_BACK;
        buyAmmo.dismiss();

        clickBtnBack.show();
        App.menu.weaponAndStoreMenu.topBar.clickBack();
    }

    public void chooseMission()
    {
        currentIndex = CHOOSE_MISSION;
        clickBtnBack.dismiss();
        chooseMission.show();

        // Gives touch back to the weapon menu after the purchase steps, before the main menu is
        // limited to the mission button.
        App.menu.weaponAndStoreMenu.topBar.recoveryTouchable();
        App.menu.weaponAndStoreMenu.weaponMenu.recoveryTouchable();

        App.menu.mainMenu.setMissionTouchable();
    }

    public void clickAccept()
    {
        currentIndex = CLICK_ACCEPT;
        chooseMission.dismiss();
        clickBtnAcceptInMission.show();

        App.menu.missionInfoMenu.setBtnAcceptTouchable();
    }

    public void clickEquipInReadyMenu()
    {
        currentIndex = CLICK_EQUIP_IN_READYMENU;
        clickBtnAcceptInMission.dismiss();
        clickBtnEquipInReadyMenu.show();

        App.menu.startMenu.chooseBonusNode.setBtnEquipTouchable();
    }

    public void clickEquipInWeapon()
    {
        currentIndex = CLICK_EQUIP_IN_WEAPON;
        clickBtnEquipInReadyMenu.dismiss();
        clickBtnEquipInWeapon.show();

        // Gives touch back to the ready menu's bonus node. The weapon menu is then limited to
        // equipping and its top bar is locked again.
        App.menu.startMenu.chooseBonusNode.recoveryTouchable();
        App.menu.weaponAndStoreMenu.weaponMenu.equipM92F();
        App.menu.weaponAndStoreMenu.topBar.setTouchable(false);
    }

    public void clickPlayInReadyMenu()
    {
        currentIndex = CLICK_PLAY_IN_READYMENU;
        clickBtnEquipInWeapon.dismiss();
        clickBtnPlayInReadyMenu.show();

        App.menu.weaponAndStoreMenu.weaponMenu.recoveryTouchable();
        App.menu.startMenu.chooseBonusNode.setPlayTouchable();
    }

    /**
     * Ends the menu chain without changing currentIndex. It gives touch back to every menu limited
     * above, then turns off the in-game buy-bullet, grenade, medical and pause controls. Each of
     * these is enabled again by its own hint: showBuyBullet, showUseGrenade, showUseMedicalKits
     * and showClickPauseButton.
     */
    public void startGame()
    {
        clickBtnPlayInReadyMenu.dismiss();
        App.menu.mainMenu.recoveryTouchable();

        App.menu.weaponAndStoreMenu.weaponMenu.recoveryTouchable();
        App.menu.weaponAndStoreMenu.topBar.recoveryTouchable();

        App.menu.startMenu.chooseBonusNode.recoveryTouchable();
        App.menu.missionInfoMenu.recoveryTouchable();

        GameMenu.getInstance().topbarNode.canClickBuyBullet = false;
        GameMenu.getInstance().topbarNode.canClickGrenade = false;
        GameMenu.getInstance().topbarNode.canClickMedi = false;
        GameMenu.getInstance().topbarNode.pauseBtn.setTouchable(false);
    }

    /**
     * Turns the timed in-game hints on and off through the per-frame handler's check.
     */
    public void startInnerGameTutorial()
    {
        isInnerStarted = true;
    }

    public void finishInnerGameTutorial()
    {
        isInnerStarted = false;
    }

    /**
     * First timed hint. It pauses the level and limits the gun controls to the aiming area.
     * resetIsShoot is called so that any earlier shooting state does not carry into the hint.
     */
    public void showDragAimHint()
    {
        currentIndex = DRAG_AIM_HINT;
        dragAimHint.show();

        App.game.levelManager.levelManagerNode.pause();
        GameMenu.getInstance().gunNode.pressMoveRectOnly();
        GameMenu.getInstance().gunNode.resetIsShoot();
    }

    /**
     * Sets the hint index and limits the gun controls to the gun node. Unlike the other hints, it
     * does not pause the level.
     */
    public void showPressFireHint()
    {
        FLog.e("showPressFireHint");
        currentIndex = PRESS_FIRE_HINT;
        pressFireHint.show();
        GameMenu.getInstance().gunNode.pressGunNodeOnly();
        GameMenu.getInstance().gunNode.resetIsShoot();
    }

    /**
     * Lets the buy-bullet button work for the first time since startGame. It freezes the level and
     * the gun node and clears tagIsShoot.
     */
    public void showBuyBullet()
    {
        currentIndex = CLICK_BUY_BULLET_HINT;
        clickBuyBulletsHint.show();
        GameMenu.getInstance().gunNode.resetIsShoot();

        App.game.levelManager.levelManagerNode.pause();

        GameMenu.getInstance().topbarNode.canClickBuyBullet = true;
        GameMenu.getInstance().gunNode.gameNode.pause();
        GameMenu.getInstance().gunNode.tagIsShoot = false;
    }

    /**
     * This hint and the next two share one pattern: pause the level and the top bar, allow a
     * single gun control, and clear the shooting state.
     */
    public void showReloadBullet()
    {
        currentIndex = RELOAD_BULLET_HINT;
        reloadHint.show();

        App.game.levelManager.levelManagerNode.pause();
        GameMenu.getInstance().topbarNode.gameNode.pause();
        GameMenu.getInstance().gunNode.clickReloadOnly();

        GameMenu.getInstance().gunNode.resetIsShoot();
        GameMenu.getInstance().gunNode.tagIsShoot = false;
    }

    public void showChangeGun()
    {
        currentIndex = CHANGE_GUN_HINT;
        changeGunHint.show();

        App.game.levelManager.levelManagerNode.pause();
        GameMenu.getInstance().topbarNode.gameNode.pause();
        GameMenu.getInstance().gunNode.clickChangeWeaponOnly();

        GameMenu.getInstance().gunNode.resetIsShoot();
        GameMenu.getInstance().gunNode.tagIsShoot = false;
    }

    public void showCoolDown()
    {
        currentIndex = COOL_DOWN_HINT;
        coolDownHint.show();

        App.game.levelManager.levelManagerNode.pause();
        GameMenu.getInstance().topbarNode.gameNode.pause();
        GameMenu.getInstance().gunNode.clickCoolDownOnly();

        GameMenu.getInstance().gunNode.resetIsShoot();
        GameMenu.getInstance().gunNode.tagIsShoot = false;
    }

    /**
     * Enables the grenade button and disables buy-bullet again, so only the grenade can be used.
     * UseGrenadeHint.onFinish enables buy-bullet again.
     */
    public void showUseGrenade()
    {
        GameMenu.getInstance().topbarNode.canClickGrenade = true;
        GameMenu.getInstance().topbarNode.canClickBuyBullet = false;

        currentIndex = USE_GRENADE_HINT;
        useGrenadeHint.show();
        App.game.levelManager.levelManagerNode.pause();
        GameMenu.getInstance().gunNode.gameNode.pause();
        GameMenu.getInstance().gunNode.resetIsShoot();
        GameMenu.getInstance().gunNode.tagIsShoot = false;
    }

    /**
     * Same pattern as the grenade hint, but it opens only the medical button.
     */
    public void showUseMedicalKits()
    {
        GameMenu.getInstance().topbarNode.canClickMedi = true;
        GameMenu.getInstance().topbarNode.canClickBuyBullet = false;

        currentIndex = USE_MEDICAL_HINT;
        useMedicalHint.show();
        App.game.levelManager.levelManagerNode.pause();
        GameMenu.getInstance().gunNode.gameNode.pause();
        GameMenu.getInstance().gunNode.resetIsShoot();
        GameMenu.getInstance().gunNode.tagIsShoot = false;
    }

    /**
     * Setting isInUI stops the per-frame handler from calling update, so no timed hint can follow
     * while it stays set. The pause button, locked by startGame, becomes touchable, and the pause
     * menu is limited to its settings button.
     */
    public void showClickPauseButton()
    {
        currentIndex = CLICK_PAUSE_HINT;
        pressPauseHint.show();

        isInUI = true;
        GameMenu.getInstance().topbarNode.pauseBtn.setTouchable(true);
        GameMenu.getInstance().pauseMenuNode.clickSetButtonOnly();

        App.game.levelManager.levelManagerNode.pause();
        GameMenu.getInstance().gunNode.gameNode.pause();
        GameMenu.getInstance().gunNode.resetIsShoot();
        GameMenu.getInstance().gunNode.tagIsShoot = false;
    }

    /**
     * This method and the three after it continue through the pause and settings menus. Each
     * records its index, shows its hint and, where needed, limits the open menu to the one button
     * the next step expects.
     */
    public void showClickSettingButton()
    {
        currentIndex = CLICK_SET_HINT;
        pressSettingHint.show();
        GameMenu.getInstance().settingMenuNode.pressSensOnly();

        GameMenu.getInstance().gunNode.setMoveRectTouchable(true);
        App.game.levelManager.levelManagerNode.pause();
    }

    public void showDragSens()
    {
        currentIndex = DRAG_SENS_HINT;
        dragSensHint.show();
    }

    public void showBackToPauseMenu()
    {
        currentIndex = BACK_TO_PAUSE_HINT;
        backToPauseHint.show();
        GameMenu.getInstance().settingMenuNode.pressBackOnly();
    }

    public void showBackToGame()
    {
        currentIndex = BACK_TO_GAME_HINT;
        backToGameHint.show();
        GameMenu.getInstance().pauseMenuNode.clickResumeOnly();
    }

    /**
     * The step constant is passed to levelUnlockMenu as the touch mode, so the menu accepts only
     * the control that this step points at.
     */
    public void clickLevelUpgradeReward()
    {
        currentIndex = LEVEL_UPGRADE_REWARD;
        levelUpgradeReward.show();
        GameMenu.getInstance().levelUnlockMenu.setTouchable(LEVEL_UPGRADE_REWARD);
    }

    public void clickLevelUpgradeGotIt()
    {
        currentIndex = LEVEL_UPGRADE_GOT_IT;
        levelUpgradeReward.dismiss();
        levelUpgradeGotIt.show();
        GameMenu.getInstance().levelUnlockMenu.setTouchable(LEVEL_UPGRADE_GOT_IT);
    }

    /**
     * Dismisses the last level-upgrade hint. currentIndex stays at LEVEL_UPGRADE_GOT_IT.
     */
    public void dismissLevelUpgradeGotIt()
    {
        currentIndex = LEVEL_UPGRADE_GOT_IT;
        levelUpgradeGotIt.dismiss();
    }

    /**
     * Radar and lucky-wheel chain: clickMainMenuRadar, clickTodayTaskMenu,
     * clickMainMenuLuckyWheel. Each step makes every main-menu child untouchable before opening
     * the single one it targets.
     */
    public void clickMainMenuRadar()
    {
        currentIndex = CLICK_MAIN_MENU_RADAR;
        clickMainMenuRadar.show();

        App.menu.mainMenu.setChildrenTouchable(false);
        App.menu.mainMenu.setRadorTouchable();
    }

    public void clickTodayTaskMenu()
    {
        currentIndex = MAIN_MENU_RADAR_INFO;
        clickMainMenuRadar.dismiss();

        mainMenuRadarInfo.show();
    }

    public void clickMainMenuLuckyWheel()
    {
        currentIndex = CLICK_MAIN_MENU_LUCKY_WHEEL;
        mainMenuRadarInfo.dismiss();

        clickMainMenuLuckyWheel.show();
        App.menu.mainMenu.setChildrenTouchable(false);
        App.menu.mainMenu.setTurnPlateTouchable();
    }

    /**
     * Opens every in-game control that the tutorial limited: the pause and setting menus, the
     * three top-bar buttons, the pause button and the gun controls.
     */
    public void clickSkipInGame()
    {
        GameMenu.getInstance().pauseMenuNode.clickAllButton();
        GameMenu.getInstance().settingMenuNode.pressAll();
        GameMenu.getInstance().topbarNode.canClickBuyBullet = true;
        GameMenu.getInstance().topbarNode.canClickGrenade = true;
        GameMenu.getInstance().topbarNode.canClickMedi = true;

        GameMenu.getInstance().topbarNode.canClickBuyBullet = true;
        GameMenu.getInstance().topbarNode.pauseBtn.setTouchable(true);
        GameMenu.getInstance().gunNode.clickAllButton();
    }

    /**
     * One-shot flags for the timed hints. Each is set when its hint is shown, and nothing in this
     * class clears them again.
     */
    public boolean isMoveLeftRight = false;
    public boolean isPressFire = false;
    public boolean isBuyBulletDone = false;
    public boolean isReloadBulletDone = false;
    public boolean isChangeGunDone = false;
    public boolean isCoolDownDone = false;
    public boolean isUseGrenade = false;
    public boolean isUseMedi = false;
    public boolean isShowClickPause = false;

    /**
     * gameSecond counts ticks of update, not wall-clock seconds. counter counts update calls
     * between ticks.
     */
    public int gameSecond = 0;
    int counter = 0;

    // Every 26 frames advances gameSecond and shows at most one pending in-game hint.
    public void update()
    {

        // A tick fires when counter reaches 26, which happens on the 27th call and then on every
        // 26th call after that. counter is reset to 0 and then incremented to 1 below.
        if (counter > 25)
        {
            counter = 0;

            // Cleared as soon as a hint is shown, so at most one hint starts per tick. The order
            // of the checks below sets their priority.
            boolean canStartHint = true;
            if (!isMoveLeftRight)
            {
                // True from the first tick, because gameSecond starts at 0 and this class only
                // increases it. The drag-aim hint therefore appears on tick 0.
                if (gameSecond >= 0)
                {

                    showDragAimHint();
                    isMoveLeftRight = true;
                    canStartHint = false;
                }
            }

            // With nothing else in the way, the hints run on a schedule: drag-aim at tick 0,
            // buy-bullet at 5, reload at 9, change-gun at 14 and cool-down at 19. A hint that is
            // blocked on a tick moves to the next free tick.
            if (!isBuyBulletDone && canStartHint)
            {
                if (gameSecond > 4)
                {
                    if (canStartHint)
                    {
                        FLog.e("buy bullet done");
                        showBuyBullet();
                        isBuyBulletDone = true;
                        canStartHint = false;
                    }
                }
            }

            if (!isReloadBulletDone && canStartHint)
            {
                if (gameSecond > 8)
                {
                    FLog.e("reload bullet");
                    showReloadBullet();
                    isReloadBulletDone = true;
                    canStartHint = false;
                }
            }

            if (!isChangeGunDone && canStartHint)
            {
                if (gameSecond > 13)
                {
                    FLog.e("change gun");
                    showChangeGun();
                    isChangeGunDone = true;
                    canStartHint = false;
                }
            }

            if (!isCoolDownDone && canStartHint)
            {
                if (gameSecond > 18)
                {
                    FLog.e("cool down ");
                    showCoolDown();
                    isCoolDownDone = true;
                    canStartHint = false;
                }
            }

            // Needs a loaded level. The hint fires when 3 or more zombies are alive, or when at
            // least 1 is alive after tick 26. For example, with 2 zombies alive it waits until
            // tick 27.
            if (!isUseGrenade)
            {
                if (App.game.levelManager.currentLevel != null)
                {
                    int number = App.game.levelManager.currentLevel.getAliveZombieNumber();
                    if (number >= 3 || (number >= 1 && gameSecond > 26))
                    {
                        if (canStartHint)
                        {
                            FLog.e("use grenade");
                            showUseGrenade();
                            isUseGrenade = true;
                            canStartHint = false;
                        }
                    }
                }
            }

            // Logs on every tick until the medical hint has been shown.
            if (!isUseMedi)
            {
                FLog.e("Profile.currentBlood " + Profile.currentBlood + "  gameSecond " + gameSecond);
                // Fires once health drops to 50 or less, even before the earlier scheduled hints,
                // or at tick 22 at the latest. This is still subject to canStartHint.
                if (Profile.currentBlood <= 50 || gameSecond >= 22)
                {
                    if (canStartHint)
                    {
                        FLog.e("use medi");
                        showUseMedicalKits();
                        isUseMedi = true;
                        canStartHint = false;
                    }
                }
            }

            // This check comes last, so canStartHint does not need clearing. showClickPauseButton
            // sets isInUI, which stops further ticks.
            if (!isShowClickPause && gameSecond >= 30)
            {
                if (canStartHint)
                {
                    FLog.e("click pause");
                    showClickPauseButton();
                    isShowClickPause = true;
                }
            }

            // gameSecond increases on every tick, including ticks on which a hint was shown.
            gameSecond++;
        }

        counter++;
    }

    /**
     * Ends the current in-game hint. It returns at once outside tutorial mode, or when hintIndex
     * is not the expected index. Otherwise it finds the first hint in list with that index and
     * calls its onFinish, unless that hint has already started dismissing. For example,
     * finishHint(USE_GRENADE_HINT) while currentIndex is 122 reaches UseGrenadeHint.onFinish.
     */
    public void finishHint(int hintIndex)
    {
        if (!Profile.isTutorial)
        {
            return;
        }

        if (currentIndex != hintIndex) return;

        final int size = list.size();

        AbsHint h = null;
        for (int i = 0; i < size; i++)
        {
            final AbsHint hint = list.get(i);
            if (hint.hintIndex == hintIndex)
            {
                h = hint;
                break;
            }
        }

        if (h != null)
        {
            if (!h.isStartDismiss)
            {
                h.onFinish();
            }
        }

    }
}
