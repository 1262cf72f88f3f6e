/*
 * Packs text slots into one TextBoard texture line by line and hands out texture regions for them.
 * placeGlyph reserves a rectangle at the cursor as wide as the widest of its strings, moving to a
 * new line when the current one is full. drawText then renders a string into that rectangle and
 * stores the measured width in extra. getGlyph uses that width for the returned region, so
 * placeGlyph must run before drawText or getGlyph for the same id.
 */
package com.solbelor.gunzombie.text;

import android.graphics.Paint;
import android.util.SparseArray;

import ui.actor.label.TextBoard;
import app.graphics.texture.Frame;
import app.graphics.texture.TextureRegionPool;

import com.solbelor.gunzombie.model.Logger;
import com.solbelor.gunzombie.model.Rect2;

public class TextAtlas {

    public int maxWidth = 1024;
    public int maxHeight = 512;

    public TextBoard texture;

    /**
     * Keyed by glyph id. Each rect's extra holds the drawn text width once drawText has run, and
     * getGlyph treats 0 or less as unset.
     */
    public SparseArray<Rect2> glyphRects = new SparseArray<Rect2>();
    
    /**
     * cursorX is where the next rectangle starts on the current line, and lineCount is that line's
     * zero-based index.
     */
    public float cursorX;
    
    public Paint paint;

    public int lineCount;

    public int lineHeight;

    public TextAtlas(Paint paint,int width, int height) {
        texture = TextBoard.create(width, height);
        this.paint = paint;
        // The line height is the font's top-to-descent span, rounded up; for example, top -20.3
        // and descent 5.2 give ceil(25.5) = 26.
        lineHeight = (int) Math.ceil(Math.abs(this.paint.getFontMetrics().top)
                + Math.abs(this.paint.getFontMetrics().descent));
        maxWidth = width;
        maxHeight = height;
        
    }
    
    

    /**
     * The id must already have been placed, or get returns null and the field access fails.
     * Without a drawn width, the region spans the whole reserved width.
     */
    public Frame getGlyph(int id) {
        Rect2 rect = glyphRects.get(id);
        
        if (rect.extra<=0)
        	rect.extra = rect.width;
        
        return TextureRegionPool.getInstance().getRegion(texture.getTexture(), rect.left, rect.top,
                rect.extra, rect.height, false);
    }

    /**
     * Logs the height used so far, (lineCount + 1) * lineHeight, along with the line height and
     * the cursor x.
     */
    public void logLayout() {
        Logger.log(new StringBuffer().append(
                "height:" + ((lineCount + 1) * lineHeight + "\n"))
                .append("perHeight " + lineHeight + "\n")
                .append("X: " + cursorX).toString());
    }

    /**
     * Reserves one rectangle wide enough for the widest of the given strings, so several variants
     * of a label can share one slot; for example, widths 40 and 55 reserve 55.
     */
    public void placeGlyph(int id,String... texts) {
        
    	int length = texts.length;
    	float w = 0;
        
        if (w > maxWidth) {
            System.err.println("length error");
        }
        
        float maxLength = 0;
        
        for (int i = 0; i < length; i++){
        	float perLength = paint.measureText(texts[i]);
        	Logger.log("string "+texts[i]+"  length "+perLength);
        	if (maxLength<perLength){
        		maxLength = perLength;
        	}
        }
        
        // Wrap to the next line when the row is full
        if (cursorX + maxLength > maxWidth) {
            cursorX = 0;
            lineCount++;
        }
        
        // Running past the texture height is only reported; the rectangle is still placed, below
        // the texture's bottom edge.
        if ((lineCount + 1) * lineHeight > maxHeight) {
            System.err.println("(y + 1) * lineHeight > height)");
        }
        
        Rect2 rect = new Rect2(cursorX, lineCount * lineHeight, maxLength,
                lineHeight);
        
        // Placing an existing id again replaces its rectangle, but the space it used before stays
        // taken.
        cursorX += maxLength;
        
        glyphRects.put(id, rect);
        
    }

    public void drawText(String text, int glyphId) {
        Rect2 rect = glyphRects.get(glyphId);
        
        texture.drawText(text, rect.left, rect.top, rect.width, rect.height, paint);
        
        // The clamp keeps the region inside the reserved slot when the drawn text is wider than
        // the slot.
        rect.extra = paint.measureText(text);
        
        if (rect.extra>rect.width)
        	rect.extra = rect.width;
    }

}
