/*
 * The public static field is the one logger in use; its default AbstractLogger subclass prints
 * every errorImpl and infoImpl call, with a message or a Throwable, to standard output after
 * formatting it with getFormattedMsg.
 */
package com.solbelor.rpc.logger;

/**
 * Holds the logger the library writes to: an AbstractLogger printing to System.out, so info stays
 * off and errors print unless another logger is set here.
 */
public class LoggerFactory {
	/**
	 * Public and not final, so assigning another Logger here redirects everything logged through
	 * this field from then on.
	 */
	public static Logger logger = new AbstractLogger() {
		@Override
		protected void errorImpl(final Class<?> tagClass, final Object... objs)
		{
			System.out.println(getFormattedMsg(tagClass, objs));
		}

		@Override
		protected void errorImpl(final Class<?> tagClass, final Throwable t)
		{
			System.out.println(getFormattedMsg(tagClass, t));
		}

		@Override
		protected void infoImpl(final Class<?> tagClass, final Object... objs)
		{
			System.out.println(getFormattedMsg(tagClass, objs));
		}

		@Override
		protected void infoImpl(final Class<?> tagClass, final Throwable t)
		{
			System.out.println(getFormattedMsg(tagClass, t));
		}
	};
}
