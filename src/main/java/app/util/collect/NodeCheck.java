/*
 * A mutable record filled during one check; reset sets it back to null and false so the same
 * instance can serve the next check.
 */
package app.util.collect;

import app.ui.scene.Node;

/**
 * State of one visibility check: the node checked, whether the walk has reached it, and the label
 * of the node that hides or covers it.
 */
public class NodeCheck {
	public Node target;
	public String label;
	public boolean enabled;

	public void reset() {
		target = null;
		label = null;
		enabled = false;
	}
}
