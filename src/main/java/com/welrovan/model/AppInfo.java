package com.welrovan.model;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

// A launchable app as the launcher lists it
public class AppInfo {

	// App code, the first part of the token sent to the content server
	public static int code = 1;

	public String packageName;
	public String label;
	public Drawable iconDrawable;
	// The rendered icon, cached by the adapters
	public Bitmap iconBitmap;
	public boolean isSystemApp;

	public AppInfo(String packageName, Drawable icon, String label, boolean isSystemApp) {
		this.packageName = packageName;
		this.iconDrawable = icon;
		this.label = label;
		this.isSystemApp = isSystemApp;
	}
}
