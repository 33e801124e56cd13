package mp.lib;

import android.content.Context;

/**
 * Stand-in for the Fortumo SDK's string lookup: the app's string resource of that name,
 * formatted with the arguments.
 */
public class en {
	public static String a(Context context, String key, String[] args) {
		int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
		return context.getString(id, (Object[]) args);
	}
}
