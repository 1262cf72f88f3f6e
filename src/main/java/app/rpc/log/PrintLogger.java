/*
 * Writes formatted lines to standard output when the inherited gate allows.
 */
package app.rpc.log;

public class PrintLogger extends AbstractLogger {

	@Override
	public void print(Class<?> cls,Object... args) {
		System.out.println(format(cls,args));
	}
}
