/*
 * Static helpers for image upload, date formatting and comparison, countdown strings and input
 * checks. Most date helpers create a new SimpleDateFormat on each call, catch any parse failure
 * and return a fixed fallback string. getTime(long) and getTime(String) share one static formatter
 * that is created lazily. The validators show a short Toast when input fails.
 */
package com.ixdenex.oil.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixdenex.oil.http.Http;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Utils {

	/**
	 * Request id passed to Http, so the listener can recognise the upload response.
	 */
	public final static int UPLOAD_IMAGE = 5174;

	public static <T> boolean isEmptyList(List<T> list) {
		return list == null || list.isEmpty();
	}

	/**
	 * 上传图片
	 */
	public static void uploadImageForOil(Http http, String path, Http.OnHttpListener listener, String type) {
		// The string read from path is sent as the "bytes" field together with the caller's type,
		// in an array of alternating keys and values.
		String  mImage=UriUtils.readStream(path);
		String[] keysValues = { "bytes", mImage, "type", type };
		http.onHttp(UPLOAD_IMAGE, "/hhapp/uploadLogisticsFile", listener, keysValues);
	}

	static SimpleDateFormat formatter = null;

	/** 获取时间格式yyyy-MM-dd */
	public static String getStringDate(long times) {
		String ret = "";
		try {
			// The millisecond value is formatted in the default time zone.
			Timestamp cc = new Timestamp(times);
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			ret = format.format(cc);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/** 获取时间格式yyyy-MM-dd */
	public static String getStringDate(String times) {
		String ret = "";
		try {
			// Input that is not numeric returns the empty string.
			long t = Long.parseLong(times);
			ret = getStringDate(t);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	/** 比较日期  date1 比date2大 返回true 否则返回false*/
	public static boolean  compareDate(String date1 , String date2){
		try {
			// Equal dates return false, and a string that cannot be parsed also returns false.
			Date dt1 = new SimpleDateFormat("yyyy-MM-dd").parse(date1);
			Date dt2 = new SimpleDateFormat("yyyy-MM-dd").parse(date2);
			if (dt1.compareTo(dt2)>0){
				return true;
			}else{
				return  false;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 获取剩余时间格式
	 * 
	 * @param h
	 *            小时
	 * @param m
	 *            分
	 * @param s
	 *            秒
	 * @param d
	 *            天
	 */
	public static String getTime(int h, int m, int s, int d) {
		String dd, hh, mm, ss;
		// Values below 10 get a leading zero, so d=3 gives "03". Larger values stay as they are,
		// so 120 gives "120".
		dd = d < 10 ? "0" + d : d + "";
		hh = h < 10 ? "0" + h : h + "";
		mm = m < 10 ? "0" + m : m + "";
		// A zero or negative second count becomes "00", 5 becomes "05" and 42 stays "42".
		ss = s < 10 && s > 0 ? "0" + s : s > 0 ? s + "" : "00";

		return "剩下 " + dd + "天" + hh + "时" + mm + "分" + ss + "秒";
	}

	/** 获得两个时间的时间差 s1 - s2 格式为yyyy/MM/dd HH:mm:ss */
	public static String getRemainingTime(String s1, String s2) {
		long l1 = 0, l2 = 0;
		// Returned unchanged if either string fails to parse.
		String result = "00天00时00分00秒";
		try {
			l1 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(s1).getTime();
			l2 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(s2).getTime();
			result = getStringTime(l1 - l2);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/*
	 * @param time 日期，格式为yyyy/MM/dd HH:mm:ss，返回格式为yyyy-MM-dd HH:mm:ss
	 */
	public static String getDashedTimestamp(String time) {
		long l1 = 0l;
		// Returned when the input fails to parse.
		String res = "00:00:00";
		try {
			l1 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(time).getTime();
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date date = new Date(l1);
			res = simpleDateFormat.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return res;
	}

	/** 获得时间字符 yyyy-MM-dd HH:mm:ss */
	public static String getStringTimestamp(long time) {
		String ret = "0000-00-00 00:00:00";
		try {
			// SimpleDateFormat.format accepts the boxed long as a Number of milliseconds.
			ret = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/** 将毫秒时长转为剩余时间格式 */
	public static String getStringTime(long time) {
		String ret = "00:00:00";
		try {
			// Example: 90061000 ms gives s=90061, d=1, h=25%24=1, m=1501%60=1 and ss=1, which
			// yields "剩下 01天01时01分01秒".
			long s = time / 1000;
			int d = (int) (s / (24 * 60 * 60));
			int h = (int) s / (60 * 60) % 24;
			int m = (int) (s / 60) % 60;
			int ss = (int) s % 60;
			ret = getTime(h, m, ss, d);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	public static void toastShort(Context context, String str) {
		Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
	}

	public static boolean toastStrEmpty(Context context, String str, String msg) {
		boolean isEmpty = TextUtils.isEmpty(str);
		if (isEmpty) {
			toastShort(context, msg);
		}
		return isEmpty;
	}

	public static boolean toastIsPhoneNum(Context context, String str) {
		boolean ret = TextUtils.isEmpty(str);
		// Only emptiness and a length of 11 are checked, so any 11-character string passes.
		if (ret || str.length() != 11) {
			toastShort(context, "请输入正确的手机号码！");
			return false;
		}
		return true;
	}

	public static boolean toastIsEmail(Context context, String str) {
		// 电子邮件
		String regex_email = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";

		// A null str throws NullPointerException.
		if (!str.matches(regex_email)) {
			toastShort(context, "请输入正确格式的邮箱！");
			return false;
		}
		return true;
	}

	public static boolean toastIsTelOrFax(Context context, String str, int type) {
		// 传真 电话
		String regex_fax = "^(\\(\\d{3,4}\\)|\\d{3,4}-)?\\d{7,8}$";

		// Allows an optional prefix such as "(010)" or "0755-" followed by 7 or 8 digits, so
		// "0755-12345678" matches. A type of 0 picks the telephone message and any other type
		// picks the fax message.
		if (!str.matches(regex_fax)) {
			if (type == 0) {
				toastShort(context, "请输入正确格式的电话！");
			} else {
				toastShort(context, "请输入正确格式的传真！");
			}

			return false;
		}
		return true;
	}

	public static boolean isMobileNum(Context context, String str, int type) {
		// 电话 手机
		String regex_mobile = "[1][34578]\\d{9}";
		// Matches 11 digits that start with 1 followed by 3, 4, 5, 7 or 8, such as "13800000000".
		return !TextUtils.isEmpty(str) && str.matches(regex_mobile);
	}

	public static void toastShort(Context context, int str) {
		Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
	}

	public static String getTime() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		return formatter.format(System.currentTimeMillis());
	}

	public static String getTimestamp() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return formatter.format(System.currentTimeMillis());
	}

	/**
	 * 获取时间
	 * 
	 * @return 时间格式 yyyy-MM-dd
	 */
	public static String getTime(long time) {
		// The static formatter is created once and shared with getTime(String).
		if (formatter == null)
			formatter = new SimpleDateFormat("yyyy-MM-dd");
		return formatter.format(time);
	}

	/**
	 * 获取时间
	 * 
	 * @param time
	 *            时间戳格式
	 * @return yyyy-MM-dd
	 */
	public static String getTime(String time) {
		if (formatter == null)
			formatter = new SimpleDateFormat("yyyy-MM-dd");
		// Empty or non-numeric input, such as "abc", is returned unchanged.
		if (!TextUtils.isEmpty(time)) {
			try {
				long t = Long.parseLong(time);
				time = formatter.format(t);
			} catch (NumberFormatException e) {
			}
		}
		return time;
	}

	/**
	 * 判断日期是否过期
	 * 
	 * @param date 格式yyyy-MM-dd
	 * @return true 过期 false 没过期
	 */
	public static boolean isExpirationDate(String date) {
		try {
			Date dt1 = new SimpleDateFormat("yyyy-MM-dd").parse(date);
			// The date counts as expired once the clock passes one second before the end of that
			// day, which is local midnight plus 86,399,000 ms. Input that cannot be parsed is
			// treated as expired.
			if (dt1.getTime() + 3600 * 24 * 1000l - 1000 < System.currentTimeMillis()) {
				return true;
			}
			return false;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return true;
	}

	/**
	 * 比较数字大小
	 */
	public static boolean isBiggerNumber(String num1, String num2) {
		// If either string is null or not numeric, the method returns false.
		try {
			return isBiggerNumber(Double.parseDouble(num1), Double.parseDouble(num2));
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * 比较数字大小
	 */
	public static boolean isBiggerNumber(double num1, double num2) {
		return num1 > num2;
	}
}
