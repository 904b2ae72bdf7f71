/*
 * Holds the frame, thumbnail and selection-overlay views of one watch background cell, together
 * with the adapter it belongs to.
 */
package com.lanvirix.diy;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

class WatchBackgroundViewHolder {
	final WatchBackgroundAdapter adapter;
	FrameLayout frame;
	ImageView thumbnail;
	RelativeLayout selectionOverlay;

	WatchBackgroundViewHolder(WatchBackgroundAdapter adapter) {
		this.adapter = adapter;
	}
}
