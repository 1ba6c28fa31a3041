/*
 * Returns the registration status as a string, so callers compare it with "0" or "1" rather than
 * with ints.
 */
package com.velvozo.app.bean.login;

/**
 * 手机号是否已注册结果对象
 *
 */
public class CheckPhoneOut {
	// 状态（0未注册 1已注册）
	private String status;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
