package com.solbelor.glengine3d.engine.world3d.node.particle;

import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.opengl.texture.Texture;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;
import com.solbelor.glengine3d.opengl.texture.TextureRegionManager;

/**
 * Keeps a fixed pool of particles, all sharing one texture region, and recycles them in
 * round-robin order through _index.
 */
public abstract class ParticleSystem extends BaseNode2D {
    /**
     * TextureRegion指向作为粒子的纹理，共享
     */
    private TextureRegion _texRegion;
    /**
     * 粒子群
     */
    protected Particle[] _particles;
    /**
     * 将要启动的粒子序号
     */
    protected int _index;
    /**
     * 粒子发射的位置相对于中心
     */
    protected float _sourceX;
    protected float _sourceY;
    /**
     * 粒子发射的初始速度
     */
    protected float _particleVx;
    protected float _particleVy;
    /**
     * 粒子的存活时间
     */
    protected int _particleLife;
    /**
     * 停止命令
     */
    protected boolean _isLock;

    /**
     * 构造函数
     * 
     * @param tex
     *            纹理
     * @param left
     *            左上角X坐标(像素)
     * @param top
     *            左上角Y坐标(像素)
     * @param width
     *            纹理宽度
     * @param height
     *            纹理高度
     * @param particlesNum
     *            粒子数量
     */
    public ParticleSystem(Texture tex, float left, float top, float width, float height, int particlesNum) {
	this(TextureRegionManager.getInstance().createTextureRegion(tex, left, top, width, height), particlesNum);
    }

    /**
     * 构造函数
     * 
     * @param region
     *            TextureRegion
     * @param particlesNum
     *            粒子数量
     */
    public ParticleSystem(TextureRegion region, int particlesNum) {
	super();
	_texRegion = region;
	// The pool size is fixed here; a count of zero leaves no slots, and a subclass that indexes
	// _particles would then fail.
	_particles = new Particle[particlesNum];
	for (int i = 0; i < particlesNum; i++) {
	    _particles[i] = new Particle(_texRegion);
	    // Each particle becomes a child so it is updated and drawn with the system, and so
	    // Particle.create can read this node's translation.
	    addChild(_particles[i]);
	}
	_index = 0;
	_sourceX = 0;
	_sourceY = 0;
	_particleVx = 0;
	_particleVy = 0;
	_particleLife = 0;
	_isLock = false;
    }

    /**
     * 启动粒子系统
     */
    public void open() {
	_isLock = false;
    }

    /**
     * 暂停粒子系统
     */
    public void close() {
	_isLock = true;
    }

    /**
     * 设置粒子发射的位置
     * 
     * @param sourceX
     *            相对于中心点X坐标
     * @param sourceY
     *            相对于中心点Y坐标
     */
    public void setSource(float sourceX, float sourceY) {
	_sourceX = sourceX;
	_sourceY = sourceY;
    }

    /**
     * 设置粒子将要发射的初始速度
     * 
     * @param vx
     *            X方向初始速度(像素/帧)
     * @param vy
     *            Y方向初始速度(像素/帧)
     */
    public void setParticleV(float vx, float vy) {
	_particleVx = vx;
	_particleVy = vy;
    }

    /**
     * 设置粒子的存活时间
     * 
     * @param life
     *            存活帧数
     */
    public void setParticleLife(int life) {
	_particleLife = life;
    }

    /**
     * 生成新粒子，未暂停时每次更新调用
     */
    protected abstract void produceNewParticle();

    protected void onManagerUpdate() {
	// While locked, no new particles are emitted, but particles already live keep aging and fading
	// out on their own.
	if (!_isLock) {
	    produceNewParticle();
	}
    }
}
