/*
 * Caches one item's frame, thumbnail and selection overlay views, plus the IconThemeAdapter passed
 * at construction.
 */
package com.lanvirix.diy;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

class IconThemeViewHolder {
	final IconThemeAdapter adapter;
	FrameLayout frame;
	ImageView thumbnail;
	RelativeLayout selectionOverlay;

	IconThemeViewHolder(IconThemeAdapter adapter) {
		this.adapter = adapter;
	}
}
