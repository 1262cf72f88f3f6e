/*
 * Logging contract taking the calling class and the message parts.
 */
package app.rpc.log;

public interface Logger {

	public void log(Class<?> cls,Object... args);
}
