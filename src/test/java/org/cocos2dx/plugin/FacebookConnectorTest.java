/*
 * Runs FacebookConnector's login, logout and stored-session paths against one launched activity,
 * and checks the outcomes through the SessionEvents, Session and Facebook log tags.
 */
package org.cocos2dx.plugin;

import static org.cocos2dx.plugin.Game.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FacebookConnectorTest {

	private final Activity activity = Game.launch();

	private FacebookConnector connector() {
		return new FacebookConnector("1234567890", activity, activity, new String[] {"email"});
	}

	@Test
	public void loginThenLogoutTellsEachOutcome() {
		FacebookConnector connector = connector();
		connector.login();
		// A second login while the session is still valid must not authorize again, so only one
		// authorize line is expected.
		connector.login();
		String token = connector.getFacebook().getAccessToken();
		connector.logout();

		assertEquals(Arrays.asList("login success", "logout begin", "logout finish"), logs("SessionEvents"));
		// The active session is set once, with the token of that login.
		assertEquals(Arrays.asList("setActiveSession Session{" + token + "}"), logs("Session"));
		assertEquals(1, logs("Facebook").stream().filter(line -> line.startsWith("authorize")).count());
		assertFalse(connector.getFacebook().isSessionValid());
	}

	@Test
	public void storedSessionIsRestoredUntilCleared() {
		FacebookConnector first = connector();
		first.login();
		String token = first.getFacebook().getAccessToken();
		first.storeSession();

		FacebookConnector restored = connector();
		restored.restoreSession();
		assertEquals(token, restored.getFacebook().getAccessToken());
		// Restoring a stored, still valid token must log nothing more under Facebook, leaving only
		// the first login's line.
		assertEquals(1, logs("Facebook").size());

		first.clearSession();
		FacebookConnector signedInAgain = connector();
		// After clearSession nothing is stored, so restoring signs in again, adding a second
		// Facebook line and a new token.
		signedInAgain.restoreSession();
		assertEquals(2, logs("Facebook").size());
		assertNotNull(signedInAgain.getFacebook().getAccessToken());
		assertNotEquals(token, signedInAgain.getFacebook().getAccessToken());
	}
}
