/*
 * Asks whether a phone number is already registered, sending the number and the service signature
 * without checking the number's format.
 */
package com.velvozo.app.bean.login;

/**
 * 手机号是否已注册参数对象
 *
 */
public class CheckPhoneIn {
	// 手机号
	private String phone;
	// 服务签名
	private String sign;

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

}
