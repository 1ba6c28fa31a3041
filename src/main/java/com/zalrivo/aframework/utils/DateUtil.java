/*
 * Formats, parses, compares and shifts java.util.Date values in the default time zone and locale.
 * Formatters are built fresh per call and return a fixed zero-filled string for null input.
 * dateDiff counts interval boundaries between two dates, and dateAdd moves a date by whole
 * intervals through Calendar. TimeSpan carries the hours and minutes that getTimeSpan derives from
 * a decimal hour value.
 */
package com.zalrivo.aframework.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
	public enum IntervalType{
		YEAR,
		QUARTER,
		MONTH,
		WEEK,
		DAY,
		HOUR,
		MINUTE,
		SECOND;
	}
	/**
	 * The string getters pad with zeros and keep the last two chars, so 7 gives "07" and 123 gives
	 * "23".
	 */
	public static class TimeSpan {
		private int hours;
		private int minutes;
		public int getHours() {
			return hours;
		}
		public void setHours(int hours) {
			this.hours = hours;
		}
		public int getMinutes() {
			return minutes;
		}
		public void setMinutes(int minutes) {
			this.minutes = minutes;
		}
		public String getHourStr() {
			String txt = "00" + hours;
			return txt.substring(txt.length()-2);
		}
		public String getMinuteStr() {
			String txt = "00" + minutes;
			return txt.substring(txt.length()-2);
		}
	}
	/**
	 * 按 "00:00" 格式返回时分
	 */
	public static String getShortTime(Date date) {
		if (date == null) return "00:00";
		SimpleDateFormat df = new SimpleDateFormat("HH:mm");
		return df.format(date);
	}
	/**
	 * 按 "00:00:00" 返回时间
	 */
	public static String getTimeString(Date date) {
		if (date == null) return "00:00:00";
		SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
		return df.format(date);
	}
	/**
	 * 按 "0000-00-00" 格式返回日期
	 */
	public static String getDateString(Date date) {
		if (date == null) return "0000-00-00";
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		return df.format(date);
	}

    public static String getDottedDateString(Date date){
        if(date==null) return "0000.00.00";
        SimpleDateFormat df = new SimpleDateFormat("yyyy.MM.dd");
        return df.format(date);
    }
	
	/**
	 * 按 00/00 格式返回月、天
	 */
	public static String getShortDateString(Date date) {
		if (date == null) return "00/00";
		SimpleDateFormat df = new SimpleDateFormat("MM/dd");
		return df.format(date);
	}
	
	public static Date parse(String year, String month, String day) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		Date retDate = null;
		try {
			// Default lenient parsing accepts unpadded parts and rolls out-of-range ones over,
			// e.g. month 13 becomes January of the next year; unparsable text returns null.
			retDate = df.parse(year + "-" + month + "-" + day);
		} catch (ParseException e) {
		}
		return retDate;
	}
	
	public static Date parse(int year, int month, int day) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		Date retDate = null;
		try {
			retDate = df.parse(year + "-" + month + "-" + day);
		} catch (ParseException e) {
		}
		return retDate;
	}
	/**
	 * 返回星期名称 星期一、星期二等
	 */
	public static String getWeek(Date date) {
		if(date == null) return "";
		// Full weekday name in the default locale; getWeekIndex removes the "星期" prefix, which
		// only changes names that contain it.
		SimpleDateFormat df = new SimpleDateFormat("EEEE");
		return df.format(date);
	}
	/**
	 * 返回星期的索引号
	 */
	public static String getWeekIndex(Date date) {
		return getWeek(date).replace("星期", "");
	}
	/**
	 * 返回小时字符串 "00" 格式
	 */
	public static String getHour(Date date) {
		if (date == null) return "00";
		SimpleDateFormat df = new SimpleDateFormat("HH");
		return df.format(date);
	}
	/**
	 * 返回分钟字符串 "00" 格式
	 */
	public static String getMinute(Date date) {
		if (date == null) return "00";
		SimpleDateFormat df = new SimpleDateFormat("mm");
		return df.format(date);
	}
	
	/**
	 * 判断是否同一天
	 */
	public static boolean isEqualDay(Date d1, Date d2) {
		// Uses the deprecated Date getters, which read fields in the default time zone; a null
		// argument throws.
		return d1.getYear() == d2.getYear() && d1.getMonth() == d2.getMonth() && d1.getDate() == d2.getDate();
	}
	
	/**
	 * 将10进制的时间转换成时:分格式
	 */
	public static TimeSpan getTimeSpan(float timeValue) {
		String strTime = timeValue + "";
		
		// Splits the float's text at the dot: 1.5 gives hours 1 and minutes (int)(0.5*60)=30, and
		// 2.25 gives 2 and 15.
		String strHours = strTime.substring(0, strTime.indexOf("."));
		String strMinutes = strTime.substring(strTime.indexOf(".") + 1);
		
		TimeSpan ts = new TimeSpan();
		ts.setHours(Integer.parseInt(strHours));
		ts.setMinutes((int) (Float.parseFloat("0." + strMinutes) * 60)) ;
		return ts;
	}
	
	/**
	 * 时间比较
	 * @param timeInterval 时间间隔类型
	 */
	public static long dateDiff(IntervalType timeInterval, Date date1, Date date2) {
		// Result is date1 minus date2 in whole intervals, positive when date1 is later.
		long retValue = 0;
		if (timeInterval == IntervalType.YEAR) {
			Calendar c1 = Calendar.getInstance();
			c1.setTime(date1);
			long lDate1 = c1.get(Calendar.YEAR);
			c1.setTime(date2);
			long lDate2 = c1.get(Calendar.YEAR);
			// Compares only calendar years, so one second across a year boundary counts as 1.
			retValue = lDate1 - lDate2;
		} else if (timeInterval == IntervalType.QUARTER) {
			Calendar c1 = Calendar.getInstance();
			c1.setTime(date1);
			long lDate1 = c1.get(Calendar.YEAR) * 4;
			c1.setTime(date2);
			long lDate2 = c1.get(Calendar.YEAR) * 4;
			c1.setTime(date1);
			// Quarter index is year*4 + month/3 with 0-based months, so month 3 minus month 2 of
			// the same year gives 1.
			lDate1 += c1.get(Calendar.MONTH) / 3;
			c1.setTime(date2);
			lDate2 += c1.get(Calendar.MONTH) / 3;
			retValue = lDate1 - lDate2;
		} else if (timeInterval == IntervalType.MONTH) {
			Calendar c1 = Calendar.getInstance();
			c1.setTime(date1);
			long lDate1 = c1.get(Calendar.YEAR) * 12;
			c1.setTime(date2);
			long lDate2 = c1.get(Calendar.YEAR) * 12;
			c1.setTime(date1);
			// Month index is year*12 + month, so month 0 of one year minus month 11 of the prior
			// year gives 1.
			lDate1 += c1.get(Calendar.MONTH);
			c1.setTime(date2);
			lDate2 += c1.get(Calendar.MONTH);
			retValue = lDate1 - lDate2;
		} else if (timeInterval == IntervalType.WEEK) {
			// 各自换算为所在周第一天的本地天数后再相减
			Calendar c1 = Calendar.getInstance();
			c1.setTime(date1);
			// Epoch millis shifted by zone and DST offsets give a local day number; floorDiv keeps
			// days before 1970 from rounding toward zero.
			long lDate1 = Math.floorDiv(date1.getTime() + c1.get(Calendar.ZONE_OFFSET) + c1.get(Calendar.DST_OFFSET), 86400000L);
			c1.setTime(date2);
			long lDate2 = Math.floorDiv(date2.getTime() + c1.get(Calendar.ZONE_OFFSET) + c1.get(Calendar.DST_OFFSET), 86400000L);
			c1.setTime(date1);
			// Steps back to the locale's first day of the week: with Monday first, a Wednesday
			// (DAY_OF_WEEK 4) moves back (4-2+7)%7=2 days.
			lDate1 -= (c1.get(Calendar.DAY_OF_WEEK) - c1.getFirstDayOfWeek() + 7) % 7;
			c1.setTime(date2);
			lDate2 -= (c1.get(Calendar.DAY_OF_WEEK) - c1.getFirstDayOfWeek() + 7) % 7;
			// Both values are week starts, so the difference is an exact multiple of 7.
			retValue = (lDate1 - lDate2) / 7;
		} else if (timeInterval == IntervalType.DAY) {
			@SuppressWarnings("deprecation")
			Date dd1 = (Date) date1.clone();
			@SuppressWarnings("deprecation")
			Date dd2 = (Date) date2.clone();
			// Hours and minutes are cleared on clones, so the callers' dates are not modified.
			dd1.setHours(0);
			dd1.setMinutes(0);
			dd2.setHours(0);
			dd2.setMinutes(0);
			// 各自换算为天数后再相减
			long lDate1 = dd1.getTime() / 1000 / 60 / 60 / 24;
			long lDate2 = dd2.getTime() / 1000 / 60 / 60 / 24;
			retValue = lDate1 - lDate2;
		} else if (timeInterval == IntervalType.HOUR) {
			// Counts hour boundaries on epoch time, so 10:59 to 11:00 gives 1 although only a
			// minute apart.
			long lDate1 = date1.getTime() / 1000 / 60 / 60; // 时
			long lDate2 = date2.getTime() / 1000 / 60 / 60;
			retValue = lDate1 - lDate2;
		} else if (timeInterval == IntervalType.MINUTE) {
			long lDate1 = date1.getTime() / 1000 / 60; // 分
			long lDate2 = date2.getTime() / 1000 / 60;
			retValue = lDate1 - lDate2;
		} else if (timeInterval == IntervalType.SECOND) {
			long lDate1 = date1.getTime() / 1000; // 秒
			long lDate2 = date2.getTime() / 1000;
			retValue = lDate1 - lDate2;
		} else {
			// Reached only for a null interval, giving the raw millisecond difference.
			retValue = date1.getTime() - date2.getTime();
		}

		return retValue;
	}
	
	/**
	 * 时间累加
	 * @param date 时间
	 * @param timeInterval 时间间隔类型
	 * @param num 间隔数量
	 */
	public static Date dateAdd(Date date, IntervalType timeInterval, int num) {
		// A null interval throws from the switch.
		Calendar c1 = Calendar.getInstance();
		c1.setTime(date);
		switch (timeInterval) {
		case YEAR:
			c1.set(Calendar.YEAR, c1.get(Calendar.YEAR) + num);
			break;
		case QUARTER:
			// The lenient calendar normalizes overflow, so adding 3 months to month 11 rolls into
			// month 2 of the next year.
			c1.set(Calendar.MONTH, c1.get(Calendar.MONTH) + num * 3);
			break;
		case MONTH:
			c1.set(Calendar.MONTH, c1.get(Calendar.MONTH) + num);
			break;
		case WEEK:
			c1.set(Calendar.WEEK_OF_YEAR, c1.get(Calendar.WEEK_OF_YEAR) + num);
			break;
		case DAY:
			c1.set(Calendar.DATE, c1.get(Calendar.DATE) + num);
			break;
		case HOUR:
			c1.set(Calendar.HOUR, c1.get(Calendar.HOUR) + num);
			break;
		case MINUTE:
			c1.set(Calendar.MINUTE, c1.get(Calendar.MINUTE) + num);
			break;
		case SECOND:
			c1.set(Calendar.SECOND, c1.get(Calendar.SECOND) + num);
			break;
		default:
			break;
		}
		return c1.getTime();
	}
	
	public static int getYear(Date date) {
		Calendar c1 = Calendar.getInstance();
		c1.setTime(date);
		return c1.get(Calendar.YEAR);
	}
	public static int getMonth(Date date) {
		Calendar c1 = Calendar.getInstance();
		c1.setTime(date);
		// Calendar.MONTH is 0-based, so adding 1 returns 1 to 12.
		return c1.get(Calendar.MONTH) + 1;
	}
	public static int getDay(Date date) {
		Calendar c1 = Calendar.getInstance();
		c1.setTime(date);
		return c1.get(Calendar.DATE);
	}
}
