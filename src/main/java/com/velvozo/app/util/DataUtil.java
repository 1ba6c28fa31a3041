/*
 * Rounds floats half-up to a number of decimal places, two by default, using a BigDecimal built
 * from the decimal string. Because of that, 2.675f becomes 2.68 instead of rounding the binary
 * value, which lies just below 2.675.
 */
package com.velvozo.app.util;

import java.math.BigDecimal;

/**
 * 数据转换类
 * 
 */
public class DataUtil {

	/** 保留两位小数采用的规则 ，舍入模式 **/
	public static final int ROUNDING_MODE = BigDecimal.ROUND_HALF_UP;// 四舍五入
	public static final int DEMICAL_PLACE_TWO = 2;

	public static float parseFloat(float f) {
		return parseFloat(f, DEMICAL_PLACE_TWO);
	}

	public static float parseFloat(float f, int place) {
		BigDecimal b = new BigDecimal(String.valueOf(f));
		return b.setScale(place, ROUNDING_MODE).floatValue();
	}

	public static float parseString(String f) {
		return parseString(f, DEMICAL_PLACE_TWO);
	}

	public static float parseString(String f, int place) {
		// A string that is not a valid decimal number makes the BigDecimal constructor throw
		// NumberFormatException.
		BigDecimal b = new BigDecimal(f);
		return b.setScale(place, ROUNDING_MODE).floatValue();
	}

}
