/*
 * Posts JSON text over HTTP to a base URL plus a method name and returns the response body as a
 * string. init builds one client from the config's charset and timeout, with TCP_NODELAY on and
 * connection reuse disabled, so each call opens a fresh connection. invokeBlockingJSON reuses that
 * client and rebuilds it if it is null. Only status 200 returns a body; any other status aborts
 * the request and raises IOException.
 */
package app.rpc.http;

import app.rpc.RpcChannel;
import app.rpc.config.RpcConfig;
import app.rpc.log.LogHolder;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.NoConnectionReuseStrategy;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

public class HttpRpcChannel implements RpcChannel {

	protected RpcConfig config;

	protected DefaultHttpClient httpClient;

	protected String baseUrl;

	public HttpRpcChannel(RpcConfig config) throws URISyntaxException {
		this.config = config;
		init();
	}

	@SuppressWarnings("deprecation")
	protected void init() {
		BasicHttpParams params = new BasicHttpParams();
		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setContentCharset(params,
				config.getCharset());
		// The same config timeout covers both connecting and waiting for data, in milliseconds; 0
		// means no limit.
		HttpConnectionParams.setConnectionTimeout(params, config.getTimeout());
		HttpConnectionParams.setSoTimeout(params, config.getTimeout());
		HttpConnectionParams.setTcpNoDelay(params, true);
		// The base URL is copied once here, so later calls use this copy rather than asking the
		// config again.
		baseUrl = config.getBaseUrl();
		httpClient = new DefaultHttpClient(params);
		httpClient.setReuseStrategy(new NoConnectionReuseStrategy());

		LogHolder.logger.log(HttpRpcChannel.class,"create rpc http channel instance,base url:" + baseUrl);
	}

	@Override
	public String invokeBlockingJSON(final String method, final String input)
			throws IOException, URISyntaxException {
		// The two parts are joined with no separator: a base ending in "/" plus "getGift" gives
		// the base followed by "getGift", so the base must end with "/".
		URI url = new URI(baseUrl + method);
		LogHolder.logger.log(HttpRpcChannel.class,"invoke json rpc call to url:" + url.toString());
		HttpPost post = new HttpPost(url);
		post.setEntity(new StringEntity(input, config.getCharset()));
		post.setHeader("Content-Type", config.getContentType());
		post.setHeader("Content-Encoding", config.getCharset());

		String response = null;

		if (httpClient==null)
		{
			init();
		}
		HttpResponse httpResp = httpClient.execute(post);
		if (httpResp.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
			response = EntityUtils.toString(httpResp.getEntity(), config.getCharset());
		} else {
			// Aborting drops the unread response before the error is raised.
			post.abort();
			LogHolder.logger.log(HttpRpcChannel.class,
					"invoke json rpc call failed:"
							+ httpResp.getStatusLine()
							+ ",Error Code:" + httpResp.getStatusLine()
							.getStatusCode());
			throw new IOException("Network Error:"
					+ httpResp.getStatusLine() + ",Error Code:"
					+ httpResp.getStatusLine().getStatusCode());
		}

		return response;
	}

}
