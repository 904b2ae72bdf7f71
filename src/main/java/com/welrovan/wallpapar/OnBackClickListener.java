/*
 * Click listener that makes its view behave like the back key by calling the activity's
 * onBackPressed.
 */
package com.welrovan.wallpapar;

import android.view.View;

class OnBackClickListener implements View.OnClickListener {

	final DownloadWallpaperActivity activity;

	OnBackClickListener(DownloadWallpaperActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}

}
