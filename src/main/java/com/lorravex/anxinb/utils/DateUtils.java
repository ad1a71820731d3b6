/*
 * Converts between date-time strings and epoch milliseconds, formats the current time as
 * yyyy-MM-dd HH:mm:ss, and reshapes instruction strings by turning commas into line breaks or
 * keeping only the part after the first space.
 */
package com.lorravex.anxinb.utils;

import android.annotation.SuppressLint;

import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

@SuppressLint("SimpleDateFormat")
public class DateUtils {
	private static String TAG = DateUtils.class.getName();

	/* 默认的日期时间格式 */
	private static DateFormat FORMATTER = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	/**
	 * 把时间字符串转成毫秒
	 * 
	 * @param source
	 * @param pattern
	 * @return long
	 */
	public static long parseToMillis(String source, String pattern) {
		// Stays 0 when parsing fails, so callers receive the epoch instant for a string that
		// cannot be parsed.
		long millis = 0;
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		try {
			millis = format.parse(source).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return millis;
	}

	/**
	 * 获取当前时间字符串
	 * 
	 * @return String
	 */
	public static String currentDateTime() {
		long millis = System.currentTimeMillis();
		// java.sql.Date extends java.util.Date, so the shared formatter prints both the date
		// fields and the time fields.
		return FORMATTER.format(new Date(millis));
	}

	/**
	 * 改变中英状态下逗号为换行
	 * 
	 * @return Sting
	 */
	public static String normalizeSeparators(String instruction) {

		String rpl = "\n";
		// Full-width commas are checked first, and if any are present the ASCII commas stay as
		// they are: "a，b,c" becomes "a\nb,c".
		if (instruction.contains("，")) {
			instruction = instruction.replace("，", rpl);
		} else if (instruction.contains(",")) {
			instruction = instruction.replace(",", rpl);
		}
		return instruction;
	}

	/**
	 * 提取字符串中的时间
	 * 
	 * @return Sting
	 */
	public static String extractTime(String instruction) {

		try {

			// For "yyyy-MM-dd HH:mm:ss" text, the second token is the time; if there is no space,
			// index 1 is out of range and the input comes back unchanged.
			return instruction.split(" ")[1];
		} catch (Exception e) {
			e.printStackTrace();
		}

		return instruction;
	}

}
