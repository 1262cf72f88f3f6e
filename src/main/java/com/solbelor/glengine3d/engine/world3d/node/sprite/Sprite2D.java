/*
 * Single-image sprite: its texture region is held as the only frame of a FrameSequence2D. Setting
 * a region also resizes the sprite to it, and writeDrawData commits that region whenever one has
 * been set.
 */
package com.solbelor.glengine3d.engine.world3d.node.sprite;

import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;
import com.solbelor.glengine3d.opengl.texture.Texture;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;
import com.solbelor.glengine3d.opengl.texture.TextureRegionManager;

public class Sprite2D extends BaseSprite2D {

    // --------------------
    // attribues
    // --------------------

    protected FrameSequence2D _sequence;

    // --------------------
    // constructor & initialization
    // --------------------

    public Sprite2D() {
	// Leaves no sequence, so nothing is drawn until a region is set.
	super();
    }

    public Sprite2D(TextureRegion region) {
	super();
	setTextureRegion(region);
    }

    /**
     * 
     * @param tex
     * @param left
     * @param top
     * @param width
     * @param height
     */
    public Sprite2D(Texture tex, float left, float top, float width, float height) {
	super();
	setTextureRegion(tex, left, top, width, height);
    }

    // --------------------
    // public / protected methods
    // --------------------

    /**
     * write draw messages to draw cache
     */
    protected void writeDrawData() {
	if (_sequence != null) {
	    commitDrawData(_sequence.region());
	}

    }

    public void setTextureRegion(Texture tex, float left, float top, float width, float height) {
	setTextureRegion(TextureRegionManager.getInstance().createTextureRegion(tex, left, top, width, height));
    }

    /**
     * 通过TextureRegion设置Sprite的纹理,并按其宽度和高度设置大小
     * 
     * @param tr
     */
    public void setTextureRegion(TextureRegion tr) {
	if (_sequence == null) {
	    // The first region creates a one-frame sequence; later calls replace frame 0 in place.
	    _sequence = new FrameSequence2D(new TextureRegion[] { tr }, new Action(1));
	} else {
	    _sequence.setTextureRegion(0, tr);
	}
	// A rotated region is sized with width and height swapped, so a 32 by 64 rotated region gives
	// a 64 by 32 sprite.
	if (tr.rotate()) {
	    setSize(tr.getHeight(),tr.getWidth());
	} else {
	    setSize(tr.getWidth(),tr.getHeight());
	}
    }

    /**
     * 获得对应的TextureRegion
     * 
     * @return TextureRegion
     */
    public TextureRegion getTextureRegion() {
	// Throws NullPointerException if no region has been set yet.
	return _sequence.region();
    }

}
