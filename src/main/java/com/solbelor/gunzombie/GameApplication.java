/*
 * Installs MultiDex right after the base context attaches, so classes in secondary dex files can
 * load.
 */
package com.solbelor.gunzombie;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

public class GameApplication extends Application
{
	@Override
	protected void attachBaseContext(Context base)
	{
		super.attachBaseContext(base);
		MultiDex.install(this);
	}
}
