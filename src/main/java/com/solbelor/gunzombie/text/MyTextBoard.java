/*
 * Packs text slots of one fixed row height onto a single TextBoard texture, filling each row left
 * to right and moving to a new row when a slot would overflow the board width. Each slot's
 * rectangle is stored in indexs under a caller-chosen index. addString must run for an index
 * before drawText, getRegion or getSmallRegion, because those look the rectangle up and use it
 * directly; an index that was never added gives a NullPointerException. drawText renders into the
 * slot and records the drawn text width, which getSmallRegion uses to crop the texture region it
 * returns. space, mock and print only log measurements.
 */
package com.solbelor.gunzombie.text;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.SparseArray;

import com.solbelor.glengine3d.engine.world3d.node.text.TextBoard;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;
import com.solbelor.glengine3d.opengl.texture.TextureRegionManager;
import com.solbelor.gunzombie.util.FLog;
import com.solbelor.gunzombie.util.RectF;

public class MyTextBoard {
    public TextBoard infoBoard;

    public int width = 1024;
    public int height = 512;

    public SparseArray<RectF> indexs = new SparseArray<RectF>();
    public float            x;
    public int              y;
    public int              lineHeight;

    public int              count;
    public Paint            paint;

    public MyTextBoard(Paint paint, int width, int height) {
        this.infoBoard = TextBoard.createTextBoard(width, height);
        this.paint = paint;
        // The row height is the absolute font top plus the descent, rounded up, so one row spans
        // the glyph extent. For example, top -33.4 and descent 8.2 give 41.6, which becomes 42.
        this.lineHeight = (int) Math.ceil(Math.abs(this.paint.getFontMetrics().top) + Math.abs(this.paint.getFontMetrics().descent));
        this.width = width;
        this.height = height;
    }

    /**
     * Keeps the default 1024x512 board size from the field initialisers and sets white text at
     * size 35.
     */
    public MyTextBoard(Typeface typeFace) {

        this.infoBoard = TextBoard.createTextBoard(this.width, this.height);
        this.paint = new Paint();
        this.paint.setTypeface(typeFace);
        this.paint.setColor(Color.WHITE);
        this.paint.setTextSize(35);

        this.lineHeight = (int) Math.ceil(Math.abs(this.paint.getFontMetrics().top) + Math.abs(this.paint.getFontMetrics().descent));
    }

    /**
     * Returns a region covering the whole slot width, whatever was last drawn into it.
     */
    public TextureRegion getRegion(int index) {
        final RectF rect = this.indexs.get(index);
        return TextureRegionManager.getInstance().createTextureRegion(this.infoBoard.getTexture(),
                rect.left,
                rect.top, rect.width, rect.height, false);
    }

    // for display text at screen
    public TextureRegion getSmallRegion(int index) {
        final RectF rect = this.indexs.get(index);
        // Before any drawText, lastDrawLength is not positive, so the crop falls back to the full
        // slot width.
        if (rect.lastDrawLength <= 0) {
            rect.lastDrawLength = rect.width;
        }
        return TextureRegionManager.getInstance().createTextureRegion(this.infoBoard.getTexture(),
                rect.left,
                rect.top, rect.lastDrawLength, rect.height, false);
    }

    static class TexTData {
        public String s;
        public float  length;
    }

    public void space() {
        final StringBuffer sb = new StringBuffer();
        sb.append("height:");
        sb.append((this.y + 1) * this.lineHeight + "\n");
        sb.append("perHeight " + this.lineHeight + "\n");
        sb.append("X: " + this.x);
        FLog.e(sb.toString());
    }

    /**
     * Reserves one slot as wide as the widest of the given strings, so any of them can be drawn
     * there later. For example, widths 120 and 90 reserve 120. Reusing an index replaces its
     * rectangle, but the space taken earlier is not given back.
     */
    public void addString(int index, String... text) {
        final int count = text.length;
        float length = 0;
        if (length > this.width) {
            System.err.println("length error");
        }

        for (int i = 0; i < count; i++) {
            final float curLen = this.paint.measureText(text[i]);
            FLog.e("string " + text[i] + "  length " + curLen);
            if (length < curLen) {
                length = curLen;
            }
        }

        // wrap to the next line when the row is full
        if (this.x + length > this.width) {
            // Example: with x = 950, a 120-wide slot and width 1024, 1070 > 1024, so the slot
            // starts a new row at x = 0.
            this.x = 0;
            this.y++;
        }

        // Running past the board height is only logged; the slot is still recorded.
        if ((this.y + 1) * this.lineHeight > this.height) {
            System.err.println("(y + 1) * lineHeight > height)");
        }

        // The slot top is the row number times lineHeight, and the slot is exactly one row tall.
        final RectF rect = new RectF(this.x, this.y * this.lineHeight, length, this.lineHeight);
        // update x
        this.x += length;

        this.indexs.put(index, rect);
    }

    /**
     * Bottom edge of the current row. For example, y = 2 with lineHeight 42 gives 126.
     */
    public float getBottom() {
        return (this.y + 1) * this.lineHeight;
    }

    /**
     * Clamps the recorded width to the slot width, so getSmallRegion never crops wider than the
     * slot reserved by addString.
     */
    public void drawText(String text, int index) {
        final RectF rect = this.indexs.get(index);

        this.infoBoard.drawText(text, rect.left, rect.top, rect.width, rect.height, this.paint);

        // set last text length
        rect.lastDrawLength = this.paint.measureText(text);

        if (rect.lastDrawLength > rect.width) {
            rect.lastDrawLength = rect.width;
        }
    }

    /**
     * Draws like the two-argument overload, but it does not clamp lastDrawLength to the slot
     * width.
     */
    public void drawText(String text, int index, float r, float g, float b) {
        final RectF rect = this.indexs.get(index);
        this.infoBoard.drawText(text, rect.left, rect.top, rect.width, rect.height, this.paint);

        // set last text length
        rect.lastDrawLength = this.paint.measureText(text);
    }

    /**
     * Logs the measured widths of three sample strings through print.
     */
    public void mock() {
        final TexTData data = new TexTData();
        data.s = "剩余时间：19:20";
        print(data);
        data.s = "剩余杀敌数：1200";
        print(data);
        data.s = "ReminTime: 19:20";
        print(data);
    }

    /**
     * Stores the measured width in the TexTData and logs it with the row height.
     */
    public void print(TexTData text) {
        text.length = this.paint.measureText(text.s);
        FLog.e(text.s + "----length:" + text.length + " height " + this.lineHeight);
    }
}
