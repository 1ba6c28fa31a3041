/*
 * Records one business-abnormality listing: the reason and date of listing, the reason and date of
 * removal, and the deciding authority. All five are strings, so the removal fields stay null
 * unless set, and nothing checks that removal comes after listing.
 */
package com.velvozo.app.bean.compinfo;

//经营异常信息
public class CrOrgBusinessAbnormityBean {
	private String lryy;		//列入原因
	private String lrrq;		//列入日期
	private String ycyy;		//移出原因
	private String ycrq;		//移出日期
	private String jdjg;		//作出决定机关

	public String getLryy() {
		return lryy;
	}

	public void setLryy(String lryy) {
		this.lryy = lryy;
	}

	public String getLrrq() {
		return lrrq;
	}

	public void setLrrq(String lrrq) {
		this.lrrq = lrrq;
	}

	public String getYcyy() {
		return ycyy;
	}

	public void setYcyy(String ycyy) {
		this.ycyy = ycyy;
	}

	public String getYcrq() {
		return ycrq;
	}

	public void setYcrq(String ycrq) {
		this.ycrq = ycrq;
	}

	public String getJdjg() {
		return jdjg;
	}

	public void setJdjg(String jdjg) {
		this.jdjg = jdjg;
	}

}
