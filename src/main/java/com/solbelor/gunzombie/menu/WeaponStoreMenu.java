/*
 * A side panel that lists the two equipped weapon slots and lets the player put
 * WeaponManager.defaultWeapon into either one. open and close only set flags and a starting speed.
 * The update listener on menu then slides the panel in from x 854 to 378, or back out, speeding up
 * every frame. The HUD layer's children stay hidden while the panel is out. Each change button
 * rewrites its slot, refreshes the HUD and the panel, starts the slide out and saves the guns. Two
 * HintPanel arrows and a hint image guide the player during the first few openings.
 */
package com.solbelor.gunzombie.menu;

import com.solbelor.gunzombie.GameSettings;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.database.GameDatabase;
import com.solbelor.gunzombie.ui.widget.ToggleImageButton;
import com.solbelor.gunzombie.model.Logger;
import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.texture.TextureManager;
import com.solbelor.gunzombie.weapon.WeaponManager;
import app.listener.Tickable;
import app.listener.action.ClickListener;
import app.ui.scene.Body;
import ui.actor.animation.Sprite;

public class WeaponStoreMenu
{
    private Sprite                      changeBg;
    private ToggleImageButton           closeButton;
    private Sprite                      currentGunImage;
    private Sprite                      ak1Image;
    private Sprite                      ak2Image;
    private Sprite                      ak1Stats;
    private Sprite                      ak2Stats;
    private ToggleImageButton           weapon1Button;
    private ToggleImageButton           weapon2Button;

    public Sprite                       equipHint;
    public HintPanel                    hintPanel1;
    public HintPanel                    hintPanel2;

    public Body                         menu;

    /**
     * True while a slide is in progress; the update listener does nothing otherwise.
     */
    private boolean                     active     = false;
    /**
     * Chooses the slide direction: true moves the panel left into view and is set by open; false
     * moves it right and out and is set by close.
     */
    private boolean                     closing    = false;
    /**
     * Pixels moved on the next update; open and close reset it to 3, and it rises by 8 after every
     * step.
     */
    private float                       slideSpeed = 18.0f;

    public WeaponStoreMenu()
    {
        menu = new Body();
        menu.setVisible(false);

        createViews();
        layoutViews();
        bindButtons();

        menu.setUpdateListener(new Tickable()
        {
            @Override
            public void onUpdate()
            {
                if (active)
                {
                    // Sliding in. Steps grow 3, 11, 19 and so on, so from 854 the twelfth update
                    // brings the left edge to 290, past 378, and the edge is snapped back to
                    // exactly 378.
                    if (closing)
                    {
                        menu.translate(-slideSpeed, 0);
                        slideSpeed += 8.0f;
                        if (menu.getLeft() <= 378.0f)
                        {
                            // The panel is re-enabled only once it has settled; close disables it
                            // again before the slide out.
                            menu.setEnabled(true);
                            active = false;
                            menu.setTopLeft(378.0f, 0);
                        }
                    }
                    else
                    {
                        // Sliding out uses the same steps. Once the left edge passes 854, the
                        // panel is hidden and the HUD children are shown again; there is no snap,
                        // since the panel is no longer visible.
                        menu.translate(slideSpeed, 0);
                        slideSpeed += 8.0f;
                        if (menu.getLeft() >= 854.0f)
                        {
                            active = false;
                            menu.setVisible(false);
                            GameMain.sceneManager.loading.hudLayer.setChildrenVisible(true);
                        }
                    }
                }

            }
        });
    }

