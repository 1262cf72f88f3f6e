/*
 * Combines sensor handling, per-frame update and 3D drawing into one contract.
 */
package com.solbelor.glengine3d.engine.inter;

import com.solbelor.glengine3d.engine.handler.ISensorHandler;

public interface INode3D extends ISensorHandler,IUpdate,IDrawn {
}
