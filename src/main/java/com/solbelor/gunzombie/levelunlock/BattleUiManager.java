/*
 * Holds the battle screen's UI as one shared instance and switches it between numbered states.
 * init must run first. It builds a single stage node under the given parent and creates the weapon
 * panel, the backdrop sprite, the HUD, the bonus panel and the hidden pause, options, shop and
 * result menus on it. setState then shows the panel for the requested state and uses setHudVisible
 * to enable or disable the battle scene and weapon panel underneath. The level unlock panel and
 * the offer panel are created separately, by resetPanels and createOfferPanel.
 */
package com.solbelor.gunzombie.levelunlock;

import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.texture.TextureManager;
import com.solbelor.gunzombie.menu.BattleBackground;
import com.solbelor.gunzombie.menu.BonusRewardPanel;
import com.solbelor.gunzombie.weapon.WeaponManager;
import app.ui.scene.Body;
import ui.actor.animation.Sprite;

public class BattleUiManager
{
    public Body stage;

    public BattleHud hud;

    public WeaponPanel gunPanel;

    public PauseMenu pauseMenu;

    public OverMenu resultMenu;

    public OptionsPanel optionsPanel;

    public ShopPanel shopPanel;

    /**
     * Null until resetPanels runs; setState(6) calls show on it directly, so resetPanels must come
     * first.
     */
    public LevelUnlockPanel levelUnlockPanel;

    /**
     * Null until createOfferPanel runs.
     */
    public BattleBackground offerPanel;

    public BonusRewardPanel bonusPanel;

    /**
     * Backdrop shown only in the shop, pause and options states; every other case that touches it
     * hides it.
     */
    private Sprite bgImage;

    /**
     * Last value accepted by setState, 1 to 7; any other value leaves it unchanged, and it is 0
     * before the first call.
     */
    public int state;

    private static BattleUiManager instance;

    /**
     * The null check sits inside the class lock, so two threads calling at once cannot both create
     * an instance.
     */
    public static BattleUiManager getInstance()
    {
        synchronized (BattleUiManager.class)
        {
            if (instance == null)
            {
                instance = new BattleUiManager();
            }
        }
        return instance;
    }

    public void init(Body parent)
    {
        // Every battle UI node hangs under this one stage, placed at the parent's origin.
        stage = new Body();
        parent.addChild(stage);
        stage.setPosition(0, 0);

        gunPanel = new WeaponPanel();
        gunPanel.init(stage);

        bgImage = new Sprite(TextureManager.getInstance().getCachedSprite("bg"));

        stage.addChild(bgImage);
        // Enlarged fifteenfold and shifted up and left, then hidden until a menu state shows it.
        bgImage.setScale(15.0F);
        bgImage.translate(-50, -50);
        bgImage.setVisible(false);

        hud = new BattleHud();
        hud.attach(stage);

        // Each menu is built attached but hidden, and setState makes the right one visible.
        pauseMenu = new PauseMenu();
        pauseMenu.init(stage);
        pauseMenu.stage.setVisible(false);

        optionsPanel = new OptionsPanel();
        optionsPanel.attach(stage);
        optionsPanel.root.setVisible(false);

        shopPanel = new ShopPanel();
        shopPanel.attachTo(stage);
        shopPanel.root.setVisible(false);

        resultMenu = new OverMenu();
        resultMenu.attachTo(stage);
        resultMenu.root.setVisible(false);

        bonusPanel = new BonusRewardPanel(stage);
    }

    public void createOfferPanel()
    {
        offerPanel = new BattleBackground(stage);
        // Closed right after creation, so the panel starts out of view.
        offerPanel.close();
    }

    /**
     * Cases 2, 3, 4, 5 and 7 turn the overlay on through setHudVisible(true), case 1 turns it off,
     * and case 6 leaves it alone. What preState means depends on the case: for state 1 a value of
     * 5 resets the weapon, and for state 2 it is handed to the shop as a tab. For example, the
     * pause menu's resume passes (1, 4), so the weapon is kept.
     */
    public void setState(int state, int preState)
    {
        switch (state)
        {
            case 1:
                this.state = 1;

                // The scene and weapon panel are re-enabled before the HUD is shown again, and the
                // scene root is moved back to the origin.
                setHudVisible(false);
                hud.hudRoot.setEnabled(true);

                hud.hudRoot.setVisible(true);

                bgImage.setVisible(false);
                GameMain.context.scene.current.rootNode.setPosition(0, 0);

                if (preState == 5)
                {
                    // when restart need reset the gun
                    gunPanel.resetWeapon();
                }

                // Runs on every entry to state 1, whatever preState was.
                gunPanel.clearTouchActive();

                break;
            case 2:
                this.state = 2;

                setHudVisible(true);
                gunPanel.setScopeVisible(false);

                shopPanel.root.setVisible(true);

                // Here preState is used as the shop tab to open, not as a previous state.
                shopPanel.setTab(preState, true);
                shopPanel.show();

                bgImage.setVisible(true);

                break;
            case 3:
                this.state = 3;

                setHudVisible(true);

                gunPanel.setScopeVisible(false);
                pauseMenu.stage.setVisible(true);
                pauseMenu.showMenu();

                bgImage.setVisible(true);

                break;
            case 4:
                this.state = 4;

                setHudVisible(true);
                // Unlike the shop and pause states, options keeps the weapon scope visible.
                gunPanel.setScopeVisible(true);
                optionsPanel.root.setVisible(true);
                optionsPanel.show();

                bgImage.setVisible(true);

                break;
            case 5:
                this.state = 5;

                setHudVisible(true);

                // The result screen hides both the HUD and the backdrop, even though the overlay
                // is on.
                hud.hudRoot.setVisible(false);
                bgImage.setVisible(false);

                resultMenu.root.setVisible(true);

                // Pending texture tasks run before the result menu's continue option is hidden and
                // the equipped weapons are refreshed.
                TextureManager.getInstance().runFinishedTasks();
                resultMenu.hideContinue();

                WeaponManager.refreshEquipped();

                break;
            case 6:
                this.state = 6;

                // Only records the state and shows the unlock panel; overlay, scope and backdrop
                // keep whatever the previous state set.
                levelUnlockPanel.show();

                break;
            case 7:
                this.state = 7;

                setHudVisible(true);
                gunPanel.setScopeVisible(true);

                getInstance().gunPanel.rootGroup.markDirty();

                bonusPanel.start();

                break;
        }
    }

    /**
     * True means a menu covers the battle: the scene and weapon panel are disabled, the scene is
     * marked dirty and the current effect stops. False re-enables both and clears the dirty mark.
     */
    private void setHudVisible(boolean visible)
    {
        GameMain.context.scene.scene.setEnabled(!visible);

        gunPanel.rootGroup.setEnabled(!visible);

        if (visible)
        {
            GameMain.context.scene.scene.markDirty();
            GameMain.context.scene.current.effect.stop();
        }
        else
        {
            GameMain.context.scene.scene.clearDirty();
        }
    }

    /**
     * Detaches the previous panel's stage from its parent, when there is one, before a new panel
     * is built on stage, so the old panel's nodes leave the tree; on the first call the null
     * checks skip the removal.
     */
    public void resetPanels()
    {
        if (levelUnlockPanel != null)
        {
            if (levelUnlockPanel.stage != null)
            {
                levelUnlockPanel.stage.removeFromParent();
            }
        }

        levelUnlockPanel = new LevelUnlockPanel(stage);
    }
}
