/*
 * Holds a static, unskinned mesh ready for GL: setModelData copies the vertex and
 * texture-coordinate arrays into float buffers, counts vertices and computes an axis-aligned
 * bounding box. The apply methods let a caller bind the texture, vertex and texture-coordinate
 * arrays before applyDraw issues the triangles; each binding step does nothing while its data is
 * absent.
 */
package com.solbelor.glengine3d.opengl.model;

import com.solbelor.glengine3d.math.geom.Cubef;
import com.solbelor.glengine3d.opengl.GLHelper;
import com.solbelor.glengine3d.opengl.buffer.BufferFactory;
import com.solbelor.glengine3d.opengl.texture.Texture;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class Model
{
    private Texture _texture;
    private FloatBuffer _meshBuffer = null;
    private FloatBuffer _texBuffer = null;

    private int _indicesCount = 0;

    private Cubef _frame;

    public FloatBuffer lightTargetBuffer;
    public float[] invTargentMatrix;

    public Model()
    {
        _frame = new Cubef();
    }

    public Model(ModelData data)
    {
        this();
        setModelData(data);
    }

    public Model(ModelData data, Texture texture)
    {
        this();
        setModelData(data);
        setTexture(texture);
    }

    public void setModelData(ModelData data)
    {
        setMesh(data.getMesh());
        setTextures(data.getTextures());
        calcuateFrame(data);
        invTargentMatrix = data.invTangent;
        if (invTargentMatrix != null)
        {
            // The light buffer only reserves one float per mesh float; nothing here fills it.
            lightTargetBuffer = BufferFactory.allocateFloat(data.getMesh().length);
        }
    }

    public void setTexture(Texture tex)
    {
        _texture = tex;
    }

    public void bindTexture(GL10 gl)
    {
        if (_texture != null)
        {
            GLHelper.bindTexture(gl, _texture.getId());
        }
    }

    public void applyVertices(GL10 gl)
    {
        if (_meshBuffer != null)
        {
            GLHelper.applyVertices(gl, _meshBuffer, 3);
        }
    }

    public void applyTex(GL10 gl)
    {
        if (_texBuffer != null)
        {
            GLHelper.applyTexture(gl, _texBuffer);
        }
    }

    public void applyDraw(GL10 gl)
    {
        gl.glDrawArrays(GL10.GL_TRIANGLES, 0, _indicesCount);
    }

    public void applyDisable(GL10 gl)
    {
        GLHelper.disableScissorTest(gl);
        GLHelper.disableAlphaTest(gl);
    }

    private void calcuateFrame(ModelData data)
    {
        final float[] vertices = data.getMesh();
        // Bounds start at plus or minus 1000 and shrink or grow per coordinate; an empty mesh
        // leaves these starting values.
        _frame.left = 1000f;
        _frame.right = -1000f;
        _frame.behind = 1000f;
        _frame.front = -1000f;
        _frame.bottom = 1000f;
        _frame.top = -1000f;
        for (int i = 0; i < vertices.length; i++)
        {
            // Floats come in xyz triplets: index mod 3 picks x for left/right, y for behind/front,
            // z for bottom/top; vertex (1,2,3) alone gives left=right=1, behind=front=2,
            // bottom=top=3.
            if (i % 3 == 0)
            {
                _frame.left = Math.min(_frame.left, vertices[i]);
                _frame.right = Math.max(_frame.right, vertices[i]);
            }
            else if (i % 3 == 1)
            {
                _frame.behind = Math.min(_frame.behind, vertices[i]);
                _frame.front = Math.max(_frame.front, vertices[i]);
            }
            else
            {
                _frame.bottom = Math.min(_frame.bottom, vertices[i]);
                _frame.top = Math.max(_frame.top, vertices[i]);
            }
        }
    }

    public Cubef getFrame()
    {
        return _frame;
    }

    private void setTextures(float[] textures)
    {
        if (textures != null)
        {
            // A null texture array leaves _texBuffer null, so applyTex does nothing.
            _texBuffer = BufferFactory.allocateFloat(textures.length);
            _texBuffer.put(textures);
            _texBuffer.rewind();
        }
    }

    private void setMesh(float[] mesh)
    {
        _meshBuffer = BufferFactory.allocateFloat(mesh.length);
        _meshBuffer.put(mesh);
        // Rewinding puts the read position back at 0 after put advanced it to the end.
        _meshBuffer.rewind();
        // Counts vertices, not indices: 36 floats give 12 vertices, which applyDraw issues as 4
        // triangles.
        _indicesCount = mesh.length / 3;
    }

    public FloatBuffer getMesh()
    {
        return _meshBuffer;
    }

    public int getIndicesCount()
    {
        return _indicesCount;
    }
}
