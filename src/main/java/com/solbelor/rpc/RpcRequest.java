/*
 * _serviceName has a getter but no setter, so only subclasses give it a value; _version is written
 * through setVersion and has no getter here, so it is carried only in the serialized form.
 */
package com.solbelor.rpc;

import java.io.Serializable;

/**
 * Base of the serialized gamebox calls: each subclass names its service in its constructor, and the
 * channel stamps the protocol version before sending.
 */
public abstract class RpcRequest implements Serializable
{
	private static final long serialVersionUID = 1L;

	protected String _serviceName;
	protected int _version;

	public String getServiceName()
	{
		return _serviceName;
	}

	public void setVersion(int version)
	{
		_version = version;
	}
}
