/*
 * _returnCode has no setter here, so it reads 0 unless a subclass or deserialization gives it a
 * value.
 */
package com.solbelor.rpc;

import java.io.Serializable;

/**
 * Base of the serialized gamebox answers; subclasses name their return codes.
 */
public class RpcResponse implements Serializable
{
	private static final long serialVersionUID = 1L;

	protected int _returnCode;

	public int getReturnCode()
	{
		return _returnCode;
	}
}
