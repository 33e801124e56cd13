package com.milerix.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import org.cocos2dx.plugin.PluginWrapper;

/**
 * Loads the SDK with the game's main activity and hands each lifecycle event on to the plug-in
 * framework.
 */
public class AoneSdkProxy {
	private static final String TAG = "AoneSdkProxy";

	/**
	 * Sets the writable path, gives the native side the context and assets, and lets the
	 * plug-ins post to this activity's main thread. The third argument is unused.
	 */
	public static void load(Activity activity, Bundle savedInstanceState, Object third)
	{
		Log.d(TAG, "load " + activity + " savedInstanceState=" + savedInstanceState);
		AoneHelper.init(activity);
		PluginWrapper.init(activity);
	}

	public static void onDestroy()
	{
		PluginWrapper.onDestroy();
	}

	public static void onPause()
	{
		PluginWrapper.onPause();
	}

	public static void onResume()
	{
		PluginWrapper.onResume();
	}

	public static void onStop()
	{
		PluginWrapper.onStop();
	}

	public static void onStart()
	{
		PluginWrapper.onStart();
	}

	public static void onRestart()
	{
		PluginWrapper.onRestart();
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		PluginWrapper.onActivityResult(requestCode, resultCode, data);
	}

	public static void onNewIntent(Intent intent)
	{
		PluginWrapper.onNewIntent(intent);
	}

	public static void onSaveInstanceState(Bundle outState)
	{
		PluginWrapper.onSaveInstanceState(outState);
	}
}
