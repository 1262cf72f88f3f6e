/*
 * Overrides TransportConfig to supply the base URL and to always answer JSON as the content type.
 */
package com.solbelor.rpc.config;

/**
 * Config of GameBoxTransport: JSON calls to the gamebox server. The base URL is the system property
 * gamebox.server when set, else DEFAULT_BASE_URL.
 */
public class GameBoxTransportConfig extends TransportConfig
{
	/**
	 * The property is read once per instance, when this field is initialised; setting it later
	 * leaves existing configs unchanged.
	 */
	protected String _baseUrl = System.getProperty("gamebox.server", DEFAULT_BASE_URL);

	@Override
	public String getBaseUrl()
	{
		return _baseUrl;
	}

	@Override
	public String getContentType()
	{
		return CONTENT_TYPE_JSON;
	}

}
