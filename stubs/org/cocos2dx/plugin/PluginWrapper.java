package org.cocos2dx.plugin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

/**
 * Stand-in for the cocos2d-x plug-in-x framework's PluginWrapper: posts plug-in work to the main
 * thread of the context given to init, and logs the lifecycle events that it is handed.
 */
public class PluginWrapper {
	private static final String TAG = "PluginWrapper";
	private static Handler sMainThreadHandler = null;

	public static void init(Context context) {
		sMainThreadHandler = new Handler(context.getMainLooper());
		Log.d(TAG, "init " + context);
	}

	public static void runOnMainThread(Runnable r) {
		sMainThreadHandler.post(r);
	}

	public static void onDestroy() {
		Log.d(TAG, "onDestroy");
	}

	public static void onPause() {
		Log.d(TAG, "onPause");
	}

	public static void onResume() {
		Log.d(TAG, "onResume");
	}

	public static void onStop() {
		Log.d(TAG, "onStop");
	}

	public static void onStart() {
		Log.d(TAG, "onStart");
	}

	public static void onRestart() {
		Log.d(TAG, "onRestart");
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode + " " + data);
	}

	public static void onNewIntent(Intent intent) {
		Log.d(TAG, "onNewIntent " + intent);
	}

	public static void onSaveInstanceState(Bundle outState) {
		Log.d(TAG, "onSaveInstanceState " + outState);
	}
}
