/*
 * Empty marker type implemented by the click, drag, press, release and predicate actions.
 */
package app.listener.action;

public interface Action {

}
