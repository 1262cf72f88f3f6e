/*
 * Declares a single no-argument onUpdate callback for implementers to provide.
 */
package app.listener;

public interface Tickable {

	public void onUpdate();
}
