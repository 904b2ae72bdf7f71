/*
 * Handles taps on the wallpaper grid: an item already available is decoded into
 * FontProvider.selectedWallpaper and SetWallActivity is opened, while any other item starts a
 * DownloadFileTask for it.
 */
package com.welrovan.wallpapar;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.welrovan.constants.FontProvider;

class WallpaperClickListener implements AdapterView.OnItemClickListener {

	final LoadAssetTask task;

	WallpaperClickListener(LoadAssetTask task) {
		this.task = task;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes the activity's wallpapers list directly.
		if (task.activity.wallpapers.get(position).isDownloaded) {
			String imgFile = task.activity.wallpapers.get(position).fileName;
			// Asset items open from "Theme/" in the app's assets; other items are files read from
			// the wallpaper directory.
			if (task.activity.wallpapers.get(position).source.equals("ASSET")) {
				FontProvider.selectedWallpaper = task.activity.loadAssetBitmap(
						task.activity.getApplicationContext(), "Theme/"
								+ imgFile);
			} else {
				FontProvider.selectedWallpaper = task.activity.loadFileBitmap(imgFile);
			}

			// A failed decode leaves the tap with no effect.
			if (FontProvider.selectedWallpaper != null) {
				Intent wall = new Intent(
						task.activity.getApplicationContext(),
						SetWallActivity.class);
				task.activity.startActivity(wall);
			}

		}

		else {
			// The item's localPath serves as the download URL, and position lets the finished task
			// mark this item.
			DownloadFileTask download = new DownloadFileTask(task.activity,
					task.activity.wallpapers.get(position).localPath,
					task.activity.wallpapers.get(position).fileName,
					position);

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				download.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
						new Void[] {});
			} else {
				download.execute();
			}
		}
	}

}
