/*
 * Resolves named resources (drawables, strings, booleans, dimensions, colors, integers) from an
 * installed theme package by name through Resources.getIdentifier, with the active theme package
 * kept in default shared preferences under FontProvider.themePackageKey. The getThemeX helpers
 * share one path: getThemePackage picks the stored package, replacing it with this app's own
 * package when it is no longer installed, then getThemeResources loads that package's Resources
 * and getIdentifier maps the name to an id, where 0 means not found. On a miss, the integer,
 * dimension and drawable lookups retry in this app's own resources, while boolean and color return
 * false and 0.
 */
package com.welrovan.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;

import com.welrovan.constants.FontProvider;

public class ThemeResources {

	/**
	 * Overwritten with the default preferences on each getThemeResources call.
	 */
	static SharedPreferences prefs;

	// Looks the drawable up in the theme package first, then in this app's resources
	public static int getDrawableId(String name, Context context,
			String packageName) {
		Resources resources = ThemeResources
				.getThemeResources(context, packageName);
		// getIdentifier returns 0 on a miss; the retry then searches this app's package, and 0
		// comes back if neither has the name.
		int imgId = resources.getIdentifier(name, "drawable", packageName);
		if (imgId == 0) {
			resources = context.getResources();
			imgId = resources.getIdentifier(name, "drawable", context.getPackageName());
		}
		return imgId;
	}

	// Returns null when the package is not installed
	public static Resources getThemeResources(Context context,
			String packageName) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		context.getResources();
		Resources resources = null;
		// The install check keeps getResourcesForApplication from running for absent packages; the
		// catch covers a package removed between the two calls, and both cases return null.
		if (ThemeResources.isPackageInstalled(packageName, context)) {
			try {
				resources = context.getPackageManager()
						.getResourcesForApplication(packageName);
			} catch (PackageManager.NameNotFoundException exception) {
				exception.printStackTrace();
			}
		}
		return resources;
	}

	public static Boolean getThemeBoolean(String name, Context context) {
		// Uses the active theme package; a bool missing from it reads as false.
		String packageName = ThemeResources.getThemePackage(context);
		Resources res = ThemeResources.getThemeResources(context, packageName);
		int resId = res.getIdentifier(name, "bool", packageName);
		if (resId != 0) {
			return res.getBoolean(resId);
		} else {
			return false;
		}
	}

	// Falls back to this app's package when the stored theme is no longer installed
	public static String getThemePackage(Context c) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(c);
		// Defaults to this app's package name when no theme has been stored.
		String packageName = prefs.getString(
				FontProvider.themePackageKey, c.getPackageName());
		if (!ThemeResources.isPackageInstalled(packageName, c)) {
			packageName = c.getPackageName();
			// Stores the fallback so later reads skip the stale package; commit writes
			// synchronously before returning.
			prefs.edit().putString(
					FontProvider.themePackageKey,
					c.getPackageName()).commit();
		}
		return packageName;
	}

	/**
	 * Reads from the given package rather than the active theme, returning an empty string when
	 * the name is absent.
	 */
	public static String getThemeString(String name, String packageName,
			Context c) {
		Resources res = ThemeResources.getThemeResources(c, packageName);
		int resId = res.getIdentifier(name, "string", packageName);
		return resId == 0 ? "" : res.getString(resId);
	}

	public static float getThemeDimension(String name, Context c) {
		String packageName = ThemeResources.getThemePackage(c);
		Resources res = ThemeResources.getThemeResources(c, packageName);
		int resId = res.getIdentifier(name, "dimen", packageName);
		// A missing id and a theme value of exactly 0 both count as absent here, so either case
		// falls back to this app's dimension of the same name.
		float dimen = resId == 0 ? 0 : res.getDimension(resId);
		if (dimen == 0) {
			resId = c.getResources().getIdentifier(name, "dimen", c.getPackageName());
			dimen = c.getResources().getDimension(resId);
		}
		return dimen;
	}

	public static boolean isPackageInstalled(String packagename, Context context) {
		PackageManager pm = context.getPackageManager();
		try {
			// Only the thrown NameNotFoundException signals absence; the returned PackageInfo is
			// not used.
			pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static int getThemeColor(String name, Context c) {
		String packageName = ThemeResources.getThemePackage(c);
		Resources res = ThemeResources.getThemeResources(c, packageName);
		int resId = res.getIdentifier(name, "color", packageName);
		if (resId != 0) {
			return res.getColor(resId);
		} else
			return 0;
	}

	public static int getThemeInteger(String name, Context c) {
		String packageName = ThemeResources.getThemePackage(c);
		Resources res = ThemeResources.getThemeResources(c, packageName);
		int resId = res.getIdentifier(name, "integer", packageName);
		if (resId != 0) {
			return res.getInteger(resId);
		} else {
			// Falls back to this app's integer of the same name when the theme lacks it.
			resId = c.getResources().getIdentifier(name, "integer",
					c.getPackageName());
			return c.getResources().getInteger(resId);
		}
	}

	public static void setThemePackage(String packageName, Context c) {
		// An uninstalled package is ignored and the stored theme stays as it was.
		if (ThemeResources.isPackageInstalled(packageName, c)) {
			PreferenceManager.getDefaultSharedPreferences(c).edit()
					.putString(FontProvider.themePackageKey, packageName)
					.commit();
		}
	}

	public static Drawable getThemeDrawable(String name, Context c) {
		String packageName = ThemeResources.getThemePackage(c);
		Resources res = ThemeResources.getThemeResources(c, packageName);
		int resId = res.getIdentifier(name, "drawable", packageName);
		Drawable d = null;
		try {
			// An id of 0 makes getDrawable throw NotFoundException, which moves the lookup to this
			// app's own drawable of that name; if that also throws, null is returned.
			d = res.getDrawable(resId);
		} catch (Resources.NotFoundException e) {
			try {
				d = c.getResources().getDrawable(
						c.getResources().getIdentifier(name, "drawable",
								c.getPackageName()));
			} catch (Resources.NotFoundException e2) {

			}
		}
		return d;
	}

}
