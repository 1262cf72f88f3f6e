/*
 * Transport settings that keep a replaceable base URL in a field and report a JSON content type
 * with UTF-8 encoding.
 */
package com.solbelor.rpc.config;

public class AdsTransportConfig extends TransportConfig
{
	protected String _baseUrl = "http://ads.example:8080/ads-server/";

	@Override
	public void setBaseUrl(String baseUrl)
	{
		_baseUrl = baseUrl;
	}

	@Override
	public String getBaseUrl()
	{
		return _baseUrl;
	}

	@Override
	public String getContentType()
	{
		return "text/json";
	}

	@Override
	public String getEncoding()
	{
		return "UTF-8";
	}

}
