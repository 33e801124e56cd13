/*
 * Adapts the plugin analytics interface to the static AppsFlyerLib calls. configDeveloperInfo
 * reads "AppsFlyer_Key", and startSession registers that key and sends the initial tracking call;
 * events are then sent with sendTrackingWithEvent. Plain events, timed begin and timed end send
 * the bare event name with an empty value, while events with parameters go through
 * RegisterTrackEvent. The debug flag is static and shared by all instances, and most of the
 * setters and page calls only log a debug line or do nothing.
 */
package org.cocos2dx.plugin;

import android.content.Context;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class AppsFlyer implements InterfaceAnalytics {

	protected static String TAG = "AppsFlyer";

	private static boolean isDebug = false;
	private Context mContext = null;

	public AppsFlyer(Context context) {
		mContext = context;
	}

	protected static void LogE(String msg, Exception e) {
		Log.e(TAG, msg, e);
		e.printStackTrace();
	}
	
	protected static void LogD(String msg) {
		if (isDebug) {
			Log.d(TAG, msg);
		}
	}


	@Override
	public void stopSession() {
		LogD("stopSession invoked!");
	}

	@Override
	public void setSessionContinueMillis(int millis) {
		LogD("setSessionContinueMillis invoked!");
	}

	@Override
	public void setCaptureUncaughtException(boolean isEnabled) {
		LogD("setCaptureUncaughtException invoked!");
	}

	@Override
	public void setDebugMode(boolean isDebugMode) {
		isDebug = isDebugMode;
	}

	@Override
	public void logError(String errorId, String message) {
		LogD("logError invoked!");
	}

	@Override
	public void logEvent(String eventId) {
		AppsFlyerLib.sendTrackingWithEvent(mContext, eventId, "");
	}

	@Override
	public void logEvent(String eventId, Hashtable<String, String> paramMap) {
		LogD("logEvent(eventId, paramMap) invoked!");
		JSONObject obj = new JSONObject(paramMap);
		RegisterTrackEvent(eventId, obj);
	}

	@Override
	public void logTimedEventBegin(String eventId) {
		AppsFlyerLib.sendTrackingWithEvent(mContext, eventId, "");
	}

	@Override
	public void logTimedEventEnd(String eventId) {
		AppsFlyerLib.sendTrackingWithEvent(mContext, eventId, "");
	}

	@Override
	public String getSDKVersion() {
		return "2.3.1";
	}
	
	protected void logTimedEventBeginWithParams(JSONObject eventInfo) {
		LogD("logTimedEventBegin invoked!");
		// optString returns an empty string when Param1 is absent, so an empty event name is sent
		// instead of an exception being raised.
		AppsFlyerLib.sendTrackingWithEvent(mContext, eventInfo.optString("Param1"), "");
	}
	
	protected void setReportLocation(boolean enabled) {
		LogD("setReportLocation invoked!");
	}
	
	protected void logPageView() {
		LogD("logPageView invoked!");
	}
	
	protected void setVersionName(String versionName) {
		LogD("setVersionName invoked!");
	}
	
	protected void setAge(int age) {
		LogD("setAge invoked!");
	}
	
	protected void setGender(int gender) {
		LogD("setGender invoked!");
	}
	
	protected void setUserId(String userId) {
		LogD("setUserId invoked!");
	}
	
	protected void setUseHttps(boolean useHttps) {
		// Inverts the flag: asking for HTTPS turns the HTTP fallback off, and useHttps false turns
		// it on.
		AppsFlyerLib.setUseHTTPFalback(!useHttps);
	}

	@Override
	public String getPluginVersion() {
		return "0.2.0";
	}

	/**
	 * Requires an "eventValue" key for every event, and an "eventCurrency" key as well for
	 * "purchase". A missing key throws JSONException, which is caught, so nothing is sent. For
	 * example, ("purchase", {eventValue:"1.99", eventCurrency:"EUR"}) sets the currency code to
	 * EUR and then sends purchase with value "1.99". That currency code is not reset afterwards.
	 */
	public void RegisterTrackEvent(String eventName, JSONObject jsonParams) {

		try {
			//只有purchase要currency
			//使用CurrencyCode设置货币单位
			
			String eventValue = jsonParams.getString("eventValue");
			if (eventName.equals("purchase")) {

				String currency = jsonParams.getString("eventCurrency");
				System.out.println(currency);
				AppsFlyerLib.setCurrencyCode(currency);

			}

			AppsFlyerLib.sendTrackingWithEvent(mContext, eventName, eventValue);

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void configDeveloperInfo(Hashtable<String, String> cpInfo) {		
		startSession(cpInfo.get("AppsFlyer_Key"));		
	}

	@Override
	public void startSession(String appKey) {
		LogD("startSession invoked!");

		// Any exception from registering the key or from the initial tracking call is printed and
		// swallowed, so such failures do not reach the caller.
		try {
			AppsFlyerLib.setAppsFlyerKey(appKey);
			
			AppsFlyerLib.sendTracking(mContext);
			
			System.out.println("Init AppsFlyer SDK");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void logTimedKVEventBegin(String eventId,
			Hashtable<String, String> paramMap) {

	}

	public void logTimedKVEventEnd(String eventId) {

	}

	@Override
	public void logPageStart(String name) {

	}

	@Override
	public void logPageEnd(String name) {

	}

	@Override
	public String getConfigParams(String key) {
		return null;
	}

}
