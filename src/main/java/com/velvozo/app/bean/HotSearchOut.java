/*
 * Wraps one list of HotSearchKeyBean entries, which reads null until setKeys is called.
 */
package com.velvozo.app.bean;

import java.util.List;

public class HotSearchOut {

	private List<HotSearchKeyBean> keys;

	public List<HotSearchKeyBean> getKeys() {
		return keys;
	}

	public void setKeys(List<HotSearchKeyBean> keys) {
		this.keys = keys;
	}

}
