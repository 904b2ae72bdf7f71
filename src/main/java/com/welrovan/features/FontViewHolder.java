/*
 * Holds the title, check mark and container views of one font row, plus the FontAdapter given at
 * construction.
 */
package com.welrovan.features;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class FontViewHolder {
    final FontAdapter adapter;

    FontViewHolder(FontAdapter adapter) {
        this.adapter = adapter;
    }

    TextView title;
    ImageView check;

    RelativeLayout container;
}
