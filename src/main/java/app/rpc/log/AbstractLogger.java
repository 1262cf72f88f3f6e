/*
 * Gates and formats log lines. isEnabled returns false here and PrintLogger does not override it,
 * so nothing prints.
 */
package app.rpc.log;

/**
 * 日志记录程序的抽象实现
 *
 */
public abstract class AbstractLogger implements Logger {

	public void log(Class<?> cls,Object... args) {
		if (isEnabled()) {
			print(cls,args);
		}
	}

	public String format(Class<?> cls,Object... args) {
		// A single argument is appended to the tag as is; otherwise each argument is followed by a
		// space, for example "[Foo]:a b ".
		if (args.length == 1) {
			return getTag(cls) + args[0];
		} else {
			StringBuilder builder = new StringBuilder();
			builder.append(getTag(cls));
			for (Object object : args) {
				builder.append(object);
				builder.append(' ');
			}
			return builder.toString();
		}
	}

	public String getTag(Class<?> cls) {
		return "[" + cls.getSimpleName() + "]:";
	}

	public boolean isEnabled() {
		return false;
	}

	protected abstract void print(Class<?> cls,Object... args);

}
