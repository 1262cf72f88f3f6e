/*
 * Animates one pooled star in the start menu. initInfo picks a random start point inside the given
 * rectangle, along with a random end point, rotation and scale, and resets the tick counter. The
 * update handler then waits five ticks with the star transparent. After that it draws the star
 * opaque on each tick and shrinks its scale by one eighteenth, until the scale reaches zero and
 * the star removes itself and returns to its pool.
 */
package com.solbelor.gunzombie.menu;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.gunzombie.pool.StarPool;
import com.solbelor.gunzombie.resource.ResourcesManager;

import java.util.Random;

public class StartMenuStarSprite {

	public Sprite2D starSprite;
	private boolean _startAnimat = false;
	private StarPool _fatherPool;
	private int _counter = 0;
	private Random _random;
	private int _startX;
	private int _startY;
	private int _endX;
	private int _endY;
	private float _angle;
	private float _scale;
	private int _perX;
	private int _perY;
	private float _perAngle;
	private float _perScale;

	public StartMenuStarSprite() {
		starSprite = new Sprite2D(ResourcesManager.getInstance().getMenuRegion(
				"startMenuStar"));
		registeUpdate();
		_random = new Random();
	}

	/**
	 * rx must be greater than lx and ty greater than by, because Random.nextInt rejects bounds
	 * that are not positive. The end point lies within two widths and two heights of the start.
	 */
	public void initInfo(int lx, int rx, int ty, int by, StarPool pool) {
		_fatherPool = pool;
		int width = rx - lx;
		int height = ty - by;

		_startX = _random.nextInt(width) + lx;
		_startY = _random.nextInt(height) + by;
		_endX = _startX + _random.nextInt(width * 4) - width * 2;
		_endY = _startY + _random.nextInt(height * 4) - height * 2;

		_angle = (int) _random.nextInt(Math.abs(_endX - _startX) * 3 + 2) + 10;
		_scale = _random.nextFloat() * 6;

		// Each step moves the position away from the end point: a start of 100 and an end of 160
		// give a step of 3, so x runs 100, 97, 94.
		_perX = (_endX - _startX) / 18;
		_perY = (_endY - _startY) / 18;
		_perAngle = _angle / 18;
		_perScale = _scale / 18;

		starSprite.moveTo(_startX, _startY);
		starSprite.setRotateSelf(_perAngle);
		starSprite.setScaleSelf(_scale);

		_startAnimat = true;
		_counter = 0;

		starSprite.setRGBA(1, 1, 1, 0);
	}

	private void registeUpdate() {
		StarUpdateHandler _starUpdateHandler = new StarUpdateHandler(this);
		starSprite.registeUpdate(_starUpdateHandler);
	}

	public class StarUpdateHandler implements IUpdateHandler {
		private StartMenuStarSprite _star;

		public StarUpdateHandler(StartMenuStarSprite star) {
			_star = star;
		}

		@Override
		public void onUpdate() {
			if (_startAnimat) {
				if (_counter >= 5) {
					starSprite.setRGBA(1, 1, 1, 1);
					starSprite.moveTo(_startX, _startY);
					starSprite.setRotateSelf(_angle);
					starSprite.setScaleSelf(_scale);
					_startX -= _perX;
					_startY -= _perY;
					_scale -= _perScale;
					_angle -= _perAngle;
					if (_scale <= 0) {
						_startAnimat = false;
						starSprite.removeSelf();
						_fatherPool.free(_star);
						_counter = 0;
					}
				} else {
					_counter++;
				}
			}
		}

	}
}
