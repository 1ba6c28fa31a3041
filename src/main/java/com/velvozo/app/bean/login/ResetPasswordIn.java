/*
 * Carries a password reset: the phone number, the new password, the verification code sent to that
 * phone, and the service signature. Like RegistIn, it stores the password unchecked, while
 * MatchPass.isMatch holds the length and character rule.
 */
package com.velvozo.app.bean.login;

/**
 * 重置密码参数对象
 *
 */
public class ResetPasswordIn {
	// 手机号
	private String phone;
	// 新密码
	private String password;
	// 验证码
	private String authCode;
	// 服务签名
	private String sign;

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getAuthCode() {
		return authCode;
	}

	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

}
