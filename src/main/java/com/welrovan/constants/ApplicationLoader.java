/*
 * Captures the application context and a main-thread Handler when the app starts, and exposes both
 * as static fields.
 */
package com.welrovan.constants;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

public class ApplicationLoader extends Application {
	public static volatile Context appContext;
	public static volatile Handler mainHandler;

	@Override
	public void onCreate() {
		super.onCreate();
		appContext = getApplicationContext();
		// Bound to the main looper, so posted work runs on the UI thread; both fields stay null
		// until onCreate runs.
		mainHandler = new Handler(appContext.getMainLooper());
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}
}
