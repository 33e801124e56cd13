/*
 * Checks the MOL Points plug-in's two ways to pay, a fixed price and a PIN top-up, through the
 * requests logged under MOLPayment and the results reported through IAPWrapper.
 * MOLPayment.answerNext sets the code, amount and currency of the next payment's answer, and each
 * pay helper idles the main looper so the payment and its report run first.
 */
package org.cocos2dx.plugin;

import static org.cocos2dx.plugin.Game.info;
import static org.cocos2dx.plugin.Game.logs;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import com.mol.payment.MOLPayment;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UserMOLPointsTest {

	private static final String PIN_PRODUCTS = "[{\"type\":\"mol_pinpay\",\"id\":\"pin_5\",\"currency\":\"MYR\",\"amount\":5},"
			+ "{\"type\":\"mol_pinpay\",\"id\":\"pin_10\",\"currency\":\"MYR\",\"amount\":10}]";

	private final UserMOLPoints plugin = new UserMOLPoints(Game.launch());

	private void configure(String rate) {
		plugin.configDeveloperInfo(info("MOLPoints_SecretKey", "mol-secret", "MOLPoints_ApplicationCode", "mol-app",
				"MOLPoints_VirtualCurrencyRate", rate, "MOLPoints_IsDebug", "true"));
		Game.idle();
	}

	private void payFixedPrice() {
		plugin.payForProduct(info("id", "gems_100", "order", "order-1", "price", "4.99", "currency", "USD",
				"role_id", "hero"));
		Game.idle();
	}

	private void payByPin() {
		plugin.payForProduct(info("id", "", "order", "order-2", "price", "0", "coin", "gold", "role_id", "hero",
				"product_list", PIN_PRODUCTS));
		Game.idle();
	}

	@Test
	public void fixedPricePaysInCentsAndReportsPriceAndCurrency() {
		configure("10");
		payFixedPrice();

		// The fixed price 4.99 is sent as 499 cents, with the order as referenceId and role_id as
		// customerId.
		Bundle request = new Bundle();
		request.putString("referenceId", "order-1");
		request.putLong("amount", 499);
		request.putString("currencyCode", "USD");
		request.putString("customerId", "hero");
		assertEquals(Arrays.asList("setTestMode true", "MOLPayment mol-secret mol-app", "pay " + request),
				logs("MOLPayment"));
		// With no prepared answer the payment reports 1, failure, yet the message still carries
		// the requested price and currency.
		assertEquals(Arrays.asList("onPayResult UserMOLPoints ret=1 msg={\"price\":4.99,\"currency\":\"USD\"}"),
				logs("IAPWrapper"));
	}

	@Test
	public void pinPaysAtTheRateAndTakesTheMatchingProduct() {
		configure("10");
		MOLPayment.answerNext("A10000", 500, "MYR");
		payByPin();

		// A PIN payment sends no amount, only the coin name and the configured rate parsed to 10f.
		Bundle request = new Bundle();
		request.putString("referenceId", "order-2");
		request.putString("virtualCurrencyName", "gold");
		request.putFloat("virtualCurrencyRate", 10f);
		request.putString("customerId", "hero");
		assertEquals("pay " + request, logs("MOLPayment").get(2));
		assertEquals(Arrays.asList("onPayResult UserMOLPoints ret=0 msg={\"price\":5,\"currency\":\"MYR\"}"),
				logs("IAPWrapper"));
		// The answer of 500 cents in MYR is 5 MYR, which matches pin_5, so that id becomes the
		// product id.
		assertEquals("pin_5", plugin.getProductId());
	}

	@Test
	public void pinPaysWithoutAListAndMatchesAmountsInCents() {
		configure("10");
		MOLPayment.answerNext("A10000", 500, "MYR");
		plugin.payForProduct(info("id", "", "order", "order-3", "price", "0", "coin", "gold", "role_id", "hero"));
		Game.idle();
		assertEquals(Arrays.asList("onPayResult UserMOLPoints ret=0 msg={\"price\":5,\"currency\":\"MYR\"}"),
				logs("IAPWrapper"));
		// With no product_list nothing matches, so the product id stays the empty id that was
		// passed in.
		assertEquals("", plugin.getProductId());

		MOLPayment.answerNext("A10000", 499, "MYR");
		plugin.payForProduct(info("id", "", "order", "order-4", "price", "0", "coin", "gold", "role_id", "hero",
				"product_list", "[{\"type\":\"mol_pinpay\",\"id\":\"pin_499\",\"currency\":\"MYR\",\"amount\":4.99}]"));
		Game.idle();
		// The listed amount 4.99 must match an answer of 499 cents, so amounts are compared in
		// cents.
		assertEquals("pin_499", plugin.getProductId());
	}

	@Test
	public void resultCodesMapToPayResults() {
		configure("10");
		for (String result : new String[] {"A10000", "A10001", "A10002", "B20001"}) {
			MOLPayment.answerNext(result, 499, "USD");
			payFixedPrice();
		}

		String message = " msg={\"price\":4.99,\"currency\":\"USD\"}";
		// A10000 maps to 0, A10001 to 3, A10002 to 2, and any other code, such as B20001, to 1.
		assertEquals(Arrays.asList("onPayResult UserMOLPoints ret=0" + message,
				"onPayResult UserMOLPoints ret=3" + message, "onPayResult UserMOLPoints ret=2" + message,
				"onPayResult UserMOLPoints ret=1" + message), logs("IAPWrapper"));
	}

	@Test
	public void rateThatDoesNotParseShowsTheErrorAndReportsNothing() {
		configure("ten");
		payByPin();

		// A rate that does not parse shows the NumberFormatException message in an alert and
		// reports no result.
		assertEquals("For input string: \"ten\"",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(Collections.emptyList(), logs("IAPWrapper"));
	}
}
