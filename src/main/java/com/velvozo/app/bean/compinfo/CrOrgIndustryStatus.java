/*
 * Holds an enterprise's asset and financial figures: total assets, liabilities, sales, profit,
 * main business income, net profit, tax paid and owners' equity. Every figure is a string, not a
 * number, so values keep whatever units or placeholder text they were set with. Nothing here
 * computes or cross-checks them, such as equity against assets minus liabilities.
 */
package com.velvozo.app.bean.compinfo;

//企业资产状况信息
public class CrOrgIndustryStatus {
	private String zcze;		//资产总额
	private String fzze;		//负债总额
	private String xsze;		//销售总额
	private String lrze;		//利润总额
	private String zyyw;		//主营业务收入
	private String jlr;		//净利润
	private String nsze;		//纳税总额
	private String qyhj;		//所有者权益合计

	public String getZcze() {
		return zcze;
	}

	public void setZcze(String zcze) {
		this.zcze = zcze;
	}

	public String getFzze() {
		return fzze;
	}

	public void setFzze(String fzze) {
		this.fzze = fzze;
	}

	public String getXsze() {
		return xsze;
	}

	public void setXsze(String xsze) {
		this.xsze = xsze;
	}

	public String getLrze() {
		return lrze;
	}

	public void setLrze(String lrze) {
		this.lrze = lrze;
	}

	public String getZyyw() {
		return zyyw;
	}

	public void setZyyw(String zyyw) {
		this.zyyw = zyyw;
	}

	public String getJlr() {
		return jlr;
	}

	public void setJlr(String jlr) {
		this.jlr = jlr;
	}

	public String getNsze() {
		return nsze;
	}

	public void setNsze(String nsze) {
		this.nsze = nsze;
	}

	public String getQyhj() {
		return qyhj;
	}

	public void setQyhj(String qyhj) {
		this.qyhj = qyhj;
	}

}
