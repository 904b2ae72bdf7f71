/*
 * Lists image files already saved in the wallpaper directory on a background thread and appends
 * them to the activity's adapter, then starts LoadThumbTask as the next loading stage.
 */
package com.welrovan.wallpapar;

import android.os.AsyncTask;
import android.os.Build;

import com.welrovan.model.WallpaperInfo;

import java.util.ArrayList;

class LoadLocalTask extends AsyncTask<Void, Void, Void> {

	final DownloadWallpaperActivity activity;

	ArrayList<WallpaperInfo> localWallpapers;

	LoadLocalTask(DownloadWallpaperActivity activity) {
		this.activity = activity;
	}

	protected Void loadLocalWallpapers(Void... params) {
		// Replaces the list made in onPreExecute; an unreadable directory gives an empty list.
		localWallpapers = DownloadWallpaperActivity.listSdcardWallpapers();
		return null;
	}

	protected void onLocalLoaded(Void result) {
		super.onPostExecute(result);
		// Items are added only when files were found; LoadThumbTask starts in either case.
		if (localWallpapers.size() > 0) {
			activity.adapter.addItems(localWallpapers);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			new LoadThumbTask(activity).executeOnExecutor(
					AsyncTask.THREAD_POOL_EXECUTOR, new Void[] {});
		} else {
			new LoadThumbTask(activity).execute();
		}
	}

	@Override
	protected Void doInBackground(Void... params) {
		return loadLocalWallpapers(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		onLocalLoaded(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Created on the UI thread before doInBackground runs, so the field already holds a list
		// when the background step starts.
		localWallpapers = new ArrayList<WallpaperInfo>();
		localWallpapers.clear();
	}

}
