/*
 * Fills the activity's wallpaper list from bundled assets on a background thread, then on the UI
 * thread creates the grid adapter and click handler and starts LoadLocalTask as the next loading
 * stage.
 */
package com.welrovan.wallpapar;

import android.os.AsyncTask;
import android.os.Build;

class LoadAssetTask extends AsyncTask<Void, Void, Void> {

	final DownloadWallpaperActivity activity;

	LoadAssetTask(DownloadWallpaperActivity activity) {
		this.activity = activity;
	}

	protected Void loadAssets(Void... params) {
		activity.loadAssetWallpapers();
		return null;
	}

	protected void onAssetsLoaded(Void result) {
		super.onPostExecute(result);
		// The adapter and click listener are installed only when at least one asset was found; the
		// next task starts either way.
		if (activity.wallpapers.size() > 0) {
			activity.adapter = new WallpaperAdapter(
					activity.getApplicationContext(),
					activity.wallpapers);
			activity.grid.setAdapter(activity.adapter);
			// The listener is given this task and reaches the activity through its activity field.
			activity.grid.setOnItemClickListener(new WallpaperClickListener(this));
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			new LoadLocalTask(activity).executeOnExecutor(
					AsyncTask.THREAD_POOL_EXECUTOR, new Void[] {});
		} else {
			new LoadLocalTask(activity).execute();
		}
	}

	@Override
	protected Void doInBackground(Void... params) {
		return loadAssets(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		onAssetsLoaded(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}
