/*
 * Adapts the plugin analytics interface to the AdWords conversion tracking library.
 * configDeveloperInfo keeps the developer info table and then calls startSession, which enables
 * automated usage reporting using the table's "Id" entry. The logEvent overloads, the timed begin
 * and end calls and logTimedEventBeginWithParams each report an event id as a remarketing
 * conversion id with null custom parameters. The debug flag is static and shared by all instances,
 * and the other setters and page calls log a debug line, do nothing or return fixed values.
 */
package org.cocos2dx.plugin;

import android.content.Context;
import android.util.Log;

import com.google.ads.conversiontracking.AdWordsAutomatedUsageReporter;
import com.google.ads.conversiontracking.AdWordsRemarketingReporter;

import java.util.Hashtable;

import org.json.JSONObject;

public class GoogleConversionTracker implements InterfaceAnalytics {

	protected static String TAG = "GoogleConversionTracker";

	private static boolean isDebug = false;
	private Context mContext = null;

	/**
	 * Set only by configDeveloperInfo and read by startSession, so configDeveloperInfo must run
	 * before startSession or myInfo is still null.
	 */
	private Hashtable<String, String> myInfo = null;

	public GoogleConversionTracker(Context context) {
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
		LogD("logEvent(eventId) invoked!");
		AdWordsRemarketingReporter.reportWithConversionId(mContext, eventId,
				null);
	}

	@Override
	public void logEvent(String eventId, Hashtable<String, String> paramMap) {
		LogD("logEvent(eventId, paramMap) invoked!");

		// paramMap is not read here; only the event id is reported.
		AdWordsRemarketingReporter.reportWithConversionId(mContext, eventId,
				null);
	}

	@Override
	public void logTimedEventBegin(String eventId) {
		LogD("logTimedEventBegin invoked!");
		AdWordsRemarketingReporter.reportWithConversionId(mContext, eventId,
				null);
	}

	@Override
	public void logTimedEventEnd(String eventId) {
		LogD("logTimedEventEnd invoked!");
		AdWordsRemarketingReporter.reportWithConversionId(mContext, eventId,
				null);
	}

	@Override
	public String getSDKVersion() {
		return "2.2.1";
	}

	protected void logTimedEventBeginWithParams(JSONObject eventInfo) {
		LogD("logTimedEventBegin invoked!");
		// optString gives an empty string when Param1 is missing, and that empty string is then
		// reported as the conversion id.
		AdWordsRemarketingReporter.reportWithConversionId(mContext, eventInfo
				.optString("Param1"), null);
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
		LogD("setUseHttps invoked!");
	}

	@Override
	public String getPluginVersion() {
		return "0.2.0";
	}

	@Override
	public void configDeveloperInfo(Hashtable<String, String> cpInfo) {
		System.out.println("----------------dev Init configDeveloperInfo SDK------------------------");
		// Stored before startSession is called, because startSession reads the "Id" entry from
		// this table rather than from its argument.
		myInfo = cpInfo;
		startSession(cpInfo.get("Key"));
	}

	@Override
	public void startSession(String appKey) {
		LogD("startSession invoked!");

		// The appKey argument, which configDeveloperInfo takes from "Key", is not used here; only
		// the "Id" entry from myInfo is.
		AdWordsAutomatedUsageReporter.enableAutomatedUsageReporting(mContext,
				myInfo.get("Id"));
		
		System.out.println("----------------dev Init GoogleConversionTracker SDK------------------------");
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
