/*
 * Sprite driven by a dynamic Box2D body: the constructor builds a box body matching the sprite,
 * and move shifts the body and the sprite together. Each update copies the body's position and
 * angle back into the sprite's transform and commits its texture region for drawing.
 */
package com.solbelor.glengine3d.engine.world3d.node.sprite;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.solbelor.glengine3d.engine.physics.PhysicsWorld;
import com.solbelor.glengine3d.opengl.texture.Texture;

public class PhysicsSprite2D extends Sprite2D {
    public BodyDef bodyDef;
    public Body body;
    private Vector2 _tempVector;

    public PhysicsSprite2D(Texture tex, float left, float top, float width, float height) {
	super(tex, left, top, width, height);
	// Half sizes are passed because PolygonShape.setAsBox takes half-extents.
	createBoxBody(width / 2, height / 2);
	_tempVector = new Vector2();
    }

    // 像素与物理世界单位的比例为32
    private void createBoxBody(float width, float height) {
	bodyDef = new BodyDef();
	bodyDef.type = BodyDef.BodyType.DynamicBody;
	FixtureDef fixtureDef = new FixtureDef();
	PolygonShape poly = new PolygonShape();
	// With 32 pixels per unit, a 64 by 32 pixel sprite gets half-extents of 1 and 0.5.
	poly.setAsBox(width / 32.0f, height / 32.0f);
	fixtureDef.density = 1.0f;
	fixtureDef.restitution = 0.5f;
	fixtureDef.friction = 0.3f;
	fixtureDef.isSensor = false;
	fixtureDef.shape = poly;
	body = PhysicsWorld.createBody(bodyDef, fixtureDef);
    }

    @Override
    public void move(float dx, float dy) {
	// Pixel deltas are divided by 32 to get physics units, so moving 64 pixels shifts the body by
	// 2 units. Setting the transform keeps the body's current angle.
	float mx = body.getPosition().x + dx / 32.0f;
	float my = body.getPosition().y + dy / 32.0f;
	_tempVector.set(mx, my);
	body.setTransform(_tempVector, body.getAngle());
	super.move(dx, dy);
    }

    @Override
    protected void onManagerUpdate() {
	float px = body.getPosition().x * 32.0f;
	float py = body.getPosition().y * 32.0f;
	// Translation is written directly rather than through move, which would shift the body again.
	_modify.translateX = px;
	_modify.translateY = py;

	// 弧度转角度
	setRotateSelf(body.getAngle() * 57.29578f);
	commitDrawData(_sequence.region());
    }
}
