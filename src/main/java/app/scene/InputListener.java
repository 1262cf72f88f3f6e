/*
 * Empty interface implemented by Screen; it requires no methods.
 */
package app.scene;

public interface InputListener {

}
