/*
 * Holds process-wide static state shared by the launcher's screens: theme intent keys and actions,
 * the current theme package, the chosen wallpaper, item sizes based on the screen width, and
 * colour and DIY theme tables read from resource arrays. init fills the sizes, the theme colours
 * and the icon-at-back flags. loadColors, loadThemeData and loadThemeIndices fill their tables
 * only when called, so those arrays stay null until then. getTypeface takes the saved font index
 * from LauncherSettings and looks it up in two parallel font arrays.
 */
package com.welrovan.constants;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.DisplayMetrics;

import com.welrovan.indianlauncher.R;

import java.util.Arrays;

// Fonts, colours, screen sizes, DIY theme tables and the keys and actions shared by the launcher's screens
public class FontProvider {

	public static final String themePackageKey = "PACKAGE";
	public static final String themeExtraKey = "THEME_PACKAGE";
	public static final String themeListKey = "themelist";
	public static final String applyAction = "com.welrovan.indianlauncher.APPLY_THEME";
	public static final String launcherAction = "com.welrovan.indianlauncher.THEME";
	public static final String defaultThemePackage = "com.welrovan.indianlauncher";
	public static String currentPackage = defaultThemePackage;
	public static String tokenSuffix = "-indianlauncher";

	public static String wallpaperDir;
	public static Bitmap selectedWallpaper;
	public static Uri selectedImageUri;

	// Sizes in pixels of an online theme item and of an installed theme item
	public static int iconSize;
	public static int themeItemSize;

	public static int[] themeColors;
	public static int[] colors;
	public static Drawable[] colorSwatches;

	// DIY icon themes: icon plate at the back, row of each theme in themeIndices, and the theme values
	public static boolean[] iconAtBackFlags;
	public static int[] themeValueIndices;
	public static int[] themeIndices;

	public static void init(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// Half and a third of the screen width, using integer division; on a 1080 px wide screen
		// themeItemSize is 540 and iconSize is 360.
		themeItemSize = metrics.widthPixels / 2;
		iconSize = metrics.widthPixels / 3;
		themeColors = context.getResources().getIntArray(R.array.theme_colors);
		loadIconAtBackFlags(context);
	}

	/**
	 * Multiplies by density and rounds; at density 2.75, 30 dp gives 82.5, which rounds to 83 px.
	 */
	public static int dpToPx(Context context, int dp) {
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}

	public static boolean isOnline(Context context) {
		NetworkInfo info = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// A null result means no network is active, so it reads as offline.
		return info != null && info.isConnected();
	}

	public static Typeface getFontTypeface(Context context, int index) {
		Resources res = context.getResources();
		// index picks the same row in two parallel arrays, a family name and a Typeface style
		// constant, so both arrays need more than index entries.
		return Typeface.create(res.getStringArray(R.array.font_families)[index],
				res.getIntArray(R.array.font_styles)[index]);
	}

	// Typeface of the font chosen in the settings
	public static Typeface getTypeface(Context context) {
		return getFontTypeface(context, LauncherSettings.getFontIndex(context));
	}

	// The 31 font colour rows and their swatches; the last row ("More Colors") shows the palette
	public static void loadColors(Context context) {
		// All colours are read before any swatch is built because the last swatch needs a slice of
		// the whole array.
		TypedArray table = context.getResources().obtainTypedArray(R.array.font_colors);
		colors = new int[table.length()];
		colorSwatches = new Drawable[table.length()];
		for (int i = 0; i < colors.length; i++) {
			colors[i] = table.getColor(i, 0);
		}
		// The TypedArray is recycled once the colours are copied into the int array; the second
		// loop reads only that copy.
		table.recycle();
		for (int i = 0; i < colors.length; i++) {
			GradientDrawable swatch = new GradientDrawable();
			swatch.setShape(GradientDrawable.OVAL);
			swatch.setSize(dpToPx(context, 30), dpToPx(context, 30));
			// The last swatch sweeps over the colours from index 2 up to but excluding the last,
			// so with 10 rows it uses indices 2 to 8. copyOfRange needs at least 3 rows here.
			if (i == colors.length - 1) {
				swatch.setGradientType(GradientDrawable.SWEEP_GRADIENT);
				swatch.setColors(Arrays.copyOfRange(colors, 2, colors.length - 1));
			} else {
				swatch.setColor(colors[i]);
			}
			colorSwatches[i] = swatch;
		}
	}

	public static void loadIconAtBackFlags(Context context) {
		TypedArray table = context.getResources().obtainTypedArray(R.array.diy_icon_at_back);
		iconAtBackFlags = new boolean[table.length()];
		for (int i = 0; i < iconAtBackFlags.length; i++) {
			// Entries with no value read as false.
			iconAtBackFlags[i] = table.getBoolean(i, false);
		}
		table.recycle();
	}

	public static void loadThemeData(Context context) {
		// Replaces the whole array on each call, and it stays null until this is called.
		themeValueIndices = context.getResources().getIntArray(R.array.diy_theme_value_indices);
	}

	public static void loadThemeIndices(Context context) {
		themeIndices = context.getResources().getIntArray(R.array.diy_theme_indices);
	}
}
