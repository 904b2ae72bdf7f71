/*
 * Static helpers that fetch theme values and drawables for a Context. Most calls forward to
 * ThemeResources, swapping the argument order from (Context, name) to (name, Context). The two
 * OrNull helpers instead look up a drawable by name in the app's own package resources and return
 * null when none is found.
 */
package com.welrovan.theme;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class ThemeDrawables {

	public static Bitmap getBackgroundBitmap(Context c) {
		// The cast assumes the theme's "bg" drawable is a BitmapDrawable; getBackgroundDrawable
		// returns the same drawable without the cast.
		BitmapDrawable d = (BitmapDrawable) ThemeResources.getThemeDrawable(
				"bg", c);
		return d.getBitmap();
	}

	public static Drawable getDrawableOrNull(Context c, String name) {
		Drawable d = null;
		try {
			// A name with no matching drawable resolves to identifier 0, so getDrawable throws
			// NotFoundException; the exception is caught and null is returned.
			d = c.getResources().getDrawable(
					c.getResources().getIdentifier(name, "drawable",
							c.getPackageName()));
		} catch (Resources.NotFoundException e2) {
		}
		return d;
	}

	public static Boolean getThemeBoolean(String name, Context c) {
		return ThemeResources.getThemeBoolean(name, c);
	}

	public static float getThemeDimension(String name, Context c) {
		return ThemeResources.getThemeDimension(name, c);
	}

	public static Bitmap getDrawableBitmap(Context c, String name) {
		BitmapDrawable b = (BitmapDrawable) ThemeResources.getThemeDrawable(
				name, c);
		return b.getBitmap();
	}

	public static Drawable getBackgroundDrawable(Context c) {
		return ThemeResources.getThemeDrawable("bg", c);
	}

	public static Bitmap getBitmapOrNull(Context c, String name) {
		Bitmap b = null;
		try {
			// Uses the same lookup as getDrawableOrNull, then casts to BitmapDrawable before
			// taking its bitmap.
			BitmapDrawable d = (BitmapDrawable) c.getResources().getDrawable(
					c.getResources().getIdentifier(name, "drawable",
							c.getPackageName()));
			b = d.getBitmap();
		} catch (Resources.NotFoundException e2) {
		}
		return b;
	}

	public static Drawable getTestIcon(Context c) {
		return ThemeResources.getThemeDrawable("ic_test", c);
	}

	public static Drawable getTestTrIcon(Context c) {
		return ThemeResources.getThemeDrawable("ic_test_tr", c);
	}

	public static Drawable getThemeDrawable(Context c, String name) {
		return ThemeResources.getThemeDrawable(name, c);
	}

	public static int getThemeColor(Context c, String name) {
		return ThemeResources.getThemeColor(name, c);
	}

	public static int getThemeInteger(Context c, String name) {
		return ThemeResources.getThemeInteger(name, c);
	}

}
