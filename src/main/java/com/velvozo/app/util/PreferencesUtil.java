/*
 * Wraps one private SharedPreferences file behind static getters and setters, and init must run
 * before any other call. Missing keys read as an empty string for strings and -1 for numbers. Puts
 * go to one shared editor created on first use and are stored only when commit runs, which then
 * drops the editor so the next put starts a fresh one. Getters do not see puts that are not yet
 * committed.
 */
package com.velvozo.app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtil {
	private static String preferencesFileName = "kindling";
	private static SharedPreferences mSharedPreferences;
	private static SharedPreferences.Editor editor;

	public static void init(Context context) {
		mSharedPreferences = context.getSharedPreferences(preferencesFileName,
				Context.MODE_PRIVATE);
	}

	public static String getString(String key) {
		return mSharedPreferences.getString(key, "");
	}

	public static int getInt(String key) {
		return mSharedPreferences.getInt(key, -1);
	}

	public static float getFloat(String key) {
		return mSharedPreferences.getFloat(key, -1);
	}

	public static long getLong(String key) {
		return mSharedPreferences.getLong(key, -1);
	}

	public static boolean getBoolean(String key, boolean defaultValue) {
		return mSharedPreferences.getBoolean(key, defaultValue);
	}

	public static void putString(String key, String value) {
		getEditor().putString(key, value);
	}

	public static void putInt(String key, int value) {
		getEditor().putInt(key, value);
	}

	public static void putFloat(String key, float value) {
		getEditor().putFloat(key, value);
	}

	public static void putLong(String key, long value) {
		getEditor().putLong(key, value);
	}

	public static void putBoolean(String key, boolean value) {
		getEditor().putBoolean(key, value);
	}

	private static SharedPreferences.Editor getEditor() {
		if (editor == null)
			editor = mSharedPreferences.edit();
		return editor;
	}

	public static void commit() {
		getEditor().commit();
		// Dropping the editor after commit means a later put without commit leaves its value
		// unsaved.
		editor = null;
	}
}
