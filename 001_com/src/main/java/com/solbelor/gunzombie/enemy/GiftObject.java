package com.solbelor.gunzombie.enemy;

import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.battle.PlayerSettings;
import com.solbelor.gunzombie.texture.TextureManager;
import com.solbelor.gunzombie.levelunlock.BattleUiManager;
import app.ui.scene.Body;
import ui.actor.animation.Sprite;

/**
 * Christmas gift that hides itself on its first touch while visible.
 */
public class GiftObject extends GameObject{
    public GiftObject(){
        sprite = new Sprite();
        this.body = new Body();
        this.baseSize = 0.8f;
        category = 4;
        sprite.setTexture(TextureManager.getInstance().getCachedSprite("crist_gift"));
        body.addChild(sprite);
        computeScale();
    }
    @Override
    public void takeDamage(int damage, boolean isHeadshot) {
    }
    @Override
    public void onHit(int damage, boolean isCritical) {
    }
    @Override
    public boolean checkTouch(float touchX, float touchY, int eventType, int pointerId) {
        float gLeft;    //边界坐标
        float gBottom;
        float gRight;
        float gTop;
        gLeft = this.sprite.getLeft();
        gTop = this.sprite.getTop();
        gRight = this.sprite.getRight();
        gBottom = this.sprite.getBottom();
        //判断触控坐标
        if (touchX > gLeft && touchX < gRight && touchY < gTop && touchY > gBottom && this.body.isVisible()) {
            this.body.setVisible(false);
            BattleUiManager.getInstance().hudLayer.onGiftTouched();
            return true;
        } else return false;
    }

    @Override
    public void computeScale() {
        this.duration = this.sprite.getWidth();
        // The sprite width divided by 343 gives world units.
        this.unitScale = this.duration / 343.0f;
        this.scaledSize = this.unitScale * this.baseSize;
    }

    public void updateSprite() {
        this.project(RenderMatrices.getInstance());
        // Assigns progress and uses the same value as the scale.
        float scale = this.progress = this.time / this.duration;
        this.sprite.setScale(scale);
        PlayerSettings settings = GameMain.context.settings;
        this.sprite.setPosition(this.baseX + settings.getOffsetX(), this.baseY + settings.getOffsetY());
    }
}
