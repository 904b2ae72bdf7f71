/*
 * Builds clock text from the current device time: a 12-hour hour, a colon-prefixed minute, and a
 * short US-English weekday, month and day. Each getter reads its own Calendar, so separate calls
 * can straddle a minute change.
 */
package com.welrovan.constants;

import java.util.Calendar;
import java.util.Locale;

public class TimeTextProvider {
	public static String getHourText() {
		final Calendar calendar = Calendar.getInstance();
		return formatHour(calendar.get(Calendar.HOUR));
	}

	/**
	 * HOUR runs from 0 to 11, so 0 shows as "12", 7 as "07" and 11 as "11".
	 */
	private static String formatHour(int hour) {
		String text = "";
		if (hour < 10 && hour >= 1) {
			text = String.format("0%s", hour);
		}
		if (hour >= 10) {
			text = String.valueOf(hour);
		}
		if (hour == 0) {
			text = String.valueOf(12);
		}
		return text;
	}

	public static String getMinuteText() {
		final Calendar calendar = Calendar.getInstance();
		return ":" + formatMinute(calendar.get(Calendar.MINUTE));
	}

	private static String formatMinute(int minute) {
		String text = "";
		if (minute < 10 && minute >= 0) {
			text = String.format("0%s", minute);
		}
		if (minute >= 10) {
			text = String.valueOf(minute);
		}
		return text;
	}

	public static String getDateText() {
		final Calendar calendar = Calendar.getInstance();
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		String month = calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT,
				Locale.US);
		String dayName = calendar.getDisplayName(Calendar.DAY_OF_WEEK,
				Calendar.SHORT, Locale.US);
		calendar.getDisplayName(Calendar.AM_PM, Calendar.SHORT,
				Locale.US);
		// Weekday, two spaces, month, one space, then the day with no padding.
		return dayName + "  " + month + " " + day;
	}
}
