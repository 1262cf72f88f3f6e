/*
 * A falling snowflake sprite reused through App.instance.snowPool. SnowAffector calls set to
 * attach the flake to its node and randomize its tint, size, start point and speed. The update
 * handler then moves the sprite and the mirrored _x/_y by that speed on each tick, and frees the
 * flake once it drops below the boundary.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.math.MathUtil;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.resource.ResourcesManager;
import com.solbelor.gunzombie.util.FLog;
import com.solbelor.gunzombie.util.Helper;

public class Snow {
	public SnowAffector snowAffector;

	public static int index = 0;
	/**
	 * Reads the static counter before the constructor increments it, so flakes get ids 0, 1, 2… in
	 * creation order.
	 */
	public int id = index;

	public boolean isOutOfBoundary() {
		// If currentBottom hasn't changed since spawn, the removal line is 2000 units below the
		// spawn height, so bottom 200 removes the flake once y falls under -700.
		return _y < 500 - snowAffector.currentBottom - 1000.0f;
	}

	private Sprite2D _snow;

	private float _x;
	private float _y;
	private float _speedX;
	private float _speedY;

	public Snow() {
		_snow = new Sprite2D(ResourcesManager.getInstance().getMenuRegion(
				"mainpage_snow"));
		_snow.registeUpdate(new IUpdateHandler() {

			@Override
			public void onUpdate() {
				move(_speedX,_speedY);
				FLog.e("update snow");
				if (id==0){
					FLog.e(Helper.whyIcantSee(_snow));
				}

				// Flakes that have fallen past the lower boundary are removed and returned to the pool.
				if (isOutOfBoundary()) {
					_snow.removeSelf();
					App.instance.snowPool.free(Snow.this);
				}

			}
		});

		index++;
	}

	public void set(GameNode2D fatherNode, SnowAffector snowAffector) {
		// reset dereferences the affector, so it is assigned before reset runs.
		this.snowAffector = snowAffector;
		fatherNode.addChild(_snow);
		 reset();
	}

	private void move(float tx, float ty) {
		_snow.move(tx, ty);
		_x += tx;
		_y += ty;
	}

	private void reset() {
		float alpha = MathUtil.random(0.3F, 1.0F);
		float scale = MathUtil.random(0.4F, 0.9F);
		_snow.setRGBA(1.0F, 1.0F, 1.0F, alpha);
		_snow.setScaleSelf(scale);

		// Horizontal start is spread over 100..754 screen units; vertical start is derived from
		// the level bottom the affector last read, e.g. bottom 200 gives 500 - 200 + 1000 = 1300.
		_x = (float) MathUtil.random(100, 754);
		_speedX = MathUtil.random(-3.0F, 3.0F);
		// Always negative, so flakes only fall, at 3 to 4 units per update, which covers the
		// 2000-unit span in roughly 500 to 667 updates.
		_speedY = -MathUtil.random(3.0F, 4.0F);

		_y = 500 - snowAffector.currentBottom + 1000.0f;
		
		if (snowAffector != null) {
			_snow.moveTo(_x, _y);
		}

	}
}
