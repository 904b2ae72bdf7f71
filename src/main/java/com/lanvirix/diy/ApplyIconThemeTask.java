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
	final AdapterItemClickListener fragment;

	// theme index being applied
	private final int themeIndex;

	// instance of list adapter
	private final IconThemeAdapter adapter;

	// initializer
	ApplyIconThemeTask(AdapterItemClickListener fragment, int themeIndex,
			IconThemeAdapter adapter) {
		super();
		this.fragment = fragment;
		this.themeIndex = themeIndex;
		this.adapter = adapter;
	}

	// apply theme in background thread
	protected Void applyTheme(Void... arg0) {
		int i = FontProvider.themeValueIndices[themeIndex];
		LauncherSettings.saveIconThemeValue(fragment.activity.themeIndices[i],
				fragment.activity.getApplicationContext());

		fragment.activity.prefsEditor.putInt("icontheme", themeIndex);
		fragment.activity.prefsEditor.putBoolean("isDiyApply", true);
		fragment.activity.prefsEditor.putString("bgbmp", "");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			fragment.activity.prefsEditor.apply();
		} else {
			fragment.activity.prefsEditor.commit();
		}
		try {
			WallpaperManager myWallpaperManager = WallpaperManager
					.getInstance(fragment.activity);
			myWallpaperManager.setBitmap(ThemeDrawables.getBitmapOrNull(
					fragment.activity.getApplicationContext(), "bg_t"
							+ themeIndex));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	// refresh icons in the list on apply
	protected void onApplied(Void aVoid) {
		adapter.notifyDataSetChanged();
		fragment.activity.applyIcons();
		fragment.activity.applyBackground();
		fragment.activity.loadingIndicator.hide();
	}

	@Override
	protected Void doInBackground(Void... arg0) {
		return applyTheme(arg0);
	}

	@Override
	protected void onPostExecute(Void aVoid) {
		onApplied(aVoid);
	}

	@SuppressLint("InflateParams")
	@Override
	protected void onPreExecute() {
		fragment.activity.loadingIndicator.show();
		super.onPreExecute();
	}
}
