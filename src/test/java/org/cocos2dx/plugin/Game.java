package org.cocos2dx.plugin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.milerix.unity.AoneSdkActivity;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/**
 * Helpers of the tests: the game as Android launches it, a plug-in's developer info, the main
 * thread's pending work, and what a tag logged.
 */
public final class Game {

	public static AoneSdkActivity launch() {
		return Robolectric.buildActivity(AoneSdkActivity.class).setup().get();
	}

	public static Hashtable<String, String> info(String... keysAndValues) {
		Hashtable<String, String> info = new Hashtable<String, String>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			info.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		return info;
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}
}
