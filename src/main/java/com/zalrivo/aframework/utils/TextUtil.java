/*
 * String helpers that test for null or empty and pad to a length by adding chr once per missing
 * char, so a longer chr overshoots.
 */
package com.zalrivo.aframework.utils;

public class TextUtil
{
	public static boolean isEmpty(String text){
		return text == null || text.equals("");
	}
	
	public static String padLeft(String text, int length, String chr) {
		String retTxt = text;
		for (int i = retTxt.length(); i < length; i++) {
			retTxt = chr + retTxt;
		}
		return retTxt;
	}
	public static String padRight(String text, int length, String chr) {
		String retTxt = text;
		for (int i = retTxt.length(); i < length; i++) {
			retTxt = retTxt + chr;
		}
		return retTxt;
	}
}
