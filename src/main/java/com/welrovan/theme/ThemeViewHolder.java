/*
 * Holds one theme row's views (tick and preview images, name label, two layouts) together with the
 * adapter that owns it.
 */
package com.welrovan.theme;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ThemeViewHolder {

	ImageView tickIcon, preview;

	TextView nameLabel;

	RelativeLayout mainLayout, selectLayout;

	final ThemeAdapter adapter;

	ThemeViewHolder(ThemeAdapter adapter) {
		this.adapter = adapter;
	}

}
