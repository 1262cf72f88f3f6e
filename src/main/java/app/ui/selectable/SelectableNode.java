package app.ui.selectable;

import app.ui.scene.Body;

/**
 * Subclasses decide how setFocused applies the public flag.
 */
public abstract class SelectableNode extends Body {
  public boolean focused;

  public abstract void setFocused(boolean flag);
}
