/*
 * Deforms a skinned mesh on the CPU and draws it as plain triangles. setData allocates one scratch
 * point per source vertex and buffers sized for the unrolled index list; each frame updateBones
 * refreshes bone world matrices from the root, then updateMesh blends each vertex by its bound
 * bones and writes the results in index order into vertexBuffer, which applyDraw draws with
 * glDrawArrays.
 */
package com.solbelor.glengine3d.opengl.model;

import android.opengl.Matrix;

import com.solbelor.glengine3d.debug.Debug;
import javax.vecmath.Point3f;
import com.solbelor.glengine3d.opengl.GLHelper;
import com.solbelor.glengine3d.opengl.buffer.BufferFactory;
import com.solbelor.glengine3d.opengl.texture.Texture;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class SkeleteModel
{

    public FloatBuffer vertexBuffer;
    public FloatBuffer texBuffer;
    public Texture tex;
    private SkeleteModelData _modelData;
    private Point3f[] tempMesh;

    public SkeleteModel()
    {
    }

    /**
     * Scratch matrices reused for every bone of every vertex, so updateMesh calls must not
     * overlap.
     */
    private float[] out = new float[16];
    private float[] out2 = new float[16];

    public void updateBones()
    {
        _modelData.rootBone.updataWorldTransform();
    }

    public void setData(SkeleteModelData data)
    {
        tempMesh = new Point3f[data.mesh.length];
        for (int i = 0; i < tempMesh.length; i++)
        {
            tempMesh[i] = new Point3f();
        }

        vertexBuffer = BufferFactory.allocateFloat(data.meshIndices.length * 3);
        texBuffer = BufferFactory.allocateFloat(data.meshIndices.length * 2);
        // texArray is cleared after copying, so the same data object can go through setData only
        // once; a second call passes null to put.
        texBuffer.put(data.texArray);
        data.texArray = null;

        _modelData = data;

    }

    /**
     * 在每一次的update and render里面,因为有骨骼动作的动态变化。所以要运行更新
     * 
     */
    public void updateMesh()
    {

        Vector3fS[] mesh = _modelData.mesh;
        for (int i = 0; i < mesh.length; i++)
        {
            BoneS[] bones = mesh[i].bindBones;
            float[] weight = mesh[i].weight;
            // Resetting is needed because the loop below accumulates; weights 0.5 and 0.5 on two
            // bones average their transformed positions.
            tempMesh[i].set(0, 0, 0);
            for (int j = 0; j < bones.length; j++)
            {
                // out becomes world times bindShapeMatrix; the next multiply appends the inverse
                // matrix.
                Matrix.multiplyMM(out, 0, bones[j].worldTransform, 0,
                        _modelData.bindShapeMatrix, 0);
                // Each bound bone uses its own inverse matrix.
                Matrix.multiplyMM(out2, 0, out, 0, bones[j].invMatrix, 0);
                float x = mesh[i].x;
                float y = mesh[i].y;
                float z = mesh[i].z;
                // Each bone adds its weighted position, including the translation part, which the
                // column-major android.opengl.Matrix keeps in elements 12 to 14.
                tempMesh[i].x += (out2[0] * x + out2[1] * y + out2[2] * z + out2[12])
                        * weight[j];
                tempMesh[i].y += (out2[4] * x + out2[5] * y + out2[6] * z + out2[13])
                        * weight[j];
                tempMesh[i].z += (out2[8] * x + out2[9] * y + out2[10] * z + out2[14])
                        * weight[j];

            }

            Debug.err(i + ":" + tempMesh[i].x + ":" + tempMesh[i].y + ":"
                    + tempMesh[i].z);
        }

        // Unrolls indexed vertices: indices {0,1,2,2,1,3} write 6 positions, 18 floats; absolute
        // puts leave the buffer position unchanged.
        for (int i = 0; i < _modelData.meshIndices.length; i++)
        {
            Point3f p = tempMesh[_modelData.meshIndices[i]];
            vertexBuffer.put(i * 3, p.x);
            vertexBuffer.put(i * 3 + 1, p.y);
            vertexBuffer.put(i * 3 + 2, p.z);
        }

    }

    public void bindTexture(GL10 gl)
    {
        GLHelper.bindTexture(gl, tex.getId());
    }

    public void applyVertices(GL10 gl)
    {

        GLHelper.applyVertices(gl, vertexBuffer, 3);
    }

    public void applyTex(GL10 gl)
    {
        GLHelper.applyTexture(gl, texBuffer);
    }

    public void applyDraw(GL10 gl)
    {
        // The buffer is already unrolled, so it draws meshIndices.length vertices directly instead
        // of using an index buffer.
        gl.glDrawArrays(GL10.GL_TRIANGLES, 0, _modelData.meshIndices.length);
    }

}
