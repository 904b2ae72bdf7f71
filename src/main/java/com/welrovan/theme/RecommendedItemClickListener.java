/*
 * Opens the store page of a recommended theme and records it as the pending selection in static
 * fields of IndianChangeThemeActivity.
 */
package com.welrovan.theme;

import android.view.View;

class RecommendedItemClickListener implements View.OnClickListener {
	
	final private RecommendedThemeAdapter adapter;
	private final int position;

	RecommendedItemClickListener(RecommendedThemeAdapter adapter, final int position) {

		this.adapter = adapter;
		this.position = position;
		
	}

	@Override
	public void onClick(View v) {

			// Takes the text between the last "/" and the last "." of the URL, for example
			// ".../com.a.b.png" gives "com.a.b".
			String packagename = adapter.getUrl(position).substring(
					adapter.getUrl(position).lastIndexOf("/") + 1,
					adapter.getUrl(position).lastIndexOf("."));
			IndianChangeThemeActivity.themeSelected = true;
			// The selection is stored before the store opens, so it is already set when the
			// chooser resumes.
			IndianChangeThemeActivity.pendingMode = 2;
			IndianChangeThemeActivity.selectedTheme = packagename;
			IndianChangeThemeActivity.selectedPosition = position;
			adapter.openStore(packagename, position);

		}

	}
