/*
 * Owns the menu layer, centred at (427, 240), and the menu objects drawn on it. The constructor
 * builds the title, settings, mission and main-panel menus once and hides the main panel's
 * overlay. The achievement, result and reward menus are rebuilt on demand; each loader first
 * detaches the previous instance's root, so only one copy of each stays on the layer.
 */
package com.solbelor.gunzombie.app;

import android.app.Activity;

import app.scene.GlScene;
import app.ui.scene.Body;
import com.solbelor.gunzombie.menu.AchieveMenu;
import com.solbelor.gunzombie.menu.AchieveMenu2;
import com.solbelor.gunzombie.menu.AchieveMissionMenu;
import com.solbelor.gunzombie.menu.MainMenu2;
import com.solbelor.gunzombie.menu.MainMenuPanel;
import com.solbelor.gunzombie.menu.ResultMenu;
import com.solbelor.gunzombie.menu.SettingMenu;

public class SceneManager {
    public AchieveMenu hud;
    public AchieveMenu2 result;
    public ResultMenu menu;
    public Body stage;
    public MainMenu2 title;
    public SettingMenu shop;
    public AchieveMissionMenu stageMenu;
    public MainMenuPanel loading;

    public SceneManager(GlScene glscene, Activity activity) {
        this.stage = glscene.createLayer();
        this.stage.setPosition(427.0f, 240.0f);
        this.stage.setVisible(true);
        this.title = new MainMenu2(this.stage, activity);
        this.shop = new SettingMenu(this.stage);
        this.stageMenu = new AchieveMissionMenu(this.stage);
        this.loading = new MainMenuPanel(this.stage, activity);
        this.loading.overlay.setVisible(false);
    }

    public void loadAchieveMenu() {
        // The null checks cover the first call, when no menu exists yet.
        if (this.hud != null && this.hud.root != null) {
            this.hud.root.removeFromParent();
        }
        this.hud = new AchieveMenu();
        this.hud.init(this.stage);
        // Raising the loading overlay after adding the new menu keeps the overlay drawn above it.
        this.loading.overlay.bringSelfToFront();
    }

    public void reloadScenes() {
        if (this.menu != null && this.menu.root != null) {
            this.menu.root.removeFromParent();
        }
        this.menu = new ResultMenu(this.stage);
        // The result menu is created hidden but enabled, so it must be shown explicitly when
        // needed.
        this.menu.root.setVisible(false);
        this.menu.root.setEnabled(true);
    }

    /**
     * Same as loadAchieveMenu: the result stays under the loading overlay.
     */
    public void loadRewardMenu() {
        if (this.result != null && this.result.root != null) {
            this.result.root.removeFromParent();
        }
        this.result = new AchieveMenu2();
        this.result.attachTo(this.stage);
        this.loading.overlay.bringSelfToFront();
    }
}
