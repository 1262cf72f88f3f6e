/*
 * Builds five clouds of types 1 to 5 under one shared node and staggers their appearance. init()
 * starts the second and third clouds at fixed spots. After start(), the update handler starts the
 * first, fourth and fifth clouds in that order, one each time its counter passes the delay in
 * _countTime. Moving gameNode shifts every cloud together.
 */
package com.solbelor.gunzombie.menu.item;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;

import java.util.ArrayList;

public class CloudManager {
    /**
     * One delay per staged cloud; the counter must exceed 75, so each start comes 76 updates after
     * the previous one.
     */
    private int[] _countTime = new int[]{75, 75, 75};
    private int _index = 0;
    private boolean _isStarted = false;
    public GameNode2D gameNode = new GameNode2D();
    private ArrayList<Cloud> _cloudList = new ArrayList<Cloud>();

    public CloudManager() {
        int i = 1;
        while (i <= 5) {
            Cloud cloud = new Cloud(i);
            gameNode.addChild(cloud.cloud);
            _cloudList.add(cloud);
            i++;
        }
        gameNode.registeUpdate(new IUpdateHandler() {
            int count = 0;

            @Override
            public void onUpdate() {
                if (_isStarted) {
                    if (_index < _countTime.length) {
                        count++;
                        if (count > _countTime[_index]) {
                            switch (_index) {
                                case 0:
                                    _cloudList.get(0).start();
                                    break;
                                case 1:
                                    _cloudList.get(3).start();
                                    break;
                                case 2:
                                    _cloudList.get(4).start();
                                    break;
                            }

                            _index++;
                            count = 0;
                        }
                    }
                }
            }
        });
    }

    public void move(float deltaX, float deltaY) {
        gameNode.move(deltaX, deltaY);
    }

    public void start() {
        _isStarted = true;
    }

    public void init() {
        Cloud cloud = _cloudList.get(1);
        cloud.start();
        // The position is set after start() because start() calls reset(), which would overwrite
        // it with a random spot.
        cloud.moveTo(150, 250);

        cloud = _cloudList.get(2);
        cloud.start();
        cloud.moveTo(300, 300);
    }
}
