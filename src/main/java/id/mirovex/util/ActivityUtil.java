/*
 * Static helpers that read and write string and boolean values in the default SharedPreferences of
 * the given context.
 */
package id.mirovex.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads and writes the app's default SharedPreferences.
 */
public class ActivityUtil {

	private static SharedPreferences getPreferences(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	public static String getSharedPreferenceString(Context context, String key, String defaultValue) {
		// The default comes back when the key is absent; a key stored as another type throws
		// ClassCastException.
		return getPreferences(context).getString(key, defaultValue);
	}

	public static boolean getSharedPreferenceBoolean(Context context, String key, boolean defaultValue) {
		return getPreferences(context).getBoolean(key, defaultValue);
	}

	public static void setSharedPreference(Context context, String key, String value) {
		// apply writes to disk in the background, but a read right after already sees the new
		// value.
		getPreferences(context).edit().putString(key, value).apply();
	}

	public static void setSharedPreference(Context context, String key, boolean value) {
		getPreferences(context).edit().putBoolean(key, value).apply();
	}
}
