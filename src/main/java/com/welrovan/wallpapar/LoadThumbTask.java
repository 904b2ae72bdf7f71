/*
 * Loads wallpaper thumbnails through the activity on a background thread, then adds them to the
 * activity's adapter on the UI thread. Nothing is added when the list is empty.
 */
package com.welrovan.wallpapar;

import android.os.AsyncTask;

import com.welrovan.model.WallpaperInfo;

import java.util.ArrayList;

class LoadThumbTask extends AsyncTask<Void, Void, Void> {

	final DownloadWallpaperActivity activity;

	ArrayList<WallpaperInfo> thumbs;

	LoadThumbTask(DownloadWallpaperActivity activity) {
		this.activity = activity;
	}

	protected Void loadThumbs(Void... params) {
		thumbs = activity.loadThumbWallpapers();
		return null;
	}

	protected void onThumbsLoaded(Void result) {
		super.onPostExecute(result);
		if (thumbs.size() > 0) {
			activity.adapter.addItems(thumbs);
		}
	}

	@Override
	protected Void doInBackground(Void... params) {
		return loadThumbs(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		onThumbsLoaded(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Starts with an empty list; loadThumbs later replaces it with the activity's result.
		thumbs = new ArrayList<WallpaperInfo>();
		thumbs.clear();
	}

}
