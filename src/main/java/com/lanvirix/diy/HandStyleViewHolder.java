/*
 * Caches one item's frame, thumbnail and selection overlay views, plus the HandStyleAdapter passed
 * at construction.
 */
package com.lanvirix.diy;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

class HandStyleViewHolder {
	final HandStyleAdapter adapter;
	FrameLayout frame;
	ImageView thumbnail;
	RelativeLayout selectionOverlay;

	HandStyleViewHolder(HandStyleAdapter adapter) {
		this.adapter = adapter;
	}
}
