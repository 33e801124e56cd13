package com.facebook;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the Facebook SDK's app events logger: sends nothing, and logs each event it is
 * handed with its value and parameters.
 */
public class AppEventsLogger {
	private static final String TAG = "AppEventsLogger";

	private AppEventsLogger(String applicationId) {
		Log.d(TAG, "newLogger " + applicationId);
	}

	public static AppEventsLogger newLogger(Context context, String applicationId) {
		return new AppEventsLogger(applicationId);
	}

	public void logEvent(String eventName) {
		Log.d(TAG, "logEvent " + eventName);
	}

	public void logEvent(String eventName, Bundle parameters) {
		Log.d(TAG, "logEvent " + eventName + " " + parameters);
	}

	public void logEvent(String eventName, double valueToSum, Bundle parameters) {
		Log.d(TAG, "logEvent " + eventName + " " + valueToSum + " " + parameters);
	}
}
