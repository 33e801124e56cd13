/*
 * Caches the app's private files directory and its asset manager from a Context, then hands the
 * context and assets to native code. init must run first, since getWritablePath returns null until
 * then.
 */
package com.milerix.lib;

import android.content.Context;
import android.content.res.AssetManager;

public class AoneHelper {
    private static String sFileDirectory = null;
    private static AssetManager sAssetManager = null;
	public static void init(Context context)
	{
		sFileDirectory = context.getFilesDir().getAbsolutePath();
		sAssetManager = context.getAssets();
		nativeSetContext(context, sAssetManager);
	}
	
    private static native void nativeSetContext(Context context, AssetManager assetManager);
	
	public static String getWritablePath()
	{
		return sFileDirectory;
	}
}
