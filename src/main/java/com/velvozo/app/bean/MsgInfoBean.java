/*
 * Holds one message: its id, title, body, send time as a Date, and a read flag kept as a string.
 */
package com.velvozo.app.bean;

import java.util.Date;

/**
 * 消息对象
 *
 */
public class MsgInfoBean {
	// 消息ID
	private String xxid;
	// 消息标题
	private String xxbt;
	// 消息内容
	private String xxnr;
	// 发送时间
	private Date fssj;
	// 消息状态（0未读 1已读）
	private String xxzt;

	public String getXxid() {
		return xxid;
	}

	public void setXxid(String xxid) {
		this.xxid = xxid;
	}

	public String getXxbt() {
		return xxbt;
	}

	public void setXxbt(String xxbt) {
		this.xxbt = xxbt;
	}

	public String getXxnr() {
		return xxnr;
	}

	public void setXxnr(String xxnr) {
		this.xxnr = xxnr;
	}

	public Date getFssj() {
		return fssj;
	}

	public void setFssj(Date fssj) {
		this.fssj = fssj;
	}

	/**
	 * NotificationAdapter compares this value to "0" to show its unread marker, so any other
	 * value, null included, counts as read there.
	 */
	public String getXxzt() {
		return xxzt;
	}

	public void setXxzt(String xxzt) {
		this.xxzt = xxzt;
	}

}
