/*
 * Shows a modal pop-up over the weapon and store menu: a translucent backdrop, a panel and one of
 * two buttons placed at the same spot. init must run once before show, since it creates gameNode
 * and wires the buttons. show disables touch on the store's tab node and top bar, picks the OK or
 * reward button and plays a pop scale animation. Either button hides the pop-up and turns that
 * touch back on, and the reward button also refreshes the top bar.
 */
package com.solbelor.gunzombie.menu;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.handler.lis.FDownListener;
import com.solbelor.glengine3d.engine.handler.lis.FUpListener;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.music.SoundManager;
import com.solbelor.gunzombie.resource.ResourcesManager;

public class ShopPopMenu {
    public GameNode2D gameNode;

    private GameNode2D _popNode;

    private Sprite2D _sprite;
    private Sprite2D _btnOk;
    private Sprite2D _btnReward;
    private Sprite2D _bg;

    public void init(GameNode2D fatherNode)
    {
        gameNode = new GameNode2D();
        fatherNode.addChild(gameNode);

        _popNode = new GameNode2D();

        _bg = new Sprite2D(ResourcesManager.getInstance().getMenuRegion("popMenuBg"));
        gameNode.addChild(_bg);
        gameNode.addChild(_popNode);

        _sprite = new Sprite2D(ResourcesManager.getInstance().getMenuRegion("popMenu"));
        _btnOk = new Sprite2D(ResourcesManager.getInstance().getMenuRegion("popMenuBtn_up"));
        _btnReward = new Sprite2D(ResourcesManager.getInstance().getMenuRegion("popMenuRewardBtn_up"));

        _popNode.addChild(_sprite);
        _popNode.addChild(_btnOk);
        _popNode.addChild(_btnReward);

        _popNode.moveTo(427, 240);

        _sprite.moveTo(427, 240);

        // The backdrop is scaled 50 times and set to half alpha, so it stretches well past the
        // panel as a translucent layer.
        _bg.setScaleSelf(50);
        _bg.setRGBA(1, 1, 1, 0.5f);
        _bg.moveTo(427, 240);

        // Both buttons share one position; show makes exactly one of them visible.
        _btnOk.moveTLTo(326, 88);
        _btnReward.moveTLTo(326, 88);

        registeBtn();
        registeClick();
    }

    /**
     * Down and up swap each button between its _down and _up textures for pressed feedback; clicks
     * are wired separately in registeClick.
     */
    private void registeBtn()
    {
        _btnOk.registeDownListener(new FDownListener() {
            @Override
            public void onDown(float x, float y) {
                _btnOk.setTextureRegion(ResourcesManager.getInstance().getMenuRegion("popMenuBtn_down"));
            }
        });

        _btnOk.registeUpListener(new FUpListener() {
            @Override
            public void onUp(float x, float y) {
                _btnOk.setTextureRegion(ResourcesManager.getInstance().getMenuRegion("popMenuBtn_up"));
            }
        });

        _btnReward.registeDownListener(new FDownListener() {
            @Override
            public void onDown(float x, float y) {
                _btnReward.setTextureRegion(ResourcesManager.getInstance().getMenuRegion("popMenuRewardBtn_down"));
            }
        });

        _btnReward.registeUpListener(new FUpListener() {
            @Override
            public void onUp(float x, float y) {
                _btnReward.setTextureRegion(ResourcesManager.getInstance().getMenuRegion("popMenuRewardBtn_up"));
            }
        });
    }

    private void registeClick()
    {
        // Closing only hides the pop-up; the nodes built in init stay in place for the next show.
        _btnOk.registeClickListener(new FClickListener() {
            @Override
            public void onClick(float x, float y) {
                SoundManager.play(400);
                gameNode.setVisible(false);
                App.menu.weaponAndStoreMenu.tabNode.setTouchable(true);
                App.menu.weaponAndStoreMenu.topBar.setTouchable(true);
            }
        });

        _btnReward.registeClickListener(new FClickListener() {
            @Override
            public void onClick(float x, float y) {
                SoundManager.play(400);
                gameNode.setVisible(false);
                App.menu.weaponAndStoreMenu.tabNode.setTouchable(true);
                App.menu.weaponAndStoreMenu.topBar.setTouchable(true);
                App.menu.weaponAndStoreMenu.topBar.refresh();
            }
        });
    }

    /**
     * true shows the reward button and false the OK button; the store's tabs and top bar stay
     * untouchable until one is clicked.
     */
    public void show(boolean isReward)
    {
        App.menu.weaponAndStoreMenu.tabNode.setTouchable(false);
        App.menu.weaponAndStoreMenu.topBar.setTouchable(false);

        _btnReward.setVisible(isReward);
        _btnOk.setVisible(!isReward);
        gameNode.setVisible(true);

        // Scale keyframes 0.2, 1.1 and 1 with steps of 4 and 1 make the panel grow past full size
        // and settle back.
        Animation.getInstance().executeScale(_popNode, new int[] { 4, 1 }, new float[] { 0.2f, 1.1f, 1f });
    }

}
