/*
 * Loading overlay: a scaled background, a word sprite and two gears that the update handler spins
 * by 4 and -6 per update. The node stays hidden until show() or showDark(), which differ only in
 * background alpha. It must be attached to a parent node with init() to appear. getInstance()
 * creates an instance on first call and returns it afterwards.
 */
package com.solbelor.gunzombie.menu.item;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.gunzombie.resource.ResourcesManager;

public class Loading {
    public GameNode2D gameNode = new GameNode2D();
    private Sprite2D _bigGear;
    private Sprite2D _smallGear;
    private Sprite2D _loadingWord;
    private Sprite2D _bg;

    private static Loading INSTANCE = null;

    public static Loading getInstance() {
        if (INSTANCE == null) {
            synchronized (Loading.class) {
                INSTANCE = new Loading();
            }
        }

        return INSTANCE;
    }

    public Loading() {
        _bigGear = new Sprite2D(
                ResourcesManager.getInstance()
                        .getMenuRegion("big_gear"));

        _smallGear = new Sprite2D(
                ResourcesManager.getInstance()
                        .getMenuRegion("small_gear"));

        _loadingWord = new Sprite2D(
                ResourcesManager.getInstance()
                        .getMenuRegion("loading_word"));
        _loadingWord.setScaleSelf(1.3f);

        _bg = new Sprite2D(ResourcesManager.getInstance().getMenuRegion("gear_bg"));
        // The background is enlarged 20 times and its bottom-left corner put at (-50, -50), so it
        // extends past the origin behind the other sprites.
        _bg.setScaleSelf(20f);
        gameNode.addChild(_bg);
        gameNode.addChild(_bigGear);
        gameNode.addChild(_smallGear);
        gameNode.addChild(_loadingWord);

        _bg.moveBLTo(-50f, -50f);
        _bigGear.moveTo(323f, 257);
        _smallGear.moveTo(357f, 223);
        _loadingWord.moveTo(480f, 250);


        gameNode.registeUpdate(new IUpdateHandler() {

            @Override
            public void onUpdate() {
                _bigGear.rotateSelf(4f);
                _smallGear.rotateSelf(-6f);
            }
        });

        gameNode.setVisible(false);
    }

    public void show() {
        // At 0.8 alpha the scene shows through faintly; showDark() uses full alpha.
        _bg.setRGBA(1, 1, 1, 0.8f);
        gameNode.setVisible(true);
    }

    public void showDark() {
        _bg.setRGBA(1, 1, 1, 1f);
        gameNode.setVisible(true);
    }

    public void dismiss() {
        gameNode.setVisible(false);
    }

    public void init(GameNode2D fatherNode) {
        fatherNode.addChild(gameNode);
    }

}
