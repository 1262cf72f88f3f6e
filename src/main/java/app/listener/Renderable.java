/*
 * Empty marker interface; implementing it requires no methods.
 */
package app.listener;

public interface Renderable {

}
