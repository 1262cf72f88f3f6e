/*
 * Builds a mission briefing panel that slides in over the main menu. It shows a stage's scene,
 * objective art, star rating and cash and gold rewards, then hands control back to the main menu
 * or on to the start menu. The constructor creates the sprites, parents them under a hidden node,
 * places them and wires both buttons, so the panel exists before show is called. show fills the
 * panel from a StageData through refresh and slides the background and accept button in. Each
 * button slides them out again and does its real work only when the background's animation ends,
 * with the node kept untouchable while any slide runs.
 */
package com.solbelor.gunzombie.menu;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.solbelor.gunzombie.GameActivity;
import com.solbelor.gunzombie.GameData;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.menu.item.Loading;
import com.solbelor.gunzombie.menu.module.FButton;
import com.solbelor.gunzombie.music.SoundManager;
import com.solbelor.gunzombie.profile.Profile;
import com.solbelor.gunzombie.resource.ResourcesManager;
import com.solbelor.gunzombie.tutorial.TutorialManager;
import com.solbelor.gunzombie.util.FLog;
import com.solbelor.gunzombie.util.StageData;

public class MissionInfoMenu {
    public GameNode2D gameNode;
    private Sprite2D _bg;
    private Sprite2D _difficulty;
    private Sprite2D[] _bStar;
    private Sprite2D[] _yStar;
    private Sprite2D _missionScene;
    private TextSprite _rewardCash;
    private TextSprite _rewardGold;
    private Sprite2D _missionInfo;
    private FButton _btnAccept;
    private Sprite2D _btnClose;
    private Sprite2D _rewardTitle;

    /**
     * Creates the panel's own child node under parentNode. The setup steps run in this order
     * because elements must exist before they are added, and are placed after they are parented.
     * The node starts hidden until show.
     */
    public MissionInfoMenu(GameNode2D parentNode) {
        gameNode = parentNode.createNode();

        createElement();
        addElement();
        moveElement();
        registerClick();
        gameNode.setVisible(false);
    }

    private void createElement() {
        _bg = new Sprite2D(ResourcesManager.getInstance().getMenuRegion(
                "achieveMenuBg"));
        _bStar = new Sprite2D[3];
        for (int i = 0; i < 3; i++) {
            _bStar[i] = new Sprite2D(ResourcesManager.getInstance().getMenuRegion(
                    "mission_difficulty_star_b"));
        }
        _yStar = new Sprite2D[3];
        for (int i = 0; i < 3; i++) {
            _yStar[i] = new Sprite2D(ResourcesManager.getInstance().getMenuRegion(
                    "mission_difficulty_star_y"));
        }
        _difficulty = new Sprite2D(ResourcesManager.getInstance().getMenuRegion(
                "mission_difficulty"));
        _missionScene = new Sprite2D(ResourcesManager.getInstance().getMenuRegion(
                "scene1"));
        _missionInfo = new Sprite2D(ResourcesManager.getInstance().getMenuRegion(
                "mission_boss"));
        _rewardTitle = new Sprite2D(ResourcesManager.getInstance().getMenuRegion(
                "task_reward"));
        // Each character of the glyph string maps to the region at the same index, so a number
        // followed by c or g draws the digits and then the cash or gold icon. For example "150c"
        // uses menu_1, menu_5, menu_0 and weapon_cash.
        _rewardCash = new TextSprite(ResourcesManager.getInstance().getMenuRegions(
                "menu_0", "menu_1", "menu_2",
                "menu_3", "menu_4", "menu_5",
                "menu_6", "menu_7", "menu_8",
                "menu_9", "weapon_cash", "weapon_gold"), "0123456789cg");
        _rewardGold = new TextSprite(ResourcesManager.getInstance().getMenuRegions(
                "menu_0", "menu_1", "menu_2",
                "menu_3", "menu_4", "menu_5",
                "menu_6", "menu_7", "menu_8",
                "menu_9", "weapon_cash", "weapon_gold"), "0123456789cg");
        _btnAccept = new FButton(ResourcesManager.getInstance().getMenuRegion(
                "accept_mission"),
                ResourcesManager.getInstance().getMenuRegion("accept_mission_p"));

        _btnClose = new Sprite2D(ResourcesManager.getInstance().getMenuRegion(
                "achieveMenuCloseUp"));
    }

    private void addElement() {
        gameNode.addChild(_bg);
        _bg.addChild(_difficulty);
        for (int i = 0; i < 3; i++) {
            _bg.addChild(_bStar[i]);
            _bg.addChild(_yStar[i]);
        }
        _bg.addChild(_missionScene);
        _bg.addChild(_missionInfo);
        _bg.addChild(_rewardTitle);
        _bg.addChild(_rewardCash);
        _bg.addChild(_rewardGold);
        _bg.addChild(_btnClose);
        // The accept button is a direct child of gameNode rather than of _bg, so it slides on its
        // own path and setBtnAcceptTouchable can single it out.
        gameNode.addChild(_btnAccept);
    }

