/*
 * Batches up to a fixed number of textured, colored quads that share one texture and draws them
 * with one indexed call. The constructor fills the index buffer once, with two triangles for each
 * quad slot. After that only vertex, texture-coordinate and color data are written, into the slot
 * given by _texCount, through the protected update methods. applyToGL binds _texId, passes the
 * buffers to GL, applies blending and an optional scissor mask, and draws _texCount quads. clear
 * resets the count but does not erase the buffers, so old slots are overwritten later.
 */
package com.solbelor.glengine3d.opengl.drawable.atlas;

import com.solbelor.glengine3d.BuildOpition;
import com.solbelor.glengine3d.device.Device;
import com.solbelor.glengine3d.opengl.GLHelper;
import com.solbelor.glengine3d.opengl.buffer.BufferFactory;
import com.solbelor.glengine3d.opengl.drawable.DrawElement;
import com.solbelor.glengine3d.opengl.status.GLStatus;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

public class BaseAtlasTexture extends DrawElement {
    /**
     * Starts at -1, and applyToGL binds whatever value this holds.
     */
    protected int _texId = -1;

    /**
     * Number of quads written so far; it picks the slot the update methods write to and sets how
     * many indices applyDraw draws.
     */
    protected int _texCount = 0;

    // Vertices
    protected FloatBuffer _vertexBuffer;

    // CoTexture
    protected FloatBuffer _texBuffer;

    private ShortBuffer _indicesBuffer;

    // color
    protected FloatBuffer _colorBuffer;

    protected GLStatus _status;

    /**
     * Scratch arrays for one quad: 4 corners of 2 texture floats, 2 vertex floats and 4 color
     * floats.
     */
    protected float[] _textures;
    protected float[] _vertices;
    protected float[] _colors;

    public BaseAtlasTexture() {
        this(BuildOpition.defaultAtlasCapacity);
    }

    public BaseAtlasTexture(int capatity) {
        // one element has 2 float to display : x ,y
        _vertexBuffer = BufferFactory.allocateFloat(capatity * 4 * 2);
        _texBuffer = BufferFactory.allocateFloat(capatity * 4 * 2);

        // Six indices per quad, for two triangles over its four corners.
        _indicesBuffer = BufferFactory.allocateShort(capatity * 6);

        // color part
        _colorBuffer = BufferFactory.allocateFloat(capatity * 4 * 4);

        // static indice initial

        initIndicesBuffer();

        _status = new GLStatus();

        _textures = new float[8];
        _vertices = new float[8];
        _colors = new float[16];
    }

    public void clear() {
        _texCount = 0;
    }

    private void initIndicesBuffer() {
        ShortBuffer sb = _indicesBuffer;
        // Quad i uses vertices 4i..4i+3 as triangles (0,1,3) and (3,1,2), which share the 1–3
        // diagonal; for i = 2 this gives 8, 9, 11, 11, 9, 10. The short cast keeps the values
        // correct only while capacity * 4 is at most 32768.
        for (int i = 0; i < sb.capacity() / 6; i++) {
            sb.put((short) (i * 4 + 0));
            sb.put((short) (i * 4 + 1));
            sb.put((short) (i * 4 + 3));
            sb.put((short) (i * 4 + 3));
            sb.put((short) (i * 4 + 1));
            sb.put((short) (i * 4 + 2));
        }
    }

    protected void updateTexBuffer(float[] pointCos) {
        FloatBuffer buffer = _texBuffer;
        // Each quad takes 8 floats (4 corners × 2), so slot 3 starts at float 24, and each write
        // touches only its own slot.
        buffer.position(_texCount * 8);
        buffer.put(pointCos);
    }

    protected void updateVertexBuffer(float[] points) {
        FloatBuffer vertexBuffer = _vertexBuffer;
        vertexBuffer.position(_texCount * 8);
        vertexBuffer.put(points);
    }

    protected void updateColorBuffer(float[] colors) {
        FloatBuffer buffer = _colorBuffer;
        // 16 floats per quad (4 corners × RGBA), so slot 3 starts at float 48.
        buffer.position(_texCount * 16);
        buffer.put(colors);
    }

    @Override
    public void applyToGL(GL10 gl) {
        gl.glPushMatrix();

        GLHelper.bindTexture(gl, _texId);

        GLHelper.applyVertices(gl, _vertexBuffer);
        GLHelper.applyTexture(gl, _texBuffer);
        GLHelper.applyColor(gl, _colorBuffer);

        applyStatus(gl);
        applyDraw(gl);
        applyDisable(gl);

        gl.glPopMatrix();
    }

    protected void applyStatus(GL10 gl) {
        gl.glBlendFunc(_status.srcBlend, _status.dstBlend);

        // The scissor is set only for a non-empty mask, which is scaled from mask units by the
        // Device rates.
        if (!_status.maskRect.isEmpty()) {
            GLHelper.applyScissor(gl, (int) (_status.maskRect.left * Device.rateX),
                    (int) (_status.maskRect.bottom * Device.rateY), // bottom
                            // transform
                            // for
                            // opengl
                    (int) (_status.maskRect.right * Device.rateX),
                    (int) (_status.maskRect.top * Device.rateY));
        }
    }

    protected void applyDraw(GL10 gl) {
        // initIndicesBuffer leaves the position at the end, and GL reads indices starting at the
        // position, so it must be reset.
        _indicesBuffer.position(0);
        // With _texCount 0 the count is 0 and nothing is drawn; 4 quads draw 24 indices.
        gl.glDrawElements(GL10.GL_TRIANGLES, _texCount * 6, GL10.GL_UNSIGNED_SHORT, _indicesBuffer);
    }

    protected void applyDisable(GL10 gl) {
        // Scissor and alpha tests are turned off even if applyStatus set no mask, so later draws
        // start without them.
        GLHelper.disableScissorTest(gl);
        GLHelper.disableAlphaTest(gl);
    }

    public int id() {
        return _texId;
    }

    public GLStatus status() {
        return _status;
    }

    /**
     * Compares against the capacity given to the constructor, read back from the index buffer
     * size, so it matches buffer size for either constructor.
     */
    public boolean isFull() {
        return _texCount >= _indicesBuffer.capacity() / 6;

    }
}
