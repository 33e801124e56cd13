package mp;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Fortumo SDK's payment request: its intent starts the stand-in payment screen
 * with what the builder was given.
 */
public class PaymentRequest {
	private final Intent extras = new Intent();

	public static class PaymentRequestBuilder {
		private final PaymentRequest request = new PaymentRequest();

		public PaymentRequestBuilder setType(int type) {
			request.extras.putExtra("type", type);
			return this;
		}

		public PaymentRequestBuilder setService(String serviceId, String inAppSecret) {
			request.extras.putExtra("service_id", serviceId);
			request.extras.putExtra("secret", inAppSecret);
			return this;
		}

		public PaymentRequestBuilder setDisplayString(String displayString) {
			request.extras.putExtra("display_string", displayString);
			return this;
		}

		public PaymentRequestBuilder setProductName(String productName) {
			request.extras.putExtra("product_name", productName);
			return this;
		}

		public PaymentRequest build() {
			PaymentRequest built = new PaymentRequest();
			built.extras.putExtras(request.extras);
			return built;
		}
	}

	public Intent toIntent(Context context) {
		return new Intent(context, MpActivity.class).putExtras(extras);
	}
}
