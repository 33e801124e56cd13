package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for the Unity engine's activity: a plain Activity that, as the engine does, loads the
 * game's native code (here the stand-in library built from stubs/native).
 */
public class UnityPlayerActivity extends Activity {
	static {
		System.loadLibrary("aone");
	}
}
