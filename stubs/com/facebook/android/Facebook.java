/*
 * Keeps the fake sign-in state in memory, and isSessionValid compares the stored expiry with the
 * clock.
 */
package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.facebook.Session;

import java.util.UUID;

/**
 * Stand-in for the Facebook SDK, a sign-in service. authorize signs in plainly: a new access
 * token, valid for an hour, and the listener is told; logout ends the session.
 */
public class Facebook {
	private static final String TAG = "Facebook";
	private static final long SESSION_MILLIS = 60 * 60 * 1000;

	private final String appId;
	private String accessToken = null;
	private long accessExpires = 0;
	private Session session = null;

	public interface DialogListener {
		public void onComplete(Bundle values);
		public void onFacebookError(FacebookError e);
		public void onError(DialogError e);
		public void onCancel();
	}

	public Facebook(String appId) {
		this.appId = appId;
	}

	public boolean isSessionValid() {
		return accessToken != null && System.currentTimeMillis() < accessExpires;
	}

	/**
	 * Unlike the SDK, which opens a login dialog, this makes up a random token and calls
	 * onComplete at once.
	 */
	public void authorize(Activity activity, String[] permissions, DialogListener listener) {
		accessToken = UUID.randomUUID().toString();
		accessExpires = System.currentTimeMillis() + SESSION_MILLIS;
		session = new Session(accessToken);
		Log.d(TAG, "authorize app " + appId + " permissions " + String.join(",", permissions));
		Bundle values = new Bundle();
		values.putString("access_token", accessToken);
		values.putLong("expires_in", SESSION_MILLIS / 1000);
		listener.onComplete(values);
	}

	String logout(Context context) {
		Log.d(TAG, "logout app " + appId);
		accessToken = null;
		accessExpires = 0;
		session = null;
		return "true";
	}

	public Session getSession() {
		return session;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String token) {
		accessToken = token;
	}

	public long getAccessExpires() {
		return accessExpires;
	}

	public void setAccessExpires(long time) {
		accessExpires = time;
	}
}
