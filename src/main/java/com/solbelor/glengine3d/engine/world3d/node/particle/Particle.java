/*
 * One pooled particle sprite: it starts hidden with zero velocity, and create() places it at its
 * parent's translation plus an offset, shows it and restarts its age. Each update then ages it and
 * hides it once the age passes its life.
 */
package com.solbelor.glengine3d.engine.world3d.node.particle;

import com.solbelor.glengine3d.engine.world3d.node.sprite.BaseSprite2D;
import com.solbelor.glengine3d.opengl.texture.Texture;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;
import com.solbelor.glengine3d.opengl.texture.TextureRegionManager;

public class Particle extends BaseSprite2D {
    private TextureRegion _region;
    private int _life;
    private int _age;

    public Particle(TextureRegion region) {
	super();
	_region = region;
	_life = 20;
	_age = 0;
	_isVisiable = false;
	setV(0, 0);
	if (_region.rotate()) {
	    setSize(_region.getHeight(),_region.getWidth());
	} else {
	    setSize(_region.getWidth(),_region.getHeight());
	}
    }

    public void create(float x, float y, float vx, float vy, int life) {
	// Dereferences _parent, so the particle must already be a child of a node before create is
	// called.
	moveTo(_parent.translateX(), _parent.translateY());
	move(x, y);
	setVisible(true);
	_age = 0;
	_life = life;
	setV(vx, vy);
    }

    public int age() {
	return _age;
    }

    public int life() {
	return _life;
    }

    public void writeDrawData() {
	commitDrawData(_region);
    }

    public void onManagerUpdate() {
	// The age before the increment is compared, so with life 20 the particle stays visible through
	// 21 updates and is hidden on the 22nd.
	if (_age++ > _life) {
	    setVisible(false);
	}
    }

    // 赋值textureRegion
    public void setTextureRegion(TextureRegion region) {
	_region = region;
    }

    public void setTextureRegion(Texture tex, float left, float top, float width, float height) {
	_region = TextureRegionManager.getInstance().createTextureRegion(tex, left, top, width, height);
    }

}
