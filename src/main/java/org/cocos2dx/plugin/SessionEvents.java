/*
 * Logs one line under the SessionEvents tag for each login and logout outcome; the Facebook
 * connector tests read these lines back to check which outcomes happened.
 */
package org.cocos2dx.plugin;

import android.util.Log;

/**
 * Tells each outcome of the Facebook login and logout.
 */
public class SessionEvents {

	protected static String TAG = "SessionEvents";

	public static void onLoginSuccess() {
		Log.d(TAG, "login success");
	}

	public static void onLoginError(String error) {
		Log.d(TAG, "login error: " + error);
	}

	public static void onLoginCancel() {
		Log.d(TAG, "login cancel");
	}

	public static void onLogoutBegin() {
		Log.d(TAG, "logout begin");
	}

	public static void onLogoutFinish() {
		Log.d(TAG, "logout finish");
	}
}
