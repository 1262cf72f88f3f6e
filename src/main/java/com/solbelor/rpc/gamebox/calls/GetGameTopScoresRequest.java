/*
 * Request for the getgametopscores service, naming a game and a window of results given by offset
 * and length; both are zero unless the caller sets them.
 */
package com.solbelor.rpc.gamebox.calls;

import com.solbelor.rpc.RpcRequest;

public class GetGameTopScoresRequest extends RpcRequest
{
	private static final long serialVersionUID = -6190528788840814101L;

	public final static String RPC_GAMEBOX_GETGAMETOPSCORES_SERVICE_NAME="getgametopscores";
	
	public String gameName;
	public int offset;
	public int length;

	public GetGameTopScoresRequest(){
		_serviceName=RPC_GAMEBOX_GETGAMETOPSCORES_SERVICE_NAME;
	}
}
