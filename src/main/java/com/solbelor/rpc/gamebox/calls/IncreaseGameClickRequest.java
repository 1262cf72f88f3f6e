/*
 * Request for the increasegameclickcnt service; the package name is its only payload.
 */
package com.solbelor.rpc.gamebox.calls;

import com.solbelor.rpc.RpcRequest;

public class IncreaseGameClickRequest extends RpcRequest
{
	private static final long serialVersionUID = -1344036983029187320L;

	public final static String RPC_GAMEBOX_INCREASECLICKCNT_SERVICE_NAME="increasegameclickcnt";
	
	public String packageName;

	public IncreaseGameClickRequest(){
		_serviceName=RPC_GAMEBOX_INCREASECLICKCNT_SERVICE_NAME;
	}
}
