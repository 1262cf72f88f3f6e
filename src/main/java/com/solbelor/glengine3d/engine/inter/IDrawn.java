/*
 * Callback for objects that draw themselves through a Scene3D.Render3D.
 */
package com.solbelor.glengine3d.engine.inter;

import com.solbelor.glengine3d.engine.scene.Scene3D;

public interface IDrawn
{
     void onDraw(Scene3D.Render3D children);
}
