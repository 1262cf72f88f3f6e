/*
 * Sprite drawn as a textured polygon: added points build a path and mark it dirty. The next commit
 * re-triangulates the path into a reused index buffer, then hands the region, modifiers, path and
 * indices to the DrawManager.
 */
package com.solbelor.glengine3d.engine.world3d.node.sprite;

import com.solbelor.glengine3d.math.geom.Point2f;
import com.solbelor.glengine3d.opengl.drawable.DrawManager;
import com.solbelor.glengine3d.opengl.modify.FPath;
import com.solbelor.glengine3d.opengl.texture.Texture;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;
import com.solbelor.glengine3d.utils.EngineUtils;

public class PolySprite2D extends Sprite2D {
    /**
     * 54 indices hold 18 triangles, enough for a 20-point polygon.
     */
    private static final int DEFAULT_INDICES_SIZE = 54;

    private boolean _needRelcal = false;
    private FPath _path = new FPath();
    private short[] _indices = new short[DEFAULT_INDICES_SIZE];

    public PolySprite2D() {
	super();
    }

    public PolySprite2D(Texture tex, float left, float top, float width, float height) {
	super(tex, left, top, width, height);
    }

    public void addPoint(float x, float y) {
	_path.add(x, y);
	_needRelcal = true;
    }

    public void addPoint(Point2f point) {
	_path.add(point);
	_needRelcal = true;
    }

    public void clearPath() {
	_path.clear();
	_needRelcal = true;
    }

    @Override
    protected void commitDrawData(TextureRegion region) {
	if (_needRelcal) {
	    // 路径改变后重新三角剖分
	    int size = (_path.length() - 2) * 3;
	    if (_indices.length < size) {
		_indices = new short[size];
	    }
	    // The buffer only grows, so the whole array is zeroed to clear indices left from a longer
	    // path.
	    for (int i = 0; i < _indices.length; i++) {
		_indices[i] = 0;
	    }
	    EngineUtils.divide(_path, _indices);
	    _needRelcal = false;
	}

	DrawManager.getInstance().insertPolyTex(region, _modify, _path, _indices);
    }
}
