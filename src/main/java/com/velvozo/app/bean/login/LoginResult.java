/*
 * Wraps the member object returned after login; user stays null unless set.
 */
package com.velvozo.app.bean.login;

/**
 * 登录结果对象
 *
 */
public class LoginResult {
	// 会员对象
	private UserInfoBean user;

	public UserInfoBean getUser() {
		return user;
	}

	public void setUser(UserInfoBean user) {
		this.user = user;
	}

}
