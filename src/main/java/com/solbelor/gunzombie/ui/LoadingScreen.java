/*
 * Provides one shared loading overlay. A background is enlarged 20 times, with two gears and a
 * loading label on top. All of it hangs from a root Body that starts hidden and is added to a
 * scene through attachTo. Each tick turns the gears in opposite directions. show() makes the
 * background opaque, dim() makes it 80% opaque, and hide() hides the whole tree.
 */
package com.solbelor.gunzombie.ui;

import com.solbelor.gunzombie.texture.TextureManager;

import app.listener.Tickable;
import app.ui.scene.Body;
import ui.actor.animation.Sprite;

public class LoadingScreen {
    private static LoadingScreen instance;
    public Body root;
    private Sprite bigGear;
    private Sprite smallGear;
    private Sprite loadingWord;
    private Sprite background;

    public LoadingScreen() {
        root = new Body();

        bigGear = new Sprite(TextureManager.getInstance().getSprite("big_gear"));
        smallGear = new Sprite(TextureManager.getInstance().getSprite("small_gear"));
        loadingWord = new Sprite(TextureManager.getInstance().getSprite("loading_word"));

        loadingWord.setScale(1.3f);

        background = new Sprite(TextureManager.getInstance().getSprite("gear_bg"));
        background.setScale(20);

        root.addChild(background);
        root.addChild(bigGear);
        root.addChild(smallGear);
        root.addChild(loadingWord);

        background.setBottomLeft(-50, -50);
        bigGear.setPosition(323, 257);
        smallGear.setPosition(357, 223);
        loadingWord.setPosition(480, 250);

        root.setUpdateListener(new Tickable() {

            @Override
            public void onUpdate() {
                // The gears turn at 4 and -6 degrees per tick, so the small gear spins the other
                // way at 1.5 times the big gear's rate.
                bigGear.rotateBy(4);
                smallGear.rotateBy(-6);
            }
        });

        root.setVisible(false);
    }

    /**
     * The instance is built on the first call, and later calls return that same object.
     */
    public static LoadingScreen getInstance() {
        if (instance == null) {
            synchronized (LoadingScreen.class) {
                instance = new LoadingScreen();
            }
        }

        return (instance);
    }

    public void show() {
        // Alpha is reset to 1 so a dim made before does not carry into a normal show.
        background.setColor(1, 1, 1, 1);
        root.setVisible(true);
    }

    public void hide() {
        root.setVisible(false);
    }

    public void dim() {
        // At 0.8 alpha, part of the scene behind the overlay stays visible while loading runs.
        background.setColor(1, 1, 1, 0.8f);
        root.setVisible(true);
    }

    public void attachTo(Body parent) {
        // The constructor attaches root nowhere, so the overlay appears only after a caller adds
        // it to a parent here.
        parent.addChild(root);
    }

}
