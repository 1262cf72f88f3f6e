/*
 * Default transport settings: the version code, content type, encoding and connection timeout
 * getters return fixed constants, while every setter and the base URL getter throw
 * UnsupportedOperationException. Any subclass that needs a base URL must override both getBaseUrl
 * and setBaseUrl, as the ads config does.
 */
package com.solbelor.rpc.config;

public class TransportConfig
{
	protected static final int DEFAULT_VERSION_CODE = 1;
	protected static final String DEFAULT_BASE_URL = "http://server/";
	protected static final String DEFAULT_ENCODING = "UTF-8";
	protected static final int DEFAULT_CONNECTION_TIME_OUT = 0;

	public static final String CONTENT_TYPE_JSON = "application/json";
	public static final String CONTENT_TYPE_JAVA = "application/solbelor";

	public int getVersionCode()
	{
		return DEFAULT_VERSION_CODE;
	}

	/**
	 * Takes no value and always throws, so the version code can only change by overriding
	 * getVersionCode.
	 */
	public void setVersionCode()
	{
		throw new UnsupportedOperationException();
	}

	public String getBaseUrl()
	{
		throw new UnsupportedOperationException();
	}

	public void setBaseUrl(String baseUrl)
	{
		throw new UnsupportedOperationException();
	}
	
	/**
	 * The default is the Java content type, not the JSON one.
	 */
	public String getContentType()
	{
		return CONTENT_TYPE_JAVA;
	}

	public void setContentType(String contenttype)
	{
		throw new UnsupportedOperationException();
	}
	
	public String getEncoding()
	{
		return DEFAULT_ENCODING;
	}

	public void setEncoding(String encoding)
	{
		throw new UnsupportedOperationException();
	}
	
	public int getConnectionTimeOut()
	{
		return DEFAULT_CONNECTION_TIME_OUT;
	}

	public void setConnectionTimeOut(int connectionTimeout)
	{
		throw new UnsupportedOperationException();
	}
}
