/*
 * Base for thrown projectiles that fly toward the player and can be shot down. Each body update
 * runs update, a state machine. State 0 climbs toward a fixed point and state 1 dives toward
 * another. Passing depth -0.3 triggers onFinish and then hiding. Health at or below zero leads to
 * state 4 through onThrow, after which onDeath runs on every update. Subclasses supply the
 * sprites, the scale factors and these hooks, and reset starts each flight.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.gunzombie.balance.GameBalance;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.battle.PlayerSettings;
import javax.vecmath.Point3f;
import app.listener.Tickable;
import app.ui.scene.Body;
import ui.actor.animation.frame.TextureFrames;
import ui.actor.animation.frame.AnimState;

public abstract class ThrowableObject extends GameObject {
    /**
     * A shared counter: each new object takes the current value as its throwId and then increments
     * it, so ids follow creation order.
     */
    public static int nextThrowId;
    /**
     * Selects the stats in loadStats, the pool in SpawnManager.recycle and the hit-shape set in
     * onTouch.
     */
    public int mode;
    /**
     * 0 rising, 1 diving, 2 just finished, 3 hidden and idle, 4 destroyed.
     */
    public int state;
    public AnimatedSprite normalSprite;     //普通状态图像
    public AnimatedSprite glowSprite;       //发光状态图像
    public AnimatedSprite deadSprite;       //死亡状态图像
    public float launchSpeed;              //发射速度
    /**
     * loadStats fills this with the GameBalance damage value, which BrickObject.onFinish subtracts
     * from the player's health.
     */
    public int maxHealth;                 //最大血量
    public boolean flashing;              //是否处于闪烁状态
    public int flashTimer;                   //闪烁计时器
    public int flashDuration = 3;            //闪烁持续时间
    public int throwId;                    //投掷ID
    /**
     * The key passed to node.switchSprite: reset sets start to 1, and BrickObject.onThrow sets it
     * to 0.
     */
    public AnimState tint;              //动画参数
    public Point3f launchVector;  //发射方向向量
    public Point3f targetVector;  //目标位置向量
    /**
     * Field initializers run before the constructor body, so setFactor replaces these 1s.
     * invFactor rescales touch coordinates in onTouch.
     */
    public float factor = 1, invFactor = 1, factoredSize;

    public ThrowableObject() {
        this.kind = 1;
        this.tint = new AnimState(0); //初始化状态
        this.body = new Body();
        this.body.setUpdateListener(new Tickable() {  //注册更新监听
            @Override
            public void onUpdate() {
                update();
            }
        });
        this.weaponBody = new Body();
        this.launchVector = new Point3f();
        this.targetVector = new Point3f();
        // setFactor must run before createSprites, which can pass factor to the sprites.
        // createSprites must assign node before node's width is read below.
        setFactor();
        createSprites();
        this.baseWidth = this.node.getWidth();
        this.body.addChild(this.node);
        this.body.addChild(this.weaponBody);
        this.throwId = nextThrowId;
        nextThrowId ++;
        setBaseSize();
    }

    /**
     * Aims at the fixed point (0, 4.1, 0.3): velocity is that point minus the start, normalized
     * and scaled by speed. From (0, 0, -3) the direction is (0, 4.1, 3.3) divided by its length,
     * about 5.26. screenY is zeroed so that a value left from an earlier flight cannot trip the
     * screenY > 500 turn in update.
     */
    public void reset(float x, float y, float z, float speed) {
        this.body.setVisible(true);           // 使body可见
        this.body.clearDirty();               // 重置body
        this.screenY = 0.0f;           // 重置baseY
        this.position.set(x, y, z, 1.0f);  // 设置初始位置
        this.state = 0;              // 设置初始状态
        this.tint.start = 1;
        this.node.switchSprite(this.tint);  // 切换精灵
        this.node.setColor(1.0f, 1.0f, 1.0f, 1.0f);  // 重置颜色
        this.launchVector.set(0.0f, 4.1f, 0.3f);
        this.targetVector.set(x, y, z);
        this.velocity.sub(this.launchVector, this.targetVector);
        this.velocity.normalize();
        this.velocity.scale(speed);
        this.launchSpeed = speed;
    }

    @Override
    public void onDamage(int damage, boolean isCritical) {
        this.flashing = true;
        this.flashTimer = 0;
        this.node.setShake(true, 3f);
        this.health -= damage;
        this.node.setColor(1.0f, 0.4f, 0.4f, 1.0f);
    }

    public void loadStats() {
        // Any other mode leaves health and maxHealth unchanged.
        switch (this.mode) {
            case 0: {
                this.health = GameBalance.getBrickHp();
                this.maxHealth = GameBalance.getBrickDamage();
                break;
            }
            case 1: {
                this.health = GameBalance.getGrenadeHp();
                this.maxHealth = GameBalance.getGrenadeDamage();
                break;
            }
            default:
                break;
        }
    }

    public abstract void createSprites();

    public abstract void onDeath();

    public abstract void setBaseSize();

    public abstract void setFactor();

    public void updatePosition() {
        // Example: screenSize 90 over baseWidth 180 scales node to 0.5.
        this.sizeRatio = this.screenSize / this.baseWidth;
        this.node.setScale(this.sizeRatio);
        PlayerSettings settings = GameMain.context.scene;
        this.node.setPosition(this.screenX + settings.getOffsetX(), this.screenY + settings.getOffsetY());
    }

    public abstract void onThrow();    //投掷行为，由子类实现

    public abstract void onFinish();        //完成行为，由子类实现

    public void update()
    {
        // The switch runs before the health check. A killing hit therefore moves the object to
        // state 4 at the end of the next update, and onDeath first runs on the update after that.
        switch (this.state) {
            case 0: {
                this.applyVelocity();
                // Turns once the object rises past y 2.5 or screenY passes 500. The new velocity
                // points from the current position to (0, 0.4, 3.0) at the original launchSpeed.
                if (this.position.y > 2.5f || this.screenY > 500f) {
                    this.state = 1;
                    this.launchVector.set(this.position.x,
                            this.position.y,
                            this.position.z);
                    this.targetVector.set(0.0f, 0.4f, 3.0f);
                    this.velocity.sub(this.targetVector,
                            this.launchVector);
                    this.velocity.normalize();
                    this.velocity.scale(this.launchSpeed);
                }
                this.applyViewport(RenderMatrices.getInstance());
                this.updatePosition();
                break;
            }
            case 1: {
                this.applyVelocity();
                this.applyViewport(RenderMatrices.getInstance());
                this.updatePosition();
                float depth = this.position.z;
                // onFinish runs only once, because state becomes 2 first. The next update hides
                // the object and leaves it in state 3, where update only runs the flash and health
                // checks.
                if (depth > -0.3f) {
                    this.state = 2;
                    this.onFinish();
                }
                break;
            }
            case 2: {
                this.state = 3;
                this.setVisible(false);
                break;
            }
            case 4: {
                this.onDeath();
                break;
            }
            default:
                break;
        }
        if (this.flashing) {
            this.flashTimer++;
            if (this.flashTimer >= this.flashDuration) {
                this.flashing = false;
                this.flashTimer = 0;
                this.node.setColor(1.0f, 1.0f, 1.0f, 1.0f);
            }
        }
        // The state != 4 test makes onThrow run once per death.
        if (this.health <= 0 && this.state != 4) {
            this.state = 4;
            this.onThrow();
        }
    }

    @Override
    public String toString() {
        return new StringBuffer().append("throw object: ").append(this.throwId).append("\n").append("position: ").append(this.position).append("\n").append("state ").append(this.state).append("\n").toString();
    }

    @Override
    public void takeDamage(int damage, boolean isHeadshot) {
        this.health -= damage;
        this.node.setShake(true, 5f);
    }

    // 处理触摸事件
    @Override
    public boolean onTouch(float x, float y, int action, int index) {
        boolean hit = false;
        // Touches are ignored once the object has finished, been hidden or died.
        if (this.state != 4 && this.state != 3 && this.state != 2) {
            float touchX;
            float touchY;
            // Converts the touch to sprite-local units: subtract node's position, divide by its
            // scale, then multiply by invFactor to undo factor. For a brick at scale 1, a touch 70
            // to the right of node gives touchX = 70 * 1.4286 = 100.
            if (this.invFactor != 1.0f) {
                touchX = this.invFactor * (x - this.node.getX()) / this.node.getScaleX();
                touchY = this.invFactor * (y - this.node.getY()) / this.node.getScaleY();
            } else {
                touchX = (x - this.node.getX()) / this.node.getScaleX();
                touchY = (y - this.node.getY()) / this.node.getScaleY();
            }
            float zombieCenterX = this.offsetX + touchX;
            // For a brick, range is 118, so zombieCenterY = 118 - offsetY + touchY.
            float zombieCenterY = this.range - this.offsetY + touchY;
            int partId = this.node.getCurrentKey().start;
            TextureFrames frame = this.node.current;
            int frameIndex = frame != null ? frame.getIndex() : 0;
            // The shape comes from border set 1, this object's mode, the current animation key and
            // the frame index, which is 0 when no frame is active. A hit deals 100 headshot damage
            // through takeDamage.
            if (GameMain.audio.borders.getBorder(1, this.mode).shapeAt(partId).getFromGroupA(frameIndex)
                    .containsPoint(zombieCenterX, zombieCenterY)) {
                this.takeDamage(100, true);
                hit = true;
            }
            if (hit) {
                // plane records the struck point near position. Example: touchX 100 shifts plane.x
                // by 100 * 0.002915452, about 0.29.
                this.plane.x = this.position.x + (touchX * 0.002915452f);
                this.plane.y = this.position.y + (touchY * 0.002915452f);
                this.plane.z = this.position.z;
            }
        }
        return hit;
    }
}
