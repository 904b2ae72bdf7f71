/*
 * Applies a chosen icon theme without blocking the UI thread. onPreExecute shows the loading
 * indicator, doInBackground hands off to applyTheme to save the theme, record the selection and
 * set the wallpaper, and onPostExecute hands off to onApplied to refresh the list and the
 * activity. The stored "icontheme" index is what IconThemeAdapter later reads to place its
 * selection overlay.
 */
package com.lanvirix.diy;

import android.annotation.SuppressLint;
import android.app.WallpaperManager;
import android.os.AsyncTask;
import android.os.Build;

import com.welrovan.constants.FontProvider;
import com.welrovan.constants.LauncherSettings;
import com.welrovan.theme.ThemeDrawables;

import java.io.IOException;

class ApplyIconThemeTask extends AsyncTask<Void, Void, Void> {

	// listener that started this task
	final AdapterItemClickListener listener;

	// theme index being applied
	private final int themeIndex;

	// instance of list adapter
	private final IconThemeAdapter adapter;

	// initializer
	ApplyIconThemeTask(AdapterItemClickListener listener, int themeIndex,
			IconThemeAdapter adapter) {
		super();
		this.listener = listener;
		this.themeIndex = themeIndex;
		this.adapter = adapter;
	}

	// apply theme in background thread
	protected Void applyTheme(Void... params) {
		// themeIndex is first mapped through FontProvider.themeValueIndices, and that result picks
		// the activity's themeIndices entry to save, so themeIndex must be within the first
		// array's range.
		int valueIndex = FontProvider.themeValueIndices[themeIndex];
		LauncherSettings.saveIconThemeValue(listener.activity.themeIndices[valueIndex],
				listener.activity.getApplicationContext());

		listener.activity.prefsEditor.putInt("icontheme", themeIndex);
		listener.activity.prefsEditor.putBoolean("isDiyApply", true);
		listener.activity.prefsEditor.putString("bgbmp", "");
		// apply() writes in the background; below Honeycomb the code falls back to commit(), which
		// writes synchronously.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			listener.activity.prefsEditor.apply();
		} else {
			listener.activity.prefsEditor.commit();
		}
		try {
			WallpaperManager myWallpaperManager = WallpaperManager
					.getInstance(listener.activity);
			// The wallpaper is the drawable named "bg_t" plus the index; for example, theme 3
			// loads "bg_t3". An IOException is only logged, so the saved preferences remain even
			// if the wallpaper is not set.
			myWallpaperManager.setBitmap(ThemeDrawables.getBitmapOrNull(
					listener.activity.getApplicationContext(), "bg_t"
							+ themeIndex));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	// refresh icons in the list on apply
	protected void onApplied(Void aVoid) {
		adapter.notifyDataSetChanged();
		listener.activity.applyIcons();
		listener.activity.applyBackground();
		// This hides the indicator that onPreExecute showed.
		listener.activity.loadingIndicator.hide();
	}

	@Override
	protected Void doInBackground(Void... params) {
		return applyTheme(params);
	}

	@Override
	protected void onPostExecute(Void aVoid) {
		onApplied(aVoid);
	}

	@SuppressLint("InflateParams")
	@Override
	protected void onPreExecute() {
		listener.activity.loadingIndicator.show();
		super.onPreExecute();
	}
}
