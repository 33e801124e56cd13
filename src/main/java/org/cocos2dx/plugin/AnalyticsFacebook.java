/*
 * Adapts the plugin analytics interface to the Facebook AppEventsLogger. configDeveloperInfo or
 * startSession creates the logger from an app id, and the logEvent overloads map a few generic
 * event and parameter names onto Facebook standard ones before logging. The logger and the debug
 * flag are static, so every instance shares the last logger created and the last debug setting.
 * The session, error, page and keyed timed-event methods only log a debug line or do nothing.
 */
package org.cocos2dx.plugin;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.facebook.AppEventsLogger;

import java.util.Hashtable;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsFacebook implements InterfaceAnalytics {

	protected static String TAG = "AnalyticsFlurry";

	/**
	 * Stays null until startSession runs, and each event-logging method dereferences it, so
	 * startSession must come first.
	 */
	private static AppEventsLogger logger = null;
	private static boolean isDebug = false;
	private Context mContext = null;

	public AnalyticsFacebook(Context context) {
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
	public void configDeveloperInfo(Hashtable<String, String> cpInfo) {
		// The app id is read from the "Facebook_AppId" key. If that key is absent, null is passed
		// on as the app id.
		startSession(cpInfo.get("Facebook_AppId"));
	}
	@Override
	public void startSession(String appKey) {
		logger = AppEventsLogger.newLogger(mContext, appKey);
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
		LogD("logEvent(eventId) invoked!");
		//EVENT_NAME_ACTIVATED_APP is transformed to the Facebook standard event,
		//other event ids are passed through unchanged.
		if(eventId.equals("EVENT_NAME_ACTIVATED_APP")){
			logger.logEvent("fb_mobile_activate_app");	
		}
		else{
			logger.logEvent(eventId);	
		}
		
	}

	@Override
	public void logEvent(String eventId, Hashtable<String, String> paramMap) {
		LogD("logEvent(eventId, paramMap) invoked!");
		//for purchased , facebook needs standard parameter for currency,value.
		//here we assume that "EVENT_PARAM_CURRENCY","EVENT_VALUE" should be in facebook purchased eventID.
		//for registration;
		//here we assume  "EVENT_PARAM_REGISTRATION_METHOD" should be in registration-method.
		JSONObject json = new JSONObject(paramMap);
		try{
			if (eventId.equals("EVENT_NAME_PURCHASED")) {
				System.out.println("EVENT_NAME_PURCHASED");
		        // For example, EVENT_VALUE "4.99" with EVENT_PARAM_CURRENCY "USD" logs
		        // fb_mobile_purchase with value 4.99 and fb_currency USD. A non-numeric value
		        // throws NumberFormatException, which the JSONException catch does not cover.
		        float eventValue = Float.parseFloat(json.getString("EVENT_VALUE"));
		        String currency = json.getString("EVENT_PARAM_CURRENCY");
		        Bundle parameters = new Bundle();
		        parameters.putString("fb_currency", currency);
		        logger.logEvent("fb_mobile_purchase",
		        	eventValue,
		        	parameters
		        );
			}
			else if(eventId.equals("EVENT_NAME_COMPLETED_REGISTRATION")){
				String registration_method = json.getString("EVENT_PARAM_REGISTRATION_METHOD");
				Bundle parameters = new Bundle();
				parameters.putString("fb_registration_method", registration_method);
				logger.logEvent("fb_mobile_complete_registration", parameters);
			}
			else{
				Bundle parameters = new Bundle();
				//paramMap may include a "__ct__" item used as the event value
				Iterator<String> keyIter = paramMap.keySet().iterator();
				while (keyIter.hasNext()) {
					String key = keyIter.next();
					parameters.putString(key, paramMap.get(key));
				}
				if(json.has("__ct__")){
					float param_ct = Float.parseFloat(json.getString("__ct__"));
					logger.logEvent(eventId, param_ct, parameters);
				}
				else{
					logger.logEvent(eventId, parameters);
				}				
			}
		} catch ( JSONException e ) {
		     e.printStackTrace();
		}
	}

	@Override
	public void logTimedEventBegin(String eventId) {
		LogD("logTimedEventBegin invoked!");
		// Begin and end both log the bare eventId, so Facebook receives the same plain event for
		// each of them.
		logger.logEvent(eventId);
	}

	@Override
	public void logTimedEventEnd(String eventId) {
		LogD("logTimedEventEnd invoked!");
		logger.logEvent(eventId);
	}

	@Override
	public String getSDKVersion() {
		return "2.3.4";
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
	public String getPluginVersion() {
		return "0.2.0";
	}

	@Override
	public String getConfigParams(String key) {
		return null;
	}
}
