/*
 * Base for data-access objects: it keeps the outcome of the last request (status, message, result
 * code) and lazily opens the local FinalDb database. Subclasses call setResponseInfo after a
 * failed or finished network call, and callers then read isSuccess, getStatus and getMessage. The
 * status only moves away from SUCCESS on failure, so clearStatus is needed to reuse an instance
 * after an error.
 */
package com.velvozo.app.dao;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;

import net.tsz.afinal.FinalDb;

/**
 * 数据存取基类
 * 
 */
public abstract class BaseDao {
	private DaoStatus status = DaoStatus.SUCCESS;
	private String message;
	private String dbName = "";
	private int resultCode;
	protected Context mContext;
	public FinalDb dbHandler;

	public BaseDao(Context context) {
		mContext = context;
	}

	protected FinalDb getDbHandler() {
		// dbName starts as "", so the first call always creates the handler for "x315.db"; later
		// calls reuse it.
		if (dbHandler == null || !dbName.equals("x315.db")) {
			dbName = "x315.db";
			dbHandler = FinalDb.create(mContext, dbName);
		}
		return dbHandler;
	}

	/**
	 * Maps the response code: 0 only records the message; 1 to 99 means OPREATION_FAILD; anything
	 * else, such as -1 or 100, means NETWORK_ERROR. The result code is recorded in every case.
	 */
	protected void setResponseInfo(NetResponse nr) {
		setResultCode(nr.getCode());
		// A code of 0 leaves the status untouched, so an earlier failure stays visible until
		// clearStatus runs.
		if (nr.getCode() == 0) {
			setMessage(nr.getMessage());
		}
		else if (nr.getCode() > 0
				&& nr.getCode() < 100) {
			setStatus(DaoStatus.OPREATION_FAILD);
			setMessage(nr.getMessage());
		}
		else {
			setStatus(DaoStatus.NETWORK_ERROR);
			setMessage(nr.getMessage());
		}
	}

	public boolean isSuccess() {
		return status == DaoStatus.SUCCESS;
	}

	public String getMessage() {
		return message;
	}

	protected void setMessage(String message) {
		this.message = message;
	}

	public DaoStatus getStatus() {
		return status;
	}

	protected void setStatus(DaoStatus status) {
		this.status = status;
	}

	protected void clearStatus() {
		this.status = DaoStatus.SUCCESS;
		this.message = null;
	}
	
	public int getResultCode() {
		return resultCode;
	}

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}
}
