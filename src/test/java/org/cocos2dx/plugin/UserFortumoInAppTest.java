/*
 * Drives the Fortumo payment plug-in from payForProduct to the started payment screen, its login
 * dialog and the result reported through IAPWrapper. pay() configures, pays and idles the main
 * looper before taking the started intent, and loginDialog builds MpActivity from that intent to
 * bring up the dialog. In the dialog, 1010 takes the email and 1011 the password; clicking 4
 * confirms, 6 logs the forgot action and 5 closes it.
 */
package org.cocos2dx.plugin;

import static org.cocos2dx.plugin.Game.info;
import static org.cocos2dx.plugin.Game.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.milerix.unity.AoneSdkActivity;

import java.util.Arrays;
import java.util.Collections;

import mp.MpActivity;
import mp.MpUtils;
import mp.lib.cg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UserFortumoInAppTest {

	/**
	 * JUnit makes these fields afresh for each test, so each test launches its own activity and
	 * plug-in.
	 */
	private final AoneSdkActivity game = Game.launch();
	private final UserFortumoInApp plugin = new UserFortumoInApp(game);

	/** Configures the plug-in, pays for the product and returns the screen that it started. */
	private Intent pay(String... product) {
		plugin.configDeveloperInfo(info("Fortumo_ServiceId", "service", "Fortumo_InAppSecret", "secret"));
		plugin.payForProduct(info(product));
		Game.idle();
		return shadowOf(game).getNextStartedActivity();
	}

	private Dialog loginDialog(Intent screen) {
		Robolectric.buildActivity(MpActivity.class, screen).setup();
		return ShadowDialog.getLatestDialog();
	}

	private static void type(Dialog login, int field, String text) {
		((EditText) login.findViewById(field)).setText(text);
	}

	@Test
	public void paymentScreenLoginReportsTheStatusToTheGame() {
		Intent screen = pay("id", "gems_100", "order", "order-1");
		assertEquals(MpActivity.class.getName(), screen.getComponent().getClassName());
		assertEquals("service", screen.getStringExtra("service_id"));
		assertEquals("secret", screen.getStringExtra("secret"));
		// The order, not the product id, travels as product_name, while the id is kept on the
		// plug-in.
		assertEquals("order-1", screen.getStringExtra("product_name"));
		assertEquals("gems_100", plugin.getProductId());

		Dialog login = loginDialog(screen);
		type(login, 1010, "hero@example.com");
		type(login, 1011, "s3cret");
		// Confirming with both fields filled logs the click and the submitted login, and the
		// payment then ends with status 1, failure, for order-1.
		login.findViewById(4).performClick();
		Game.idle();

		assertEquals(Arrays.asList("Confirm clicked",
				"submit login_account[email=hero@example.com, password=" + cg.g("s3cret") + "]"), logs("cg"));
		assertEquals(Arrays.asList("onPayResult UserFortumoInApp ret=1 msg=order-1"), logs("IAPWrapper"));
	}

	@Test
	public void lastFortumoEntryOfTheProductListWinsAndBilledIsSuccess() {
		// With a product_list, the id comes from the fortumo entries only, so the mol_pinpay entry
		// is skipped and the later gems_100 replaces gems_10.
		Intent screen = pay("order", "order-2", "product_list", "[{\"type\":\"fortumo\",\"id\":\"gems_10\"},"
				+ "{\"type\":\"mol_pinpay\",\"id\":\"pin\"},{\"type\":\"fortumo\",\"id\":\"gems_100\"}]");
		assertEquals("gems_100", plugin.getProductId());
		assertEquals("order-2", screen.getStringExtra("product_name"));

		// A billed status broadcast reaches PaymentStatusReceiver, which reports 0, success, with
		// the order as the message.
		MpUtils.sendPaymentStatus(game, MpUtils.MESSAGE_STATUS_BILLED, "order-2");
		Game.idle();
		assertEquals(Arrays.asList("onPayResult UserFortumoInApp ret=0 msg=order-2"), logs("IAPWrapper"));
	}

	@Test
	public void loginViewRules() {
		Dialog login = loginDialog(pay("id", "gems_100", "order", "order-3"));
		EditText email = (EditText) login.findViewById(1010);
		EditText password = (EditText) login.findViewById(1011);

		// Confirming with empty fields marks only the first empty one as required and focuses it.
		login.findViewById(4).performClick();
		assertEquals("This field is required", email.getError().toString());
		assertTrue(email.isFocused());
		assertNull(password.getError());

		type(login, 1010, "hero@example.com");
		login.findViewById(4).performClick();
		assertEquals("This field is required", password.getError().toString());
		assertTrue(password.isFocused());

		login.findViewById(6).performClick();
		assertEquals(Arrays.asList("Forgot clicked", "action fortumo:dialog/action l=3"), logs("cg"));
		// Closing the dialog reports no payment result at all.
		login.findViewById(5).performClick();
		assertFalse(login.isShowing());
		Game.idle();
		assertEquals(Collections.emptyList(), logs("IAPWrapper"));
	}
}
