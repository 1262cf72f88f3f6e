/*
 * Draws one textured polygon from outline points given in the pixel space of a texture region,
 * using a triangulation the caller supplies. set copies the texture id and status, and reallocates
 * every array and buffer when the path has more points than the current capacity. It then computes
 * a texture coordinate, a transformed vertex and the same color for each point, copies the
 * triangle indices, and rewrites all four buffers from the start. applyToGL binds the texture,
 * passes the buffers to GL, applies blending and an optional scissor mask, and draws (points - 2)
 * triangles. Capacity only grows, so the arrays can be longer than the current path.
 */
package com.solbelor.glengine3d.opengl.drawable.polytex;

import com.solbelor.glengine3d.device.Device;
import com.solbelor.glengine3d.math.geom.Point2f;
import com.solbelor.glengine3d.opengl.GLHelper;
import com.solbelor.glengine3d.opengl.buffer.BufferFactory;
import com.solbelor.glengine3d.opengl.drawable.DrawElement;
import com.solbelor.glengine3d.opengl.modify.FPath;
import com.solbelor.glengine3d.opengl.modify.Modify2D;
import com.solbelor.glengine3d.opengl.status.GLStatus;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;
import com.solbelor.glengine3d.opengl.transform.TransformTool;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

public class PolyTexDrawElement extends DrawElement {
    protected int _texId;

    // Vertices
    protected FloatBuffer _vertexBuffer;

    // CoTexture
    protected FloatBuffer _texBuffer;

    protected ShortBuffer _indicesBuffer;

    // color
    protected FloatBuffer _colorBuffer;

    protected GLStatus _status;

    protected float[] _vertices;
    protected float[] _textures;
    protected short[] _indices;
    protected float[] _colors;

    /**
     * Point count of the last path passed to set; it controls the color, index and draw counts.
     */
    private int _pointerNum;

    /**
     * Current capacity in points. set raises it and reallocates when a longer path arrives.
     */
    private int _maxPointerNum;

    /**
     * Sizes everything for defaultPointerNum points and (defaultPointerNum - 2) triangles. Below 2
     * the index array length is negative, and new short[] throws NegativeArraySizeException.
     */
    public PolyTexDrawElement(int defaultPointerNum) {

        _vertexBuffer = BufferFactory.allocateFloat(defaultPointerNum * 3);

        _texBuffer = BufferFactory.allocateFloat(defaultPointerNum * 2);

        // 3 means indices : Triangle)
        _indicesBuffer = BufferFactory.allocateShort((defaultPointerNum - 2) * 3);

        // color part
        _colorBuffer = BufferFactory.allocateFloat(defaultPointerNum * 4);

        _status = new GLStatus();

        _vertices = new float[defaultPointerNum * 3];
        _textures = new float[defaultPointerNum * 2];
        _indices = new short[(defaultPointerNum - 2) * 3];
        _colors = new float[defaultPointerNum * 4];

        _maxPointerNum = defaultPointerNum;

    }

    // resize all buffer
    private void setCapatity(int capatity) {
        // set buffer
        _vertexBuffer = BufferFactory.allocateFloat(capatity * 3);
        // The buffers and arrays are replaced, not copied, because set recomputes every value
        // right after the resize.
        _texBuffer = BufferFactory.allocateFloat(capatity * 2);

        _indicesBuffer = BufferFactory.allocateShort((capatity - 2) * 3); // 3
                                                                          // means
                                                                          // indices
                                                                          // :
                                                                          // Triangle)

        // color part
        _colorBuffer = BufferFactory.allocateFloat(capatity * 4);

        // set
        _vertices = new float[capatity * 2];
        _textures = new float[capatity * 2];
        _indices = new short[(capatity - 2) * 3];
        _colors = new float[capatity * 4];
    }

    /**
     * indices must hold at least (points - 2) * 3 entries, each naming a point of path, or the
     * copy in calVertices reads past its end.
     */
    public void set(TextureRegion region, Modify2D modify, FPath path, short[] indices) {
        _texId = region.id();
        _status.set(modify.status);

        _pointerNum = path.length();

        // Reallocation happens only on growth. A shorter path reuses the larger arrays, and the
        // (points - 2) * 3 draw count limits what is used.
        if (_pointerNum > _maxPointerNum) {
            _maxPointerNum = _pointerNum;
            setCapatity(_maxPointerNum);
        }

        calVertices(region, modify, path, indices);

        updateBuffers();
    }

