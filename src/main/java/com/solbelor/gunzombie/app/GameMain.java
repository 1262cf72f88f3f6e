/*
 * Static bootstrap that builds the game's shared objects in a fixed order and keeps them in public
 * static fields. start creates the GameContext and its layer first, then attaches helpers and the
 * gear menu to that layer, then builds the SceneManager's menu layer, a weapon layer, an optional
 * controller layer and a loading-screen layer. startHud builds the dialogs separately and only
 * needs an Activity.
 */
package com.solbelor.gunzombie.app;

import android.app.Activity;

import app.scene.GlScene;
import app.ui.scene.Body;
import com.solbelor.gunzombie.button.GameController;
import com.solbelor.gunzombie.enemy.BloodSplatter;
import com.solbelor.gunzombie.enemy.GameWorld;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.levelunlock.BattleUiManager;
import com.solbelor.gunzombie.menu.GearMenu;
import com.solbelor.gunzombie.model.NodeValidator;
import com.solbelor.gunzombie.ui.LoadingScreen;
import com.solbelor.gunzombie.weapon.WeaponManager;

public class GameMain {
    public static GameContext context;
    public static SceneManager sceneManager;
    public static UiManager uiManager;
    public static Body scene;
    public static BloodSplatter input;
    public static GameWorld audio;

    public static void start(Activity activity, GlScene glScene) {
        GameMain.context = new GameContext(glScene, activity);
        NodeValidator.install(glScene);
        BattleUiManager.getInstance().init(GameMain.context.engine);
        GameMain.input = new BloodSplatter(GameMain.context.engine);
        GameMain.context.engine.addChild(audio.sprite2);
        GameMain.context.engine.addChild(audio.sprite1);
        GameMain.audio.gearMenu = new GearMenu(GameMain.context.engine);
        // clearDirty and hiding run after every child is added, so the game layer starts hidden
        // while the menu layer created next is shown.
        GameMain.context.engine.clearDirty();
        GameMain.context.engine.setVisible(false);
        GameMain.context.scene.loadSlots();
        GameMain.sceneManager = new SceneManager(glScene, activity);
        GameMain.sceneManager.stage.setVisible(true);
        GameMain.scene = new Body();
        glScene.addLayer(GameMain.scene);
        // Assumes WeaponManager.weapons holds at least 12 entries; each one's upgradeListener
        // becomes a child of this new layer.
        for (int i = 0; i < 12; i++) {
            GameMain.scene.addChild(WeaponManager.weapons[i].upgradeListener);
        }
        // The controller layer is only built and added when inTutorial is set.
        if (GameState.inTutorial) {
            GameController.getInstance().init();
            glScene.addLayer(GameController.getInstance().eventBus);
            // Centres the controller layer at the same point as the menu stage.
            GameController.getInstance().eventBus.setPosition(427.0f, 240.0f);
        }
        // The loading screen gets its own layer, created after all other layers here.
        LoadingScreen.getInstance().attachTo(glScene.createLayer());
        boolean inTutorial = GameState.inTutorial;
    }

    public static void startHud(Activity activity) {
        GameMain.uiManager = new UiManager(activity);
    }
}
