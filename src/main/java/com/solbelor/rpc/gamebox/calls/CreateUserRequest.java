/*
 * Serializable request for the creategameuser service, carrying a label, credentials and a token;
 * isCreateOrValidate picks between creating and validating the user and defaults to create.
 */
package com.solbelor.rpc.gamebox.calls;

import com.solbelor.rpc.RpcRequest;

public class CreateUserRequest extends RpcRequest
{
	private static final long serialVersionUID = -476668249486151047L;
	
	public final static String RPC_GAMEBOX_CREATEUSER_SERVICE_NAME="creategameuser";

	public boolean isCreateOrValidate=true; //true for create ,false for validate
	
	public String labelName;
	public String username;
	public String password;
	
	public String token; 
	
	public CreateUserRequest(){
		_serviceName=RPC_GAMEBOX_CREATEUSER_SERVICE_NAME;
	}
}
