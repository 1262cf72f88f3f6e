/*
 * A snow sprite that moves by (posX, posY) on each update and keeps the total shift in accumX and
 * accumY. Instances are numbered from the shared instanceCount, and the one with id 0 also logs
 * its sprite description on every update. When isFinished reports true, the update detaches the
 * sprite and hands the effect to GameMain.audio.arrowPool.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.texture.TextureManager;
import com.solbelor.gunzombie.model.Logger;
import com.solbelor.gunzombie.model.NodeValidator;
import app.listener.Tickable;
import ui.actor.animation.Sprite;

public class SnowEffect {
    public static int instanceCount;  //实例计数
    public int id;           //当前实例ID
    private Sprite snowSprite;    //雪花精灵
    private float posX;
    private float posY;
    private float accumX;       //累积X位移
    private float accumY;       //累积Y位移

    public SnowEffect() {
        // id is taken before the increment, so the first instance gets 0.
        this.id = instanceCount;
        this.snowSprite = new Sprite(TextureManager.getInstance().getSprite("mainpage_snow"));
        this.snowSprite.setUpdateListener(new Tickable() {
            @Override
            public void onUpdate() {
                moveSnow(posX, posY);
                Logger.log("update snow");
                if (id == 0) {
                    Logger.log(NodeValidator.describe(snowSprite));
                }
                // This branch runs only in a subclass that overrides isFinished.
                if (isFinished()) {
                    snowSprite.removeFromParent();
                    GameMain.audio.arrowPool.release(SnowEffect.this);
                }
            }
        });
        instanceCount ++;
    }

    //移动雪花并累积位移
    private void moveSnow(float px, float py) {
        snowSprite.translate(px, py);
        accumX += px;
        accumY += py;
    }

    //判断是否结束，默认false
    public boolean isFinished() {
        return false;
    }
}
