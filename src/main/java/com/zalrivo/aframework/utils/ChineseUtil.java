/*
 * Maps each character of a string to a spelling text, using a table read once from an app asset
 * into a static map. getSpell loads the table on first use. It then looks up each char by its
 * uppercase hex code and appends the full spelling, or only its first letter, followed by a
 * separator.
 */
package com.zalrivo.aframework.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class ChineseUtil {
	static Map<String, String> cacheMap;
	private static void load(Context context) {
		if (cacheMap != null)
			return;
		// The map is assigned before reading, so if the asset fails to open or reading fails,
		// later calls see an empty or partial map and never retry.
		cacheMap = new HashMap<String, String>();
		InputStream is = null;
		try {
			is = context.getAssets().open("specll.txt");
		} catch (IOException e) {
			return;
		}
		InputStreamReader isreader = new InputStreamReader(is);
		BufferedReader reader = new BufferedReader(isreader);
		String txt;
		try {
			while ((txt = reader.readLine()) != null) {
				String[] txtArr = txt.split(" ");
				String key = txtArr[0];
				// Each line holds a key, a space, then a bracketed comma list; the first item
				// loses its last char, so "[ab1,cd2]" stores "ab".
				String spell = txtArr[1].substring(1, txtArr[1].length() - 1).split(",")[0];
				spell = spell.substring(0, spell.length() - 1);
				cacheMap.put(key, spell);
			}
		} catch (IOException e) {
		}
		try {
			reader.close();
			isreader.close();
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static String getSpell(Context context, String str, boolean isFirstChar, String splitChar) {
		load(context);
		StringBuilder sb = new StringBuilder();
		char[] charArr = str.toCharArray();
		for (char c : charArr) {
			// Hex code without leading zeros, e.g. 'A' gives "41"; chars missing from the map are
			// appended unchanged.
			String uniCode = Integer.toHexString(c).toUpperCase();
			String spellText = cacheMap.get(uniCode);
			if (spellText == null) {
				sb.append(c);
			} else {
				if (isFirstChar) {
					sb.append(spellText.substring(0, 1));
				} else {
					sb.append(spellText);
				}
			}
			// The separator follows every char, including the last.
			sb.append(splitChar);
		}
		return sb.toString();
	}
	
	public static String getSpell(Context context, String str, boolean isFirstChar) {
		return getSpell(context, str, isFirstChar, "");
	}
	
	public static String getSpell(Context context, String str) {
		return getSpell(context, str, false, "");
	}
}
