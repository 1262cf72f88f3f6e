/*
 * A blocking call to a named remote method, with JSON text going in and out.
 */
package app.rpc;

import java.io.IOException;
import java.net.URISyntaxException;

public interface RpcChannel {

	public String invokeBlockingJSON(String method, String input) throws URISyntaxException, IOException;
}
