/*
 * Keeps a static shadow copy of which GL10 capabilities, client arrays and texture are active, so
 * enable, disable and bind calls reach the driver only when the state changes. The shadow is
 * correct only while every change goes through these methods; reset brings both driver and flags
 * to a known all-off state. Pointer setters enable their array first, then rewind the buffer and
 * hand it to GL. Texture upload converts a Bitmap's pixels to RGBA bytes before calling
 * glTexSubImage2D on the currently bound texture.
 */
package engine.gl;

import android.graphics.Bitmap;

import java.nio.Buffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public class GLState {

    private static boolean vertexArrayEnabled;
    private static boolean texCoordArrayEnabled;
    private static boolean texture2DEnabled;
    private static boolean colorArrayEnabled;
    private static boolean alphaTestEnabled;
    private static boolean scissorEnabled;
    private static int boundTexture;

    /**
     * Decides how convertPixels packs each int, since GL reads the pixel data as bytes in memory
     * order.
     */
    private static final boolean littleEndian = ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN;

    public static void disableAlphaTest(GL10 gl) {
        if (alphaTestEnabled) {
            gl.glDisable(GL10.GL_ALPHA_TEST);
            alphaTestEnabled = false;
        }
    }

    public static void disableScissor(GL10 gl) {
        if (scissorEnabled) {
            gl.glDisable(GL10.GL_SCISSOR_TEST);
            scissorEnabled = false;
        }
    }

    public static void disableTexture2D(GL10 gl) {
        if (texture2DEnabled) {
            gl.glDisable(GL10.GL_TEXTURE_2D);
            texture2DEnabled = false;
        }
    }

    public static void enableColorArray(GL10 gl) {
        if (!colorArrayEnabled) {
            gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
            colorArrayEnabled = true;
        }
    }

    public static void enableScissor(GL10 gl) {
        if (!scissorEnabled) {
            gl.glEnable(GL10.GL_SCISSOR_TEST);
            scissorEnabled = true;
        }
    }

    public static void enableTexture2D(GL10 gl) {
        if (!texture2DEnabled) {
            gl.glEnable(GL10.GL_TEXTURE_2D);
            texture2DEnabled = true;
        }
    }

    public static void enableTexCoordArray(GL10 gl) {
        if (!texCoordArrayEnabled) {
            gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
            texCoordArrayEnabled = true;
        }
    }

    public static void enableVertexArray(GL10 gl) {
        if (!vertexArrayEnabled) {
            gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
            vertexArrayEnabled = true;
        }
    }

    /**
     * Issues every disable unconditionally, whatever the flags say, so driver and flags agree
     * afterwards.
     */
    public static void reset(GL10 gl) {
        vertexArrayEnabled = false;
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);

        texCoordArrayEnabled = false;
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

        texture2DEnabled = false;
        gl.glDisable(GL10.GL_TEXTURE_2D);

        colorArrayEnabled = false;
        gl.glDisableClientState(GL10.GL_COLOR_ARRAY);

        alphaTestEnabled = false;
        gl.glDisable(GL10.GL_ALPHA_TEST);

        scissorEnabled = false;
        gl.glDisable(GL10.GL_SCISSOR_TEST);

        // No texture id is -1, so the next bindTexture always issues a real bind.
        boundTexture = -1;
    }

    /**
     * Takes two corners and converts them to the width and height GL expects: x 10 to maxX 110
     * gives width 100.
     */
    public static void setScissor(GL10 gl, int x, int y, int maxX, int maxY) {
        enableScissor(gl);
        gl.glScissor(x, y, maxX - x, maxY - y);
    }
    
    public static void setTexCoordPointer(GL10 gl, FloatBuffer buffer) {
        enableTexCoordArray(gl);
        // Rewinding makes GL read from element 0 wherever earlier writes left the position; stride
        // 0 means tightly packed pairs.
        buffer.rewind();    
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, buffer);
    }

    public static void setVertexPointer2D(GL10 gl, FloatBuffer buffer) {
        setVertexPointer(gl, buffer, 2);
    }

    public static void setVertexPointer(GL10 gl, FloatBuffer buffer, int sizePerVertex) {
        enableVertexArray(gl);
        buffer.rewind();
        gl.glVertexPointer(sizePerVertex, GL10.GL_FLOAT, 0, buffer);
    }

    public static void setColorPointer(GL10 gl, FloatBuffer buffer) {
        enableColorArray(gl);
        buffer.rewind();
        // Four floats per vertex, one RGBA colour each.
        gl.glColorPointer(4, GL10.GL_FLOAT, 0, buffer);
    }

    /**
     * Also enables GL_TEXTURE_2D, but only when the id differs from the cached one.
     */
    public static void bindTexture(GL10 gl, int id) {
        if (boundTexture != id) {
            enableTexture2D(gl);
            gl.glBindTexture(GL10.GL_TEXTURE_2D, id);
            boundTexture = id;
        }
    }

    /**
     * Writes into the texture currently bound, so callers bind first; offsets and size are in
     * texels of level 0.
     */
    public static void uploadSubTexture(GL10 gl, int xOffset, int yOffset, Bitmap bitmap) {
        Buffer finalBuffer = bitmapToBuffer(bitmap);
        gl.glTexSubImage2D(GL10.GL_TEXTURE_2D, 0, xOffset, yOffset, bitmap.getWidth(),
                bitmap.getHeight(), GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, finalBuffer);
    }

    private static Buffer bitmapToBuffer(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel, read row by row with a stride equal to the width.
        int pixels[] = new int[width * height];

        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        pixels = convertPixels(pixels);

        return IntBuffer.wrap(pixels);
    }

    // Reorders Android ARGB pixels in place into RGBA byte order for GL.
    private static int[] convertPixels(int[] pixels) {
        // Example: pixel 0x80FF2010 has a 0x80, r 0xFF, g 0x20, b 0x10. On little-endian it
        // becomes 0x801020FF, stored as bytes FF 20 10 80; on big-endian it becomes 0xFF201080,
        // stored the same way.
        for (int i = pixels.length - 1; i >= 0; i--) {
            int pixel = pixels[i];
            int r = (pixel >> 16) & 0xff;
            int g = (pixel >> 8) & 0xff;
            int b = pixel & 0xff;
            int a = pixel >>> 24;

            if (littleEndian) {
                pixels[i] = (a << 24) | (b << 16) | (g << 8) | r;
            } else {
                pixels[i] = a | (r << 24) | (g << 16) | (b << 8);
            }
        }

        return pixels;
    }

}
