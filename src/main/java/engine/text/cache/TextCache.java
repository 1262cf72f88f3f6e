/*
 * Holds glyphs drawn into one shared texture, where each glyph renders its character to a bitmap
 * and uploads it into its sprite's region. Glyphs waiting in pendingGlyphs are uploaded by
 * drawPending. Release invalidates every glyph, empties both lists and hands the texture back to
 * TextureManager.
 */
package engine.text.cache;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.graphics.texture.Frame;
import app.graphics.texture.Texture;
import app.graphics.texture.TextureManager;
import engine.gl.GLState;

import java.util.ArrayList;
import java.util.LinkedList;

import javax.microedition.khronos.opengles.GL10;

public class TextCache {

    public class Glyph {
        public char character;
        public Frame sprite;

        private boolean uploaded;
        TextCache owner;

        public void invalidate() {
            uploaded = false;
        }

        /**
         * Returns early once uploaded, until invalidate clears the flag.
         */
        public void upload(GL10 gl) {
            if (uploaded) {
                return;
            }
            int width = (int) sprite.getWidth();

            int height = owner.lineHeight;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            float x = 0f;
            // Ascent is negative, so the baseline sits at -ascent and the glyph's top reaches row
            // 0; an ascent of -12 puts the baseline at y 12.
            float y = -owner.paint.getFontMetrics().ascent;
            canvas.drawText(String.valueOf(character), x, y, owner.paint);

            // Binding first is required, because uploadSubTexture writes into whatever texture is
            // bound.
            GLState.bindTexture(gl, owner.texture.getGlId());
            GLState.uploadSubTexture(gl, (int) sprite.getX(), (int) sprite.getY(), bitmap);

            // The bitmap is only a staging copy and is freed once its pixels are in the texture.
            bitmap.recycle();
            uploaded = true;
        }
    }

    private Paint paint;
    private int lineHeight;
    private Texture texture;

    private LinkedList<Glyph> glyphs;
    private ArrayList<Glyph> pendingGlyphs;

    public void drawPending(GL10 gl) {
        for (int i = 0; i < pendingGlyphs.size(); i++) {
            pendingGlyphs.get(i).upload(gl);
        }
        pendingGlyphs.clear();
    }

    public void release() {
        for (int i = 0; i < glyphs.size(); i++) {
            glyphs.get(i).invalidate();
        }
        pendingGlyphs.clear();
        glyphs.clear();
        TextureManager.get().release(texture);
    }

}
