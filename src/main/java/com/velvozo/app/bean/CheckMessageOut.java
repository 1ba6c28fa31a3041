/*
 * Carries two integers, news and news_num, through plain accessors; each reads 0 until set.
 */
package com.velvozo.app.bean;

public class CheckMessageOut {

	private int news;
	private int news_num;

	public int getNews() {
		return news;
	}

	public void setNews(int news) {
		this.news = news;
	}

	public int getNews_num() {
		return news_num;
	}

	public void setNews_num(int news_num) {
		this.news_num = news_num;
	}

}
