/*
 * Response to the create-user call; it adds a server label name and the return codes 100 and 101.
 */
package com.solbelor.rpc.gamebox.calls;

import com.solbelor.rpc.RpcResponse;

public class CreateUserResponse extends RpcResponse
{
	private static final long serialVersionUID = -934262236942196893L;
	public String serverLabelName;
	public final static int RESPONSE_ERROR_USER_ALREADY_EXIST=100;
	public final static int RESPONSE_ERROR_PASSWORD_NOT_MATCH=101;
}
