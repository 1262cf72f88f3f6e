/*
 * Menu radar widget. After start(), the update handler turns the scan sprite by -3 each update and
 * plays sound 5 every 200 updates, once per -600 of turn. Tapping the base plays a sound, makes
 * part of the main menu untouchable and opens the today-task menu. If the achievement resources
 * are not yet loaded, it first shows the loading overlay and, on a new thread, loads them and
 * builds the achievement and today-task menus.
 */
package com.solbelor.gunzombie.menu.item;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.music.SoundManager;
import com.solbelor.gunzombie.resource.ResourcesManager;
import com.solbelor.gunzombie.util.FLog;

public class Rador {
    public GameNode2D gameNode;
    private Sprite2D _bottom;
    private Sprite2D _scan;

    private boolean _isStarted = false;
    private final int ANGLE = -3;
    private int _count;

    public Rador() {
        gameNode = new GameNode2D();
        _bottom = new Sprite2D(ResourcesManager.getInstance().getMenuRegion("rador_bg"));
        _scan = new Sprite2D(ResourcesManager.getInstance().getMenuRegion("rador_fg"));

        gameNode.addChild(_bottom);
        gameNode.addChild(_scan);

        gameNode.registeUpdate(new IUpdateHandler() {

            @Override
            public void onUpdate() {
                if (_isStarted) {
                    _count++;
                    _scan.rotateSelf(ANGLE);
                    // The counter wraps at 200, so the sound repeats rather than playing once.
                    if (_count == 200) {
                        _count = 0;
                        SoundManager.play(5);
                    }
                }
            }
        });

        _bottom.registeClickListener(new FClickListener() {

            @Override
            public void onClick(float x, float y) {
                FLog.w("menu", "rador click" );
                SoundManager.play(400);
                App.menu.mainMenu.setPartTouchable(false);
                // A null first achievement element is taken as the sign that those menu resources
                // have not been loaded.
                if (ResourcesManager.getInstance().achieveMenuElement1 == null) {
                    Loading.getInstance().show();
                    // load the achievement menu resources off the calling thread
                    new Thread() {
                        public void run() {
                            // Order matters: resources are loaded before the menus that use them
                            // are built, and the overlay is dismissed before the task menu is
                            // shown.
                            ResourcesManager.getInstance().initAchieveMenu();
                            App.menu.createAchieveMenu();
                            App.menu.createTodayTaskMenu();
                            Loading.getInstance().dismiss();
                            App.menu.todayTaskMenu.showMenu();

                        }
                    }.start();
                } else {
                    App.menu.todayTaskMenu.showMenu();
                }
            }
        });

    }

    public void start() {
        // Clearing the counter makes the first sound come 200 updates after start().
        _count = 0;
        _isStarted = true;
    }
}
