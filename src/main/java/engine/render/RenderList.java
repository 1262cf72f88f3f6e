/*
 * Ordered, publicly mutable list of Renderable items that a flush draws and then clears.
 */
package engine.render;

import java.util.ArrayList;

public class RenderList {
    public ArrayList<Renderable> renderables;

    public RenderList() {
        renderables = new ArrayList<>();
    }

    public void clear() {
        renderables.clear();
    }
}
