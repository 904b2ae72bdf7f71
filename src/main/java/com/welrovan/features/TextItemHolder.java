/*
 * Holds the label, check mark and container views of one text row, plus the TextListAdapter given
 * at construction.
 */
package com.welrovan.features;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class TextItemHolder {
    final TextListAdapter adapter;

    TextItemHolder(TextListAdapter adapter) {
        this.adapter = adapter;
    }

    TextView label;
    ImageView check;

    RelativeLayout container;
}
