/*
 * Base settings whose getters throw unless overridden; a timeout of 0 means the HTTP client waits
 * without limit.
 */
package app.rpc.config;

public class RpcConfig {
	
	public String getBaseUrl() {
		throw new NullPointerException();
	}
	
	public int getTimeout(){
		return 0;
	}
	
	public String getContentType(){
		throw new NullPointerException();
	}
	
	public String getCharset() {
		throw new NullPointerException();
	}
}
