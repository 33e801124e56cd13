package mp;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for the Fortumo SDK's utilities, a billing service: it remembers the permission under
 * which payment-status broadcasts go out, and sends them.
 */
public class MpUtils {
	public static final int MESSAGE_STATUS_BILLED = 2;
	public static final int MESSAGE_STATUS_FAILED = 3;
	public static final String PAYMENT_BROADCAST_ACTION = "mp.info.PAYMENT_STATUS_CHANGED";

	private static String sPermission = null;

	public static void enablePaymentBroadcast(Context context, String permission) {
		Log.d("MpUtils", "enablePaymentBroadcast " + permission);
		sPermission = permission;
	}

	public static void sendPaymentStatus(Context context, int status, String productName) {
		Log.d("MpUtils", "payment status " + status + " for " + productName);
		Intent intent = new Intent(PAYMENT_BROADCAST_ACTION);
		intent.setPackage(context.getPackageName());
		intent.putExtra("billing_status", status);
		intent.putExtra("product_name", productName);
		context.sendBroadcast(intent, sPermission);
	}
}
