package org.cocos2dx.plugin;

import android.util.Log;

/**
 * Stand-in for the cocos2d-x plug-in-x framework's IAPWrapper: hands a pay result to the game,
 * here as a log line.
 */
public class IAPWrapper {
	public static void onPayResult(InterfaceIAP obj, int ret, String msg) {
		Log.d("IAPWrapper", "onPayResult " + obj.getClass().getSimpleName() + " ret=" + ret + " msg=" + msg);
	}
}
