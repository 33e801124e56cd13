package com.google.ads.conversiontracking;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Google's conversion tracking SDK: sends nothing, and logs the conversion id.
 */
public class AdWordsAutomatedUsageReporter {
	public static void enableAutomatedUsageReporting(Context context, String conversionId) {
		Log.d("AdWordsAutomatedUsageReporter", "enableAutomatedUsageReporting " + conversionId);
	}
}
