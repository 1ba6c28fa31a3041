/*
 * Carries one outbound-investment record as flat fields with getters and setters, and serves as
 * the element type of OrgDetailOut's outbound_investment list. Apart from the two int identifiers,
 * every field is a String, so amounts, dates and year counts arrive as text and must be parsed by
 * any code that needs numbers.
 */
package com.velvozo.app.bean.compinfo;

/**
 * 对外投资信息
 */
public class OrgOutboundInvestmentBean {

    /**
     * The int fields default to 0 when unset, so a stored 0 cannot be told apart from a value that
     * was never set.
     */
    private int id;//自增主键

    private int mbid;//主体Id

    /**
     * Stored independently of mbid; setting one never updates the other.
     */
    private String mbidEnc;//主体IdEnc

    private String zwmc;//企业法定中文名称

    private String fr;//法定代表人

    private String sfdm;//公民身份号码

    private String clsj;//成立时间

    private String qyxz;//企业性质

    private String qyztbj;//吊销/注销标记

    private String qyzt;//企业状态

    /**
     * Held as text, not as a number. It pairs with zcbz for its currency, and nothing here checks
     * either value.
     */
    private String zczb;//注册资本

    private String zcbz;//注册币种

    private String clns;//成立年数

    /**
     * The name and ID fields come in pairs, cym with cymid and xym with xymid. Each is set
     * separately, so callers must keep each pair consistent themselves.
     */
    private String cym;//曾用名

    private String xym;//现用名

    private String cymid;//曾用名Id

    private String xymid;//现用名Id

    private String flag;//子父级标识

    /**
     * Held as text, apart from its currency in czbz below.
     */
    private String sje;//累计实缴金额

    private String gsh;//股数或股权

    private String czbz;//货币币种

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getMbid() {
		return mbid;
	}

	public void setMbid(int mbid) {
		this.mbid = mbid;
	}

	public String getMbidEnc() {
		return mbidEnc;
	}

	public void setMbidEnc(String mbidEnc) {
		this.mbidEnc = mbidEnc;
	}

	public String getZwmc() {
		return zwmc;
	}

	public void setZwmc(String zwmc) {
		this.zwmc = zwmc;
	}

	public String getFr() {
		return fr;
	}

	public void setFr(String fr) {
		this.fr = fr;
	}

	public String getSfdm() {
		return sfdm;
	}

	public void setSfdm(String sfdm) {
		this.sfdm = sfdm;
	}

	public String getClsj() {
		return clsj;
	}

	public void setClsj(String clsj) {
		this.clsj = clsj;
	}

	public String getQyxz() {
		return qyxz;
	}

	public void setQyxz(String qyxz) {
		this.qyxz = qyxz;
	}

	public String getQyztbj() {
		return qyztbj;
	}

	public void setQyztbj(String qyztbj) {
		this.qyztbj = qyztbj;
	}

	public String getQyzt() {
		return qyzt;
	}

	public void setQyzt(String qyzt) {
		this.qyzt = qyzt;
	}

	public String getZczb() {
		return zczb;
	}

	public void setZczb(String zczb) {
		this.zczb = zczb;
	}

	public String getZcbz() {
		return zcbz;
	}

	public void setZcbz(String zcbz) {
		this.zcbz = zcbz;
	}

	public String getClns() {
		return clns;
	}

	public void setClns(String clns) {
		this.clns = clns;
	}

	public String getCym() {
		return cym;
	}

	public void setCym(String cym) {
		this.cym = cym;
	}

	public String getXym() {
		return xym;
	}

	public void setXym(String xym) {
		this.xym = xym;
	}

	public String getCymid() {
		return cymid;
	}

	public void setCymid(String cymid) {
		this.cymid = cymid;
	}

	public String getXymid() {
		return xymid;
	}

	public void setXymid(String xymid) {
		this.xymid = xymid;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getSje() {
		return sje;
	}

	public void setSje(String sje) {
		this.sje = sje;
	}

	public String getGsh() {
		return gsh;
	}

	public void setGsh(String gsh) {
		this.gsh = gsh;
	}

	public String getCzbz() {
		return czbz;
	}

	public void setCzbz(String czbz) {
		this.czbz = czbz;
	}
}
