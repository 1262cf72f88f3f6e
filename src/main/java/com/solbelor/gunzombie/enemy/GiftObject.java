/*
 * A touchable gift pickup, kind 4, that ignores all damage. It shows the cached "crist_gift"
 * texture on its body. updateSprite projects it through RenderMatrices and places it with the
 * scene offsets. A tap inside its sprite bounds hides it and starts the bonus panel.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.battle.PlayerSettings;
import com.solbelor.gunzombie.texture.TextureManager;
import com.solbelor.gunzombie.levelunlock.BattleUiManager;
import app.ui.scene.Body;
import ui.actor.animation.Sprite;

public class GiftObject extends GameObject{
    public GiftObject(){
        bodySprite = new Sprite();
        this.body = new Body();
        // sizeFactor must be set before computeScale, which multiplies it into scaledSize.
        this.sizeFactor = 0.8f;
        kind = 4;
        bodySprite.setTexture(TextureManager.getInstance().getCachedSprite("crist_gift"));
        body.addChild(bodySprite);
        computeScale();
    }
    @Override
    public void takeDamage(int damage, boolean isHeadshot) {
    }
    @Override
    public void onDamage(int damage, boolean isCritical) {
    }
    @Override
    public boolean onTouch(float touchX, float touchY, int eventType, int pointerId) {
        float gLeft;    //边界坐标
        float gBottom;
        float gRight;
        float gTop;
        gLeft = this.bodySprite.getLeft();
        gTop = this.bodySprite.getTop();
        gRight = this.bodySprite.getRight();
        gBottom = this.bodySprite.getBottom();
        //判断触控坐标
        if (touchX > gLeft && touchX < gRight && touchY < gTop && touchY > gBottom && this.body.isVisible()) {
            // Reached only for a touch strictly inside the bounds, with gTop above gBottom, while
            // the body is visible. Hiding the body makes later touches miss, so the bonus panel
            // starts once per showing. Returning true reports the touch as handled.
            this.body.setVisible(false);
            BattleUiManager.getInstance().bonusPanel.start();
            return true;
        } else return false;
    }

    @Override
    public void computeScale() {
        this.baseWidth = this.bodySprite.getWidth();
        // Scale is measured against a 343-wide reference: a 343-wide texture gives baseScale 1.0
        // and scaledSize 1.0 * 0.8 = 0.8.
        this.baseScale = this.baseWidth / 343.0f;
        this.scaledSize = this.baseScale * this.sizeFactor;
    }

    public void updateSprite() {
        this.applyViewport(RenderMatrices.getInstance());
        // The ratio is also stored in sizeRatio. Example: screenSize 100 over baseWidth 200 scales
        // the sprite to 0.5.
        float scale = this.sizeRatio = this.screenSize / this.baseWidth;
        this.bodySprite.setScale(scale);
        PlayerSettings settings = GameMain.context.scene;
        this.bodySprite.setPosition(this.screenX + settings.getOffsetX(), this.screenY + settings.getOffsetY());
    }
}