    private void moveElement() {
        _bg.moveBLTo(0, 0);
        _difficulty.moveTLTo(57, 260);
        // Each yellow star sits exactly on a blue one at x 200, 220 and 240, so refresh changes
        // the rating just by hiding or showing yellow stars.
        for (int i = 0; i < 3; i++) {
            _bStar[i].moveTLTo(200 + i * 20, 256);
            _yStar[i].moveTLTo(200 + i * 20, 256);
        }
        _missionScene.moveTLTo(80, 400);
        _missionScene.setScaleSelf(1.11f);
        _missionInfo.moveTLTo(100, 203 + 7);
        _missionInfo.setScaleSelf(1.17f);
        _rewardTitle.moveTLTo(120, 80);

        _rewardCash.moveTLTo(317, 70);
        _rewardCash.setScaleSelf(0.8f);
        _rewardGold.moveTLTo(440, 70);
        _rewardGold.setScaleSelf(0.8f);

        _btnClose.moveTLTo(680, 400);
    }

    private void registerClick() {
        _btnClose.registeClickListener(new FClickListener() {

            @Override
            public void onClick(float x, float y) {
                FLog.e("menu", "_btnClose");
                SoundManager.play(400);
                // closing is blocked during this tutorial step
                if (Profile.isTutorial && TutorialManager.getInstance().currentIndex == 7) {
                    return;
                }
                gameNode.setTouchable(false);
                // Reverses the slide from show: the background goes from its centre back to x
                // -800. The button holds at 765,70 for the first step, then returns to 1000,70.
                Animation.getInstance().executeMoveByDuration(_bg, new int[] { 400 },
                        new float[] { _bg.width() / 2, 213, -800, 213 });
                Animation.getInstance().executeMoveByDuration(_btnAccept, new int[] { 100, 300 },
                        new float[] { 765, 70, 765, 70, 1000, 70 });
                // The main menu is restored only in the background's end callback, so that work
                // waits until the panel has left. gameNode is made touchable again here so the
                // next show starts from a usable state.
                _bg.whenAnimationEnd(new AnimationEndListener() {

                    @Override
                    public void onAnimationEnd() {
                        App.menu.mainMenu.showStoreWeaponBtn();
                        App.menu.mainMenu.showTurnPlate();
                        App.menu.mainMenu.setTouchable(true);
                        App.menu.mainMenu.topNode.setTouchable(true);
                        gameNode.setTouchable(true);
                        GameActivity.INSTANCE.showAD();

                    }
                });
            }
        });

        _btnAccept.registeClickListener(new FClickListener() {

            @Override
            public void onClick(float x, float y) {
                FLog.e("menu", "_btnAccept");
                SoundManager.play(400);
                gameNode.setTouchable(false);
                Animation.getInstance().executeMoveByDuration(_bg, new int[] { 400 },
                        new float[] { _bg.width() / 2, 213, -800, 213 });
                Animation.getInstance().executeMoveByDuration(_btnAccept, new int[] { 100, 300 },
                        new float[] { 765, 70, 765, 70, 1000, 70 });
                _bg.whenAnimationEnd(new AnimationEndListener() {

                    @Override
                    public void onAnimationEnd() {
                        // start menu resources are loaded lazily on first use
                        if (ResourcesManager.getInstance().startMenuElement1 == null) {
                            Loading.getInstance().show();
                            // Resource loading and menu creation run on a new thread while the
                            // loading indicator is shown. Any earlier start menu node is removed
                            // before createStartMenu builds a new one. The tutorial step runs only
                            // after the switch to the start menu.
                            new Thread() {
                                @Override
                                public void run() {
                                    ResourcesManager.getInstance().initStartMenu();
                                    if (App.menu.startMenu != null && App.menu.startMenu.gameNode != null) {
                                        App.menu.startMenu.gameNode.removeSelf();
                                    }
                                    App.menu.createStartMenu();
                                    Loading.getInstance().dismiss();
                                    gotoStartMenu();
                                    if (Profile.isTutorial)
                                    {
                                        TutorialManager.getInstance().clickEquipInReadyMenu();
                                    }
                                }
                            }.start();
                        } else {
                            // Resources already exist on this path, so App.menu.startMenu is
                            // expected to be built and the switch happens at once.
                            gotoStartMenu();
                        }
                    }
                });
            }
        });
    }

    /**
     * Swaps the main menu for the start menu and resets its bonus, gun and public node state. It
     * needs App.menu.startMenu to exist already, which the accept path ensures by creating it when
     * the start menu resources were missing.
     */
    private void gotoStartMenu() {
        GameActivity.INSTANCE.dismissAD();
        gameNode.setTouchable(true);
        App.menu.startMenu.storeBonusInfo();
        App.menu.mainMenu.mainMenuNode.setVisible(false);
        App.menu.startMenu.gameNode.setVisible(true);
        App.menu.startMenu.publicNode.refresh();
        App.menu.startMenu.chooseBonusNode.refresh();
        App.menu.startMenu.chooseBonusNode.refreshGun();
        App.menu.startMenu.chooseBonusNode.reset();
        App.menu.startMenu.publicNode.reset();
        App.menu.startMenu.equipBonus();
        GameData.gameState = 3;
    }

