/*
 * Fetches online theme URLs on a background thread into the fragment's loadedThemes field. On the
 * UI thread, a non-null result gets its own adapter, the grid is shown and the status text is
 * hidden.
 */
package com.welrovan.theme;

import android.os.AsyncTask;
import android.view.View;

import com.welrovan.online.AppsWebService;
import com.welrovan.online.ServiceConfig;

class LoadThemesTask extends AsyncTask {

	final private OnlineThemeFragment fragment;

	LoadThemesTask(OnlineThemeFragment fragment) {
		
		this.fragment = fragment;
		
	}

	protected Void loadThemes(Void... voids) {

		AppsWebService webService = new AppsWebService();
		fragment.loadedThemes = webService.fetchUninstalledAppUrls(fragment.getActivity(), fragment.tokenId,
				ServiceConfig.themeFolder);
		// Discards a result that arrives after cancellation, so no code later reads stale URLs
		// from the fragment.
		if (isCancelled())
			fragment.loadedThemes = null;
		return null;

	}

	protected void showThemes(Void v) {

		super.onPostExecute(v);
		// A null list leaves the status text visible; any exception, such as views already gone,
		// is swallowed.
		try {
			if (fragment.loadedThemes != null) {

				fragment.onlineAdapter = new RecommendedThemeAdapter(fragment.getActivity(),
						fragment.loadedThemes);
				fragment.onlineGrid.setAdapter(fragment.onlineAdapter);
				fragment.onlineGrid.setVisibility(View.VISIBLE);
				fragment.statusText.setVisibility(View.GONE);
			}
		} catch (Exception exception) {
		}
	}
	
	/**
	 * The raw AsyncTask overrides only forward to the typed methods above.
	 */
	@Override
	protected Object doInBackground(Object... params) {
		return loadThemes((Void[]) params);
	}
	
	@Override
	protected void onPostExecute(Object object) {
		showThemes((Void) object);
	}
}
