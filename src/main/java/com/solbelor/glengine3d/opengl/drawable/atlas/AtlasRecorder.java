/*
 * Describes one draw run inside an AtlasBuffer: a texture id, a status, the first quad slot and
 * the number of quads. For each quad it fills its scratch arrays through AtlasUtils and writes
 * them into the buffer, and it counts only the quads it actually writes.
 */
package com.solbelor.glengine3d.opengl.drawable.atlas;

import com.solbelor.glengine3d.BuildOpition;
import com.solbelor.glengine3d.opengl.modify.Modify2D;
import com.solbelor.glengine3d.opengl.status.GLStatus;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;

public class AtlasRecorder
{
    private GLStatus _status;
    private int _start;
    private int _count;

    private int _texId;

    private float[] _vertices = new float[8];
    private float[] _texture = new float[8];
    private float[] _colors = new float[16];

    public AtlasRecorder()
    {
        // One GLStatus instance lives as long as the recorder, and initParams updates it through
        // set instead of replacing it.
        _status = new GLStatus();
        reset();
    }

    public void reset()
    {
        // A start of -1 and a texture id of -1 mark a recorder that has no run yet.
        _start = -1;
        _count = 0;
        _texId = -1;
    }

    public void initParams(int texId, GLStatus status, int start)
    {
        _texId = texId;
        _status.set(status);
        _start = start;
    }

    public int getStartIndex()
    {
        return _start;
    }

    public int getCount()
    {
        return _count;
    }

    public void insertTextureToBuffer(AtlasBuffer buffer,
            TextureRegion textureRegion, Modify2D modify2D)
    {
        // A null buffer makes this a no-op, and the count is unchanged.
        if (buffer == null)
        {
            return;
        }

        AtlasUtils.calVertices(_vertices, textureRegion, modify2D);
        // With bounds checking on, a quad whose corners lie wholly off screen is skipped without
        // counting, so a run can hold fewer quads than it received.
        if(BuildOpition.renderBoundsCheck == false||AtlasUtils.checkIsInScreen(_vertices))
        {
            AtlasUtils.calTextureCooders(_texture, textureRegion, modify2D);
            // The region must use the texture the run started with; otherwise an
            // IllegalArgumentException is thrown before anything is written.
            if (textureRegion.id() == _texId)
            {
                AtlasUtils.calColors(_colors, modify2D.r, modify2D.g,
                        modify2D.b, modify2D.alpha);
                buffer.insert(_vertices, _texture, _colors);
                _count++;
            }
            else
            {
                throw new IllegalArgumentException(
                        "atlasTexture insert failed!");
            }
        }
    }

    public GLStatus status()
    {
        return _status;
    }
    
    public int texId()
    {
        return _texId;
    }

}
