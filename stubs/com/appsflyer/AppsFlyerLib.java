/*
 * Only logs each call; the AppsFlyer SDK sends tracking to its servers.
 */
package com.appsflyer;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the AppsFlyer SDK: sends nothing, and logs what it is handed.
 */
public class AppsFlyerLib {
	private static final String TAG = "AppsFlyerLib";

	public static void setAppsFlyerKey(String key) {
		Log.d(TAG, "setAppsFlyerKey " + key);
	}

	public static void sendTracking(Context context) {
		Log.d(TAG, "sendTracking");
	}

	public static void sendTrackingWithEvent(Context context, String eventName, String eventValue) {
		Log.d(TAG, "sendTrackingWithEvent " + eventName + " " + eventValue);
	}

	public static void setCurrencyCode(String currencyCode) {
		Log.d(TAG, "setCurrencyCode " + currencyCode);
	}

	public static void setUseHTTPFalback(boolean useHTTPFalback) {
		Log.d(TAG, "setUseHTTPFalback " + useHTTPFalback);
	}
}