    private void createViews()
    {
        changeBg = new Sprite(TextureManager.getInstance().getSprite("weapon_store_change_bg"));
        closeButton = new ToggleImageButton(
                TextureManager.getInstance().getSprite("achieveMenuCloseDown"),
                TextureManager.getInstance().getSprite("achieveMenuCloseUp"));

        currentGunImage = new Sprite(
                TextureManager.getInstance().getSprite("weapon_store_currentgun"));
        ak1Image = new Sprite(TextureManager.getInstance().getSprite("gun_ak"));
        ak2Image = new Sprite(TextureManager.getInstance().getSprite("gun_ak"));
        // Stays empty until refreshGunSlots gives it the equipped weapon's name image.
        ak1Stats = new Sprite();
        ak2Stats = new Sprite();
        // Both states of each change button use the same texture.
        weapon1Button = new ToggleImageButton(
                TextureManager.getInstance().getSprite("weapon_sotre_change"),
                TextureManager.getInstance().getSprite("weapon_sotre_change"));
        weapon2Button = new ToggleImageButton(
                TextureManager.getInstance().getSprite("weapon_sotre_change"),
                TextureManager.getInstance().getSprite("weapon_sotre_change"));
        equipHint = new Sprite(TextureManager.getInstance().getSprite("equip_gun_hint"));

        hintPanel1 = new HintPanel();
        hintPanel2 = new HintPanel();

        equipHint.setVisible(false);
    }

    private void layoutViews()
    {
        menu.addChild(changeBg);
        menu.addChild(currentGunImage);
        menu.addChild(ak1Stats);
        menu.addChild(ak1Image);
        menu.addChild(weapon1Button);
        menu.addChild(ak2Stats);
        menu.addChild(ak2Image);
        menu.addChild(weapon2Button);
        menu.addChild(closeButton);
        menu.addChild(hintPanel1);
        menu.addChild(hintPanel2);
        menu.addChild(equipHint);

        // The background is pinned to the origin first, because every other view is placed
        // relative to its left and top edges.
        changeBg.setBottomLeft(0, 0);
        float bgLeft = changeBg.getLeft(), bgTop = changeBg.getTop();

        currentGunImage.setTopLeft(bgLeft + 28.0f, bgTop
                - 9.0f);

        ak1Image.setTopLeft(bgLeft + 54.0f, bgTop
                - 60.0f);
        ak1Stats.setTopLeft(bgLeft + 70.0f, bgTop
                - 80.0f);

        weapon1Button.setTopLeft(bgLeft + 252.0f, bgTop
                - 208.0f);

        ak2Image.setTopLeft(bgLeft + 54.0f, bgTop
                - 268.0f);
        ak2Stats.setTopLeft(bgLeft + 70.0f, bgTop
                - 290.0f);

        weapon2Button.setTopLeft(bgLeft + 252.0f, bgTop
                - 412.0f);

        closeButton.setTopLeft(bgLeft - 25.0f, bgTop
                - 70.0f);

        // 609 - 377 puts the centers of both hint panels 232 to the right of the background's left
        // edge.
        hintPanel1.setCenter(609.0f + bgLeft - 377.0f, bgTop
                - 230.0f);
        hintPanel2.setCenter(609.0f + bgLeft - 377.0f, bgTop
                - 435.0f);

        equipHint.setTopLeft(bgLeft + 382.0f - 377.0f, bgTop
                - 262.0f);
    }

    private void bindButtons()
    {
        // The two change handlers are identical apart from the slot index.
        weapon1Button.setClickListener(new ClickListener()
        {
            @Override
            public void onClick(float x, float y)
            {
                SoundPlayer.play(400);
                Logger.log("tester", "weapon1ChangeButton");
                // The old weapon's isEquipped flag is cleared first, so the replaced weapon no
                // longer reports itself as equipped; an empty slot is skipped.
                if (WeaponManager.equippedWeapons[0] != null)
                {
                    WeaponManager.equippedWeapons[0].isEquipped = false;
                }
                WeaponManager.equippedWeapons[0] = WeaponManager.defaultWeapon;
                WeaponManager.equippedWeapons[0].isEquipped = true;
                // The HUD and the panel are refreshed before close starts the slide out, and the
                // new equipment is saved afterwards.
                GameMain.sceneManager.loading.hudLayer.refreshEquip();

                refreshGunSlots();
                close();
                GameDatabase.saveGuns();
            }
        });

        weapon2Button.setClickListener(new ClickListener()
        {
            @Override
            public void onClick(float x, float y)
            {
                SoundPlayer.play(400);
                Logger.log("tester", "weapon2ChangeButton");
                if (WeaponManager.equippedWeapons[1] != null)
                {
                    WeaponManager.equippedWeapons[1].isEquipped = false;
                }
                WeaponManager.equippedWeapons[1] = WeaponManager.defaultWeapon;
                WeaponManager.equippedWeapons[1].isEquipped = true;
                GameMain.sceneManager.loading.hudLayer.refreshEquip();

                refreshGunSlots();
                close();
                GameDatabase.saveGuns();
            }
        });

        closeButton.setClickListener(new ClickListener()
        {

            @Override
            public void onClick(float x, float y)
            {
                SoundPlayer.play(400);

                close();
            }
        });
    }

