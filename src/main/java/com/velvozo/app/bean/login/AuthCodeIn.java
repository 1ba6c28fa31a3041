/*
 * Requests a verification code for a phone number. The checkMode int selects the purpose from the
 * codes its field comment lists, and an unset mode reads as 0.
 */
package com.velvozo.app.bean.login;

/**
 * 发送验证码参数对象
 *
 */
public class AuthCodeIn {
	// 手机号
	private String phone;
	// 验证方式（0注册 1找回密码 2修改手机号）
	private int checkMode;
	// 服务签名
	private String sign;

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public int getCheckMode() {
		return checkMode;
	}

	public void setCheckMode(int checkMode) {
		this.checkMode = checkMode;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

}
