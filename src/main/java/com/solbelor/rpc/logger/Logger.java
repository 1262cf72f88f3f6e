/*
 * Logging contract with info and error levels, each taking a tag class plus either objects or a
 * Throwable.
 */
package com.solbelor.rpc.logger;

/**
 * 
 * Logger Interface
 *
 */
public interface Logger {
	public void info(Class<?> tagClass, Object... objs);

	public void info(Class<?> tagClass, Throwable t);

	
	public void error(Class<?> tagClass, Object... objs);
	
	public void error(Class<?> tagClass, Throwable t);
}
