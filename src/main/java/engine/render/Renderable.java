/*
 * Base type for anything a render queue can draw with a GL10 context.
 */
package engine.render;

import javax.microedition.khronos.opengles.GL10;

public abstract class Renderable {
    public abstract void render(GL10 gl);
}
