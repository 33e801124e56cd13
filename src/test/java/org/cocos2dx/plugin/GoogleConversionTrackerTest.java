/*
 * Checks that configuring the tracker enables automated usage reporting with the Id, and that
 * plain, parameterised and timed events are each reported as a conversion by name.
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
public class GoogleConversionTrackerTest {

	@Test
	public void startsReportingWithTheIdAndReportsEachEventAsAConversion() {
		GoogleConversionTracker plugin = new GoogleConversionTracker(Game.launch());
		plugin.configDeveloperInfo(info("Id", "conversion-id", "Key", "tracker-key"));
		plugin.logEvent("level_up");
		plugin.logEvent("purchase", info("price", "4.99"));
		plugin.logTimedEventBeginWithParams(new JSONObject(Map.of("Param1", "battle", "Param2", Map.of("stage", "3"))));

		assertEquals(Arrays.asList("enableAutomatedUsageReporting conversion-id"),
				logs("AdWordsAutomatedUsageReporter"));
		// The trailing null shows that event parameters such as price are not passed on; the timed
		// event is reported under its Param1 value.
		assertEquals(Arrays.asList("reportWithConversionId level_up null", "reportWithConversionId purchase null",
				"reportWithConversionId battle null"),
				logs("AdWordsRemarketingReporter"));
	}
}
