/*
 * Gathers quads from TextureRegion and Modify2D pairs into one batch that must use a single
 * texture. insertTexture computes the four transformed corners, optionally drops quads wholly off
 * screen, then computes texture coordinates and colors and pushes all three arrays into the
 * buffers. The first accepted region fixes the texture id, and a later region with a different id
 * causes an IllegalArgumentException. Each insert overwrites the stored status, so only the most
 * recent one is kept. applyToGL draws through the superclass and then clears the count and texture
 * id, so each frame has to insert its quads again.
 */
package com.solbelor.glengine3d.opengl.drawable.atlas;

import com.solbelor.glengine3d.BuildOpition;
import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.device.Device;
import com.solbelor.glengine3d.opengl.modify.Modify2D;
import com.solbelor.glengine3d.opengl.status.GLStatus;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;
import com.solbelor.glengine3d.opengl.transform.TransformTool;

import javax.microedition.khronos.opengles.GL10;

public class AtlasTexture extends BaseAtlasTexture
{
    private float[] _temp = new float[4];

    public AtlasTexture()
    {
        Debug.print("new Atlas");
    }

    /**
     * Builds the quad at the region's pixel size centred on the origin, so a 64 by 32 region
     * starts as (-32,-16) to (32,16) before cropping and transformation.
     */
    private void calVertices(TextureRegion textureRegion, Modify2D modify2D)
    {
        float width = textureRegion.getWidth();
        float height = textureRegion.getHeight();

        float rotate = 0;
        // A region stored rotated in the atlas gets an extra 90 degrees so it appears upright.
        if (textureRegion.rotate())
        {
            rotate = modify2D.rotateAngle + 90;
        }
        else
        {
            rotate = modify2D.rotateAngle;
        }

        float scaleX = modify2D.scaleX;
        float scaleY = modify2D.scaleY;
        float translateX = modify2D.translateX;
        float translateY = modify2D.translateY;

        // For a rotated region the part fractions are remapped, with bottom, 1-right, top and
        // 1-left taking the place of left, bottom, right and top; a part right of 0.75 becomes
        // 0.25 in the second slot.
        if (textureRegion.rotate())
        {
            TransformTool.applyPart(_temp, 0, -width / 2, -height / 2,
                    width / 2, height / 2, modify2D.part.bottom,
                    1 - modify2D.part.right, modify2D.part.top,
                    1 - modify2D.part.left);
        }
        else
        {
            TransformTool.applyPart(_temp, 0, -width / 2, -height / 2,
                    width / 2, height / 2, modify2D.part.left,
                    modify2D.part.bottom, modify2D.part.right,
                    modify2D.part.top);
        }

        // _temp holds left, bottom, right and top, and the corners are written as (left,bottom),
        // (right,bottom), (right,top) and (left,top) at offsets 0, 2, 4 and 6.
        TransformTool.applyTransform(_vertices, 0, _temp[0], _temp[1], rotate,
                scaleX, scaleY, translateX, translateY);

        TransformTool.applyTransform(_vertices, 2, _temp[2], _temp[1], rotate,
                scaleX, scaleY, translateX, translateY);

        TransformTool.applyTransform(_vertices, 4, _temp[2], _temp[3], rotate,
                scaleX, scaleY, translateX, translateY);

        TransformTool.applyTransform(_vertices, 6, _temp[0], _temp[3], rotate,
                scaleX, scaleY, translateX, translateY);

        // Flipping is applied after all four corners have been transformed.
        TransformTool.applyFlip(_vertices, modify2D.isFlipX, modify2D.isFlipY);
    }

