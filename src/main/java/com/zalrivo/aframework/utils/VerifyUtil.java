/*
 * Checks text format with a whole-string regex, rejecting what TextUtil.isEmpty accepts.
 */
package com.zalrivo.aframework.utils;

/**
 * 格式校验
 *
 */
public class VerifyUtil {

	/** 手机号：1开头的11位数字 */
	public static boolean isMobilePhone(String text) {
		return !TextUtil.isEmpty(text) && text.matches("1\\d{10}");
	}
}
