/*
 * Animates one pooled sparkle sprite that spins, shrinks and fades, then gives itself back to its
 * Star2Pool. The constructor builds the sprite and registers a per-frame handler once. initInfo
 * must run on each reuse to pick new random values and restart the animation. After a short delay,
 * the handler steps scale, angle, blue and alpha each frame until scale reaches zero.
 */
package com.solbelor.gunzombie.menu;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.gunzombie.pool.Star2Pool;
import com.solbelor.gunzombie.resource.ResourcesManager;

import java.util.Random;

public class StartMenuFreeGoldStar {
	private float _angle;

	private float _scale;

	private int _total = 0;

	private float _b, _a, _g;

	private float _perAngle, _perScale, _perBlue, _perAlpha, _perGreen;

	private boolean _startAnimat = false;

	private int _counter = 0;

	private Star2Pool _fatherPool;

	public Sprite2D starSprite;

	private Random _random;

	public StartMenuFreeGoldStar() {
		starSprite = new Sprite2D(ResourcesManager.getInstance().getRegion(
				"freegoldlight"));

		registeUpdate();

		_random = new Random();
	}

	public void initInfo(int x, int y, Star2Pool pool) {
		_fatherPool = pool;

		if (_random.nextBoolean()) {
			_angle = _random.nextInt(45) + 45;
		} else {
			_angle = -(_random.nextInt(45) + 45);
		}

		_scale = 1.4f;

		// Step count is 25 to 31. Each per-frame delta splits the full change over it, so a total
		// of 25 gives a scale step of 1.4/25 = 0.056.
		_total = _random.nextInt(7) + 25;

		_b = 1;
		_a = 1;
		_g = 1;

		_perAngle = _angle / _total;
		_perScale = _scale / _total;
		_perBlue = 1.0f / _total;
		_perAlpha = 0.5f / _total;
		_perGreen = 0.3f / _total;

		starSprite.moveTo(_random.nextInt(20) + x - 10, _random.nextInt(20) + y
				- 10);

		starSprite.setRotateSelf(_perAngle);

		starSprite.setScaleSelf(_scale);

		_startAnimat = true;

		_counter = 0;

		starSprite.setRGBA(1, 1, 1, 0);
	}

	private void registeUpdate() {
		Star2UpdateHandler _starUpdateHandler = new Star2UpdateHandler(this);

		starSprite.registeUpdate(_starUpdateHandler);
	}

	public class Star2UpdateHandler implements IUpdateHandler {
		private StartMenuFreeGoldStar _star;

		public Star2UpdateHandler(StartMenuFreeGoldStar star) {

			_star = star;

		}

		@Override
		public void onUpdate() {
			if (_startAnimat) {
				// The first four updates only count frames, so the sprite stays at the alpha of 0
				// that initInfo set.
				if (_counter >= 4) {

					starSprite.setRGBA(1, 1, _b, _a);

					starSprite.setRotateSelf(_angle);

					starSprite.setScaleSelf(_scale);

					_scale -= _perScale;

					_angle -= _perAngle;

					_b -= _perBlue;

					_a -= _perAlpha;

					_g -= _perGreen;

					// Clearing the flag first keeps later updates idle until initInfo starts the
					// star again.
					if (_scale <= 0.0f) {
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
