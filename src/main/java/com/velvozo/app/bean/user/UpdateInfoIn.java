/*
 * Carries profile changes to save: an avatar address, a nickname, a sex code and the service
 * signature. The sex code is an int with no range defined here, and it reads as 0 if never set.
 */
package com.velvozo.app.bean.user;

/**
 * 保存用户信息参数对象
 *
 */
public class UpdateInfoIn {
	// 头像地址
	private String icon;
	// 昵称
	private String nickname;
	// 性别
	private int sex;
	// 服务签名
	private String sign;

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

}
