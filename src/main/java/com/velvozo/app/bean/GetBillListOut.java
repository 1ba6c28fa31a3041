/*
 * Holds one bill-list response; the order list stays null until setOrders is called.
 */
package com.velvozo.app.bean;

import java.util.List;

/**
 * 获取账单列表结果对象
 *
 */
public class GetBillListOut {
	// 订单列表
	private List<OrderInfoBean> orders;

	public List<OrderInfoBean> getOrders() {
		return orders;
	}

	public void setOrders(List<OrderInfoBean> orders) {
		this.orders = orders;
	}

}
