/*
 * Global, reassignable logger that HttpRpcChannel writes through.
 */
package app.rpc.log;

public class LogHolder {

	public static Logger logger = new PrintLogger();

}
