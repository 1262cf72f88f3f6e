/*
 * Request for the getgamelist service, choosing which games to list by a short type code that
 * defaults to all (0).
 */
package com.solbelor.rpc.gamebox.calls;

import com.solbelor.rpc.RpcRequest;

public class GetGameListRequest extends RpcRequest
{
	private static final long serialVersionUID = 3154535609005629110L;

	public final static String RPC_GAMEBOX_GETGAMELIST_SERVICE_NAME="getgamelist";
	
	public final static short GAME_TYPE_ALL = 0;
	public final static short GAME_TYPE_OWN = 1;
	public final static short GMAE_TYPE_RECOMMAND = 2;
	
	public short gameType;
	
	public GetGameListRequest(){
		_serviceName=RPC_GAMEBOX_GETGAMELIST_SERVICE_NAME;
		gameType=GAME_TYPE_ALL;
	}
	
	/**
	 * The given type is stored without checks, so values outside the three constants pass through
	 * unchanged.
	 */
	public GetGameListRequest(short gametype){
		this.gameType=gametype;
		_serviceName=RPC_GAMEBOX_GETGAMELIST_SERVICE_NAME;
	}
}
