/*
 * Node that only records an integer shape type, such as the line or rectangle constant; its draw
 * step adds nothing beyond the base node's.
 */
package com.solbelor.glengine3d.engine.world3d.node.primitive;

import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;

public class GLShape extends BaseNode2D {
    public static final int SHAPE_LINE = 1;
    public static final int SHAPE_RECTANGLE = 2;

    private int _type;

    public GLShape(int type) {
	_type = type;
    }

    protected void writeDrawData() {
	super.writeDrawData();
    }

    public int type() {
	return _type;
    }
}
