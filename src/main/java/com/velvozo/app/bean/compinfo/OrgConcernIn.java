/*
 * Carries a follow request that links an enterprise ID to a user ID, together with the service
 * signature; none of the three values is checked here.
 */
package com.velvozo.app.bean.compinfo;

//企业关注输入
public class OrgConcernIn {
	private String id;		//企业ID
	private String uid;		//用户ID
	private String sign;		//服务签名

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

}
