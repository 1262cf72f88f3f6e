/*
 * Combines the touch, selection, flag and render marker interfaces into one type.
 */
package app.event;

import app.listener.Renderable;
import app.listener.Selectable;
import app.listener.Touchable;

public interface CompositeListener extends Touchable, Selectable, Flag, Renderable {

}
