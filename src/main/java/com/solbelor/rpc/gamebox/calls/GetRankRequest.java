/*
 * Request for the getrank service, sending a package name and a score; the score is zero unless
 * set.
 */
package com.solbelor.rpc.gamebox.calls;

import com.solbelor.rpc.RpcRequest;

public class GetRankRequest extends RpcRequest
{
	private static final long serialVersionUID = -975077891943266168L;

	public final static String RPC_GAMEBOX_GETRANK_SERVICE_NAME="getrank";
	
	
	public String packageName;
	public int score;
	
	public GetRankRequest() {
		_serviceName = RPC_GAMEBOX_GETRANK_SERVICE_NAME;
	}
}
