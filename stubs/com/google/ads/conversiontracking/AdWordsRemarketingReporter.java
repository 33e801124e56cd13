package com.google.ads.conversiontracking;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for Google's conversion tracking SDK: sends nothing, and logs the conversion id and
 * its parameters.
 */
public class AdWordsRemarketingReporter {
	public static void reportWithConversionId(Context context, String conversionId, Map<String, Object> customParameters) {
		Log.d("AdWordsRemarketingReporter", "reportWithConversionId " + conversionId + " " + customParameters);
	}
}
