/*
 * Represents one search as a local database row. The keyword is the @Id primary key, so each
 * keyword has at most one row, stamped with its search time.
 */
package com.velvozo.app.bean.local;

import net.tsz.afinal.annotation.sqlite.Id;

import java.util.Date;

/**
 * 搜索历史对象（本地库按关键字存一行）
 *
 */
public class SearchHistoryBean {
	// 关键字
	@Id
	private String name;
	// 搜索时间
	private Date time;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Date getTime() {
		return time;
	}

	public void setTime(Date time) {
		this.time = time;
	}

}
