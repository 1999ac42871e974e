/*
 * Formats timestamps for display. getTimeAgo and getDateFromTimestamp accept seconds or
 * milliseconds and treat any value below 10^12 as seconds. getYear and MonthYear always expect
 * seconds and format in GMT. The year and month helpers work in whole minutes, using fixed 365-day
 * years and 43800-minute months.
 */
package com.zenlatia.barcodescanner.common;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeStamp{
	private static final int SECOND_MILLIS = 1000;
	private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
	private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
	private static final int DAY_MILLIS = 24 * HOUR_MILLIS;

	public static final String DateFormat = "dd-MMM-yyyy";
	public static final String MonthYear = "MMM yyyy";
	public static final String YEAR = "yyyy";

	public static String getTimeAgo(long time, Context ctx) {
		// Example: 1,500,000,000 is below 10^12, so it is treated as seconds and becomes
		// 1,500,000,000,000 ms.
		if (time < 1000000000000L) {
			time *= 1000;
		}

		long now = System.currentTimeMillis();
		// Future or non-positive times return null, and callers pass that result straight to
		// setText.
		if (time > now || time <= 0) {
			return null;
		}

		String returndate = null;
		final long diff = now - time;
		// Picks a phrase by elapsed time. 30 minutes gives "30 minutes ago", 70 minutes "an hour
		// ago", 5 hours "5 hours ago", 60 hours "2 days ago", and 4 days or more gives a
		// dd-MMM-yyyy date.
		if (diff < MINUTE_MILLIS) {
			returndate = "Just now";
		} else if (diff < 2 * MINUTE_MILLIS) {
			returndate = "a minute ago";
		} else if (diff < 50 * MINUTE_MILLIS) {
			returndate = (diff / MINUTE_MILLIS) + " minutes ago";
		} else if (diff < 90 * MINUTE_MILLIS) {
			returndate = "an hour ago";
		} else if (diff < 24 * HOUR_MILLIS) {
			returndate = (diff / HOUR_MILLIS) + " hours ago";
		} else if (diff < 48 * HOUR_MILLIS) {
			returndate = "Yesterday";
		} else if (diff / DAY_MILLIS < 4) {
			returndate = diff / DAY_MILLIS + " days ago";
		} else {
			returndate = getDateFromTimestamp(time, DateFormat);
		}

		return returndate;
	}

	public static String getYear(long timestamp) {
		SimpleDateFormat formatter = new SimpleDateFormat(YEAR);
		formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
		// Always multiplies by 1000, so the argument must be in seconds.
		return formatter.format(new Date(timestamp * 1000));
	}

	public static String MonthYear(long timestamp) {
		SimpleDateFormat formatter = new SimpleDateFormat(MonthYear);
		formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
		return formatter.format(new Date(timestamp * 1000));
	}

	/**
	 * Takes seconds; 525600 is the number of minutes in a 365-day year. A gap of exactly one year
	 * gives 1.
	 */
	public static int getDifferencesYear(long timestampstart, long timestampend) {
		int differenceYear = 0;

		long starttime = timestampstart / 60;
		long endtime = timestampend / 60;

		long difference = endtime - starttime;
		if (difference > 0) {
			if (difference >= 525600) {
				differenceYear = (int) difference / 525600;
			}
		}

		return differenceYear;
	}

	/**
	 * Counts the months left over after whole years, where 43800 is 525600/12. Example: 600000
	 * minutes gives 600000 % 525600 = 74400, and 74400 / 43800 = 1.
	 */
	public static int getRemainingMonth(long timestampstart, long timestampend) {
		int differenceMonth = 0;

		long starttime = timestampstart / 60;
		long endtime = timestampend / 60;

		long difference = endtime - starttime;
		if (difference > 0) {
			long differenceYearV = difference % 525600;
			differenceMonth = (int) differenceYearV / 43800;
		}

		return differenceMonth;
	}

	public static String getDateFromTimestamp(long timestamp, String DateFormate) {
		if (timestamp < 1000000000000L) {
			timestamp *= 1000;
		}

		SimpleDateFormat sdf = new SimpleDateFormat(DateFormate);
		// Formats in the device's default time zone, unlike getYear and MonthYear, which use GMT.
		// Zero or negative input returns an empty string.
		sdf.setTimeZone(TimeZone.getDefault());

		if (timestamp > 0) {
			Date milidate = new Date(timestamp);
			return sdf.format(milidate);
		} else {
			return "";
		}
	}
}
