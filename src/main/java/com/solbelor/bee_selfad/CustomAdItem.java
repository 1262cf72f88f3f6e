/*
 * Holds one promotion entry read from a JSON object: the host app's package, display text, image
 * and store links, the promoted package, a show rate and the allowed country codes. Parse fills
 * every field and then derives the local image file name from the image URL. IsCached checks for
 * that file name on external storage.
 */
package com.solbelor.bee_selfad;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomAdItem
{
	public String packageName = "";
	public String text = "";
	public String ImageURL = "";
	public String ImageName = "";
	public String AppURL = "";
	public String AD_packageName = "";
	
	public int ShowRate;
	
	public CustomAdItem()
	{
		
	}
	
	public boolean IsCached()
	{
		return SDCardUtil.isBitmapCached(ImageName);
	}
	
	public CustomAdItem(String fpackageName,int fmaxImpression, String ftext, String fImageURL, String fAppURL)
	{
		this.packageName = fpackageName;
		this.text = ftext;
		this.ImageURL = fImageURL;
		this.AppURL = fAppURL;
	}
	
	public List<String> countrys;
	public static CustomAdItem Parse(JSONObject item) throws JSONException
	{
		CustomAdItem newItem = new CustomAdItem();
		newItem.countrys = new ArrayList<String>();
		newItem.packageName = item.getString("PackageName");
		newItem.text = item.getString("Text");
		newItem.ImageURL = item.getString("ImageURL");
		newItem.AppURL = item.getString("AppURL");
		newItem.AD_packageName = item.getString("AD_packageName");
		newItem.ShowRate = item.getInt("SHOW_RATE");
		// IncludeCountry is split on commas, blank pieces are skipped and the rest are lowercased,
		// so "US,,GB" gives [us, gb]. An empty string gives an empty list, which the ad filter
		// treats as no country restriction.
		String[] countryList = item.getString("IncludeCountry").split(",");
		for (String country : countryList)
		{
			if (country == null || country.trim().equals(""))
				continue;
			newItem.countrys.add(country.toLowerCase(Locale.US));
		}
		newItem.ParseName();
		
		return newItem;
	}

	@Override
	public String toString()
	{
		return packageName + "," + text + "," + ImageURL + "," + AppURL + "," + this.AD_packageName + "," + this.ShowRate;
	}
	
	public String ParseName()
	{
		if (ImageURL == null || ImageURL.trim().equals(""))
			return ImageName;
		// Keeps the text after the last slash, so "a/b/c.png" gives "c.png"; a URL with no slash
		// is kept whole.
		ImageName = ImageURL.substring(ImageURL.lastIndexOf('/') + 1);
		return ImageName;
	}
}
