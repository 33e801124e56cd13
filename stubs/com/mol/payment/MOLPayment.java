package com.mol.payment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for MOL's payment SDK, a billing service. pay answers at once and unpaid, with the
 * request's amount and currency; only a test's own call to answerNext sets another answer.
 */
public class MOLPayment {
	private static final String TAG = "MOLPayment";
	private static final String RESULT_UNPAID = "A19999";

	private static Bundle nextAnswer = null;

	public static void setTestMode(boolean testMode) {
		Log.d(TAG, "setTestMode " + testMode);
	}

	/** For tests only: the next pay answers with this result, amount and currency. */
	public static void answerNext(String result, long amount, String currencyCode) {
		nextAnswer = new Bundle();
		nextAnswer.putString("result", result);
		nextAnswer.putLong("amount", amount);
		nextAnswer.putString("currencyCode", currencyCode);
	}

	public MOLPayment(Context context, String secretKey, String applicationCode) {
		Log.d(TAG, "MOLPayment " + secretKey + " " + applicationCode);
	}

	public void pay(Context context, Bundle inputBundle, PaymentListener listener) {
		Log.d(TAG, "pay " + inputBundle);
		Bundle outputBundle = nextAnswer;
		nextAnswer = null;
		if (outputBundle == null) {
			outputBundle = new Bundle();
			outputBundle.putString("result", RESULT_UNPAID);
			outputBundle.putLong("amount", inputBundle.getLong("amount"));
			outputBundle.putString("currencyCode", inputBundle.getString("currencyCode"));
		}
		listener.onBack(0, outputBundle);
	}
}
