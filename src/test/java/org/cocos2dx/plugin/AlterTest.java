/*
 * Sends the alarm broadcast that Alter receives and checks the notification it posts through
 * Robolectric's shadow NotificationManager. The helper idles the main looper after each send,
 * because delivery waits for it.
 */
package org.cocos2dx.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.milerix.unity.AoneSdkActivity;

import mp.MpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotification;

@RunWith(RobolectricTestRunner.class)
public class AlterTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final NotificationManager notifications =
			(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

	/**
	 * A null id leaves the extra out entirely, to test an alarm that arrives without an id.
	 */
	private void alarm(String classname, Integer id, String title) {
		Intent intent = new Intent(context, Alter.class).putExtra("classname", classname).putExtra("title", title)
				.putExtra("message", "Your energy is full").putExtra("tickerText", "Energy full");
		if (id != null) {
			intent.putExtra("id", id.intValue());
		}
		context.sendBroadcast(intent);
		Game.idle();
	}

	@Test
	public void alarmPostsANotificationThatOpensTheGame() {
		// Two alarms with the same id 7 must leave one notification, the second replacing the
		// first; hence the size of 1 and the later title.
		alarm(AoneSdkActivity.class.getName(), 7, "First");
		alarm(AoneSdkActivity.class.getName(), 7, "Glory Guardians");

		assertEquals(1, shadowOf(notifications).size());
		Notification notification = shadowOf(notifications).getNotification(7);
		ShadowNotification shadow = shadowOf(notification);
		assertEquals("Glory Guardians", shadow.getContentTitle());
		assertEquals("Your energy is full", shadow.getContentText());
		assertEquals("Energy full", notification.tickerText);
		// The notification must ask for the default sound, vibration and lights together.
		assertEquals(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS,
				notification.defaults);
		assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(AoneSdkActivity.class.getName(), opens.getComponent().getClassName());
		// An activity started from a notification's PendingIntent, outside any activity, needs
		// this flag to open in a task.
		assertTrue((opens.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void unknownOrUnexportedActivityOrMissingIdPostsNothing() {
		// Each case must post nothing: a class that does not exist, an activity that is not
		// exported, and an alarm without an id.
		alarm("com.milerix.unity.NoSuchActivity", 7, "Unknown");
		alarm(MpActivity.class.getName(), 8, "Not exported");
		alarm(AoneSdkActivity.class.getName(), null, "No id");

		assertEquals(0, shadowOf(notifications).size());
	}
}
