/*
 * Single no-argument callback for objects that take part in updates.
 */
package com.solbelor.glengine3d.engine.inter;

public interface IUpdate
{
     void onUpdate();
}
