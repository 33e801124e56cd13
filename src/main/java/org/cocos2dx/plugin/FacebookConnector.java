/*
 * Wraps a legacy Facebook SDK object built from an app id, together with the activity, context and
 * permission list that login and session storage need. login opens the authorize dialog only when
 * no valid session exists. logout runs asynchronously and reports its begin and finish through
 * SessionEvents, and the store, restore and clear calls hand off to SessionStore. The login and
 * logout listeners turn outcomes into SessionEvents calls, while the restore listener ignores all
 * four callbacks.
 */
package org.cocos2dx.plugin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.facebook.Session;
import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

public class FacebookConnector {

	private Facebook facebook = null;
	private Context context;
	private String[] permissions;
	private Activity activity;

	public FacebookConnector(String facebookAppId, Activity activityParam,
			Context contextParam, String[] permissionsParam) {
		// create the facebook object with the facebook id
		facebook = new Facebook(facebookAppId);

		context = contextParam;
		permissions = permissionsParam;
		activity = activityParam;
	}

	public Facebook getFacebook() {
		if (facebook == null) {
			System.out.println("[+] this face book is nil ...");
		} else {
			System.out.println("[+] face book is not nil .");
		}
		return facebook;
	}

	public void login() {
		// When a valid session already exists the call does nothing, so no login success event is
		// raised either.
		if (!facebook.isSessionValid()) {
			facebook.authorize(activity, permissions, new LoginDialogListener());
		}
	}

	public void logout() {
		// onLogoutBegin fires before the request starts. onLogoutFinish comes later, from
		// LogoutRequestListener, once the asynchronous logout completes.
		SessionEvents.onLogoutBegin();
		AsyncFacebookRunner asyncRunner = new AsyncFacebookRunner(facebook);
		asyncRunner.logout(context, new LogoutRequestListener());
	}

	public void restoreSession() {
		SessionStore.restore(facebook, activity, context, permissions, new RestoreDialogListener());
	}

	public void storeSession() {
		SessionStore.save(facebook, context);
	}
	
	public void clearSession() {
		SessionStore.clear(context);
	}

	private final class LoginDialogListener implements Facebook.DialogListener {
		public void onComplete(Bundle values) {
			// Success is reported before the session is inspected, so listeners hear of it even
			// when getSession returns null and no active session is set.
			SessionEvents.onLoginSuccess();
			
			Session session = facebook.getSession();
			if(session == null)
			{
				System.out.println("------------- aaaaaaaaaaaaaaaaa");
			}
			else
			{
				System.out.println("------------- bbbbbbbbbbbbbbbbbbb");
				Session.setActiveSession(session);
			}
		}

		public void onFacebookError(FacebookError error) {
			SessionEvents.onLoginError(error.getMessage());
		}

		public void onError(DialogError error) {
			SessionEvents.onLoginError(error.getMessage());
		}

		public void onCancel() {
			SessionEvents.onLoginCancel();
		}
	}

	private final class LogoutRequestListener extends BaseRequestListener {
		/**
		 * Only onComplete is overridden here; other request outcomes are left to
		 * BaseRequestListener.
		 */
		public void onComplete(String response, final Object state) {
			SessionEvents.onLogoutFinish();
		}
	}
	
	private final class RestoreDialogListener implements Facebook.DialogListener {
		public void onComplete(Bundle values) {
		}

		public void onFacebookError(FacebookError error) {
		}

		public void onError(DialogError error) {
		}

		public void onCancel() {
		}
	}
}
