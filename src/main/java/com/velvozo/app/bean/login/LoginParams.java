/*
 * Carries login credentials, a user name and a password, plus the service signature. The password
 * is held as a plain string exactly as set, and nothing here hashes or clears it.
 */
package com.velvozo.app.bean.login;

/**
 * 登录参数对象
 *
 */
public class LoginParams {
	// 用户名
	private String userName;
	// 密码
	private String password;
	// 服务签名
	private String sign;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

}
