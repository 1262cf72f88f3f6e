/*
 * Base for textured 2D sprites: they start untouchable in normal draw mode, and subclasses pass
 * their current texture region to commitDrawData, which queues it with the node's modifiers in the
 * DrawManager.
 */
package com.solbelor.glengine3d.engine.world3d.node.sprite;

import com.solbelor.glengine3d.device.Device;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.opengl.drawable.DrawManager;
import com.solbelor.glengine3d.opengl.extention.DrawOpition;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;

public class BaseSprite2D extends BaseNode2D {
    // --------------------
    // constructor & initialization
    // --------------------

    protected BaseSprite2D() {
	super();
	_isTouchable = false;// 默认为不接受事件，但是子类可以重写，设置为可接受事件
	_modify.drawMode = DrawOpition.DRAW_NORMAL;
    }

    // 1: 普通绘制; 2: glDrawTex绘制(设备不支持时退回普通绘制)
    public void setDrawMode(int drawMode) {
	// Any mode other than the two constants leaves the current mode unchanged.
	switch (drawMode) {
	case DrawOpition.DRAW_TEXTURE:
	    // Texture mode is kept only when the device reports support; otherwise normal drawing is
	    // used.
	    if (Device.DRAW_TEXTURE_SUPPORT) {
		_modify.drawMode = DrawOpition.DRAW_TEXTURE;
	    } else {
		_modify.drawMode = DrawOpition.DRAW_NORMAL;
	    }
	    break;
	case DrawOpition.DRAW_NORMAL:
	    _modify.drawMode = DrawOpition.DRAW_NORMAL;
	    break;
	}
    }

    /**
     * 放在update中设置
     * 
     * @param left
     * @param bottom
     * @param right
     * @param top
     */
    public void setPart(float left, float bottom, float right, float top) {
	// Stored in the modifiers, so it takes effect at the next commitDrawData.
	_modify.part.set(left, bottom, right, top);
    }

    protected void commitDrawData(TextureRegion region) {
	DrawManager.getInstance().insertTexture(region, _modify);
    }
}
