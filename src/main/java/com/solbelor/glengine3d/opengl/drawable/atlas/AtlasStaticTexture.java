/*
 * Holds a fixed set of quads on one texture and draws them as a unit under its own translation,
 * rotation and scale. Quads are added with explicit texture and vertex rectangles and one color.
 * updateColors rewrites the color of every stored quad in place. applyToGL binds the texture and
 * arrays, applies the transform and status, draws, and restores the matrix; the quad count is not
 * reset afterwards, so the same quads are drawn again on later calls.
 */
package com.solbelor.glengine3d.opengl.drawable.atlas;

import com.solbelor.glengine3d.opengl.GLHelper;
import com.solbelor.glengine3d.opengl.status.GLStatus;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class AtlasStaticTexture extends BaseAtlasTexture
{
    /**
     * Leaves the texture id unset until a subclass calls init.
     */
    protected AtlasStaticTexture()
    {

    }

    public AtlasStaticTexture(int id, int capacity)
    {
        super(capacity);
        init(id);
    }

    protected void init(int id)
    {
        _texId = id;
    }

   
    public void insert(float texLeft, float texTop, float texRight,
            float texBottom, float verLeft, float verBottom, float verRight,
            float verTop, float r, float g, float b, float alpha)
    {
        // Corners are ordered left-bottom, right-bottom, right-top, left-top, the same order used
        // for the vertex positions below, so each texture corner pairs with its vertex.
        _textures[0] = texLeft;
        _textures[1] = texBottom;
        _textures[2] = texRight;
        _textures[3] = texBottom;
        _textures[4] = texRight;
        _textures[5] = texTop;
        _textures[6] = texLeft;
        _textures[7] = texTop;
        updateTexBuffer(_textures);

        _vertices[0] = verLeft;
        _vertices[1] = verBottom;
        _vertices[2] = verRight;
        _vertices[3] = verBottom;
        _vertices[4] = verRight;
        _vertices[5] = verTop;
        _vertices[6] = verLeft;
        _vertices[7] = verTop;
        updateVertexBuffer(_vertices);

        // All four vertices get the same RGBA values, so the quad is a single flat color.
        for (int i = 0; i < 4; i++)
        {
            _colors[i * 4] = r;
            _colors[i * 4 + 1] = g;
            _colors[i * 4 + 2] = b;
            _colors[i * 4 + 3] = alpha;
        }

        updateColorBuffer(_colors);

        _texCount++;
    }

    public void updateColors(float r, float g, float b, float alpha)
    {
        FloatBuffer buffer = _colorBuffer;
        // Absolute puts leave the buffer position unmoved; each quad spans 16 floats, so the red
        // value of quad 2, vertex 1 is at 2*16 + 1*4 = 32.
        for (int i = 0; i < _texCount; i++)
        {
            for (int j = 0; j < 4; j++)
            {
                buffer.put(i * 16 + j * 4, r);
                buffer.put(i * 16 + j * 4 + 1, g);
                buffer.put(i * 16 + j * 4 + 2, b);
                buffer.put(i * 16 + j * 4 + 3, alpha);
            }
        }
    }

    private float _rotate;
    private float _scaleX;
    private float _scaleY;
    private float _translateX;
    private float _translateY;

    public void setTransform(float translateX, float translateY, float scaleX,
            float scaleY, float rotate)
    {
        _translateX = translateX;
        _translateY = translateY;
        _scaleX = scaleX;
        _scaleY = scaleY;
        _rotate = rotate;
    }

    private void applyTransform(GL10 gl)
    {
        // Because GL multiplies each new matrix on the right, vertices are in effect scaled first,
        // then rotated about the z axis by _rotate degrees, then translated.
        gl.glTranslatef(_translateX, _translateY, 0);
        gl.glRotatef(_rotate, 0, 0, 1.0f);
        gl.glScalef(_scaleX, _scaleY, 1.0f);
    }

    @Override
    public void applyToGL(GL10 gl)
    {
        // Push and pop confine the transform to this draw.
        gl.glPushMatrix();
        GLHelper.bindTexture(gl, id());

        GLHelper.applyVertices(gl, _vertexBuffer);

        GLHelper.applyTexture(gl, _texBuffer);

        GLHelper.applyColor(gl, _colorBuffer);

        applyTransform(gl);

        applyStatus(gl);

        applyDraw(gl);

        applyDisable(gl);
        gl.glPopMatrix();
    }

    public void setStatus(GLStatus status)
    {
        _status.set(status);
    }
}
