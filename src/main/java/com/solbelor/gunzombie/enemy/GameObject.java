/*
 * Base for world objects: each holds a 4D world position, a velocity and an acceleration, and
 * projects the position to screen coordinates and a screen size through RenderMatrices. Motion is
 * split into steps so callers choose the order: tick adds acceleration to velocity, applyVelocity
 * adds velocity to position, and fall lowers z by a fixed 0.12. compareTo orders objects for
 * drawing, and subclasses supply the damage and touch handlers.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.gunzombie.app.GameMain;
import app.ui.scene.Body;
import ui.actor.animation.Sprite;
import javax.vecmath.Vector3f;
import javax.vecmath.Point3f;
import javax.vecmath.Tuple3f;
import javax.vecmath.Point4f;

public abstract class GameObject implements Comparable<GameObject> {
    /**
     * Counts constructions across all subclasses; no shown code decreases it.
     */
    public static int instanceCount = 0;
    public Body body;
    public float offsetX;
    public float offsetY;
    public float baseWidth;
    public float baseScale;
    public float sizeRatio;
    public float scaledSize;

    public float sizeFactor = 1f;

    public float range;

    public float scaleX = 1;
    public float scaleY = 1;

    public float alpha = 1f;
    public int health;
    public int maxHealth;

    public Point4f position;
    public Point4f screenPos;
    public Vector3f velocity;
    public Vector3f acceleration;
    public Vector3f force;
    // Coordinate/Screen Position
    public float screenX;
    public float screenY;
    public float screenSize;
    public int kind;
    public Body weaponBody;
    public int typeId;
    public Sprite bodySprite;
    public Point3f plane;
    public AnimationPlayer node;
    public GameObject() {
        instanceCount++;
        position = new Point4f();
        screenPos = new Point4f();
        velocity = new Vector3f();
        acceleration = new Vector3f();
        force = new Vector3f();
        plane = new Point3f();
    }
    public void setPosition(float x, float y, float z) {
        // w is fixed at 1 so the point is homogeneous for the perspective divide in applyViewport.
        position.set(x, y, z, 1.0F);
    }

    public void fall() {
        position.z -= 0.12F;
    }

    public void applyVelocity() {
        position.x += velocity.x;
        position.y += velocity.y;
        position.z += velocity.z;
    }

    public void computeScale() {
        // Example: baseWidth 686 gives baseScale 2, and with sizeFactor 3 scaledSize becomes 6.
        baseScale = (baseWidth / 343.0F);
        scaledSize = (baseScale * this.sizeFactor);
    }
    public void tick() {
        velocity.x += acceleration.x;
        velocity.y += acceleration.y;
        velocity.z += acceleration.z;
    }
    public void applyViewport(RenderMatrices matrices) {
        // screenPos receives the projected point. screenSize comes from the RenderMatrices
        // singleton rather than the matrices argument and uses scaledSize, so computeScale must
        // run first.
        matrices.perspectiveDivide(position, screenPos);
        screenX = screenPos.x;
        screenY = screenPos.y;
        screenSize = RenderMatrices.getInstance().computeDistance(position, scaledSize);
    }
    public void setVisible(boolean visible) {
        body.setVisible(visible);
    }
    @Override
    public int compareTo(GameObject other) {
        // Hidden objects sort before visible ones, visible ones sort by ascending z, and two
        // hidden objects compare equal. Example: a visible object at z 2 against a visible one at
        // z 5 returns -1.
        if (body.isVisible()) {
            if (other.body.isVisible()) {
                if (position.z > other.position.z) {
                    return 1;
                }
                if (position.z == other.position.z) {
                    return 0;
                }
                return -1;
            }
            return 1;
        }
        if (other.body.isVisible()) {
            return -1;
        }
        return 0;
    }
    public boolean isNear(Tuple3f point, float limit, float maxDistanceSq) {
        float dx = position.x - point.x;
        float dy = position.y - point.y;
        float dz = position.z - point.z;
        // The per-axis limit checks reject far points before the squared distance is computed;
        // e.g. offsets 3, 4, 0 with limit 5 and maxDistanceSq 26 pass, since 25 < 26.
        return (Math.abs(dx) < limit) && (Math.abs(dy) < limit) && (Math.abs(dz) < limit) && (dx * dx + dy * dy + dz * dz < maxDistanceSq);
    }
    public void attachWeapon(float x, float y, float z, int victimCategory, int type) {
        // With no weaponBody nothing is obtained. Otherwise the projectile comes from
        // GameMain.audio.projectilePool by type and victim category, is added under weaponBody and
        // is activated at x, y, z.
        if (weaponBody != null) {
            Weapon weapon = GameMain.audio.projectilePool.obtain(type, victimCategory);
            weaponBody.addChild(weapon.body);
            weapon.activate(x, y, z);
        }
    }

    public abstract void takeDamage(int damage, boolean critical);

    public abstract boolean onTouch(float x, float y, int pointer, int action);

    public abstract void onDamage(int damage, boolean critical);
}