    private void calTextureCooders(TextureRegion textureRegion,
            Modify2D modify2D)
    {
        // Normalised texture rectangle; bottom is top plus height, so a region with normTop 0.25
        // and normHeight 0.5 has bottom 0.75.
        float left = textureRegion.normLeft();
        float top = textureRegion.normTop();
        float right = left + textureRegion.normWidth();
        float bottom = top + textureRegion.normHeight();

        if (textureRegion.rotate())
        {
            TransformTool.applyPart(_temp, 0, left, bottom, right, top,
                    modify2D.part.bottom, 1 - modify2D.part.right,
                    modify2D.part.top, 1 - modify2D.part.left);
        }
        else
        {
            TransformTool.applyPart(_temp, 0, left, bottom, right, top,
                    modify2D.part.left, modify2D.part.bottom,
                    modify2D.part.right, modify2D.part.top);
        }

        // The corners follow the same order as the vertex positions, so each texture coordinate
        // matches its corner.
        _textures[0] = _temp[0];
        _textures[1] = _temp[1];
        _textures[2] = _temp[2];
        _textures[3] = _temp[1];
        _textures[4] = _temp[2];
        _textures[5] = _temp[3];
        _textures[6] = _temp[0];
        _textures[7] = _temp[3];
    }

    private void calColors(float r, float g, float b, float alpha)
    {
        for (int i = 0; i < 4; i++)
        {
            _colors[i * 4] = r;
            _colors[i * 4 + 1] = g;
            _colors[i * 4 + 2] = b;
            _colors[i * 4 + 3] = alpha;
        }
    }

    public void insertTexture(TextureRegion textureRegion, Modify2D modify2D)
    {
        // The status is set on every call, even when the quad is then dropped as off screen.
        _status.set(modify2D.status);

        calVertices(textureRegion, modify2D);
        if( BuildOpition.renderBoundsCheck == false||checkIsInScreen(_vertices) )
        {
            calTextureCooders(textureRegion, modify2D);
            // A texture id of -1 means no quad has been accepted since the last draw, so the first
            // visible region chooses the texture for the batch.
            if (_texId == -1)
            {
                _texId = textureRegion.id();
            }

            if (textureRegion.id() == _texId)
            {
                calColors(modify2D.r, modify2D.g, modify2D.b, modify2D.alpha);

                updateTexBuffer(_textures);
                updateVertexBuffer(_vertices);
                updateColorBuffer(_colors);
                _texCount++;
            }
            else
            {
                throw new IllegalArgumentException(
                        "atlasTexture insert failed!");
            }
        }
    }

    public void setStatus(GLStatus status)
    {
        _status.set(status);
    }

    /**
     * Takes the axis-aligned bounds of the four corners and counts the quad as on screen unless
     * those bounds lie wholly left of 0, right of STANDARD_SCREEN_WIDTH, below 0 or above
     * STANDARD_SCREEN_HEIGHT; an array whose length is not 8 counts as off screen.
     */
    private boolean checkIsInScreen(float[] cooder)
    {
        boolean inScreen = false;

        if (cooder.length != 8)
        {
            return inScreen;
        }
        float left = cooder[0];

        float right = cooder[0];

        float bottom = cooder[1];

        float top = cooder[1];

        for (int i = 1; i < 4; i++)
        {
            if (cooder[i * 2] < left)
            {
                left = cooder[i * 2];
            }
            else if (cooder[i * 2] > right)
            {
                right = cooder[i * 2];
            }

            if (cooder[i * 2 + 1] < bottom)
            {
                bottom = cooder[i * 2 + 1];
            }
            else if (cooder[i * 2 + 1] > top)
            {
                top = cooder[i * 2 + 1];
            }
        }

        if (right < 0 || left > Device.STANDARD_SCREEN_WIDTH || top < 0
                || bottom > Device.STANDARD_SCREEN_HEIGHT)
        {
            // not in the screen
        }
        else
        {
            inScreen = true;
        }

        return inScreen;
    }

    @Override
    public void applyToGL(GL10 gl)
    {
        // Resetting after the draw empties the batch, and a texture id of -1 lets the next batch
        // choose a new texture.
        super.applyToGL(gl);
        _texCount = 0;
        _texId = -1;
    }
}
