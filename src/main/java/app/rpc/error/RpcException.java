/*
 * Checked wrapper that carries any underlying RPC failure as its cause.
 */
package app.rpc.error;

public class RpcException extends Exception {

	public RpcException(Throwable e) {
		super(e);
	}
}
