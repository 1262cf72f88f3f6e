/*
 * Pooled hit effect that cannot be damaged; it plays one animation at a world position and returns
 * itself to the creator's pools when the animation ends. The constructor has the subclass build
 * its frame sequence through initFrames, attaches the end listener, and wraps the sequence in a
 * sprite under its own node. show then places and scales the sprite, and the end listener hides,
 * detaches and recycles it.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequenceListener;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.game.level.LevelManager;

public abstract class ShootEffect extends AbsGameObject {

    public ShiftFrameSequence2D frame;
    public Action action;

    public ShootEffect() {

        category = 3;
        action = new Action(0, 3);
        // initFrames must set frame and type here. lis is a field initializer, so it is already
        // set when the next line uses it.
        initFrames();
        frame.setFrameSequenceEndLis(lis);
        sprite = new ShiftAnimitedSprite2D(new ShiftFrameSequence2D[]{frame});

        gameNode = new GameNode2D();
        gameNode.addChild(sprite);
    }

    public void show(float roadLeft, float roadBottom, float dis) {
        sprite.setAction(action);
        pictureHeight = sprite.height();

        setHeight();
        setWorldPosition(roadLeft, roadBottom, dis);
        calculate(ViewCamara.getInstance());
        setScaleAndPosition();
        gameNode.setVisible(true);
    }

    public abstract void initFrames();

    public FrameSequenceListener lis = new FrameSequenceListener() {
        @Override
        public void notifySequenceEnd() {
            ShootEffect.this.gameNode.setVisible(false);
            ShootEffect.this.gameNode.removeSelf();
            App.instance.shootEffectCreater.recycle(ShootEffect.this);
        }
    };

    public void setScaleAndPosition() {

        // Scales the sprite so its picture height matches size (for example, size 50 over height
        // 200 gives 0.25), then puts its foot at left and bottom offset by the current level
        // origin.
        scale = size / pictureHeight;
        sprite.setScaleSelf(scale);
        LevelManager levelManager = App.game.levelManager;
        sprite.moveFootTo(left + levelManager.getCurrentLevelLeft(), bottom + levelManager.getCurrentLevelBottom());

    }

    @Override
    public boolean hit(float mx, float my, int gunType, int damage) {
        return false;
    }

    @Override
    public void cutHp(int damage, boolean fromPlayer) {

    }

    @Override
    public void handleExplosionHurt(int hitPoint, boolean fromPlayer) {
    }

    public abstract void reload();
}
