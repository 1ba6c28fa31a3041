package com.velvozo.app.bean.compinfo;

//作品著作权
public class CrOrgCopyrightBean {
	private String zpmc;		//作品名称
	private String djh;		//登记号
	private String zplb;		//作品类别
	/**
	 * The dates stay text, and nothing here parses or checks them.
	 */
	private String czwcrq;		//创作完成日期
	private String scfbrq;		//首次发表日期
	private String djrq;		//登记日期

	public String getZpmc() {
		return zpmc;
	}

	public void setZpmc(String zpmc) {
		this.zpmc = zpmc;
	}

	public String getDjh() {
		return djh;
	}

	public void setDjh(String djh) {
		this.djh = djh;
	}

	public String getZplb() {
		return zplb;
	}

	public void setZplb(String zplb) {
		this.zplb = zplb;
	}

	public String getCzwcrq() {
		return czwcrq;
	}

	public void setCzwcrq(String czwcrq) {
		this.czwcrq = czwcrq;
	}

	public String getScfbrq() {
		return scfbrq;
	}

	public void setScfbrq(String scfbrq) {
		this.scfbrq = scfbrq;
	}

	public String getDjrq() {
		return djrq;
	}

	public void setDjrq(String djrq) {
		this.djrq = djrq;
	}

}
