/*
 * Flame-like emitter with a 50-particle pool, orange tint and 20-update life; each update restarts
 * the next pooled particle with a random offset and velocity, cycling through the pool.
 */
package com.solbelor.glengine3d.engine.world3d.node.particle;

import com.solbelor.glengine3d.math.MathUtil;
import com.solbelor.glengine3d.opengl.texture.Texture;

public class Fire extends ParticleSystem {
    public Fire(Texture tex, float left, float bottom, float width, float height) {
        super(tex, left, bottom, width, height, 50);
        setRGBA(255.0f, 100.0f, 0.0f, 80.0f);
        setParticleLife(20);
    }

    @Override
    public void produceNewParticle() {
	setSource(MathUtil.random(-2, 2), 0);
	setParticleV(MathUtil.random(-2, 2), MathUtil.random(0, 1));
	Particle particle = _particles[_index];
	particle.create(_sourceX, _sourceY, _particleVx, _particleVy, _particleLife);
	_index++;
	// Wraps back to the first particle after the last one.
	if (_index > _children.size() - 1) {
	    _index = 0;
	}
    }
}
