/*
 * Wraps the member object returned after registration; user stays null until set.
 */
package com.velvozo.app.bean.login;

/**
 * 注册结果对象
 *
 */
public class RegistOut {
	// 会员对象
	private UserInfoBean user;

	public UserInfoBean getUser() {
		return user;
	}

	public void setUser(UserInfoBean user) {
		this.user = user;
	}

}
