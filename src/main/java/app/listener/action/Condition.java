/*
 * Abstract boolean test; each subclass decides in check whether its condition holds.
 */
package app.listener.action;

public abstract class Condition {

	public abstract boolean check();
}
