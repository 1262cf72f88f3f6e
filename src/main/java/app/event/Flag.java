/*
 * Empty marker interface; implementing it requires no methods.
 */
package app.event;

public interface Flag {

}
