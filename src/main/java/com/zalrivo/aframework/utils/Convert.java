/*
 * Converts bytes to uppercase hex, and to and from Base64 without line breaks.
 */
package com.zalrivo.aframework.utils;

import android.util.Base64;

/**
 * 数据转换
 *
 */
public class Convert {

	public static String bytes2HexString(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			// Masking with 0xFF turns a negative byte into two hex digits, so -1 gives FF.
			sb.append(String.format("%02X", b & 0xFF));
		}
		return sb.toString();
	}

	public static String toBase64String(byte[] bytes) {
		return Base64.encodeToString(bytes, Base64.NO_WRAP);
	}

	public static byte[] fromBase64String(String text) {
		return Base64.decode(text, Base64.NO_WRAP);
	}
}
