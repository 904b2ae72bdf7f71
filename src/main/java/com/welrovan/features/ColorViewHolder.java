/*
 * Holds the label, check mark, swatch and container views of one color row, plus the ColorAdapter
 * given at construction.
 */
package com.welrovan.features;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ColorViewHolder {
    final ColorAdapter adapter;

    ColorViewHolder(ColorAdapter adapter) {
        this.adapter = adapter;
    }

    TextView label;
    ImageView check;
    ImageView swatch;
    RelativeLayout container;
}
