/*
 * Forwards debug messages unchanged to Android's Log.d under the caller's tag.
 */
package com.zalrivo.aframework.utils;

import android.util.Log;

public class Logger {

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}
}
