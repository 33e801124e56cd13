/*
 * Checks, through the lines logged under each tag, that launching the main activity loads the SDK
 * and that each lifecycle callback reaches the plug-in framework in order.
 */
package com.milerix.unity;

import static org.cocos2dx.plugin.Game.logs;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.milerix.lib.AoneHelper;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AoneSdkActivityTest {

	@Test
	public void launchLoadsTheSdkWithTheActivity() {
		AoneSdkActivity activity = Robolectric.buildActivity(AoneSdkActivity.class).create().get();

		// The expected id is the test thread's own, so the work logged as running on the net
		// thread must run on this same thread during create().
		assertEquals(Arrays.asList("AoneSdkProxy load begin", "run on net thread." + Thread.currentThread().getId(),
				"AoneSdkProxy load end"), logs("AoneSdkActivity"));
		// Loading must set the writable path to the activity's files directory.
		assertEquals(activity.getFilesDir().getAbsolutePath(), AoneHelper.getWritablePath());
		assertEquals(Arrays.asList("nativeSetContext context=" + activity + " assets=" + activity.getAssets()),
				logs("AoneNative"));
		assertEquals(Arrays.asList("init " + activity), logs("PluginWrapper"));
	}

	@Test
	public void everyLifecycleEventReachesThePluginFramework() {
		// setup() runs create, start and resume, which give the init, onStart and onResume lines
		// at the head of the expected list.
		ActivityController<AoneSdkActivity> game = Robolectric.buildActivity(AoneSdkActivity.class).setup();
		Intent request = new Intent(Intent.ACTION_PICK);
		Intent data = new Intent("picked");
		Intent newIntent = new Intent("push");
		game.get().startActivityForResult(request, 42);
		// receiveResult delivers the result for request code 42 straight to onActivityResult,
		// without any picker activity.
		shadowOf(game.get()).receiveResult(request, Activity.RESULT_OK, data);
		// restart() runs onRestart and then onStart, which is why onStart appears twice in the
		// expected list.
		game.newIntent(newIntent).pause().saveInstanceState(new Bundle()).stop().restart().destroy();

		assertEquals(Arrays.asList("init " + game.get(), "onStart", "onResume",
				"onActivityResult 42 " + Activity.RESULT_OK + " " + data, "onNewIntent " + newIntent, "onPause",
				"onSaveInstanceState Bundle[{}]", "onStop", "onRestart", "onStart", "onDestroy"), logs("PluginWrapper"));
	}
}
