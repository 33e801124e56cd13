/*
 * Checks how the Facebook analytics plug-in turns the game's event names and parameters into
 * app-event calls, by reading back the lines logged under AppEventsLogger.
 */
package org.cocos2dx.plugin;

import static org.cocos2dx.plugin.Game.info;
import static org.cocos2dx.plugin.Game.logs;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsFacebookTest {

	/**
	 * configDeveloperInfo creates the logger with the app id, which is why every expected list
	 * starts with newLogger.
	 */
	private AnalyticsFacebook startedPlugin() {
		AnalyticsFacebook plugin = new AnalyticsFacebook(Game.launch());
		plugin.configDeveloperInfo(info("Facebook_AppId", "1234567890"));
		return plugin;
	}

	@Test
	public void logsActivationAndPurchaseAsFacebookEvents() {
		AnalyticsFacebook plugin = startedPlugin();
		plugin.logEvent("EVENT_NAME_ACTIVATED_APP");
		plugin.logEvent("EVENT_NAME_PURCHASED", info("EVENT_VALUE", "4.99", "EVENT_PARAM_CURRENCY", "USD"));

		// EVENT_VALUE passes through a float, so the expected value is 4.99f widened to double
		// rather than the literal 4.99.
		assertEquals(Arrays.asList("newLogger 1234567890", "logEvent fb_mobile_activate_app",
				"logEvent fb_mobile_purchase " + (double) 4.99f + " Bundle[{fb_currency=USD}]"),
				logs("AppEventsLogger"));
	}

	@Test
	public void eventRules() {
		AnalyticsFacebook plugin = startedPlugin();
		// A purchase without a currency logs nothing. A custom event with __ct__ uses its number,
		// 3, as the value while keeping it in the parameters. Timed begin and end both log the
		// bare name.
		plugin.logEvent("EVENT_NAME_PURCHASED", info("EVENT_VALUE", "4.99"));
		plugin.logEvent("EVENT_NAME_COMPLETED_REGISTRATION", info("EVENT_PARAM_REGISTRATION_METHOD", "email"));
		plugin.logEvent("level_up", info("level", "5", "__ct__", "3"));
		plugin.logEvent("level_up", info("level", "5"));
		plugin.logTimedEventBegin("boss");
		plugin.logTimedEventEnd("boss");

		Bundle counted = new Bundle();
		counted.putString("level", "5");
		counted.putString("__ct__", "3");
		assertEquals(Arrays.asList("newLogger 1234567890",
				"logEvent fb_mobile_complete_registration Bundle[{fb_registration_method=email}]",
				"logEvent level_up 3.0 " + counted, "logEvent level_up Bundle[{level=5}]",
				"logEvent boss", "logEvent boss"), logs("AppEventsLogger"));
	}
}
