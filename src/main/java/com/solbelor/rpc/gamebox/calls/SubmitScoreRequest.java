/*
 * Request for the submitgamescore service, bundling a token, an IMEI string and a GameBoxScore
 * record that is serialized along with the request.
 */
package com.solbelor.rpc.gamebox.calls;

import com.solbelor.rpc.RpcRequest;
import com.solbelor.rpc.gamebox.model.GameBoxScore;

public class SubmitScoreRequest extends RpcRequest
{
	private static final long serialVersionUID = 8266905716718427198L;

	public final static String RPC_GAMEBOX_SUBMITSCORE_SERVICE_NAME="submitgamescore";
	
	public String token;
	public String imei;
	public GameBoxScore gameScoreRecord;
	
	public SubmitScoreRequest(){
		_serviceName=RPC_GAMEBOX_SUBMITSCORE_SERVICE_NAME;
	}
	
}
