package com.welrovan.constants;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.util.Base64;

import com.welrovan.theme.ThemeDrawables;

import java.io.ByteArrayOutputStream;

// The launcher's own settings, kept in the default SharedPreferences next to the keys other classes use directly
public class LauncherSettings {

	public static String tokenPart = "-";

	// Clock face and hands are stored as square PNGs of this size
	private static final int CLOCK_IMAGE_SIZE = 300;

	private static SharedPreferences getPrefs(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	private static String encodeBitmap(Bitmap bitmap) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		Bitmap.createScaledBitmap(bitmap, CLOCK_IMAGE_SIZE, CLOCK_IMAGE_SIZE, true)
				.compress(Bitmap.CompressFormat.PNG, 100, bytes);
		return Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
	}

	// Edit mode shows the uninstall badges on the app icons
	public static boolean isEditMode(Context context) {
		return getPrefs(context).getBoolean("editmode", false);
	}

	public static void setEditMode(boolean editMode, Context context) {
		getPrefs(context).edit().putBoolean("editmode", editMode).apply();
	}

	// Accent colour of the applied theme, -1 when none is set
	public static int getAccentColor(Context context) {
		return getPrefs(context).getInt("accentcolor", -1);
	}

	public static void setThemeColor(int color, Context context) {
		getPrefs(context).edit().putInt("accentcolor", color).apply();
	}

	// Colour of the labels and texts, -1 (white) by default
	public static int getFontColor(Context context) {
		return getPrefs(context).getInt("fontcolor", -1);
	}

	public static void setFontColor(int color, Context context) {
		getPrefs(context).edit().putInt("fontcolor", color).apply();
	}

	// Index of the font in FontProvider's 16 fonts
	public static int getFontIndex(Context context) {
		return getPrefs(context).getInt("fontindex", 0);
	}

	public static void setFontPosition(int index, Context context) {
		getPrefs(context).edit().putInt("fontindex", index).apply();
	}

	// Index of the page transition in TransitionFragment's list
	public static int getTransitionEffect(Context context) {
		return getPrefs(context).getInt("transition", 0);
	}

	public static void setTransitionEffect(int index, Context context) {
		getPrefs(context).edit().putInt("transition", index).apply();
	}

	// Clock face and hands as Base64 PNG strings, the theme's clock 2 (c2, h2, m2, s2) when none is set
	private static String getClockImage(Context context, String key, String themeName) {
		String image = getPrefs(context).getString(key, "");
		return image.equals("") ? encodeBitmap(ThemeDrawables.getDrawableBitmap(context, themeName)) : image;
	}

	public static String getDialImage(Context context) {
		return getClockImage(context, "clockdial", "c2");
	}

	public static void setClockBackground(Bitmap dial, Context context) {
		getPrefs(context).edit().putString("clockdial", encodeBitmap(dial)).apply();
	}

	public static String getHourHandImage(Context context) {
		return getClockImage(context, "clockhour", "h2");
	}

	public static void setClockHourHand(Bitmap hand, Context context) {
		getPrefs(context).edit().putString("clockhour", encodeBitmap(hand)).apply();
	}

	public static String getMinuteHandImage(Context context) {
		return getClockImage(context, "clockminute", "m2");
	}

	public static void setClockMinuteHand(Bitmap hand, Context context) {
		getPrefs(context).edit().putString("clockminute", encodeBitmap(hand)).apply();
	}

	public static String getSecondHandImage(Context context) {
		return getClockImage(context, "clocksecond", "s2");
	}

	public static void setClockSecondHand(Bitmap hand, Context context) {
		getPrefs(context).edit().putString("clocksecond", encodeBitmap(hand)).apply();
	}

	// Value of the applied DIY icon theme (FontProvider.themeIndices)
	public static void saveIconThemeValue(int value, Context context) {
		getPrefs(context).edit().putInt("iconthemevalue", value).apply();
	}
}
