/*
 * Carries RPC calls over HTTP with one Apache client built from TransportConfig. invokeBlockingRPC
 * Java-serializes an RpcRequest into a POST to the base URL plus the service name, then reads the
 * reply back as an RpcResponse, accepting only classes that isResponseClass allows.
 * invokeBlockingJSON posts a JSON string and returns the body as text, and invokeBlockingGet
 * fetches a full URL. Each call rebuilds the client if _client is null, and any status other than
 * 200 aborts the request and throws IOException.
 */
package com.solbelor.rpc.http;

import app.rpc.RpcChannel;
import com.solbelor.rpc.RpcRequest;
import com.solbelor.rpc.RpcResponse;
import com.solbelor.rpc.config.TransportConfig;
import com.solbelor.rpc.logger.LoggerFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URISyntaxException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentProducer;
import org.apache.http.entity.EntityTemplate;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.NoConnectionReuseStrategy;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

public class RpcHttpChannel implements RpcChannel 
{
	/**
	 * Shared by all calls; created in initClient and rebuilt by any invoke method that finds it
	 * null.
	 */
	protected DefaultHttpClient _client;
	protected TransportConfig _config;

	/**
	 * The prefix for every POST URL; the service name is appended with no separator, so any slash
	 * must already be in the prefix or the name.
	 */
	protected String _baseService;

	/**
	 * config must be non-null, since initClient reads it immediately.
	 */
	public RpcHttpChannel(final TransportConfig config) throws URISyntaxException {
		this._config = config;
		initClient();
	}

	protected void initClient() {

		HttpParams params = new BasicHttpParams();

		// set protocol version here
		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);

		// set the transport character encoding
		HttpProtocolParams.setContentCharset(params, _config.getEncoding());

		// Only the connect timeout comes from config; no socket read timeout is set here.
		HttpConnectionParams.setConnectionTimeout(params, _config.getConnectionTimeOut());
		// Disable Nagle's algorithm
		HttpConnectionParams.setTcpNoDelay(params, true);
		
		

