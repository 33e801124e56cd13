/*
 * Checks how the AppsFlyer plug-in starts with its key and forwards events, by reading the calls
 * logged under AppsFlyerLib.
 */
package org.cocos2dx.plugin;

import static org.cocos2dx.plugin.Game.info;
import static org.cocos2dx.plugin.Game.logs;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Map;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppsFlyerTest {

	private AppsFlyer startedPlugin() {
		AppsFlyer plugin = new AppsFlyer(Game.launch());
		plugin.configDeveloperInfo(info("AppsFlyer_Key", "af-key"));
		return plugin;
	}

	@Test
	public void startsWithTheKeyAndSendsAPurchaseWithItsCurrency() {
		startedPlugin().logEvent("purchase", info("eventValue", "4.99", "eventCurrency", "USD"));

		// Configuring sets the key and sends tracking once; the currency is set just before the
		// purchase that carries it.
		assertEquals(Arrays.asList("setAppsFlyerKey af-key", "sendTracking", "setCurrencyCode USD",
				"sendTrackingWithEvent purchase 4.99"), logs("AppsFlyerLib"));
	}

	@Test
	public void eventRules() {
		AppsFlyer plugin = startedPlugin();
		// Only a purchase sets a currency: level_up with eventCurrency sends its value but no
		// setCurrencyCode. Events without eventValue send an empty value, a timed event sends
		// Param1's name, and setUseHttps(true) asks for no HTTP fallback.
		plugin.logEvent("level_up", info("eventValue", "5", "eventCurrency", "USD"));
		plugin.logEvent("level_up", info("level", "5"));
		plugin.logEvent("tutorial_done");
		plugin.logTimedEventBeginWithParams(new JSONObject(Map.of("Param1", "battle", "Param2", Map.of("stage", "3"))));
		plugin.setUseHttps(true);

		assertEquals(Arrays.asList("setAppsFlyerKey af-key", "sendTracking", "sendTrackingWithEvent level_up 5",
				"sendTrackingWithEvent tutorial_done ", "sendTrackingWithEvent battle ", "setUseHTTPFalback false"),
				logs("AppsFlyerLib"));
	}
}
