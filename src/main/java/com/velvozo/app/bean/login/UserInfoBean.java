package com.velvozo.app.bean.login;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.core.JSONBean;

/**
 * 会员对象
 *
 */
@SuppressWarnings("serial")
public class UserInfoBean extends JSONBean {
	@Id
    private String uid;			//用户id
    private String dlm;			//登录名
    private String xm;			//姓名
    private String sjhm;		//手机号码
    private String yx;			//邮箱
    private String tx;			//头像
    private int xb;				//性别
    private String uf;			//会员等级
    private int ye;				//余额
    private int gzsl;			//关注数量
    private int jksl;			//借款数量

    private String token;		//令牌

    /**
     * Gets the value of uid
     *
     * @return the value of uid
     */
    public String getUid() {
        return uid;
    }

    /**
     * Sets the uid
     * <p>You can use getUid() to get the value of uid</p>
     *
     * @param uid uid
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Gets the value of dlm
     *
     * @return the value of dlm
     */
    public String getDlm() {
        return dlm;
    }

    /**
     * Sets the dlm
     * <p>You can use getDlm() to get the value of dlm</p>
     *
     * @param dlm dlm
     */
    public void setDlm(String dlm) {
        this.dlm = dlm;
    }

    /**
     * Gets the value of xm
     *
     * @return the value of xm
     */
    public String getXm() {
        return xm;
    }

    /**
     * Sets the xm
     * <p>You can use getXm() to get the value of xm</p>
     *
     * @param xm xm
     */
    public void setXm(String xm) {
        this.xm = xm;
    }

    /**
     * Gets the value of sjhm
     *
     * @return the value of sjhm
     */
    public String getSjhm() {
        return sjhm;
    }

    /**
     * Sets the sjhm
     * <p>You can use getSjhm() to get the value of sjhm</p>
     *
     * @param sjhm sjhm
     */
    public void setSjhm(String sjhm) {
        this.sjhm = sjhm;
    }

    /**
     * Gets the value of yx
     *
     * @return the value of yx
     */
    public String getYx() {
        return yx;
    }

    /**
     * Sets the yx
     * <p>You can use getYx() to get the value of yx</p>
     *
     * @param yx yx
     */
    public void setYx(String yx) {
        this.yx = yx;
    }

    /**
     * Gets the value of tx
     *
     * @return the value of tx
     */
    public String getTx() {
        return tx;
    }

    /**
     * Sets the tx
     * <p>You can use getTx() to get the value of tx</p>
     *
     * @param tx tx
     */
    public void setTx(String tx) {
        this.tx = tx;
    }

    /**
     * Gets the value of xb
     *
     * @return the value of xb
     */
    public int getXb() {
        return xb;
    }

    /**
     * Sets the xb
     * <p>You can use getXb() to get the value of xb</p>
     *
     * @param xb xb
     */
    public void setXb(int xb) {
        this.xb = xb;
    }

    /**
     * Gets the value of uf
     *
     * @return the value of uf
     */
    public String getUf() {
        return uf;
    }

    /**
     * Sets the uf
     * <p>You can use getUf() to get the value of uf</p>
     *
     * @param uf uf
     */
    public void setUf(String uf) {
        this.uf = uf;
    }

    /**
     * Gets the value of ye
     *
     * @return the value of ye
     */
    public int getYe() {
        return ye;
    }

    /**
     * Sets the ye
     * <p>You can use getYe() to get the value of ye</p>
     *
     * @param ye ye
     */
    public void setYe(int ye) {
        this.ye = ye;
    }

    /**
     * Gets the value of gzsl
     *
     * @return the value of gzsl
     */
    public int getGzsl() {
        return gzsl;
    }

    /**
     * Sets the gzsl
     * <p>You can use getGzsl() to get the value of gzsl</p>
     *
     * @param gzsl gzsl
     */
    public void setGzsl(int gzsl) {
        this.gzsl = gzsl;
    }

    /**
     * Gets the value of jksl
     *
     * @return the value of jksl
     */
    public int getJksl() {
        return jksl;
    }

    /**
     * Sets the jksl
     * <p>You can use getJksl() to get the value of jksl</p>
     *
     * @param jksl jksl
     */
    public void setJksl(int jksl) {
        this.jksl = jksl;
    }

    /**
     * Gets the value of token
     *
     * @return the value of token
     */
    public String getToken() {
        return token;
    }

    /**
     * Sets the token
     * <p>You can use getToken() to get the value of token</p>
     *
     * @param token token
     */
    public void setToken(String token) {
        this.token = token;
    }
}
