/*
 * Wraps a single list of QuickSearchOrgInfoBean entries, which reads null until setOrglist is
 * called.
 */
package com.velvozo.app.bean;

import java.util.List;

public class QuickSearchOrgOut {
	private List<QuickSearchOrgInfoBean> orglist;

	public List<QuickSearchOrgInfoBean> getOrglist() {
		return orglist;
	}

	public void setOrglist(List<QuickSearchOrgInfoBean> orglist) {
		this.orglist = orglist;
	}
}
