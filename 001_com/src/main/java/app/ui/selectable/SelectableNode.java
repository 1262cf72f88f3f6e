package app.ui.selectable;

import app.ui.scene.Body;

/**
 * Subclasses decide how setSelected applies the public flag.
 */
public abstract class SelectableNode extends Body {
  public boolean selected;

  public abstract void setSelected(boolean flag);
}