    private void calVertices(TextureRegion region, Modify2D modify, FPath path, short[] indices) {
        final float width = region.getWidth();
        final float height = region.getHeight();

        // get original data
        float oroginX = -width / 2;
        float oroginY = -height / 2;

        float leftTexCo = region.normLeft();
        float bottomTexCo = region.normBottom();
        float widthTexCo = region.normRight() - region.normLeft();
        // Equals normBottom - normTop, so v goes from normBottom at y = 0 to normTop at y =
        // height.
        float heightTexCo = bottomTexCo - region.normTop();

        float rotateAngle;

        // A rotated region gets an extra 90 degrees on top of the modify rotation.
        if (region.rotate()) {
            rotateAngle = modify.rotateAngle + 90;
        } else {
            rotateAngle = modify.rotateAngle;
        }

        float scaleX = modify.scaleX;
        float scaleY = modify.scaleY;
        float translateX = modify.translateX;
        float translateY = modify.translateY;

        for (int i = 0; i < path.length(); i++) {
            // set texture co data
            Point2f temp = path.get(i);
            // With width 100, normLeft 0.25 and normRight 0.75, a point at x = 50 gets u = 0.25 +
            // 50 * 0.5 / 100 = 0.5.
            _textures[i * 2] = leftTexCo + (temp.x) * widthTexCo / width;
            _textures[i * 2 + 1] = (region.normBottom() - (temp.y) * heightTexCo / height);

            // Points are shifted to center the region: a point at (width/2, height/2) maps to (0,
            // 0) before rotation, scale and translation.
            float originX = oroginX + temp.x;
            float originY = oroginY + temp.y;

            // compute vertices
            TransformTool.applyTransform(_vertices, i * 2, originX, originY, rotateAngle, scaleX, scaleY,
                            translateX, translateY);
        }

        // Every point gets the same RGBA, so the polygon is tinted evenly.
        for (int i = 0; i < _pointerNum; i++) {
            _colors[i * 4] = modify.r;
            _colors[i * 4 + 1] = modify.g;
            _colors[i * 4 + 2] = modify.b;
            _colors[i * 4 + 3] = modify.alpha;
        }

        // A polygon of n points is filled by n - 2 triangles, so a pentagon copies 3 triangles,
        // which is 9 indices.
        for (int i = 0; i < _pointerNum - 2; i++) {
            _indices[i * 3] = indices[i * 3];
            _indices[i * 3 + 1] = indices[i * 3 + 1];
            _indices[i * 3 + 2] = indices[i * 3 + 2];
        }
    }

    /**
     * Each update rewinds first. The previous put left the position at the end, and putting a
     * full-capacity array from there would throw BufferOverflowException.
     */
    private void updateBuffers() {
        updateVertexBuffer(_vertices);
        updateTexBuffer(_textures);
        updateIndicesBuffer(_indices);
        updateColorBuffer(_colors);
    }

    protected void updateTexBuffer(float[] pointCos) {
        FloatBuffer buffer = _texBuffer;
        buffer.rewind();
        buffer.put(pointCos);
    }

    protected void updateVertexBuffer(float[] points) {
        FloatBuffer vertexBuffer = _vertexBuffer;
        vertexBuffer.rewind();
        vertexBuffer.put(points);
    }

    protected void updateIndicesBuffer(short[] points) {
        ShortBuffer indicesBuffer = _indicesBuffer;
        indicesBuffer.rewind();
        indicesBuffer.put(points);
    }

    protected void updateColorBuffer(float[] colors) {
        FloatBuffer buffer = _colorBuffer;
        buffer.rewind();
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

        // The mask is scaled by the Device rates, with its bottom edge passed where GL expects the
        // lower y.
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
        // The rewind in updateIndicesBuffer is followed by a put that moves the position to the
        // end, so it is reset here before GL reads from it.
        _indicesBuffer.position(0);
        // Only the first (n - 2) * 3 indices are drawn, even when the buffers still hold data from
        // a larger earlier path.
        gl.glDrawElements(GL10.GL_TRIANGLES, (_pointerNum - 2) * 3, GL10.GL_UNSIGNED_SHORT, _indicesBuffer);
    }

    protected void applyDisable(GL10 gl) {
        // Scissor and alpha tests are turned off after each draw, whether or not a mask was
        // applied.
        GLHelper.disableScissorTest(gl);
        GLHelper.disableAlphaTest(gl);
    }

    public int id() {
        return _texId;
    }

    public GLStatus status() {
        return _status;
    }
}
