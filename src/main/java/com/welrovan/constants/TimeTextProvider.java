package com.welrovan.constants;

import java.util.Calendar;
import java.util.Locale;

public class TimeTextProvider {
	public static String getHourText() {
		final Calendar calendar = Calendar.getInstance();
		return formatHour(calendar.get(Calendar.HOUR));
	}

	private static String formatHour(int hour) {
		String ft = "";
		if (hour < 10 && hour >= 1) {
			ft = String.format("0%s", hour);
		}
		if (hour >= 10) {
			ft = String.valueOf(hour);
		}
		if (hour == 0) {
			ft = String.valueOf(12);
		}
		return ft;
	}

	public static String getMinuteText() {
		final Calendar calendar = Calendar.getInstance();
		return ":" + formatMinute(calendar.get(Calendar.MINUTE));
	}

	private static String formatMinute(int minute) {
		String ft = "";
		if (minute < 10 && minute >= 0) {
			ft = String.format("0%s", minute);
		}
		if (minute >= 10) {
			ft = String.valueOf(minute);
		}
		return ft;
	}

	public static String getDateText() {
		final Calendar c = Calendar.getInstance();
		int tvDay = c.get(Calendar.DAY_OF_MONTH);
		String TvMonth = c.getDisplayName(Calendar.MONTH, Calendar.SHORT,
				Locale.US);
		String TvDayName = c.getDisplayName(Calendar.DAY_OF_WEEK,
				Calendar.SHORT, Locale.US);
		c.getDisplayName(Calendar.AM_PM, Calendar.SHORT,
				Locale.US);
		return TvDayName + "  " + TvMonth + " " + tvDay;
	}
}
