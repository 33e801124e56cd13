/*
 * Receives a broadcast whose extras describe a notification: icon, ticker text, title, message,
 * target activity class name and id. It posts that notification through NotificationManager with
 * the default sound, vibration and lights. The target activity must exist in this app and be
 * exported, or the receiver logs a warning and posts nothing. Tapping the notification opens that
 * activity in a new or reset task.
 */
package org.cocos2dx.plugin;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class Alter extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d("localpush", "alert onReceive");
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// An absent icon extra falls back to 0.
		int icon = intent.getIntExtra("icon", 0);
		CharSequence tickerText = intent.getStringExtra("tickerText"); // ticker-text
		long when = System.currentTimeMillis();
		Notification notification = new Notification(icon, tickerText, when);
		
		notification.defaults |= Notification.DEFAULT_SOUND;
		notification.defaults |= Notification.DEFAULT_VIBRATE;
		notification.defaults |= Notification.DEFAULT_LIGHTS; //闪光灯
		notification.flags |= Notification.FLAG_AUTO_CANCEL; //点击后自动取消
		
		CharSequence contentTitle = intent.getStringExtra("title"); // message title
		CharSequence contentText = intent.getStringExtra("message"); // message
		Intent notificationIntent = new Intent(); // 点击该通知后要跳转的Activity
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		// The component takes this app's package from context, so classname must name an activity
		// inside it. The manifest lookup below both proves the activity exists and reads its
		// exported flag.
		ComponentName component = new ComponentName(context, intent.getStringExtra("classname"));
		try {
			ActivityInfo info = context.getPackageManager().getActivityInfo(component, 0);
			if (!info.exported) {
				Log.w("localpush", "activity not exported: " + component.getClassName());
				return;
			}
		} catch (PackageManager.NameNotFoundException e) {
			Log.w("localpush", "activity not found: " + component.getClassName());
			return;
		}
		notificationIntent.setComponent(component);
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
				notificationIntent, 0);
		notification.setLatestEventInfo(context, contentTitle, contentText,
				contentIntent);
		int id = intent.getIntExtra("id", 0);
		// An id of 0 is refused, and 0 is also the default when the extra is absent, so each
		// notification needs an explicit non-zero id. Posting again with an id already in use
		// replaces the earlier notification.
		if (id != 0) {
			notificationManager.notify(id, notification);
		} else {
			System.out.println("error id !");
		}
	}

}
