/*
 * Holds a thumbnail ImageView and a download RelativeLayout, plus the WallpaperAdapter fixed at
 * construction.
 */
package com.welrovan.wallpapar;

import android.widget.ImageView;
import android.widget.RelativeLayout;

class ViewHolder {
    final WallpaperAdapter adapter;
    ImageView thumbnail;
    RelativeLayout downloadLayout;

    ViewHolder(WallpaperAdapter adapter) {
        this.adapter = adapter;
    }
}
