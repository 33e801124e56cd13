/*
 * Contract for an analytics plug-in: session control, event and page logging, and version and
 * config lookups.
 */
package org.cocos2dx.plugin;

import java.util.Hashtable;

/**
 * Stand-in for the cocos2d-x plug-in-x framework's analytics plug-in interface.
 */
public interface InterfaceAnalytics {
	public void configDeveloperInfo(Hashtable<String, String> cpInfo);
	public void startSession(String appKey);
	public void stopSession();
	public void setSessionContinueMillis(int millis);
	public void setCaptureUncaughtException(boolean isEnabled);
	public void setDebugMode(boolean isDebugMode);
	public void logError(String errorId, String message);
	public void logEvent(String eventId);
	public void logEvent(String eventId, Hashtable<String, String> paramMap);
	public void logTimedEventBegin(String eventId);
	public void logTimedEventEnd(String eventId);
	public void logPageStart(String name);
	public void logPageEnd(String name);
	public String getSDKVersion();
	public String getPluginVersion();
	public String getConfigParams(String key);
}
