/*
 * Filters log calls by level before passing them to the subclass hooks, and formats messages as a
 * class tag followed by the arguments. By default error output is on and info output is off, so
 * info calls do nothing unless a subclass overrides isInfoEnabled.
 */
package com.solbelor.rpc.logger;

/**
 * 
 * Logger with format output, add Tag information
 * 
 */
public abstract class AbstractLogger implements Logger {
	public void error(final Class<?> tagClass, final Object... objs)
	{
		if (isErrorEnabled())
		{
			errorImpl(tagClass, objs);
		}
	}
	
	public void error(final Class<?> tagClass, final Throwable t)
	{
		if (isErrorEnabled())
		{
			errorImpl(tagClass, t);
		}
	}

	public void info(final Class<?> tagClass, final Object... objs)
	{
		if (isInfoEnabled())
		{
			infoImpl(tagClass, objs);
		}
	}
	
	public void info(final Class<?> tagClass, final Throwable t)
	{
		if (isInfoEnabled())
		{
			infoImpl(tagClass, t);
		}
	}
	
	protected abstract void errorImpl(final Class<?> tagClass, final Object... objs);

	protected abstract void errorImpl(final Class<?> tagClass, final Throwable t);

	protected abstract void infoImpl(final Class<?> tagClass, final Object... objs);
	
	protected abstract void infoImpl(final Class<?> tagClass, final Throwable t);

	public boolean isErrorEnabled()
	{
		return true;
	}

	public boolean isInfoEnabled()
	{
		return false;
	}

	public String getTagString(final Class<?> tagClass)
	{
		return "[" + tagClass.getSimpleName() + "]:";
	}

	/**
	 * With one argument the result is the tag plus that value with no space, e.g.
	 * "[RpcHttpChannel]:ok". Otherwise every argument is followed by a space, so "a","b" gives
	 * "[RpcHttpChannel]:a b ", and no arguments give the tag alone.
	 */
	public String getFormattedMsg(final Class<?> tagClass,
			final Object... objs)
	{
		if (objs.length == 1)
		{
			return getTagString(tagClass) + objs[0];
		}

		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(getTagString(tagClass));

		for (Object obj : objs)
		{
			stringBuilder.append(obj);
			stringBuilder.append(' ');
		}

		return stringBuilder.toString();
	}
}
