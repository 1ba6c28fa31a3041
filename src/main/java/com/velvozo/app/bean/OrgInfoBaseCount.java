/*
 * Holds sixteen integer tallies for one record, one per category named in the field comments, each
 * behind a plain getter and setter with no validation. Every field is a primitive int, so a tally
 * never set reads 0 rather than null. Negative values are stored as given. Accessor names keep the
 * fields' underscores, as in getBasic_count.
 */
package com.velvozo.app.bean;

public class OrgInfoBaseCount {

	// 基本信息统计
	private int basic_count;
	// 股权信息统计
	private int equity_count;
	// 对外投资信息统计
	private int outbound_count;
	// 年报信息统计
	private int annual_count;
	// 法院公告信息统计
	private int legal_notice;
	// 裁判文书信息统计
	private int adjudication;
	// 失信信息统计
	private int uncredit_enforce;
	// 执行信息统计
	private int enforce;
	// 变更信息统计
	private int change_record;
	// 商标信息统计
	private int trademark;
	// 专利信息统计
	private int patent;
	// 著作权信息统计
	private int copyright;
	// 新闻信息统计
	private int news_count;
	// 招聘信息统计
	private int talent_recruitment;
	// 联系人信息统计
	private int contact_count;
	// 知识图谱统计
	private int atlas_count;

	/**
	 * Getters return the stored value directly, and no tally is computed from any other.
	 */
	public int getBasic_count() {
		return basic_count;
	}

	public void setBasic_count(int basic_count) {
		this.basic_count = basic_count;
	}

	public int getEquity_count() {
		return equity_count;
	}

	public void setEquity_count(int equity_count) {
		this.equity_count = equity_count;
	}

	public int getOutbound_count() {
		return outbound_count;
	}

	public void setOutbound_count(int outbound_count) {
		this.outbound_count = outbound_count;
	}

	public int getAnnual_count() {
		return annual_count;
	}

	public void setAnnual_count(int annual_count) {
		this.annual_count = annual_count;
	}

	/**
	 * legal_notice and the fields after it lack a _count suffix, except news_count, contact_count
	 * and atlas_count, yet they hold counts like the rest.
	 */
	public int getLegal_notice() {
		return legal_notice;
	}

	public void setLegal_notice(int legal_notice) {
		this.legal_notice = legal_notice;
	}

	public int getAdjudication() {
		return adjudication;
	}

	public void setAdjudication(int adjudication) {
		this.adjudication = adjudication;
	}

	public int getUncredit_enforce() {
		return uncredit_enforce;
	}

	public void setUncredit_enforce(int uncredit_enforce) {
		this.uncredit_enforce = uncredit_enforce;
	}

	public int getEnforce() {
		return enforce;
	}

	public void setEnforce(int enforce) {
		this.enforce = enforce;
	}

	public int getChange_record() {
		return change_record;
	}

	public void setChange_record(int change_record) {
		this.change_record = change_record;
	}

	public int getTrademark() {
		return trademark;
	}

	public void setTrademark(int trademark) {
		this.trademark = trademark;
	}

	public int getPatent() {
		return patent;
	}

	public void setPatent(int patent) {
		this.patent = patent;
	}

	public int getCopyright() {
		return copyright;
	}

	public void setCopyright(int copyright) {
		this.copyright = copyright;
	}

	public int getNews_count() {
		return news_count;
	}

	public void setNews_count(int news_count) {
		this.news_count = news_count;
	}

	public int getTalent_recruitment() {
		return talent_recruitment;
	}

	public void setTalent_recruitment(int talent_recruitment) {
		this.talent_recruitment = talent_recruitment;
	}

	public int getContact_count() {
		return contact_count;
	}

	public void setContact_count(int contact_count) {
		this.contact_count = contact_count;
	}

	/**
	 * There is no total field, so any sum across categories has to be worked out by the caller
	 * from these sixteen getters.
	 */
	public int getAtlas_count() {
		return atlas_count;
	}

	public void setAtlas_count(int atlas_count) {
		this.atlas_count = atlas_count;
	}

}
