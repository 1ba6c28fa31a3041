/*
 * Carries the user's feedback text and the service signature; nothing here rejects empty or very
 * long content.
 */
package com.velvozo.app.bean.user;

/**
 * 意见反馈参数对象
 *
 */
public class FeedbackIn {
	// 反馈内容
	private String content;
	// 服务签名
	private String sign;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

}
