/*
 * Holds one court announcement: the court name, announcement time, announcement type and the
 * parties named. All four are plain strings, and the time is not parsed.
 */
package com.velvozo.app.bean.compinfo;

//法院公告信息
public class CrOrgLegalNoticeBean {
	private String fy;		//法院名称
	private String ggsj;		//公告时间
	private String gglx;		//公告类型
	private String bg;		//当事人

	public String getFy() {
		return fy;
	}

	public void setFy(String fy) {
		this.fy = fy;
	}

	public String getGgsj() {
		return ggsj;
	}

	public void setGgsj(String ggsj) {
		this.ggsj = ggsj;
	}

	public String getGglx() {
		return gglx;
	}

	public void setGglx(String gglx) {
		this.gglx = gglx;
	}

	public String getBg() {
		return bg;
	}

	public void setBg(String bg) {
		this.bg = bg;
	}

}
