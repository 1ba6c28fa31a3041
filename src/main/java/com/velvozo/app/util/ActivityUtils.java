/*
 * Keeps a static list of activities that callers add and remove, so that finish can close every
 * activity still listed.
 */
package com.velvozo.app.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 *Activity堆栈管理
 */
public class ActivityUtils {
	private static List<Activity> activityList = new ArrayList<Activity>();

	public static void add(Activity act) {
		activityList.add(act);
	}

	public static void remove(Activity act) {
		activityList.remove(act);
	}

	/**
	 * An exception from one activity is swallowed, so the loop still finishes the rest.
	 */
	public static void finish() {
		for (Activity activity : activityList) {
			try {
				activity.finish();
			} catch (Exception e) {
				
			}
		}
	}
}
