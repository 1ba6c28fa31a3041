/*
 * Describes one followed enterprise in the user's list: its ID, name, legal representative,
 * founding date and status. All five are strings stored as given, so comparing the founding date
 * as text orders it character by character, not by date.
 */
package com.velvozo.app.bean.user;

/**
 * 关注对象
 *
 */
public class UserConcernBean {
	// 企业ID
	private String mbid;
	// 企业名称
	private String mc;
	// 法定代表人
	private String fr;
	// 成立时间
	private String clsj;
	// 企业状态
	private String qyzt;

	public String getMbid() {
		return mbid;
	}

	public void setMbid(String mbid) {
		this.mbid = mbid;
	}

	public String getMc() {
		return mc;
	}

	public void setMc(String mc) {
		this.mc = mc;
	}

	public String getFr() {
		return fr;
	}

	public void setFr(String fr) {
		this.fr = fr;
	}

	public String getClsj() {
		return clsj;
	}

	public void setClsj(String clsj) {
		this.clsj = clsj;
	}

	public String getQyzt() {
		return qyzt;
	}

	public void setQyzt(String qyzt) {
		this.qyzt = qyzt;
	}

}
