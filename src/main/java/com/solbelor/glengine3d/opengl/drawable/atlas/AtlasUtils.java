/*
 * Provides static helpers that turn a TextureRegion and a Modify2D into one quad: four transformed
 * corner positions, four matching texture coordinates and four identical RGBA colors, plus a test
 * of whether the corners touch the standard screen area. Callers supply output arrays of 8, 8 and
 * 16 floats. The two coordinate methods share one static scratch array, so calls must not overlap
 * across threads.
 */
package com.solbelor.glengine3d.opengl.drawable.atlas;

import com.solbelor.glengine3d.device.Device;
import com.solbelor.glengine3d.opengl.modify.Modify2D;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;
import com.solbelor.glengine3d.opengl.transform.TransformTool;

/**
 * <p>
 * Title: AtlasUtils
 * </p>
 * <p>
 * Description: 用于计算atlas中顶点、纹理、颜色的辅助函数
 * </p>
 */
public class AtlasUtils
{
    /**
     * Scratch space that holds left, bottom, right and top from applyPart; every call reuses it.
     */
    private static float[] _temp = new float[4];
    
    /**
     * Crops a rectangle of the region's pixel size centred on the origin by modify2D.part, then
     * rotates, scales and translates each corner; with part 0,0,1,1 a 64 by 32 region starts at
     * (-32,-16), (32,-16), (32,16) and (-32,16).
     */
    public static void calVertices(float[] vertices,TextureRegion textureRegion, Modify2D modify2D)
    {
        float width = textureRegion.getWidth();
        float height = textureRegion.getHeight();

        float rotate = 0;
        if (textureRegion.rotate())
        {
            // A region stored rotated in the atlas gets an extra 90 degrees.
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

        // For a rotated region, bottom, 1-right, top and 1-left replace left, bottom, right and
        // top, so a part right of 0.75 becomes 0.25 in the second slot.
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

        // Corners are written as (left,bottom), (right,bottom), (right,top) and (left,top) at
        // offsets 0, 2, 4 and 6.
        TransformTool.applyTransform(vertices, 0, _temp[0], _temp[1], rotate,
                scaleX, scaleY, translateX, translateY);

        TransformTool.applyTransform(vertices, 2, _temp[2], _temp[1], rotate,
                scaleX, scaleY, translateX, translateY);

        TransformTool.applyTransform(vertices, 4, _temp[2], _temp[3], rotate,
                scaleX, scaleY, translateX, translateY);

        TransformTool.applyTransform(vertices, 6, _temp[0], _temp[3], rotate,
                scaleX, scaleY, translateX, translateY);

        // Flipping is applied after all corners have been transformed.
        TransformTool.applyFlip(vertices, modify2D.isFlipX, modify2D.isFlipY);
    }

    public static void calTextureCooders(float[] textures,TextureRegion textureRegion,
            Modify2D modify2D)
    {
        float left = textureRegion.normLeft();
        float top = textureRegion.normTop();
        float right = left + textureRegion.normWidth();
        // In normalised texture space bottom is top plus height, so normTop 0.25 with normHeight
        // 0.5 gives bottom 0.75.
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

        // The order matches calVertices, so each texture corner pairs with its position.
        textures[0] = _temp[0];
        textures[1] = _temp[1];
        textures[2] = _temp[2];
        textures[3] = _temp[1];
        textures[4] = _temp[2];
        textures[5] = _temp[3];
        textures[6] = _temp[0];
        textures[7] = _temp[3];
    }

    /**
     * Writes the same RGBA values to all four vertices, giving the quad one flat color; colors
     * must hold 16 floats.
     */
    public static void calColors(float[] colors,float r, float g, float b, float alpha)
    {
        for (int i = 0; i < 4; i++)
        {
            colors[i * 4] = r;
            colors[i * 4 + 1] = g;
            colors[i * 4 + 2] = b;
            colors[i * 4 + 3] = alpha;
        }

    }
    
    /**
     * <p>Title: checkIsInScreen</p>
     * <p>Description: 判断该矩形区域是否在屏幕内</p>
     * @param cooder 四个顶点的坐标，共8个值
     */
    public static boolean checkIsInScreen(float[] cooder)
    {
        // Returns false for an array whose length is not 8. Otherwise it finds the x and y bounds
        // and reports false only when those bounds lie wholly outside the standard screen area;
        // corners with x from -10 to 20 have a right bound of 20, which is not below 0, so a quad
        // partly off the left edge still counts as on screen.
        boolean inScreen = false;
     
        if (cooder.length != 8)
        {
            return inScreen;
        }
        float left = cooder[0];

        float right = cooder[0];

        float bottom = cooder[1];

        float top = cooder[1];

        // Index 0 seeds the bounds, so the loop checks only corners 1 to 3.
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

}
