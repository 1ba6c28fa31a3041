/*
 * Requests a switch to a new phone number, backed by a verification code and the service
 * signature. Only the new number is included, not the current one.
 */
package com.velvozo.app.bean.user;

/**
 * 修改手机号参数对象
 *
 */
public class ChangePhoneIn {
	// 新手机号
	private String phone;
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
