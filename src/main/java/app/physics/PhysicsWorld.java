/*
 * Advances a shared static Box2D world by one fixed step, and does nothing while no world is set.
 */
package app.physics;

import com.badlogic.gdx.physics.box2d.World;

public class PhysicsWorld {

	public static World world;
	
	public static void step() {
		if (world!=null){
			world.step(0.033333335f, 10, 10);
			world.clearForces();
		}
		
	}
}
