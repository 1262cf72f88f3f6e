/*
 * Wraps one process-wide Box2D World held in static fields. init builds the world and its gravity
 * vector, and must run before createBoundary, createBody or setGravity, since those use both
 * without null checks. update advances the world by one fixed step and does nothing while no world
 * exists. createBoundary takes sizes in pixels and scales them to meters.
 */
package com.solbelor.glengine3d.engine.physics;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.World;

public class PhysicsWorld
{
    public final static float   PIXEL_TO_METER_RATIO_DEFAULT = 32.0f;
	
	
    public  static World world;

    private static  Vector2 _gravity;

    public static void createBoundary(float left, float bottom, float right,
            float top)
    {
        // Pixels become meters at 32 per meter, so a 640 by 480 pixel area becomes a 20 by 15
        // meter box.
        left = left / PIXEL_TO_METER_RATIO_DEFAULT;
        bottom = bottom / PIXEL_TO_METER_RATIO_DEFAULT;
        right = right / PIXEL_TO_METER_RATIO_DEFAULT;
        top = top / PIXEL_TO_METER_RATIO_DEFAULT;

        final BodyDef groundBodyDef = new BodyDef();
        groundBodyDef.position.set(0, 0);
        groundBodyDef.type = BodyDef.BodyType.StaticBody;
        final Body groundBody = world.createBody(groundBodyDef);

        final EdgeShape groundPoly = new EdgeShape();

        // One EdgeShape is reused for all four walls; each createFixture call comes before the
        // shape is reset for the next edge, and the shape is disposed only after the last one.
        groundPoly.set(new Vector2(left, bottom), new Vector2(left, top));
        groundBody.createFixture(groundPoly, 0);
        groundPoly
                .set(new Vector2(right, bottom), new Vector2(right, top));
        groundBody.createFixture(groundPoly, 0);
        groundPoly.set(new Vector2(left, top),
                new Vector2(right, top));
        groundBody.createFixture(groundPoly, 0);
        groundPoly.set(new Vector2(left, bottom), new Vector2(right, bottom));
        groundBody.createFixture(groundPoly, 0);
        groundPoly.dispose();
    }
    
	public static    Body createBody(BodyDef bodyDef,FixtureDef fixtureDef){
		final Body b = world.createBody(bodyDef);
		b.createFixture(fixtureDef);
	  	return b;
	}

	public  static void setGravity(float gravityX,float gravityY){
		 _gravity.set(gravityX, gravityY);
		 world.setGravity(_gravity);
	}
	
	public static void update()
	{
		if(world!=null)
		{
			// Uses a fixed step of 1/30 s with 10 velocity and 10 position iterations, whatever
			// the real frame time.
			world.step(1/30f, 10, 10);
			world.clearForces();
		}
	}
	
	public final static void init(float gravityX,float gravityY, boolean sleepingAllowed){
		PhysicsWorld._gravity = new Vector2(gravityX,gravityY);
	    PhysicsWorld.world    = new World(_gravity,sleepingAllowed);
	}
}
