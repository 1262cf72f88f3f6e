/*
 * 3D node that draws a textured model: a fully opaque, non-blended sprite is drawn at once under
 * its own transform, with optional alpha testing, while any other is handed to the renderer's
 * cache. drawALpha draws the model with the node's colour and alpha. drawNormalMap turns a fixed
 * light position into per-index tangent-space light vectors in the model's buffer.
 */
package com.solbelor.glengine3d.engine.world3d.node.sprite;

import android.opengl.Matrix;

import com.solbelor.glengine3d.engine.scene.Scene3D;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode3D;
import com.solbelor.glengine3d.opengl.GLHelper;
import com.solbelor.glengine3d.opengl.model.Model;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public class Sprite3D extends BaseNode3D {
    // --------------------
    // attribues
    // --------------------

    private Model _model;

    private boolean _alphaTest;

    /**
     * Transformed by the inverse of the current modelview matrix in drawNormalMap.
     */
    private float lightPos[] = { 0.0f, 0.0f, 20.0f };

    // --------------------
    // constructor & initialization
    // --------------------
    public Sprite3D(Model model) {
	super();
	setModel(model);
	_alphaTest = false;
    }

    // --------------------
    // public / protected methods
    // --------------------
    public void setModel(Model model) {
	_model = model;
	// The model must not be null here, since its frame is read at once.
	setFrame(_model.getFrame());
    }

    public void drawALpha(GL10 gl) {
	gl.glPushMatrix();

	gl.glColor4f(_modify.r, _modify.g, _modify.b, _modify.alpha);
	applyTransform(gl);
	_model.applyVertices(gl);

	// texture坐标数据
	_model.applyTex(gl);
	_model.bindTexture(gl);

	// 画点
	_model.applyDraw(gl);
	_model.applyDisable(gl);
	// Resets the colour to opaque white so later draws are not tinted.
	gl.glColor4f(1, 1, 1, 1);

	gl.glPopMatrix();
    }

    public void setAlphaTest(boolean alphaTest) {
	_alphaTest = alphaTest;
    }

    // --------------------
    // public setter/getter methods
    // --------------------

    public Model getModel() {
	return _model;
    }

    // --------------------
    // (overridden)
    // --------------------

   public static int drawCount=0;
    public void onManagerDraw(Scene3D.Render3D render) {
	super.onManagerDraw(render);
	GL10 gl = render.gl;
	if (_model != null) {
	    // Static counter shared by all instances; it is incremented for every draw with a model,
	    // opaque or cached, and is not reset here.
	    drawCount++;
	    // The negated test also treats a NaN alpha as opaque.
	    if (!(_modify.alpha < 1.0f) && !_modify.alhpaBlend) {
		gl.glPushMatrix();

		GLHelper.disableColorArray(gl);
		applyTransform(gl);
		if (_alphaTest) {
		    // Fragments with alpha of 0.1 or less are discarded; alpha testing is turned off again
		    // after the draw.
		    GLHelper.enableAlphaTest(gl);
		    GLHelper.setAlphaFunc(gl, GL10.GL_GREATER, 0.1f);
		}
		// 顶点数据,颜色数据
		_model.applyVertices(gl);

		// texture坐标数据
		_model.applyTex(gl);
		_model.bindTexture(gl);

		// 画点
		_model.applyDraw(gl);
		_model.applyDisable(gl);

		if (_alphaTest) {
		    GLHelper.disableAlphaTest(gl);
		}

		gl.glPopMatrix();
	    } else {
		// 考虑到OpenGL ES 的转换矩阵机制,所有透明的RenderNode不能写在Z中,
		// 需要cache在最后画
		render.cache(this);
	    }
	}
    }

    private void drawNormalMap(GL10 gl) {

	// Fails with ClassCastException unless the context implements GL11.
	GL11 gl11 = (GL11) gl;

	float[] matrix = new float[16];
	float[] invMatrix = new float[16];
	gl11.glGetFloatv(GL11.GL_MODELVIEW_MATRIX, matrix, 0);
	Matrix.invertM(invMatrix, 0, matrix, 0);

	float objectSpaceLight[] = new float[3];

	// move light from perspective of world space
	// to target space
	objectSpaceLight[0] = invMatrix[0] * lightPos[0] + invMatrix[1] * lightPos[1] + invMatrix[2] * lightPos[2];
	objectSpaceLight[1] = invMatrix[3] * lightPos[0] + invMatrix[4] * lightPos[1] + invMatrix[5] * lightPos[2];
	objectSpaceLight[2] = invMatrix[6] * lightPos[0] + invMatrix[7] * lightPos[1] + invMatrix[8] * lightPos[2];

	float[] invTargentMatrix = getModel().invTargentMatrix;
	// Each index i reads nine entries starting at i*9 and writes three floats starting at i*3;
	// index 2 reads entries 18 to 26 and writes 6 to 8.
	for (int i = 0; i < getModel().getIndicesCount(); i++) {

	    float x = invTargentMatrix[i * 9] * objectSpaceLight[0] + invTargentMatrix[i * 9 + 1] * objectSpaceLight[1] + invTargentMatrix[i * 9 + 2] * objectSpaceLight[2];
	    float y = invTargentMatrix[i * 9 + 3] * objectSpaceLight[0] + invTargentMatrix[i * 9 + 4] * objectSpaceLight[1] + invTargentMatrix[i * 9 + 5] * objectSpaceLight[2];
	    float z = invTargentMatrix[i * 9 + 6] * objectSpaceLight[0] + invTargentMatrix[i * 9 + 7] * objectSpaceLight[1] + invTargentMatrix[i * 9 + 8] * objectSpaceLight[2];
	    getModel().lightTargetBuffer.put(i * 3, x);
	    getModel().lightTargetBuffer.put(i * 3 + 1, y);
	    getModel().lightTargetBuffer.put(i * 3 + 2, z);

	}
    }

}
