/*
 * Drives one decorative menu cloud. The constructor picks a sprite region by type and hides the
 * sprite. start() then gives it a random spot and speed and shows it. A per-update handler shifts
 * it along x until it has travelled more than 1200 units, then calls reset() to respawn it;
 * nothing moves until start() sets _isStarted.
 */
package com.solbelor.gunzombie.menu.item;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.gunzombie.resource.ResourcesManager;

public class Cloud {
    private boolean _isStarted = false;
    /**
     * Distance moved along x since the last respawn, compared with 1200 in the update handler; _v
     * is the step, set by reset() to between 0.1 and 0.7.
     */
    private float _s;
    private float _v;
    private int baseCount = 0;
    public int type;
    public Sprite2D cloud;

    public Cloud(int type) {
        this.type = type;
        // type is expected to be 1 to 5, each naming the matching cloud region.
        switch (type) {
            case 1:
                cloud = new Sprite2D(
                        ResourcesManager.getInstance()
                                .getMenuRegion("cloud1"));
                break;
            case 2:
                cloud = new Sprite2D(
                        ResourcesManager.getInstance()
                                .getMenuRegion("cloud2"));
                break;
            case 3:
                cloud = new Sprite2D(
                        ResourcesManager.getInstance()
                                .getMenuRegion("cloud3"));
                break;
            case 4:
                cloud = new Sprite2D(
                        ResourcesManager.getInstance()
                                .getMenuRegion("cloud4"));
                break;
            case 5:
                cloud = new Sprite2D(
                        ResourcesManager.getInstance()
                                .getMenuRegion("cloud5"));
                break;
        }

        // With baseCount 1 the counter matches on every update, so the cloud moves each frame; a
        // larger value would move it only every Nth update.
        baseCount = 1;
        cloud.setVisible(false);
        cloud.registeUpdate(new IUpdateHandler() {
            int count = 0;

            @Override
            public void onUpdate() {
                if (_isStarted) {
                    count++;
                    if (count == baseCount) {
                        count = 0;
                        cloud.move(_v, 0);
                        // At _v = 0.5 the sum passes 1200 after about 2401 moves.
                        _s += _v;
                        // once the cloud has drifted far enough, respawn it with a new speed
                        if (_s > 1200) {
                            reset();
                            // reset() leaves _s alone, so it is cleared here for the next lap.
                            _s = 0;
                        }

                    }

                }
            }
        });
    }

    public void reset() {
        _v = (float) (0.1 + 0.6 * Math.random());
        cloud.moveTRTo((float) (-200.0 * Math.random()), (float) (150 + 1000 * Math.random()));
    }

    public void start() {
        reset();
        cloud.setVisible(true);
        // reset() runs before the sprite is shown, so the first visible frame is already at the
        // random position.
        _isStarted = true;
    }

    public void moveTo(float x, float y) {
        cloud.moveTo(x, y);
    }
}
