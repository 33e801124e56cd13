package com.facebook;

import android.util.Log;

/**
 * Stand-in for the Facebook SDK's session, a sign-in service: it holds the access token of a
 * sign-in and logs when it is made the active session.
 */
public class Session {
	private final String accessToken;

	public Session(String accessToken) {
		this.accessToken = accessToken;
	}

	public static void setActiveSession(Session session) {
		Log.d("Session", "setActiveSession " + session);
	}

	@Override
	public String toString() {
		return "Session{" + accessToken + "}";
	}
}
