/*
 * Decodes each downloaded body into a Bitmap and appends it, in download order, to a list that is
 * created on first use.
 */
package com.solbelor.bee_selfad;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.util.EntityUtils;

class ImageAdHandler implements AdHandler
{
	/**
	 * Shared by all URLs of one download, so each task needs its own handler to keep runs apart.
	 */
	List<Object> cachedObjects ;
	@Override
	public void Handle(HttpEntity httpEntity) throws IllegalStateException, IOException
	{
		if(cachedObjects == null)
			cachedObjects =new ArrayList<Object>();
		byte[] b = EntityUtils.toByteArray(httpEntity);
		Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
		cachedObjects.add(bitmap);
	}

	@Override
	public List<Object> CachedObjects()
	{
		return cachedObjects;
	}

}
