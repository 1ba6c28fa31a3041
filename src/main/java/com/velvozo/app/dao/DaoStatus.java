package com.velvozo.app.dao;

/**
 * 数据层结果状态
 * 
 */
public enum DaoStatus {
	/** 网络请求成功 */
	SUCCESS,
	/** 网络不可用 */
	NETWORK_INVALID,
	/** 网络内部错误 */
	NETWORK_ERROR,
	/** 网络请求超时 */
	NETWORK_TIMEOUT,
	/** 业务内部错误 */
	OPREATION_FAILD;
}
