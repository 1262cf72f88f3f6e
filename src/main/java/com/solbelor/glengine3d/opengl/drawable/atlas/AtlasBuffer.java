/*
 * Batches many textured quads into shared vertex, texture-coordinate and color buffers and draws
 * them as runs that share a texture and a GL status. insertTexture hands each quad to an
 * AtlasRecorder, and takes a new recorder from the pool when the texture id or status differs from
 * the current one, so each recorder describes one contiguous slice of quad slots. applyToGL binds
 * the three arrays once, then for each busy recorder binds its texture, applies blending and any
 * scissor mask, and draws its slice through a prebuilt index buffer. clear resets the quad count
 * and returns every recorder to the pool so the batch can be refilled.
 */
package com.solbelor.glengine3d.opengl.drawable.atlas;

import com.solbelor.glengine3d.device.Device;
import com.solbelor.glengine3d.opengl.GLHelper;
import com.solbelor.glengine3d.opengl.buffer.BufferFactory;
import com.solbelor.glengine3d.opengl.drawable.DrawElement;
import com.solbelor.glengine3d.opengl.modify.Modify2D;
import com.solbelor.glengine3d.opengl.status.GLStatus;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;
import com.solbelor.glengine3d.utils.ArrayPool;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class AtlasBuffer extends DrawElement
{
    private int _texCount; // 目前已放置的文字数目
    private int _texCapacity; // 预分配的内存容量 需要绘制的最大文字数目

    protected FloatBuffer _vertexBuffer;

    protected FloatBuffer _texBuffer;

    private ShortBuffer _indicesBuffer;

    protected FloatBuffer _colorBuffer;

    private ArrayPool<AtlasRecorder> _recordPool;

    private AtlasRecorder _currentRecorder;

    /**
     * Each quad uses 4 vertices, with 2 floats per position and per texture coordinate, 4 floats
     * per RGBA color and 6 indices for two triangles; a capacity of 10 gives 80, 80 and 160 floats
     * and 60 shorts.
     */
    public AtlasBuffer(int textureCapacity)
    {
        _texCapacity = textureCapacity;
        _vertexBuffer = BufferFactory.allocateFloat(textureCapacity * 4 * 2);
        _texBuffer = BufferFactory.allocateFloat(textureCapacity * 4 * 2);
        _indicesBuffer = BufferFactory.allocateShort(textureCapacity * 6);
        _colorBuffer = BufferFactory.allocateFloat(textureCapacity * 4 * 4);
        // The index buffer is filled once here, because quad i always occupies vertices 4i to
        // 4i+3.
        initIndicesBuffer();

        _recordPool = new ArrayPool<AtlasRecorder>();
        _currentRecorder = null;
    }

    /**
     * Adds a recorder to the pool only when every existing one is busy, then resets the free one
     * it takes so that the start, count and texture id of an earlier run are dropped.
     */
    public AtlasRecorder getRecorder()
    {
        if (_recordPool.isAllBusy())
        {
            AtlasRecorder ret = new AtlasRecorder();
            _recordPool.add(ret);
        }
        AtlasRecorder ret = _recordPool.getFreeElement();
        ret.reset();
        return ret;
    }

    private void initIndicesBuffer()
    {
        ShortBuffer buffer = _indicesBuffer;
        // With a capacity of 2 this writes 0,1,3,3,1,2 and then 4,5,7,7,5,6, which is two
        // triangles per quad sharing the edge between its second and fourth vertices.
        int templength = buffer.capacity() / 6;

        for (int i = 0; i < templength; i++)
        {
            buffer.put((short) (i * 4 + 0));
            buffer.put((short) (i * 4 + 1));
            buffer.put((short) (i * 4 + 3));

            buffer.put((short) (i * 4 + 3));
            buffer.put((short) (i * 4 + 1));
            buffer.put((short) (i * 4 + 2));
        }
    }

    public void insertTexture(TextureRegion textureRegion, Modify2D modify2D)
    {
        // A run starts with the first quad after clear or when the texture id or status changes;
        // its start is the current _texCount, the slot the next quad will fill.
        if (_currentRecorder == null)
        {
            _currentRecorder = getRecorder();
            _currentRecorder.initParams(textureRegion.id(), modify2D.status,
                    _texCount);
        }
        else
        {
            if (!_currentRecorder.status().isEqual(modify2D.status)
                    || _currentRecorder.texId() != textureRegion.id())
            {
                _currentRecorder = getRecorder();
                _currentRecorder.initParams(textureRegion.id(),
                        modify2D.status, _texCount);
            }
        }
        // The recorder computes the quad and writes it back through insert, which advances
        // _texCount.
        _currentRecorder.insertTextureToBuffer(this, textureRegion, modify2D);
    }

    public void clear()
    {
        // Buffer contents stay in place, and later inserts overwrite them from slot 0.
        _texCount = 0;
        _currentRecorder = null;
        _recordPool.freeAll();
    }

    @Override
    public void applyToGL(GL10 gl)
    {
        GLHelper.applyVertices(gl, _vertexBuffer);

        GLHelper.applyTexture(gl, _texBuffer);

        GLHelper.applyColor(gl, _colorBuffer);

        // Runs are drawn in the order the pool lists them.
        ArrayList<AtlasRecorder> list = _recordPool.getBusyPool();
        for (int i = 0; i < list.size(); i++)
        {
            AtlasRecorder rd = list.get(i);
            // Push and pop keep any matrix change made while drawing one run out of the next run
            // and out of the caller.
            gl.glPushMatrix();
            GLHelper.bindTexture(gl, rd.texId());
            applyStatus(gl, rd.status());
            applyDraw(gl, rd.getStartIndex(), rd.getCount());
            applyDisable(gl);
            gl.glPopMatrix();
        }
    }

    protected void applyStatus(GL10 gl, GLStatus status)
    {
        gl.glBlendFunc(status.srcBlend, status.dstBlend);

        // The mask rectangle is scaled by Device.rateX and Device.rateY before it is passed to the
        // scissor.
        if (!status.maskRect.isEmpty())
        {
            GLHelper.applyScissor(gl,
                    (int) (status.maskRect.left * Device.rateX),
                    (int) (status.maskRect.bottom * Device.rateY),
                    (int) (status.maskRect.right * Device.rateX),
                    (int) (status.maskRect.top * Device.rateY));
        }
    }

    protected void applyDraw(GL10 gl, final int start, final int count)
    {
        // start and count are in quads, so both are multiplied by 6; a run that starts at quad 3
        // with 2 quads draws indices 18 to 29.
        _indicesBuffer.position(start * 6);
        gl.glDrawElements(GL10.GL_TRIANGLES, count * 6,
                GL10.GL_UNSIGNED_SHORT, _indicesBuffer);
    }

    protected void applyDisable(GL10 gl)
    {
        GLHelper.disableScissorTest(gl);
        GLHelper.disableAlphaTest(gl);
    }

    /**
     * Because this tests equality, callers check it before inserting; insert does not test
     * capacity itself.
     */
    public boolean isFull()
    {
        return _texCount == _texCapacity;
    }

    protected void insert(float[] vertex, float[] textureCoord, float[] colors)
    {
        // Each write is positioned by slot rather than appended, so a quad always lands at its own
        // index; the arrays must hold exactly 8, 8 and 16 floats to fill one slot.
        _vertexBuffer.position(_texCount * 4 * 2);
        _vertexBuffer.put(vertex);

        _texBuffer.position(_texCount * 4 * 2);
        _texBuffer.put(textureCoord);

        _colorBuffer.position(_texCount * 4 * 4);
        _colorBuffer.put(colors);

        _texCount++;
    }

    public int getTextureCount()
    {
        return _texCount;
    }
}
