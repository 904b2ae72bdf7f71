/*
 * Holds one grid cell's icon image and container layout, along with the adapter passed at
 * construction.
 */
package com.welrovan.theme;

import android.widget.ImageView;
import android.widget.LinearLayout;

class ViewHolder {

	final private RecommendedThemeAdapter adapter;

	ViewHolder(RecommendedThemeAdapter adapter) {

		this.adapter = adapter;

	}

	ImageView icon;
	LinearLayout container;

}
