/*
 * Holds one message-list response; the msg_info list stays null until its setter runs.
 */
package com.velvozo.app.bean;

import java.util.List;

/**
 * 获取消息列表结果对象
 *
 */
public class GetMessageListOut {
	// 消息列表
	private List<MsgInfoBean> msg_info;

	public List<MsgInfoBean> getMsg_info() {
		return msg_info;
	}

	public void setMsg_info(List<MsgInfoBean> msg_info) {
		this.msg_info = msg_info;
	}

}
