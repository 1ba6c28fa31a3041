/*
 * Carries a list of OrgInfoBean hits plus five integer totals: maxcount, all_count, com_count,
 * man_count and pro_count. Values are stored as given, and nothing here ties a total to the list's
 * size. Unset totals read 0, and an unset list reads null.
 */
package com.velvozo.app.bean;

import java.util.List;

public class OrgSearchOut {

	private List<OrgInfoBean> orglist;
	private int maxcount;
	private int all_count;
	private int com_count;
	private int man_count;
	private int pro_count;

	public List<OrgInfoBean> getOrglist() {
		return orglist;
	}

	public void setOrglist(List<OrgInfoBean> orglist) {
		this.orglist = orglist;
	}

	public int getMaxcount() {
		return maxcount;
	}

	public void setMaxcount(int maxcount) {
		this.maxcount = maxcount;
	}

	public int getAll_count() {
		return all_count;
	}

	public void setAll_count(int all_count) {
		this.all_count = all_count;
	}

	public int getCom_count() {
		return com_count;
	}

	public void setCom_count(int com_count) {
		this.com_count = com_count;
	}

	public int getMan_count() {
		return man_count;
	}

	public void setMan_count(int man_count) {
		this.man_count = man_count;
	}

	public int getPro_count() {
		return pro_count;
	}

	public void setPro_count(int pro_count) {
		this.pro_count = pro_count;
	}

}
