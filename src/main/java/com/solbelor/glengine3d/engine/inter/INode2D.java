/*
 * Combines sensor, touch, update and key handling into one 2D node contract, adding nothing.
 */
package com.solbelor.glengine3d.engine.inter;

import com.solbelor.glengine3d.engine.handler.IKeyHandler;
import com.solbelor.glengine3d.engine.handler.ISensorHandler;
import com.solbelor.glengine3d.engine.handler.ITouchHandler;

public interface INode2D extends ISensorHandler,ITouchHandler,IUpdate,IKeyHandler
{

}
