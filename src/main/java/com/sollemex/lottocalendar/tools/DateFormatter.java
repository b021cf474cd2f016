/*
 * Static helpers that parse date strings, mostly in the SQL form yyyy-MM-dd, and reformat them for
 * display: Thai-locale day, month and short year, or a plain year, month or two-digit day. They
 * also do date arithmetic by day, week, month or year. Every method builds its own
 * SimpleDateFormat, so no formatter instance is shared between calls. Parse failures never reach
 * the caller: the display helpers return an empty string and getCalculatedDate returns null.
 */
package com.sollemex.lottocalendar.tools;

import com.sollemex.lottocalendar.commonclass.Consts;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {

	/**
	 * Pattern constants used by the methods below; they are static but not final, so assigning one
	 * changes every later call.
	 */
	private static String DATE_PATTERN_SQL = "yyyy-MM-dd";
	private static String DATE_PATTERN_MONTH = "yyyy-MM";
	private static String DATE_PATTERN_YEAR = "yyyy";
	private static String DATE_PATTERN_CREDITCARD = "d";
	private static String TIME_PATTERN = "HH:mm";

	/**
	 * Only date => SQL => 2015-04-05
	 * */
	public static String convertDateToString(java.util.Date date) {
		SimpleDateFormat formatter = new SimpleDateFormat(DATE_PATTERN_SQL);
		return formatter.format(date);
	}

	/**
	 * Only Time => 22:04
	 * */
	public static String convertTimeToString(java.util.Date date) {
		// Hours and minutes on a 24-hour clock, e.g. 22:04, formatted with a Thai locale.
		SimpleDateFormat formatter = new SimpleDateFormat(TIME_PATTERN, new Locale("th", "THA"));
		return formatter.format(date);
	}

	/**
	 * Date Thai format with day, month and short Thai year => 5 May 58
	 * */
	public static String formateDateThaiDay(String oldstringDate) {
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN_SQL, new Locale("th", "THA"));
		String newDate = "";
		try {
			Date date = sdf.parse(oldstringDate);
			// getYear counts from 1900, so subtracting 57 leaves the last two digits of the Thai
			// year: 2015 gives 115 - 57 = 58, matching 2558. The number goes straight into the
			// pattern, where digits are not pattern letters and print as they are, so 2015-04-05
			// becomes the day 5, the Thai short month name and 58.
			int year = date.getYear() - 57;
			sdf = new SimpleDateFormat("d MMM " + year, new Locale("th", "THA"));
			newDate = sdf.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return newDate;
	}

	/**
	 * Day of month only => 5
	 * */
	public static String formateDayCreditcard(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN_CREDITCARD);
		return sdf.format(date);
	}

	/**
	 * Date Thai format without Day (month and short Thai year) => May 58
	 * */
	public static String formateDateThaiMonth(String oldstringDate) {
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN_SQL, new Locale("th", "THA"));
		String newDate = "";
		try {
			Date date = sdf.parse(oldstringDate);
			int year = date.getYear() - 57;
			// Same year arithmetic as formateDateThaiDay; the pattern drops the day and keeps a
			// leading space, so the output starts with a space.
			sdf = new SimpleDateFormat(" MMM " + year, new Locale("th", "THA"));
			newDate = sdf.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return newDate;
	}

	/**
	 * Date Thai format without Day and Mount (only Year)
	 * */
	public static String formateDateThaiYear(String oldstringDate) {
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN_SQL, new Locale("th", "THA"));
		String newDate = "";
		try {
			Date date = sdf.parse(oldstringDate);
			int year = date.getYear() - 57;
			// The pattern holds only the year digits, so the formatter outputs just that number,
			// e.g. 58 for 2015-04-05.
			sdf = new SimpleDateFormat("" + year, new Locale("th", "THA"));
			newDate = sdf.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return newDate;
	}

	public static String formateYear(String oldstringDate){
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN_SQL, Locale.getDefault());
		SimpleDateFormat newdf = new SimpleDateFormat(DATE_PATTERN_YEAR, Locale.getDefault());
		String newDate ;
		try {
			newDate = newdf.format(sdf.parse(oldstringDate));
		} catch (ParseException e) {
			newDate = "";
		}
		return newDate;
	}

	public static String formateDay(String oldstringDate){
		// Parses a bare day number and reprints it with two digits, so "5" becomes "05";
		// non-numeric input yields an empty string.
		SimpleDateFormat sdf = new SimpleDateFormat("d", Locale.getDefault());
		SimpleDateFormat newdf = new SimpleDateFormat("dd", Locale.getDefault());
		String newDate ;
		try {
			newDate = newdf.format(sdf.parse(oldstringDate));
		} catch (ParseException e) {
			newDate = "";
		}
		return newDate;
	}

	public static String formateMonth(String oldstringDate){
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN_SQL, Locale.getDefault());
		SimpleDateFormat newdf = new SimpleDateFormat(DATE_PATTERN_MONTH, Locale.getDefault());
		String newDate ;
		try {
			newDate = newdf.format(sdf.parse(oldstringDate));
		} catch (ParseException e) {
			newDate = "";
		}
		return newDate;
	}

	/**
	 * Parameter based
	 * @param inputDate     DATE_PATTERN_SQL 2015-04-05
	 * @param type          day, week, month or year
	 * @param noufOfDays    number of units to add
	 * */
	public static String getCalculatedDate(String inputDate, String type, int noufOfDays) {
		SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN_SQL);
		try {
			Date date = format.parse(inputDate);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			// An unrecognized type adds nothing, so the parsed date comes back reformatted but
			// unchanged. Example: 2015-04-05 with "month" and 1 gives 2015-05-05; "week" with 2
			// adds 14 days and gives 2015-04-19.
			if (type.equals("day")) {
				calendar.add(Calendar.DAY_OF_YEAR, noufOfDays);
			} else if (type.equals("week")) {
				calendar.add(Calendar.WEEK_OF_MONTH, noufOfDays);
			} else if (type.equals("month")) {
				calendar.add(Calendar.MONTH, noufOfDays);
			} else if (type.equals("year")) {
				calendar.add(Calendar.YEAR, noufOfDays);
			}

			Date newDate = calendar.getTime();
			return format.format(newDate);
		} catch (ParseException e) {
			Consts.MyLog("TAG", "Error in Parsing Date : " + e.getMessage());
		}
		return null;
	}
}