    public void open()
    {
        // The panel starts off screen at x 854 with a slow first step; closing = true makes the
        // update listener slide it left.
        slideSpeed = 3.0f;
        menu.setTopLeft(854.0f, 0);
        menu.setVisible(true);
        closing = true;
        active = true;
        // HUD children stay hidden until the slide out finishes in the update listener.
        GameMain.sceneManager.loading.hudLayer.setChildrenVisible(false);
        refreshGunSlots();

        // Hints are shown at most five times, for counts 0 through 4, and only while
        // GameState.inTutorial is false.
        if (!GameState.inTutorial)
        {
            if (GameSettings.equipHintNum <= 4)
            {
                showHints();
                GameSettings.equipHintNum++;
                GameSettings.saveEquipHintNum();
            }
        }
    }

    public void showHints()
    {
        equipHint.setVisible(true);
        hintPanel2.show();
        hintPanel1.show();
    }

    public void hideHints()
    {
        equipHint.setVisible(false);
        hintPanel2.hide();
        hintPanel1.hide();
    }

    public void refreshGunSlots()
    {
        // An empty slot hides both its gun image and its name sprite; a filled slot takes gunImage
        // and nameImage from its weapon.
        if (null == WeaponManager.equippedWeapons[0])
        {
            ak1Image.setVisible(false);
            ak1Stats.setVisible(false);
        }
        else
        {
            ak1Image.setVisible(true);
            ak1Stats.setVisible(true);
            ak1Image.setTexture(WeaponManager.equippedWeapons[0].gunImage);
            ak1Stats.setTexture(WeaponManager.equippedWeapons[0].nameImage);
        }

        if (null == WeaponManager.equippedWeapons[1])
        {
            ak2Image.setVisible(false);
            ak2Stats.setVisible(false);
        }
        else
        {
            ak2Image.setVisible(true);
            ak2Stats.setVisible(true);
            ak2Image.setTexture(WeaponManager.equippedWeapons[1].gunImage);
            ak2Stats.setTexture(WeaponManager.equippedWeapons[1].nameImage);
        }
    }

    public void close()
    {
        // Hints disappear at once. The panel is disabled, and the update listener slides it right
        // and hides it at x 854.
        hideHints();
        menu.setEnabled(false);
        slideSpeed = 3.0f;
        active = true;
        closing = false;
    }

    /**
     * Holds a hint arrow that swings horizontally around the panel's center on each update.
     */
    static class HintPanel extends Body
    {
        /**
         * Spring stiffness: each update adds 0.08 times the arrow's distance from the center to
         * its velocity.
         */
        public float  easing   = 0.08f;
        public Sprite arrowImage;
        public float  velocity;

        public HintPanel()
        {
            arrowImage = new Sprite(TextureManager.getInstance().getCachedSprite("equip_gun_arrow"));
            addChild(arrowImage);
            setUpdateListener(new Tickable()
            {
                @Override
                public void onUpdate()
                {
                    moveArrow();
                }
            });
            setVisible(false);
        }

        public void hide()
        {
            setVisible(false);
        }

        public void show()
        {
            // The arrow restarts at rest, 10 right of center, so every showing begins the same
            // swing.
            arrowImage.setCenter(getCenterX() + 10.0f, getCenterY());
            velocity = 0;
            setVisible(true);
        }

        // Spring-like motion pulling the arrow back towards the panel's center.
        public void moveArrow()
        {
            // With no damping the swing keeps its size. Starting 10 right of center, the first
            // update gives a velocity of -0.8 and moves the arrow to 9.2.
            velocity += (getCenterX() - arrowImage.getCenterX()) * easing;
            arrowImage.translate(velocity, 0);
        }

    }
}
