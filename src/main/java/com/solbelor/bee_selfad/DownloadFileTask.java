/*
 * Fetches one or more URLs in order on a new thread and passes each 200 response body to the
 * AdHandler. After the last URL it hands the handler's collected results to the EndAction.
 */
package com.solbelor.bee_selfad;

import android.net.http.AndroidHttpClient;
import android.util.Log;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.HttpGet;

class DownloadFileTask
{
	public DownloadFileTask(final AdHandler processor, EndAction endAct, String... url)
	{
		this.processor = processor;
		this.endAct = endAct;
		this.taskURL = url;
	}

	public void Start()
	{
		// With no URLs, no thread starts and the end action is never called, so a chain that
		// relies on it stops here.
		if (taskURL == null || taskURL.length <= 0)
			return;

		new Thread(new Runnable()
		{
			public void run()
			{
				Work(taskURL);
			}
		}).start();
	}

	public String[] taskURL;
	public AdHandler processor;
	public EndAction endAct;
	public EndAction frameWorkEndAct;

	void Work(String... inUrls)
	{
		try
		{
			int l = inUrls.length;
			for (int ii = 0; ii < l; ii++)
			{
				// Each URL gets a fresh client that is closed in finally, so a failed download is
				// logged and the loop moves on to the next URL.
				AndroidHttpClient httpClient = AndroidHttpClient.newInstance("Android");
				try
				{
					// download the file
					HttpGet httpGet = new HttpGet(inUrls[ii]);
					HttpResponse httpResponse = httpClient.execute(httpGet);
					StatusLine statusLine = httpResponse.getStatusLine();
					int fResponseCode = statusLine.getStatusCode();
					if (fResponseCode != 200)
					{
						throw new IOException("Download Failed,HttpResponse " + fResponseCode);
					}
					HttpEntity httpEntity = httpResponse.getEntity();
					processor.Handle(httpEntity);
				} catch (Exception e)
				{
					Log.e("xxx", Log.getStackTraceString(e));
				} finally
				{
					// close client
					httpClient.close();
				}
			}

			if (endAct != null)
			{
				// Runs on the worker thread, once, after every URL has been tried, whether or not
				// each one succeeded.
				endAct.OnEnd(processor.CachedObjects());
			}
		} catch (Exception e)
		{
			Log.e("xxx", Log.getStackTraceString(e));
		}
	}
}
