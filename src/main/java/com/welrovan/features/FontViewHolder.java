package com.welrovan.features;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class FontViewHolder {
    final FontAdapter adapter;

    FontViewHolder(FontAdapter tva) {
        adapter = tva;
    }

    TextView title;
    ImageView check;

    RelativeLayout container;
}
