/*
 * Downloads a promotion list, filters it, caches the ad images on external storage and shows one
 * ad at random in a dialog. InitData queues a config task and an image task in taskList. Next pops
 * and runs one task on the UI thread, and each task's download runs on its own thread. That
 * download's end callback either calls Next again or sets isLoaded. Show works only once isLoaded
 * is true and reads the shared static adList.
 */
package com.solbelor.bee_selfad;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.gunzombie.GameActivity;
import com.solbelor.gunzombie.game.App;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomPopulizeAd
{
	static List<CustomAdItem> adList;
	static List<LogicTask> taskList;
	public static String url = "http://203.0.113.10:57777/webcache/com.ft.zf3/q?k=lvldbmsg&para=____PROMOTION____";
	public static boolean isLoaded = false;
	Sprite2D sprite;
	static boolean isBitmapDecode;
	static String packageName;

	static final String AD_IMAGE_URL = "AD_IMAGE_URL";
	static final String AD_TITTLE = "AD_TITTLE";
	static final String AD_DOWNLOAD_LINK = "AD_DOWNLOAD_LINK";

	public static void InitData()
	{
		packageName = GameActivity.INSTANCE.getPackageName();
		// Any call while isLoaded is false resets both lists and restarts the chain from the
		// config step.
		if (!isLoaded)
		{
			adList = new ArrayList<CustomAdItem>();
			taskList = new ArrayList<LogicTask>();
			try
			{
				// The config task must run first, since the image task builds its URL list from
				// the filtered adList.
				taskList.add(InitDownLoadConfig());
				taskList.add(InitDownLoadImage());
				Next();
			} catch (Exception e)
			{
				Log.e("xxx", Log.getStackTraceString(e));
			}
		}
	}

	public static boolean isPackageInstalled(String packagename)
	{
		boolean isClose = true;
		PackageManager pm = GameActivity.INSTANCE.getPackageManager();
		try
		{
			pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
		} catch (PackageManager.NameNotFoundException e)
		{
			isClose = false;
		}

		return isClose;

	}

	static boolean appInstalledOrNot(String uri)
	{
		PackageManager pm = GameActivity.INSTANCE.getPackageManager();
		boolean app_installed = false;
		try
		{
			pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
			app_installed = true;
		} catch (PackageManager.NameNotFoundException e)
		{
			app_installed = false;
		}
		return app_installed;
	}

	static long lastShowTime = 0;
	public static CustomAdItem currentAd;

	/**
	 * Returns true only when the dialog is scheduled. That needs isLoaded, a non-empty list, more
	 * than one second since the last show, and a random draw below ShowRate; with ShowRate 30,
	 * about 30% of eligible calls pass.
	 */
	public static boolean Show()
	{
		if (!isLoaded || adList.size() <= 0)
			return false;
		if (System.currentTimeMillis() - lastShowTime > 1000)
		{

			// The ad is picked and its bitmap loaded into the dialog only on the first pass, since
			// nothing here resets isBitmapDecode.
			if (!isBitmapDecode)
			{
				isBitmapDecode = true;
				int l = adList.size();
				// Math.random() is below 1, so with 3 ads a draw of 0.7 gives index 2 and never 3.
				currentAd = adList.get((int) (Math.random() * l));
				App.dialog.recommendNewGameDialog.SetData(SDCardUtil.getBitmap(currentAd.ImageName), currentAd.text,
						currentAd.AppURL);
			}

			if (currentAd != null && Math.random() * 100 < currentAd.ShowRate)
			{
				// Only a shown dialog moves lastShowTime, so a failed draw can be retried on the
				// very next call.
				lastShowTime = System.currentTimeMillis();
				GameActivity.INSTANCE.runOnUiThread(new Runnable()
				{

					public void run()
					{
						App.dialog.recommendNewGameDialog.show();
					}
				});
				return true;
			} else
				return false;
		} else
			return false;
	}

	/**
	 * Does nothing when the list is empty, so the chain only moves on when a task's end callback
	 * calls Next.
	 */
	public static void Next()
	{
		GameActivity.INSTANCE.runOnUiThread(new Runnable()
		{
			public void run()
			{
				if (taskList.size() > 0)
				{
					LogicTask task = taskList.remove(0);
					task.Process();
				}
			}
		});
	}

	static LogicTask InitDownLoadConfig()
	{
		LogicTask task = new LogicTask()
		{
			@Override
			public void Process()
			{
				EndAction endAction = new EndAction()
				{
					@Override
					public void OnEnd(List<Object> objs)
					{
						if (objs.size() > 0)
						{
							try
							{
								// The first collected object is taken as the whole config body and
								// parsed as a JSON array.
								String s = (String) objs.get(0);
								JSONArray ar = new JSONArray(s);
								int l = ar.length();
								for (int i = 0; i < l; i++)
								{
									adList.add(CustomAdItem.Parse((JSONObject) ar.get(i)));
								}

								String simCountry = "";
								try
								{
									TelephonyManager telManager = (TelephonyManager) GameActivity.INSTANCE
											.getSystemService(Context.TELEPHONY_SERVICE);
									// A failure here leaves simCountry empty, which turns off
									// country filtering below.
									simCountry = telManager.getSimCountryIso();
								} catch (Exception p)
								{
									Log.e("xxx", Log.getStackTraceString(p));
								}
								simCountry = simCountry.toLowerCase(Locale.US);
								// Keep only ads meant for this app and SIM country whose target app is not installed yet
								for (int i = l - 1; i >= 0; i--)
								{
									// Iterating from the end keeps the remaining indexes valid
									// after remove(i).
									CustomAdItem item = adList.get(i);
									boolean isSimOK = true;
									// An ad with no country list, or a device with no SIM country,
									// passes this check; countrys [us, gb] with SIM "fr" fails.
									if (item.countrys.size() > 0 && !simCountry.trim().equals(""))
									{
										isSimOK = item.countrys.contains(simCountry);
										if (!isSimOK)
											Log.e("xxx", "SimCard not OK  pack " + item.AD_packageName + " ,pack "
													+ item.packageName);
									}
									if (!isSimOK || !item.packageName.equals(packageName)
											|| appInstalledOrNot(item.AD_packageName))
									{
										adList.remove(i);
										Log.e("xxx", "remove");
									}
								}

								boolean NeedDownLoad = false;
								int l1 = adList.size();
								for (int i = 0; i < l1; i++)
								{
									CustomAdItem item = adList.get(i);
									if (!SDCardUtil.isBitmapCached(item.ImageName))
									{
										NeedDownLoad = true;
										break;
									}
								}
								// If any kept ad lacks a cached image, the image task runs next;
								// otherwise loading ends here.
								if (NeedDownLoad)
									Next();
								else
									isLoaded = true;
							} catch (Exception e)
							{
								Log.e("xxx", Log.getStackTraceString(e));
							}
						}
					}
				};
				DownloadFileTask download = new DownloadFileTask(new TextAdHandler(), endAction, url);
				download.Start();
			}
		};
		return task;
	}

	static LogicTask InitDownLoadImage()
	{
		LogicTask task = new LogicTask()
		{
			List<String> dloadList;

			@Override
			public void Process()
			{
				dloadList = new ArrayList<String>();
				int l = adList.size();

				for (int i = 0; i < l; i++)
				{
					CustomAdItem it = adList.get(i);
					if (!it.IsCached())
						dloadList.add(it.ImageURL);
				}

				EndAction endAction = new EndAction()
				{
					@Override
					public void OnEnd(List<Object> objs)
					{
						int l = objs.size();
						for (int i = 0; i < l; i++)
						{
							String imgUrl = dloadList.get(i);
							// Saved under the URL's last path segment, the same name ParseName
							// derives, so IsCached and getBitmap find the file later.
							SDCardUtil.storeInSD((Bitmap) objs.get(i), imgUrl.substring(imgUrl.lastIndexOf('/') + 1));
						}

						for (int i = 0; i < l; i++)
						{
							Bitmap m = (Bitmap) objs.get(i);
							// Recycled after storing, since Show decodes the image again from the
							// stored file.
							m.recycle();
						}

						isLoaded = true;
					}

				};
				DownloadFileTask download = new DownloadFileTask(new ImageAdHandler(), endAction,
						dloadList.toArray(new String[dloadList.size()]));
				download.Start();
			}

		};
		return task;
	}

}
