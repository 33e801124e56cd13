/*
 * Extends the Unity player activity so AoneSdkProxy receives each lifecycle callback. onCreate
 * loads the proxy once the Unity superclass has set itself up. Every later callback, from start
 * and resume through saving state and destruction, forwards to the proxy before the Unity
 * superclass runs its own handling.
 */
package com.milerix.unity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.milerix.lib.AoneSdkProxy;
import com.unity3d.player.UnityPlayerActivity;

public class AoneSdkActivity extends UnityPlayerActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("AoneSdkActivity", "AoneSdkProxy load begin");
		Log.d("AoneSdkActivity", "run on net thread." + Thread.currentThread().getId());
		// Runs after super.onCreate, so the Unity player already exists when the proxy loads. It
		// passes on the same saved-state bundle the activity received, which is null on a fresh
		// start.
		AoneSdkProxy.load(this, savedInstanceState, null);
		Log.d("AoneSdkActivity", "AoneSdkProxy load end");
	}

    @Override
    protected void onDestroy() {
        // The proxy hears of destruction before the superclass runs its teardown, the same
        // proxy-first order used by the other forwarded callbacks.
        AoneSdkProxy.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        AoneSdkProxy.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        AoneSdkProxy.onResume();
        super.onResume();
    }

    @Override
    protected void onStop() {
        AoneSdkProxy.onStop();
        super.onStop();
    }

    @Override
    protected void onStart() {
        AoneSdkProxy.onStart();
        super.onStart();
    }

    @Override
    protected void onRestart() {
        AoneSdkProxy.onRestart();
        super.onRestart();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AoneSdkProxy.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        AoneSdkProxy.onNewIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        AoneSdkProxy.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }
}
