/*
 * Caches one app item's icon, delete icon, title and three layout layers, plus the AppGridAdapter
 * passed at construction.
 */
package com.welrovan.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class AppViewHolder {
    final AppGridAdapter adapter;
    ImageView appIcon;
    ImageView deleteIcon;
    TextView title;
    RelativeLayout topLayer, frontLayer, backLayer;

    AppViewHolder(AppGridAdapter adapter) {
        this.adapter = adapter;
    }

}
