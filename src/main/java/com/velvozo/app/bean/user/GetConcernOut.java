package com.velvozo.app.bean.user;

import java.util.List;

/**
 * 获取关注列表结果对象
 */
public class GetConcernOut {
	// 关注对象列表
    private List<UserConcernBean> cons;

	/**
	 * Gets the value of cons
	 *
	 * @return the value of cons
	 */
	public List<UserConcernBean> getCons() {
		return cons;
	}

	/**
	 * Sets the cons
	 * <p>
	 * You can use getCons() to get the value of cons
	 * </p>
	 *
	 * @param cons
	 *            cons
	 */
	public void setCons(List<UserConcernBean> cons) {
		this.cons = cons;
	}
}
