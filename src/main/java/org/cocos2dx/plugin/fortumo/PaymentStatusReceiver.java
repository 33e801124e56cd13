package org.cocos2dx.plugin.fortumo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import mp.MpUtils;

import org.cocos2dx.plugin.UserFortumoInApp;

/**
 * Receives the payment status that the Fortumo SDK broadcasts under
 * Manifest.permission.PAYMENT_BROADCAST_PERMISSION, and reports it to the plug-in: billed is
 * success (0), any other status is fail (1).
 */
public class PaymentStatusReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		int status = intent.getIntExtra("billing_status", 0);
		String productName = intent.getStringExtra("product_name");
		Log.d("FortumoInApp", "payment status " + status + " for " + productName);
		UserFortumoInApp.payResult(status == MpUtils.MESSAGE_STATUS_BILLED ? 0 : 1, productName);
	}
}
