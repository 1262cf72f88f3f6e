/*
 * Untextured rectangle node: after the base node's draw data, it queues its size and modifiers as
 * a DrawManager shape.
 */
package com.solbelor.glengine3d.engine.world3d.node.primitive;

import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.opengl.drawable.DrawManager;

public class GLRectangle extends BaseNode2D {
    public GLRectangle(float width, float height) {
	super();
	setSize(width, height);
    }

    protected void writeDrawData() {
	super.writeDrawData();
	DrawManager.getInstance().insertShape(_size, _modify);
    }
}
