/*
 * Drives one Robolectric run through the alarm broadcast, the three analytics plug-ins, the
 * Facebook login and both payment plug-ins, all sharing the one launched activity. Each broadcast
 * or payment is followed by idle(), so the work posted to the main looper runs before the next
 * step reads its result. The Fortumo step also builds the payment activity it started, so that its
 * screen comes up.
 */
package com.milerix.unity;

import static org.cocos2dx.plugin.Game.idle;
import static org.cocos2dx.plugin.Game.info;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.milerix.lib.AoneHelper;

import mp.MpActivity;

import org.cocos2dx.plugin.Alter;
import org.cocos2dx.plugin.AnalyticsFacebook;
import org.cocos2dx.plugin.AppsFlyer;
import org.cocos2dx.plugin.FacebookConnector;
import org.cocos2dx.plugin.GoogleConversionTracker;
import org.cocos2dx.plugin.UserFortumoInApp;
import org.cocos2dx.plugin.UserMOLPoints;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start of the app, as its hosts do it: Android launches the main activity, then the game's
 * scripts create each plug-in and call one action of it. It prints the log and asserts nothing.
 * Run: mvn test -Dtest=StartGame -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

	@Test
	public void start() {
		// Sends every Log line to standard output, so the run shows the whole flow in the console.
		ShadowLog.stream = System.out;
		ActivityController<AoneSdkActivity> game = Robolectric.buildActivity(AoneSdkActivity.class).setup();
		AoneSdkActivity activity = game.get();
		System.out.println("writable path: " + AoneHelper.getWritablePath());

		// classname names the activity that the notification opens; id, title, message and
		// tickerText fill in the notification.
		Intent alarm = new Intent(activity, Alter.class).putExtra("id", 1).putExtra("title", "Glory Guardians")
				.putExtra("message", "Your energy is full").putExtra("tickerText", "Energy full")
				.putExtra("classname", AoneSdkActivity.class.getName());
		activity.sendBroadcast(alarm);
		// The broadcast is delivered only when the main looper runs, so the notification count is
		// read after idle().
		idle();
		NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		System.out.println("notifications posted: " + notifications.getActiveNotifications().length);

		AnalyticsFacebook facebook = new AnalyticsFacebook(activity);
		facebook.configDeveloperInfo(info("Facebook_AppId", "1234567890"));
		facebook.logEvent("EVENT_NAME_PURCHASED", info("EVENT_VALUE", "4.99", "EVENT_PARAM_CURRENCY", "USD"));

		AppsFlyer appsFlyer = new AppsFlyer(activity);
		appsFlyer.configDeveloperInfo(info("AppsFlyer_Key", "af-key"));
		appsFlyer.logEvent("purchase", info("eventValue", "4.99", "eventCurrency", "USD"));

		GoogleConversionTracker tracker = new GoogleConversionTracker(activity);
		tracker.configDeveloperInfo(info("Id", "conversion-id", "Key", "tracker-key"));
		tracker.logEvent("level_up");

		new FacebookConnector("1234567890", activity, activity, new String[] {"email"}).login();

		UserFortumoInApp fortumo = new UserFortumoInApp(activity);
		fortumo.configDeveloperInfo(info("Fortumo_ServiceId", "service", "Fortumo_InAppSecret", "secret"));
		fortumo.payForProduct(info("id", "gems_100", "order", "order-1"));
		idle();
		// getNextStartedActivity returns the intent that payForProduct started; building
		// MpActivity from it puts the payment login dialog on screen.
		Robolectric.buildActivity(MpActivity.class, shadowOf(activity).getNextStartedActivity()).setup();

		UserMOLPoints mol = new UserMOLPoints(activity);
		mol.configDeveloperInfo(info("MOLPoints_SecretKey", "mol-secret", "MOLPoints_ApplicationCode", "mol-app",
				"MOLPoints_VirtualCurrencyRate", "10"));
		mol.payForProduct(info("id", "gems_100", "order", "order-2", "price", "4.99", "currency", "USD", "role_id", "hero"));
		idle();

		// Ends the activity, so the plug-in framework also gets onPause, onStop and onDestroy.
		game.pause().stop().destroy();
	}
}
