/*
 * Collects the builder's settings in a Bundle, and build copies that Bundle, so later builder
 * calls leave an already built request unchanged.
 */
package mp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the Fortumo SDK's payment request: its intent starts the stand-in payment screen
 * with what the builder was given.
 */
public class PaymentRequest {
	private final Bundle extras;

	private PaymentRequest(Bundle extras) {
		this.extras = extras;
	}

	public static class PaymentRequestBuilder {
		private final Bundle extras = new Bundle();

		public PaymentRequestBuilder setType(int type) {
			extras.putInt("type", type);
			return this;
		}

		public PaymentRequestBuilder setService(String serviceId, String inAppSecret) {
			extras.putString("service_id", serviceId);
			extras.putString("secret", inAppSecret);
			return this;
		}

		public PaymentRequestBuilder setDisplayString(String displayString) {
			extras.putString("display_string", displayString);
			return this;
		}

		public PaymentRequestBuilder setProductName(String productName) {
			extras.putString("product_name", productName);
			return this;
		}

		public PaymentRequest build() {
			return new PaymentRequest(new Bundle(extras));
		}
	}

	public Intent toIntent(Context context) {
		return new Intent(context, MpActivity.class).putExtras(extras);
	}
}