		_baseService = _config.getBaseUrl();
		_client = new DefaultHttpClient(params);
		 // Connections are closed after each request instead of kept alive, so no connection state
		 // carries between calls.
		 _client.setReuseStrategy(new NoConnectionReuseStrategy());
		LoggerFactory.logger.info(RpcHttpChannel.class,
				"create rpc http channel instance,base url:"+_baseService);
	}

	/**
	 * Writes the request as a Java-serialized object straight into the body while the entity is
	 * being sent, so nothing is buffered first.
	 */
	static class RpcHttpContentProducer implements ContentProducer {

		private final RpcRequest _request;

		public RpcHttpContentProducer(final RpcRequest request) {
			this._request = request;
		}

		public void writeTo(final OutputStream outstream) throws IOException {
			ObjectOutputStream objectOutputStream = new ObjectOutputStream(
					outstream);
			objectOutputStream.writeObject(_request);
			objectOutputStream.flush();
		}
	}


	/**
	 * The request's version is overwritten with the config version code before sending. The reply
	 * must be a 200 whose body is one serialized object of type RpcResponse; otherwise
	 * IOException, InvalidClassException, ClassNotFoundException or ClassCastException reaches the
	 * caller.
	 */
	public RpcResponse invokeBlockingRPC(RpcRequest request) throws URISyntaxException, IOException, ClassNotFoundException {
		
		final URI post = new URI(_baseService + request.getServiceName());
		LoggerFactory.logger.info(RpcHttpContentProducer.class,
				"invoke rpc call to url:"+post.toString());

		request.setVersion(_config.getVersionCode());
		final org.apache.http.client.methods.HttpPost httpPost = new org.apache.http.client.methods.HttpPost(
				post);

		final EntityTemplate entity = new EntityTemplate(
				new RpcHttpContentProducer(request));

		// make Entity to set content-type,encoding header
		entity.setContentType(_config.getContentType());
		entity.setContentEncoding(_config
				.getEncoding());
		entity.setChunked(false);

		httpPost.setEntity(entity);

		if (_client == null) {
			initClient();
		}

		final HttpResponse response = _client.execute(httpPost);

		final StatusLine sl = response.getStatusLine();
		if (sl.getStatusCode() != HttpStatus.SC_OK) {
			// Aborting releases the connection without reading the error body.
			httpPost.abort();
			LoggerFactory.logger.info(RpcHttpContentProducer.class,
					"invoke rpc response failed code and reason:["+sl.getStatusCode()+"] - "+sl.getReasonPhrase());
			throw new IOException("HTTP Response code: " + sl.getStatusCode()
					+ " - " + sl.getReasonPhrase());
		}

		InputStream in = null;
		try {
			in = response.getEntity().getContent();
			// resolveClass runs for every class named in the stream, including field types, so a
			// disallowed class is rejected before it is loaded.
			final ObjectInputStream input = new ObjectInputStream(in) {
				@Override
				protected Class<?> resolveClass(final ObjectStreamClass desc)
						throws IOException, ClassNotFoundException {
					if (!isResponseClass(desc.getName())) {
						throw new InvalidClassException(desc.getName(),
								"Unexpected class in rpc response");
					}
					return super.resolveClass(desc);
				}
			};
			final RpcResponse resp = (RpcResponse) input.readObject();
			LoggerFactory.logger.info(RpcHttpChannel.class,
					"invoke rpc call success response return code:"+resp.getReturnCode());
			return resp;
		} finally {
			// Close errors are swallowed so they cannot hide the returned response or an earlier
			// exception.
			try {
				if (in != null)
					in.close();
			} catch (final IOException ex) {
			}
		}

	}


	/**
	 * Strips array brackets, then allows names under java. or com.solbelor.rpc.; primitive arrays
	 * pass outright. For example, "[I" has dims 1 and length 2 and returns true, while
	 * "[[Lcom.solbelor.rpc.RpcResponse;" loses two brackets, the L and the semicolon before
	 * "com.solbelor.rpc.RpcResponse" is tested.
	 */
	private static boolean isResponseClass(String name) {
		int dims = 0;
		while (dims < name.length() && name.charAt(dims) == '[') {
			dims++;
		}
		if (dims > 0) {
			if (name.length() == dims + 1) {
				return true;
			}
			name = name.substring(dims + 1, name.length() - 1);
		}
		return name.startsWith("java.") || name.startsWith("com.solbelor.rpc.");
	}

	/**
	 * JSON Calls
	 */
	public String invokeBlockingJSON(final String service,
			final String jsonContent) throws IOException,
			URISyntaxException {
		final URI post = new URI(_baseService + service);
		LoggerFactory.logger.info(RpcHttpChannel.class,
				"invoke json rpc call to url:"+post.toString());
		final HttpPost httppost = new HttpPost(post);

		// The text is encoded in the config charset, and the same name is also sent as the
		// Content-Encoding header.
		final StringEntity se = new StringEntity(jsonContent,
				_config.getEncoding());
		httppost.setEntity(se);

		httppost.setHeader("Content-Type", _config.getContentType());
		httppost.setHeader("Content-Encoding",
				_config.getEncoding());

		if (_client == null) {
			initClient();
		}

		final HttpResponse resp = _client.execute(httppost);

		if (resp.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
			httppost.abort();
			LoggerFactory.logger.info(RpcHttpChannel.class,
					"invoke json rpc call failed:"+resp.getStatusLine()+",Error Code:"+resp.getStatusLine().getStatusCode());
			throw new IOException("Network Error:" + resp.getStatusLine()
					+ ",Error Code:" + resp.getStatusLine().getStatusCode());
		}

		final HttpEntity respEntity = resp.getEntity();
		// Reads the whole body into memory, which consumes the entity.
		final String respString = EntityUtils.toString(respEntity,
				_config.getEncoding());
		return respString;
	}
	
	

	
	/**
	 * GET Call
	 */
	public String invokeBlockingGet(final String service) throws URISyntaxException, IOException {
		// Unlike the POST calls, the argument is the complete URI and gets no base prefix.
		final URI get = new URI(service);
		LoggerFactory.logger.info(RpcHttpChannel.class,
				"invoke rpc get call to url:"+get.toString());
		final HttpGet httpget = new HttpGet(get);

		httpget.setHeader("Content-Type", _config.getContentType());
		httpget.setHeader("Content-Encoding",
				_config.getEncoding());

		if (_client == null) {
			initClient();
		}
		final HttpResponse resp = _client.execute(httpget);

		if (resp.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
			httpget.abort();
			LoggerFactory.logger.info(RpcHttpChannel.class,
					"invoke rpc get call to url failed:"+resp.getStatusLine()+",Error Code:"+resp.getStatusLine().getStatusCode());
			throw new IOException("Network Error:" + resp.getStatusLine()
					+ ",Error Code:" + resp.getStatusLine().getStatusCode());
		}

		final HttpEntity respEntity = resp.getEntity();
		final String respString = EntityUtils.toString(respEntity,
				_config.getEncoding());
		return respString;
	}
}
