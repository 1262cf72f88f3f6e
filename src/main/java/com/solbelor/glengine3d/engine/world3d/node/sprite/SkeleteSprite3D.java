/*
 * 3D node that draws a skeletal model: after the base node draws, a non-null model on a fully
 * opaque, non-blended node has its bones and then its mesh updated. It is then drawn under this
 * node's transform inside a pushed matrix.
 */
package com.solbelor.glengine3d.engine.world3d.node.sprite;

import com.solbelor.glengine3d.engine.scene.Scene3D;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode3D;
import com.solbelor.glengine3d.opengl.GLHelper;
import com.solbelor.glengine3d.opengl.model.SkeleteModel;

import javax.microedition.khronos.opengles.GL10;

public class SkeleteSprite3D extends BaseNode3D {
    public SkeleteSprite3D(SkeleteModel model) {
	super();
	setModel(model);
	_alphaTest = false;
    }

    // --------------------
    // attribues
    // --------------------
    private SkeleteModel _model;
    private boolean _alphaTest;

    // --------------------
    // public setter/getter methods
    // --------------------

    public void setModel(SkeleteModel model) {
	_model = model;
    }

    public void setAlphaTest(boolean alphaTest) {
	_alphaTest = alphaTest;
    }

    public SkeleteModel getModel() {
	return _model;
    }

    // --------------------
    // (overridden)
    // --------------------

    public void onManagerDraw(Scene3D.Render3D render) {
	super.onManagerDraw(render);
	GL10 gl = render.gl;
	// Otherwise nothing is drawn here at all; unlike Sprite3D, nothing is handed to the renderer's
	// cache.
	if ((_model != null) && !(_modify.alpha < 1.0f) && !_modify.alhpaBlend) {
	    _model.updateBones();
	    _model.updateMesh();

	    // Push and pop keep applyTransform from affecting nodes drawn afterwards.
	    gl.glPushMatrix();

	    GLHelper.disableColorArray(gl);
	    applyTransform(gl);
	    // -----设置通用参数----
	    // 顶点数据,颜色数据
	    _model.applyVertices(gl);

	    // texture坐标数据
	    _model.applyTex(gl);
	    _model.bindTexture(gl);

	    // 画点
	    _model.applyDraw(gl);

	    gl.glPopMatrix();
	}
    }
}
