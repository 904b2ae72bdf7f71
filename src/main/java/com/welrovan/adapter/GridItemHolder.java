/*
 * Holds a grid item's icon, badge and label views and its top, back and front layouts, tied to the
 * AppSearchAdapter that made it.
 */
package com.welrovan.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class GridItemHolder {
    final AppSearchAdapter adapter;
    ImageView iconImage;
    ImageView badgeImage;
    TextView labelText;
    RelativeLayout topLayer, backLayer, frontLayer;

    GridItemHolder(AppSearchAdapter adapter) {
        this.adapter = adapter;
    }

}
