package com.facebook.android;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK's request runner: logout ends the session of the Facebook object
 * and tells the listener.
 */
public class AsyncFacebookRunner {
	private final Facebook facebook;

	public interface RequestListener {
		public void onComplete(String response, Object state);
		public void onFacebookError(FacebookError e, Object state);
	}

	public AsyncFacebookRunner(Facebook facebook) {
		this.facebook = facebook;
	}

	public void logout(Context context, RequestListener listener) {
		listener.onComplete(facebook.logout(context), null);
	}
}
