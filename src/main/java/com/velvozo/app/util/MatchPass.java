/*
 * Validates passwords with one regex: "abc12345" passes, while "abcdefgh" fails because it has no
 * digit.
 */
package com.velvozo.app.util;

/**
 * 密码规则（见 txt_pass_match）：8-16位，只含字母和数字，两者都要有
 *
 */
public class MatchPass {

	public static boolean isMatch(String password) {
		return password != null && password.matches("(?=.*\\d)(?=.*[A-Za-z])[A-Za-z\\d]{8,16}");
	}
}
