/*
 * Builds an overlay Body under the given parent, holding a content Body and a hidden top bar
 * placed at y 480. The shop and weapon screens are created later, by createShopScreen and
 * createWeaponScreen. prepare makes the overlay visible and picks which screen to show from
 * pauseMode.
 */
package com.solbelor.gunzombie.menu;

import android.app.Activity;
import app.ui.scene.Body;

/**
 * Owns the in-game overlay. topBar is made in the constructor; weaponPanel, shopPanel and hudLayer
 * stay null until createShopScreen or createWeaponScreen runs.
 */
public class MainMenuPanel {
    public Body overlay;
    public Body content;
    public MainMenu topBar;
    public ShopMenu weaponPanel;
    public WeaponPanel hudLayer;
    public PopMenu shopPanel;
    private Activity activity;

    public MainMenuPanel(Body body, Activity activity) {
        this.activity = activity;
        overlay = new Body();
        content = new Body();
        overlay.addChild(content);
        body.addChild(overlay);

        topBar = new MainMenu(activity);
        overlay.addChild(topBar.root);
        topBar.root.setPosition(0, 480);
        topBar.root.setVisible(false);

    }

    public void createShopScreen() {
        weaponPanel = new ShopMenu(content);
        weaponPanel.root.setVisible(false);

        shopPanel = new PopMenu();
        shopPanel.attachTo(overlay);
        shopPanel.root.setVisible(false);
    }

    public void createWeaponScreen() {
        hudLayer = new WeaponPanel(content, activity);
        hudLayer.root.setVisible(false);
    }

    /**
     * pauseMode 1 shows hudLayer and sets the top bar to store mode 2, so createWeaponScreen must
     * have run first. pauseMode 2 shows weaponPanel with store mode 1, so createShopScreen must
     * have run first. Any other value only shows the overlay and refreshes weaponPanel if it
     * exists.
     */
    public void prepare(int pauseMode, int topIndex) {
        overlay.setVisible(true);

        if (pauseMode == 1) {
            hudLayer.resumePanel();

            if (weaponPanel != null)
                weaponPanel.root.setVisible(false);
            topBar.root.setVisible(true);
            topBar.setStoreMode(2, topIndex);
        } else if (pauseMode == 2) {

            if (hudLayer != null)
                hudLayer.root.setVisible(false);
            weaponPanel.show();
            topBar.root.setVisible(true);
            topBar.setStoreMode(1, topIndex);
        }
        if (weaponPanel != null)
            weaponPanel.refresh();
    }


}
