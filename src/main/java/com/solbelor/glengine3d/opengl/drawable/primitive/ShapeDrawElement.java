/*
 * Draws one flat-colored rectangle with texturing turned off. setShape copies the blend status and
 * builds four corners from the rectangle. The corners are adjusted by the Modify2D part, rotation,
 * scale and translation. It then fills one color for all corners and writes vertices and colors
 * into their buffers from position 0. applyToGL turns 2D texturing off, draws the quad with a
 * fixed six-entry index buffer, and turns texturing back on so later textured elements still draw
 * with textures.
 */
package com.solbelor.glengine3d.opengl.drawable.primitive;

import com.solbelor.glengine3d.math.geom.RectF;
import com.solbelor.glengine3d.opengl.GLHelper;
import com.solbelor.glengine3d.opengl.buffer.BufferFactory;
import com.solbelor.glengine3d.opengl.drawable.DrawElement;
import com.solbelor.glengine3d.opengl.modify.Modify2D;
import com.solbelor.glengine3d.opengl.status.GLStatus;
import com.solbelor.glengine3d.opengl.transform.TransformTool;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

public class ShapeDrawElement extends DrawElement {
    /**
     * One quad, so the index buffer holds 6 entries.
     */
    private static final int DEFAULT_SIZE = 1;

    protected FloatBuffer _vertexBuffer;
    protected ShortBuffer _indicesBuffer;

    protected FloatBuffer _colorBuffer;

    protected GLStatus _status;

    protected float[] _vertices;
    protected float[] _colors;

    /**
     * Receives the rectangle edges from applyPart; only its first four entries are read
     * afterwards.
     */
    protected float[] _temp;

    public ShapeDrawElement() {
        _vertexBuffer = BufferFactory.allocateFloat(4 * 3);
        _indicesBuffer = BufferFactory.allocateShort(DEFAULT_SIZE * 6);
        _colorBuffer = BufferFactory.allocateFloat(4 * 4);

        _status = new GLStatus();

        _vertices = new float[8];
        _colors = new float[16];
        _temp = new float[12];

        initIndicesBuffer();
    }

    private void initIndicesBuffer() {
        ShortBuffer sb = _indicesBuffer;
        // Same pattern as atlas quads: triangles (0,1,3) and (3,1,2) for the single quad.
        for (int i = 0; i < sb.capacity() / 6; i++) {
            sb.put((short) (i * 4 + 0));
            sb.put((short) (i * 4 + 1));
            sb.put((short) (i * 4 + 3));
            sb.put((short) (i * 4 + 3));
            sb.put((short) (i * 4 + 1));
            sb.put((short) (i * 4 + 2));
        }
    }

    /**
     * Each call rewrites both buffers in full, so the last shape set is the one drawn.
     */
    public void setShape(RectF rect, Modify2D modify) {
        _status.set(modify.status);

        calVertices(rect, modify);
        calColors(modify.r, modify.g, modify.b, modify.alpha);

        updateVertexBuffer(_vertices);
        updateColorBuffer(_colors);
    }

    protected void updateVertexBuffer(float[] points) {
        FloatBuffer vertexBuffer = _vertexBuffer;
        // Writing from 0 replaces the previous shape. Without it, a second put of 8 floats from
        // position 8 into a 12-float buffer would throw BufferOverflowException.
        vertexBuffer.position(0);
        vertexBuffer.put(points);
    }

    protected void updateColorBuffer(float[] colors) {
        FloatBuffer buffer = _colorBuffer;
        buffer.position(0);
        buffer.put(colors);
    }

    private void calVertices(RectF rect, Modify2D modify) {
        // 1 get original data
        float left = rect.left;
        float bottom = rect.bottom;
        float right = rect.right;
        float top = rect.top;

        // 2 trans
        float rotateAngle = modify.rotateAngle;
        float scaleX = modify.scaleX;
        float scaleY = modify.scaleY;
        float translateX = modify.translateX;
        float translateY = modify.translateY;

        // 3 apply part
        TransformTool.applyPart(_temp, 0, left, bottom, right, top, modify.part.left, modify.part.bottom,
                        modify.part.right, modify.part.top);

        // 4 apply flip
        TransformTool.applyFlip(_vertices, modify.isFlipX, modify.isFlipY);

        // 5 apply transform
        TransformTool.applyTransform(_vertices, 0, _temp[0], _temp[1], rotateAngle, scaleX, scaleY, translateX,
                        translateY);

        // With the call above, corners go (t0,t1), (t2,t1), (t2,t3), (t0,t3) around the rectangle,
        // so indices 0,1,3 and 3,1,2 split it along the 1–3 diagonal.
        TransformTool.applyTransform(_vertices, 2, _temp[2], _temp[1], rotateAngle, scaleX, scaleY, translateX,
                        translateY);

        TransformTool.applyTransform(_vertices, 4, _temp[2], _temp[3], rotateAngle, scaleX, scaleY, translateX,
                        translateY);

        TransformTool.applyTransform(_vertices, 6, _temp[0], _temp[3], rotateAngle, scaleX, scaleY, translateX,
                        translateY);
    }

    /**
     * One RGBA per corner, 16 floats in all, so the quad is a single solid color.
     */
    private void calColors(float r, float g, float b, float a) {
        for (int i = 0; i < 4; i++) {
            _colors[i * 4] = r;
            _colors[i * 4 + 1] = g;
            _colors[i * 4 + 2] = b;
            _colors[i * 4 + 3] = a;
        }
    }

    @Override
    public void applyToGL(GL10 gl) {
        gl.glPushMatrix();

        // Texturing is off so only the vertex colors fill the quad; enableTexture2D at the end
        // turns it back on.
        GLHelper.disableTexture2D(gl);

        GLHelper.applyVertices(gl, _vertexBuffer);

        GLHelper.applyColor(gl, _colorBuffer);

        applyStatus(gl);
        applyDraw(gl);
        applyDisable(gl);

        gl.glPopMatrix();

        GLHelper.enableTexture2D(gl);
    }

    protected void applyStatus(GL10 gl) {
        gl.glBlendFunc(_status.srcBlend, _status.dstBlend);
    }

    protected void applyDraw(GL10 gl) {
        _indicesBuffer.position(0);
        // The count is the buffer's limit; with DEFAULT_SIZE 1 the fill writes 6 indices, which is
        // two triangles.
        gl.glDrawElements(GL10.GL_TRIANGLES, _indicesBuffer.limit(), GL10.GL_UNSIGNED_SHORT, _indicesBuffer);
    }

    protected void applyDisable(GL10 gl) {
        // applyStatus never enables the scissor here, but it is still disabled, along with alpha
        // testing.
        gl.glDisable(GL10.GL_SCISSOR_TEST);
        GLHelper.disableAlphaTest(gl);
    }

}