    /**
     * A mapType or mode outside the listed cases leaves the previous texture in place, so the
     * panel would keep the last stage's art.
     */
    public void refresh(StageData stage) {
        ResourcesManager rm = ResourcesManager.getInstance();
        switch (stage.mapType) {
        case 0:
            _missionScene.setTextureRegion(rm.getMenuRegion("scene1"));
            break;
        case 1:
            _missionScene.setTextureRegion(rm.getMenuRegion("scene2"));
            break;
        case 2:
            _missionScene.setTextureRegion(rm.getMenuRegion("scene4"));
            break;
        case 3:
            _missionScene.setTextureRegion(rm.getMenuRegion("scene3"));
            break;
        }
        switch (stage.mode) {
        case 0:
            // Math.random() is below 1, so multiplying by 2 and casting to int yields 0 or 1 with
            // roughly equal chance, picking one of two time-mission images. Rescue missions use
            // the same pick.
            int pro = (int) (Math.random() * 2);
            if (pro == 0) {
                _missionInfo.setTextureRegion(rm.getMenuRegion("mission_time1"));
            } else {
                _missionInfo.setTextureRegion(rm.getMenuRegion("mission_time2"));
            }
            break;
        case 1:
            int pro1 = (int) (Math.random() * 2);
            if (pro1 == 0) {
                _missionInfo.setTextureRegion(rm.getMenuRegion("mission_rescue1"));
            } else {
                _missionInfo.setTextureRegion(rm.getMenuRegion("mission_rescue2"));
            }
            break;
        case 2:
            _missionInfo.setTextureRegion(rm.getMenuRegion("mission_boss"));
            break;
        }

        // All yellow stars are hidden first so the previous stage's rating does not carry over. A
        // difficulty outside 0 to 2 therefore shows no yellow stars.
        for (int i = 0; i < 3; i++) {
            _yStar[i].setVisible(false);
        }

        switch (stage.difficulty) {
        case 0:
            for (int i = 0; i < 2; i++) {
                _yStar[i].setVisible(true);
            }
            break;
        case 1:
            for (int i = 0; i < 1; i++) {
                _yStar[i].setVisible(true);
            }
            break;
        case 2:
            for (int i = 0; i < 1; i++) {
                _yStar[i].setVisible(true);
            }
            break;
        }

        // Mode 2 overrides whatever count the difficulty set and lights all three yellow stars.
        if (stage.mode == 2) {
            for (int i = 0; i < 3; i++) {
                _yStar[i].setVisible(true);
            }
        }

        // The suffix letter draws the currency icon after the digits, using the glyph mapping set
        // up in createElement.
        _rewardCash.setText(stage.cashReward + "c");
        _rewardGold.setText(stage.goldReward + "g");

    }

    /**
     * Dismisses the ad and fills the panel. It then slides the background from x -800 to half its
     * width and the button from 1000 to 765, each over 400. Touch is restored only when the
     * button's slide ends, so the panel ignores taps while moving.
     */
    public void show(StageData stage) {
        GameActivity.INSTANCE.dismissAD();
        refresh(stage);
        gameNode.setVisible(true);
        gameNode.setTouchable(false);

        Animation.getInstance().executeMoveByDuration(_bg, new int[] { 400 },
                new float[] { -800, 213, _bg.width() / 2, 213 });

        Animation.getInstance().executeMoveByDuration(_btnAccept, new int[] { 400 },
                new float[] { 1000, 70, 765, 70 });
        _btnAccept.whenAnimationEnd(new AnimationEndListener() {

            @Override
            public void onAnimationEnd() {
                gameNode.setTouchable(true);
                _bg.setTouchable(true);
            }
        });
    }

    /**
     * Walks only the direct children of gameNode, which are _bg and _btnAccept, so sprites inside
     * _bg are not set individually.
     */
    public void setChildrenTouchable(boolean tag) {
        for (int i = 0; i < gameNode.size(); i++) {
            gameNode.childByIndex(i).setTouchable(tag);
        }

    }

    /**
     * Leaves the accept button as the only direct child still touchable. recoveryTouchable undoes
     * this.
     */
    public void setBtnAcceptTouchable() {

        setChildrenTouchable(false);
        _btnAccept.setTouchable(true);

    }

    /**
     * Also re-enables gameNode itself, since a slide may have left it untouchable.
     */
    public void recoveryTouchable() {
        gameNode.setTouchable(true);
        setChildrenTouchable(true);
    }
}
