/*
 * Reads a stored battery level integer from a private SharedPreferences file.
 */
package com.welrovan.constants;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

@SuppressLint("NewApi")
public class BatteryPrefs {

	private static final String CACHE_NAME = "setBatteryLevel";

	public static int getBatteryLevel(Context context) {
		// Returns -1 when the key is absent, but 0 if reading the preferences throws.
		int batteryLevel = 0;
		try {
			SharedPreferences sharedPref = context.getSharedPreferences(CACHE_NAME,
					Context.MODE_PRIVATE);
			batteryLevel = sharedPref.getInt("battery_level", -1);
		} catch (Exception e) {

		}
		return batteryLevel;
	}
}
