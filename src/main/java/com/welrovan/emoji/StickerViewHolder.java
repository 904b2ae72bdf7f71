/*
 * Caches the image view of one pack-grid cell, so getView can skip the lookup.
 */
package com.welrovan.emoji;

import android.widget.ImageView;

class StickerViewHolder {
    final StickerAdapter adapter;
    ImageView image;

    StickerViewHolder(StickerAdapter adapter) {
        this.adapter = adapter;
    }
}
